/*
 * Checks typing with the app's keyboard through KeyboardUser: styled fonts, the font strip, shift
 * and caps lock, the symbol pages, Enter, delete, and premium fonts for a free user. The @Before
 * switches every registry font on, so each font has a button in the strip. Each test starts the
 * keyboard on the test screen's field, taps buttons and keys, and then compares the field's text
 * or the saved current_font preference.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import static eldavo.effects.hdcamera.photoeffects.pro.KeyboardUser.font;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.font.CombiningStyle;
import app.font.InvertedFont;
import app.font.MathBoldFont;
import app.font.ScriptFont;
import app.settings.AppPreferences;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;

/** Typing in the chosen font with the app's keyboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KeyboardTypingTest {

    @Before
    public void fontsOn() {
        KeyboardUser.fontsSwitchedOn();
    }

    private static int currentFontSaved() {
        // -1 means current_font has never been saved.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("current_font", -1);
    }

    @Test
    public void typesTheGlyphsOfTheChosenFont() throws Exception {
        KeyboardUser user = KeyboardUser.start();
        user.tap(user.fontButton(font(ScriptFont.class)));
        Host.save(user.root, "keyboard-script");
        // The a key's label must change to the one the chosen font gives it.
        assertEquals("\uD835\uDCB6", user.keyLabel('a'));
        // Shift (-1) affects only the next letter typed, and the space goes through as it is.
        user.key(-1).type("ab c");
        assertEquals("\uD835\uDC9C\uD835\uDCB7 \uD835\uDCB8", user.text());
        // Choosing the font saves its number, 15, as current_font.
        assertEquals(15, currentFontSaved());
        // Each label drawn once: the keys after the touches look as when drawn anew.
        Bitmap typed = BitmapFactory.decodeFile(Host.save(user.keyboard.keyboardView, "keyboard-typed").getPath());
        user.keyboard.keyboardView.invalidateAllKeys();
        assertTrue(typed.sameAs(BitmapFactory.decodeFile(Host.save(user.keyboard.keyboardView, "keyboard-redrawn").getPath())));
    }

    @Test
    public void fontStripHoldsTheFontsSwitchedOnInPositionOrderEachShowingItsSample() {
        // Prefs are cleared so that only the two fonts switched on next take part.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        KeyboardUser.fontsSwitchedOn(font(CombiningStyle.class), font(ScriptFont.class));
        // The two font_ position entries decide the order: the strip must read Normal, then
        // ScriptFont, then CombiningStyle, whatever order they were switched on in.
        AppPreferences.instance.putString("font_1", "15");
        AppPreferences.instance.putString("font_15", "1");
        KeyboardUser user = KeyboardUser.start();
        ViewGroup strip = user.root.findViewById(R.id.fonts_tabs_linear_layout);
        List<String> samples = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            samples.add(((Button) strip.getChildAt(i).findViewById(R.id.btn_font)).getText().toString());
        }
        assertEquals(Arrays.asList("Normal", font(ScriptFont.class).getUpperSample(),
                font(CombiningStyle.class).getUpperSample()), samples);
    }

    @Test
    public void shiftTapShiftsOneLetterDoubleTapLocksCapsAndSentencesStartCapitalised() throws Exception {
        KeyboardUser user = KeyboardUser.start(field -> field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES));
        // Traced: "ab" stays plain; one shift then "cd" gives "Cd"; two quick shifts lock caps,
        // giving "EF"; after the pause, one shift ends the lock, so "g" stays lower case; 46 ('.')
        // and a space start a sentence, so "h" becomes "H". The 450 ms sleeps keep a shift tap
        // from pairing with an earlier one as a double tap.
        user.type("ab").key(-1).type("cd");
        Thread.sleep(450);
        user.key(-1).key(-1).type("ef");
        Thread.sleep(450);
        user.key(-1).type("g").key(46).type(" hi");
        assertEquals("abCdEFg. Hi", user.text());
    }

    @Test
    public void modeChangeAndShiftWalkTheSymbolPagesWhoseKeysKeepTheirCharacters() {
        KeyboardUser user = KeyboardUser.start();
        user.tap(user.fontButton(font(ScriptFont.class)));
        // key() finds only keys on the page shown, so this proves 64 is on the page -2 opens and
        // 126 and 35 are each on the page after a shift. The symbols go in unstyled, "a" comes
        // back in the script font after the second -2, and -4 adds a newline.
        user.key(-2).key(64).key(-1).key(126).key(-1).key(35).key(-2).type("a").key(-4);
        assertEquals("@~#\uD835\uDCB6\n", user.text());
    }

    @Test
    public void doneKeyGivesTheEditorAWholeEnterPress() {
        List<Integer> enter = new ArrayList<>();
        // The listener records the action of every Enter event and returns false, so the field
        // still handles the key.
        KeyboardUser user = KeyboardUser.start(field -> field.setOnKeyListener((view, code, event) -> {
            if (code == KeyEvent.KEYCODE_ENTER) enter.add(event.getAction());
            return false;
        }));
        user.key(-4);
        // -4 must send a down and then an up, in that order.
        assertEquals(Arrays.asList(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP), enter);
    }

    @Test
    public void deleteRemovesAWholeStyledLetterAndInAReversedFontTheLastLetterTyped() {
        KeyboardUser user = KeyboardUser.start();
        user.tap(user.fontButton(font(ScriptFont.class)));
        // Delete (-5) removes the styled b, a surrogate pair, as a single letter.
        user.type("ab").key(-5);
        assertEquals("\uD835\uDCB6", user.text());
        user.tap(user.fontButton(font(InvertedFont.class)));
        user.type("cd");
        // In InvertedFont each new letter goes in front of the earlier ones, so the glyph for d
        // comes first. Delete then removes that last-typed glyph, and e takes its place.
        assertEquals("\uD835\uDCB6p\u0254", user.text());
        user.key(-5).type("e");
        assertEquals("\uD835\uDCB6\u01DD\u0254", user.text());
    }

    @Test
    public void premiumFontForAFreeUserIsPreviewedWithItsPromptAndDroppedWhenTheKeyboardHides() {
        KeyboardUser user = KeyboardUser.start();
        // For a free user, picking MathBoldFont shows the premium prompt instead of switching
        // fonts.
        user.tap(user.fontButton(font(MathBoldFont.class)));
        assertEquals(View.VISIBLE, user.root.findViewById(R.id.keyboardPremiumFontSelacted).getVisibility());
        user.tap(R.id.tvFontPremium);
        Intent paywall = Host.nextStarted();
        assertEquals(PremiumActivityBison.class.getName(), paywall.getComponent().getClassName());
        // The paywall is opened with gotoHome set to true.
        assertEquals(true, paywall.getBooleanExtra("gotoHome", false));
        user.keyboard.onWindowHidden();
        // Hiding the window drops the preview, so current_font goes back to 0.
        assertEquals(0, currentFontSaved());
        // Restarting input rebuilds the strip; the keyboard's fontButtons must match its children
        // one to one, and typing comes out plain.
        user.keyboard.onStartInputView(user.keyboard.getCurrentInputEditorInfo(), false);
        Host.idleFor(50);
        // the strip made anew for the field, the keyboard holding its buttons alone
        ViewGroup strip = Host.inputView(user.keyboard).findViewById(R.id.fonts_tabs_linear_layout);
        assertEquals(strip.getChildCount(), user.keyboard.fontButtons.size());
        user.type("a");
        assertEquals("a", user.text());
    }

    @Test
    public void logoLeavesThePremiumPreviewForTheDefaultFontAndOpensTheApp() {
        KeyboardUser user = KeyboardUser.start();
        user.tap(user.fontButton(font(MathBoldFont.class)));
        user.tap(user.keyboard.keyboardLogoView);
        // The logo tap closes the premium preview, saves font 0, and opens the home activity with
        // ISFROMSERVICE set to true.
        assertEquals(View.GONE, user.root.findViewById(R.id.keyboardPremiumFontSelacted).getVisibility());
        assertEquals(0, currentFontSaved());
        Intent app = Host.nextStarted();
        assertEquals(KeyboardMainActivityLlama.class.getName(), app.getComponent().getClassName());
        assertEquals(true, app.getBooleanExtra("ISFROMSERVICE", false));
    }
}
