package app.view.render;

import android.animation.ValueAnimator;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import java.util.Objects;

public final class TimeBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DefaultTimeBar timeBar;

    public TimeBarAnimationListener(DefaultTimeBar target) {
        this.timeBar = target;
    }

    /**
     * The animator must produce Float values or the cast throws ClassCastException. Each update
     * stores the value on the bar and asks it to redraw.
     */
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        DefaultTimeBar target = this.timeBar;
        int i = DefaultTimeBar.P;
        Objects.requireNonNull(target);
        target.G = (Float) valueAnimator.getAnimatedValue();
        target.invalidate(target.c);
    }
}
