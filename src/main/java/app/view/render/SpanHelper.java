package app.view.render;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import filters.Filter;
import spans.SpanFilter;

import java.util.Objects;

public final class SpanHelper {
    /**
     * Marks text size and its type as unset, then strips matching spans. -3.4028235E38f
     * (-Float.MAX_VALUE) and Integer.MIN_VALUE are the unset markers. Text that is not Spanned is
     * left as is.
     */
    public static void resetTextState(captions.Caption.Builder state) {
        state.textSize = -3.4028235E38f;
        state.textSizeType = Integer.MIN_VALUE;
        CharSequence charSequence = state.text;
        if (charSequence instanceof Spanned) {
            // A read-only Spanned is copied into a SpannableString so spans can be removed.
            if (!(charSequence instanceof Spannable)) {
                state.text = SpannableString.valueOf(charSequence);
            }
            CharSequence charSequence2 = state.text;
            Objects.requireNonNull(charSequence2);
            removeSpans((Spannable) charSequence2, SpanFilter.INSTANCE);
        }
    }

    /**
     * The predicate must be a SpanFilter or the cast throws. getSpans returns an array, so
     * removing spans inside the loop does not disturb the iteration.
     */
    public static void removeSpans(Spannable spannable, Filter<Object> predicate) {
        for (Object obj : spannable.getSpans(0, spannable.length(), Object.class)) {
            if (((SpanFilter) predicate).apply(obj)) {
                spannable.removeSpan(obj);
            }
        }
    }

    /**
     * Mode 0 scales base by height, mode 1 by width, and mode 2 returns base unchanged. Any other
     * mode, or an unset base, gives the unset marker. Example: base 0.05, height 720, mode 0 gives
     * 36.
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
