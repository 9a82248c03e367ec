package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * OutsideTouchListener is a {@link View.OnTouchListener} that passes touch events landing
 * outside the window's content view on to the dialog as outside touches.
 */
public class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    /**
     * Only the container's left and top are kept. The content view's own position is read again on
     * each touch.
     */
    public OutsideTouchListener(Dialog dialog, Rect containerBounds) {
        this.dialog = dialog;
        this.left = containerBounds.left;
        this.top = containerBounds.top;
        ViewConfiguration configuration = ViewConfiguration.get(dialog.getContext());
        this.touchSlop = configuration.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View content = v.findViewById(android.R.id.content);
        // Account for the container location.
        int left = this.left + content.getLeft();
        int right = left + content.getWidth();
        int top = this.top + content.getTop();
        int bottom = top + content.getHeight();
        RectF bounds = new RectF(left, top, right, bottom);
        // Touches inside the content return false, so the view handles them normally.
        if (bounds.contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        // Only an up event becomes an outside touch. Other actions keep their own action.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Older platforms only treat a down event beyond the touch slop as an outside touch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            // One pixel past the slop on both axes puts the point outside the window. A slop of 16
            // gives (-17, -17).
            outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        v.performClick();
        return dialog.onTouchEvent(outsideEvent);
    }

}
