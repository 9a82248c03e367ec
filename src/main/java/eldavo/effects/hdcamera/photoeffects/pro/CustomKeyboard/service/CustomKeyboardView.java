/*
 * Theme images are loaded once in the constructor from AppPreferences, so a theme change needs a
 * new view. onDraw paints those images first, then lets the platform draw while the character
 * labels are removed. The same label hiding wraps invalidateKey. AppPreferences.instance must be
 * set before construction, or the static style check throws.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import app.settings.AppPreferences;
import eldavo.effects.hdcamera.photoeffects.pro.R;

/**
 * The view that shows a {@link Keyboard} and reports its keys to an {@link OnKeyboardActionListener},
 * built on the platform's keyboard view (touch handling, key backgrounds, icons, previews, shift).
 * The labels of the character keys are left to the subclass, which paints them in the chosen font;
 * this view draws the labels of the function keys (negative codes, enter and space) only.
 * Under each key it draws the applied theme's image for that key (the pressed one while pressed);
 * with a theme the platform's own key background is left out.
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

    /** Preference names of the theme's key images: plain keys, space, delete, '.', other function keys. */
    private static final String[] KEY_IMAGES = {"key", "spacekey", "delkey", "dotkey", "sidekey"};

    /**
     * Prefix that marks a stored path as an asset; it is stripped before AssetManager.open.
     */
    private static final String ASSET_URI = "file:///android_asset/";

    /** The theme's image of each kind of key, [kind][0] released and [kind][1] pressed; null when not set. */
    private final Bitmap[][] keyImages = new Bitmap[KEY_IMAGES.length][2];

    /**
     * Reused for every key in onDraw, so the draw loop allocates nothing.
     */
    private final RectF keyBounds = new RectF();

    /**
     * hasThemeKeys is static because it runs inside the super call, before any field exists. Only
     * the 'key_unpresed' entry decides the style; the other key images do not.
     */
    public CustomKeyboardView(Context context, AttributeSet attrs) {
        // The keyboard view style of every platform theme is Widget.KeyboardView, unchanged.
        super(context, attrs, 0, hasThemeKeys() ? R.style.ThemeKeyboardView : android.R.style.Widget_KeyboardView);
        for (int i = 0; i < KEY_IMAGES.length; i++) {
            // Preference names are the kind plus '_unpresed' or '_presed'; for example,
            // 'spacekey_presed' is the pressed space bar.
            keyImages[i][0] = themeImage(KEY_IMAGES[i] + "_unpresed");
            keyImages[i][1] = themeImage(KEY_IMAGES[i] + "_presed");
        }
    }

    private static boolean hasThemeKeys() {
        return !AppPreferences.instance.getString("key_unpresed", "").isEmpty();
    }

    /** The image stored under the preference name: a file path or an android_asset URI. */
    private Bitmap themeImage(String name) {
        String path = AppPreferences.instance.getString(name, "");
        // An unset preference gives null, which onDraw treats as no image for that key kind.
        if (path.isEmpty()) {
            return null;
        }
        try (InputStream in = path.startsWith(ASSET_URI)
                ? getContext().getAssets().open(path.substring(ASSET_URI.length())) : new FileInputStream(path)) {
            // decodeStream returns null for data it cannot decode, which is kept as no image, the
            // same as a missing file.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static int keyImageKind(Keyboard.Key key) {
        int code = key.codes[0];
        // Space (32) and '.' (46) are positive codes, and delete is tested before the code < 0
        // catch-all. So KEYCODE_DELETE (-5) gives 2, shift (-1) gives 4, and 'a' (97) gives 0.
        return code == ' ' ? 1 : code == Keyboard.KEYCODE_DELETE ? 2 : code == '.' ? 3 : code < 0 ? 4 : 0;
    }

    /** The keyboard shown, as set with setKeyboard. */
    @Override
    public Keyboard getKeyboard() {
        // The cast holds only while this package's Keyboard is the one passed to setKeyboard.
        return (Keyboard) super.getKeyboard();
    }

    /** Redraws every key, for example after the font of the labels changed. */
    public void refreshKeys() {
        invalidateAllKeys();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Keyboard keyboard = getKeyboard();
        // With no keyboard there are no keys to paint, so the platform draws alone.
        if (keyboard == null) {
            super.onDraw(canvas);
            return;
        }
        for (Keyboard.Key key : keyboard.keys) {
            // key.pressed selects the second image while the key is held down.
            Bitmap image = keyImages[keyImageKind(key)][key.pressed ? 1 : 0];
            if (image != null) {
                keyBounds.set(key.x, key.y, key.x + key.width, key.y + key.height);
                // Key coordinates are relative to the padded area, so the padding moves them into
                // view coordinates.
                keyBounds.offset(getPaddingLeft(), getPaddingTop());
                // A null source rectangle scales the whole image to the key's bounds.
                canvas.drawBitmap(image, null, keyBounds, null);
            }
        }
        // The images are drawn first, so the platform's own key drawing lands on top of them.
        drawWithoutCharacterLabels(() -> super.onDraw(canvas));
    }

    /** The platform also draws a touched key into its buffer itself, outside onDraw. */
    @Override
    public void invalidateKey(int keyIndex) {
        drawWithoutCharacterLabels(() -> super.invalidateKey(keyIndex));
    }

    /**
     * The platform draws every label it finds, so the character keys' labels are held back
     * while it draws and put back afterwards.
     */
    private void drawWithoutCharacterLabels(Runnable draw) {
        Keyboard keyboard = getKeyboard();
        List<Keyboard.Key> keys = keyboard == null ? Collections.<Keyboard.Key>emptyList() : keyboard.keys;
        // Labels are saved by index, so the same list order puts each one back on its own key.
        CharSequence[] labels = new CharSequence[keys.size()];
        for (int i = 0; i < labels.length; i++) {
            Keyboard.Key key = keys.get(i);
            // Codes above ' ' (32) are character keys, such as 'a' (97). Space, enter (10) and the
            // negative function codes keep their labels.
            if (key.codes[0] > ' ') {
                labels[i] = key.label;
                key.label = null;
            }
        }
        // While this runs the character keys have null labels, so anything reading labels during
        // the draw sees null.
        draw.run();
        for (int i = 0; i < labels.length; i++) {
            if (labels[i] != null) {
                keys.get(i).label = labels[i];
            }
        }
    }
}
