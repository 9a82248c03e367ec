package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.List;

/**
 * The view that shows a {@link Keyboard} and reports its keys to an {@link OnKeyboardActionListener},
 * built on the platform's keyboard view (touch handling, key backgrounds, icons, previews, shift).
 * The labels of the character keys are left to the subclass, which paints them in the chosen font;
 * this view draws the labels of the function keys (negative codes, enter and space) only.
 */
@SuppressWarnings("deprecation")
public class CustomKeyboardView extends android.inputmethodservice.KeyboardView {

    /**
     * Receives the keys the user types. Only {@link #onKey} must be written: the other events do
     * nothing unless overridden.
     */
    public interface OnKeyboardActionListener extends android.inputmethodservice.KeyboardView.OnKeyboardActionListener {

        @Override
        void onKey(int primaryCode, int[] keyCodes);

        @Override
        default void onPress(int primaryCode) {
        }

        @Override
        default void onRelease(int primaryCode) {
        }

        @Override
        default void onText(CharSequence text) {
        }

        @Override
        default void swipeLeft() {
        }

        @Override
        default void swipeRight() {
        }

        @Override
        default void swipeDown() {
        }

        @Override
        default void swipeUp() {
        }
    }

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The keyboard shown, as set with setKeyboard. */
    @Override
    public Keyboard getKeyboard() {
        return (Keyboard) super.getKeyboard();
    }

    /** Redraws every key, for example after the font of the labels changed. */
    public void refreshKeys() {
        invalidateAllKeys();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            super.onDraw(canvas);
            return;
        }
        // The platform draws every label it finds, so the character keys' labels are held back
        // while it draws and put back afterwards.
        List<Keyboard.Key> keys = keyboard.keys;
        CharSequence[] labels = new CharSequence[keys.size()];
        for (int i = 0; i < labels.length; i++) {
            Keyboard.Key key = keys.get(i);
            if (key.codes[0] > ' ') {
                labels[i] = key.label;
                key.label = null;
            }
        }
        super.onDraw(canvas);
        for (int i = 0; i < labels.length; i++) {
            if (labels[i] != null) {
                keys.get(i).label = labels[i];
            }
        }
    }
}
