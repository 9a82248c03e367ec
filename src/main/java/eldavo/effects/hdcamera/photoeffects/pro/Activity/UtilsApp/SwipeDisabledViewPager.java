/*
 * Returning false from both touch methods means the pager never takes a drag away from its
 * children and ignores any touches that reach it, so page changes come only from code. Children
 * still receive their own taps.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Activity.UtilsApp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager the user cannot swipe: the intro moves between its pages only through its buttons
 * (setCurrentItem).
 */
public class SwipeDisabledViewPager extends ViewPager {

    public SwipeDisabledViewPager(Context context) {
        super(context);
    }

    /**
     * The constructor used when the pager is inflated from an xml layout.
     */
    public SwipeDisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
