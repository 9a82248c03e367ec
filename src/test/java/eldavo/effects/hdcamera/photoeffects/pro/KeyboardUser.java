/*
 * Drives the app's keyboard for the tests the way a person would. start launches the keyboard test
 * screen, lets the caller prepare its EditText, starts CustomKeyboard for that field and shows the
 * input method window, so the views get laid out and take touches. The instance methods then tap
 * keys by their code, type strings, find font buttons by their sample text and read back the
 * field. Every tap is followed by a short idle, so the work the keyboard posts runs before the
 * next step. The static helpers write the preferences the setup screens would and look fonts up in
 * FontRegistry.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.font.FontStyle;
import app.keyboard.listeners.FontRegistry;
import app.settings.AppPreferences;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardTestActivityChinchillas;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.Keyboard;

/**
 * A user of the keyboard in the tests: the keyboard test screen's text field with the keyboard
 * started for it and its window on screen (so its views are laid out and take touches), keys and
 * views tapped as a finger would.
 */
final class KeyboardUser {
    final KeyboardTestActivityChinchillas screen;
    final CustomKeyboard keyboard;
    /**
     * Taken once, when the helper is built. A test that makes the keyboard rebuild its views must
     * fetch the input view again.
     */
    final View root;

    private KeyboardUser(KeyboardTestActivityChinchillas screen, CustomKeyboard keyboard) {
        this.screen = screen;
        this.keyboard = keyboard;
        this.root = Host.inputView(keyboard);
    }

    /** Switches the fonts on (all by default), as the setup screens do when the keyboard becomes the default one. */
    static void fontsSwitchedOn(FontStyle... fonts) {
        android.content.SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // With no arguments, every font in FontRegistry.fonts is switched on. Each key is "font_"
        // followed by the font's canonical class name.
        for (FontStyle font : fonts.length == 0 ? FontRegistry.fonts : fonts) {
            editor.putBoolean("font_" + font.getClass().getCanonicalName(), true);
        }
        // commit writes at once, so the values are in place before the keyboard reads them.
        editor.commit();
    }

    /** The registry's font of this class. */
    static FontStyle font(Class<? extends FontStyle> type) {
        for (FontStyle font : FontRegistry.fonts) {
            if (type.isInstance(font)) return font;
        }
        // Fails the test when the registry holds no font of that class.
        throw new AssertionError(type.getName());
    }

    /** The theme the setup screens apply when the keyboard becomes the default one. */
    static void themeAsSetUp() {
        // Points config and keyboard_image at the default theme in the app's assets, and sets
        // THEME to CUSTOM_DEFAULT.
        String assets = "file:///android_asset/default_keyboard_theme/";
        AppPreferences.instance.putString("config", assets + "config_sitaram.json");
        AppPreferences.instance.putString("keyboard_image", assets + "keyboard_image_sitaram.webp");
        AppPreferences.instance.putString("THEME", "CUSTOM_DEFAULT");
    }

    /** The keyboard test screen, the keyboard started for its field and its window shown. */
    static KeyboardUser start() {
        return start(field -> { });
    }

    /** The same, with the field made ready first (as another app's editor would be). */
    static KeyboardUser start(Consumer<EditText> field) {
        Host.start();
        KeyboardTestActivityChinchillas screen = Host.launch(KeyboardTestActivityChinchillas.class).get();
        // The field is prepared before keyboardFor is given it, so settings such as its input type
        // or key listener are already in place.
        field.accept(screen.inputField);
        EditorInfo info = new EditorInfo();
        CustomKeyboard keyboard = Host.keyboardFor(screen.inputField, info);
        // The system shows the input method's window (with a token of its own) and its input view.
        ReflectionHelpers.callInstanceMethod(keyboard.getWindow(), "setToken",
                ClassParameter.from(IBinder.class, new Binder()));
        // mInputFrame is InputMethodService's private frame around the input view; it is made
        // visible so the input view is shown and gets a size.
        ReflectionHelpers.<View>getField(keyboard, "mInputFrame").setVisibility(View.VISIBLE);
        keyboard.updateFullscreenMode();
        keyboard.getWindow().show();
        Host.idleFor(50);
        return new KeyboardUser(screen, keyboard);
    }

    String text() {
        return screen.inputField.getText().toString();
    }

    /** Taps the key with this code on the keyboard shown. */
    KeyboardUser key(int code) {
        // Looks only at the keyboard currently set on the view and matches each key's primary
        // code; the first match wins.
        for (Keyboard.Key key : keyboard.keyboardView.getKeyboard().keys) {
            if (key.codes[0] == code) {
                // The touch lands at the key's centre: a key at x 0, width 36, y 0, height 54 is
                // touched at (18, 27).
                float x = key.x + key.width / 2f;
                float y = key.y + key.height / 2f;
                long now = SystemClock.uptimeMillis();
                // Down and up share one down time, and the up comes 20 ms later. The idle after
                // them lets the view's posted work run before the next key.
                keyboard.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                keyboard.keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
                Host.idleFor(20);
                return this;
            }
        }
        throw new AssertionError("no key " + code + " on the keyboard shown");
    }

    /** The label the key with this code shows. */
    String keyLabel(int code) {
        for (Keyboard.Key key : keyboard.keyboardView.getKeyboard().keys) {
            // String.valueOf turns a null label into "null" rather than throwing.
            if (key.codes[0] == code) return String.valueOf(key.label);
        }
        throw new AssertionError("no key " + code);
    }

    /** Types letters (lower case) and spaces. */
    KeyboardUser type(String letters) {
        // Each char is used as a key code, so 'a' taps the key with code 97 and ' ' taps the space
        // key. A character with no key of that code fails the test.
        for (char c : letters.toCharArray()) key(c);
        return this;
    }

    /** The font strip's button for this font. */
    Button fontButton(FontStyle font) {
        ViewGroup tabs = root.findViewById(R.id.fonts_tabs_linear_layout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            Button button = tabs.getChildAt(i).findViewById(R.id.btn_font);
            // Matched on text equal to the font's upper sample, so if two fonts shared a sample,
            // the first one in the strip would be returned.
            if (button.getText().toString().equals(font.getUpperSample())) return button;
        }
        throw new AssertionError("no button for " + font.getClass().getSimpleName());
    }

    void tap(View view) {
        // A view that is hidden or has no width is refused, so a test can never click something
        // the user could not see.
        if (!view.isShown() || view.getWidth() == 0) throw new AssertionError("not on screen: " + view);
        view.performClick();
        Host.idleFor(50);
    }

    void tap(int id) {
        tap(root.findViewById(id));
    }

    /** The item view at this position of a list of the keyboard, laid out. */
    View item(int recyclerId, int position) {
        RecyclerView list = root.findViewById(recyclerId);
        // Scrolls first, because findViewHolderForAdapterPosition returns null for positions that
        // are not laid out.
        list.scrollToPosition(position);
        Host.idleFor(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text an item of a list shows. */
    static String label(View item) {
        return ((TextView) item.findViewById(R.id.tvSelact)).getText().toString();
    }

    static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }
}
