/*
 * Removes spans that match a predicate, and scales a value by a view dimension chosen by mode.
 */
package app.view.render;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import com.google.common.base.Predicate;

import java.util.Objects;

public final class SpanHelper {
    /**
     * getSpans returns an array, so
     * removing spans inside the loop does not disturb the iteration.
     */
    public static void removeSpans(Spannable spannable, Predicate<Object> predicate) {
        for (Object obj : spannable.getSpans(0, spannable.length(), Object.class)) {
            if (predicate.apply(obj)) {
                spannable.removeSpan(obj);
            }
        }
    }

    /**
     * -3.4028235E38f (negative Float.MAX_VALUE) marks an unset value and passes straight through.
     * Mode 0 scales by height, mode 1 by width, mode 2 returns base unchanged, and any other mode
     * yields the marker. For example, base 0.1 with mode 0 and height 720 gives 72.
     */
    public static float applyScale(int mode, float base, int width, int height) {
        float dimension;
        if (base == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        if (mode == 0) {
            dimension = height;
        } else if (mode != 1) {
            return mode != 2 ? -3.4028235E38f : base;
        } else {
            dimension = width;
        }
        return base * dimension;
    }
}
