/*
 * Walks the keyboard setup flow and the screens it leads to, acting as the system. enableKeyboard
 * writes the enabled input methods setting and the input method manager's list. pickAsDefault
 * writes the default setting and broadcasts the change the setup screens react to. Becoming
 * default installs every font, the six symbol packs and the bundled theme, which
 * assertThemeAndFontsInstalled checks. Further tests cover the font order and symbol pack screens,
 * the paywall for premium items, and the keyboard test screen's rating flow.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingTestHook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.font.CombiningStyle;
import app.font.FontStyle;
import app.keyboard.listeners.FontRegistry;
import app.keyboard.ui.KeyboardSetupFragment;
import app.settings.AppPreferences;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.FontOrderActivity;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardSetupActivity;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardTestActivityChinchillas;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.SetupKeyboardReminderActivity;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.StyleFeedbackActivity;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.SymboleActivity;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.util.FontsKeyboardView;

/** Keyboard setup, font order, symbol packs and the keyboard test screen. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardSetupTest {
    /**
     * The six pack names in the order the symbol pack screen lists them; each is stored as a
     * font_<name> flag.
     */
    private static final String[] PACKS = {"DECORS", "SYMBOLS", "MATHS", "\u18b1", "\u4dc7", "\u2741"};
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @After
    public void tearDown() {
        BillingTestHook.reset();
    }

    /** The user switches this keyboard on in the system's input method settings. */
    private void enableKeyboard() {
        // The enabled list holds only this keyboard, in package/class id form.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, imeId());
        // Fills both places an enabled keyboard can be read from, the secure setting and the input
        // method manager.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(app.getPackageName(), CustomKeyboard.class.getName(), "Keyboard", null)));
    }

    /** The user picks it in the system's picker: the setting changes and the system broadcasts. */
    private void pickAsDefault(String id) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
        // The page acts on this broadcast. Idling 50 ms delivers it to receivers and runs what
        // they post.
        app.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        Host.idleFor(50);
    }

    private String imeId() {
        return app.getPackageName() + "/" + CustomKeyboard.class.getName();
    }

    private KeyboardSetupFragment setupPage(KeyboardMainActivityLlama home) {
        // Tapping relativeEmoji opens the setup page, and the fragment is then read from the
        // activity's field.
        home.findViewById(R.id.relativeEmoji).performClick();
        return home.setupFragment;
    }

    private static String started() {
        Intent intent = Host.nextStarted();
        // Pops the next started intent; returns null when nothing started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private void assertThemeAndFontsInstalled() {
        // Every registered font has its own flag, keyed by the font's canonical class name.
        for (FontStyle font : FontRegistry.fonts) {
            assertTrue(prefs.getBoolean("font_" + font.getClass().getCanonicalName(), false));
        }
        for (String pack : PACKS) assertTrue(prefs.getBoolean("font_" + pack, false));
        // Theme settings live in AppPreferences, not in default shared preferences.
        assertEquals("CUSTOM_DEFAULT", AppPreferences.instance.getString("THEME", ""));
        assertEquals("file:///android_asset/default_keyboard_theme/config_sitaram.json", AppPreferences.instance.getString("config", ""));
        assertEquals("#FFFFFF", AppPreferences.instance.getString("THEME_KEY_TEXT_COLOR", ""));
        assertEquals("#5A6170", AppPreferences.instance.getString("THEME_KEY_FONT_BG_COLOR", ""));
        assertEquals("file:///android_asset/default_keyboard_theme/keyboard_image_sitaram.webp", AppPreferences.instance.getString("keyboard_image", ""));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void setupPageOpensTheSettingsAndPickerAndBecomingDefaultInstallsFontsPacksAndTheme() throws Exception {
        Host.keyboardFor(Host.launch(KeyboardTestActivityChinchillas.class).get().inputField, new EditorInfo());
        // current_font starts at 7, so the check below shows that becoming default resets it to
        // the first font's position.
        prefs.edit().putInt("current_font", 7).commit();
        KeyboardMainActivityLlama home = Host.launch(KeyboardMainActivityLlama.class).get();
        KeyboardSetupFragment setup = setupPage(home);
        assertEquals(View.VISIBLE, setup.enableArrow.getVisibility());

        // While the keyboard is not enabled, the enable step shows a dialog, and its txtRate
        // button opens the input method settings for a result.
        setup.enableLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txtRate).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.getAction());
        enableKeyboard();
        // The keyboard is enabled before the result comes back, so the page's recheck finds it
        // enabled and moves on to the default step.
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, setup.enableArrow.getVisibility());
        assertEquals(View.VISIBLE, setup.setDefaultArrow.getVisibility());

        // Opens the picker; the pick itself arrives as a broadcast.
        setup.setDefaultLayout.performClick();
        pickAsDefault(imeId());
        assertEquals(View.GONE, setup.setDefaultArrow.getVisibility());
        assertEquals(View.VISIBLE, setup.tryNowLayout.getVisibility());
        assertEquals(View.GONE, setup.setUpLayout.getVisibility());
        assertThemeAndFontsInstalled();
        // getPosition returns a string, so it is parsed to compare with the stored int.
        assertEquals(Integer.parseInt(FontRegistry.fonts[0].getPosition()), prefs.getInt("current_font", -1));
        // the keyboard started afterwards draws the bundled theme's key images
        View input = Host.inputView(Host.keyboardFor(Host.launch(KeyboardTestActivityChinchillas.class).get().inputField, new EditorInfo()));
        Host.save(input, "default-theme-keyboard");
        FontsKeyboardView keys = input.findViewById(R.id.keyboard_view);
        // The centre pixel drawn for the first key must equal the centre of the bundled unpressed
        // key image, both measured as KeyboardThemeTest does.
        assertEquals(KeyboardThemeTest.centre(BitmapFactory.decodeStream(app.getAssets().open("default_keyboard_theme/key_unpresed_sitaram.png"))),
                KeyboardThemeTest.drawnAt(keys, keys.getKeyboard().keys.get(0)));
    }

    @Test
    public void enabledAndDefaultRulesOfTheSetupSteps() {
        // The controller is kept so the page can be paused and resumed later, as leaving for
        // settings would.
        ActivityController<KeyboardMainActivityLlama> home = Host.launch(KeyboardMainActivityLlama.class);
        KeyboardSetupFragment setup = setupPage(home.get());
        // not enabled: both steps and both tools ask for the settings first
        for (View step : new View[]{setup.setDefaultLayout, setup.fontOrderLayout, setup.symbolPackLayout}) {
            // Compared by identity: each step must open a new dialog, not merely leave an old one
            // as the latest.
            Dialog before = ShadowDialog.getLatestDialog();
            step.performClick();
            assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
            // Dismissed so the next step starts with no dialog showing.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // enabled, not default: the first step is done, the others open the picker
        enableKeyboard();
        // Pausing and resuming makes the page recheck the enabled state.
        home.pause().resume();
        Dialog before = ShadowDialog.getLatestDialog();
        setup.enableLayout.performClick();
        setup.fontOrderLayout.performClick();
        // No new dialog and no started activity: the enable step is already done.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertNull(Host.nextStarted());
        // another keyboard picked: nothing installed, the step stays to do
        pickAsDefault("com.other.keyboard/.Ime");
        assertEquals(View.VISIBLE, setup.setDefaultArrow.getVisibility());
        assertFalse(prefs.contains("font_DECORS"));
        assertEquals(View.VISIBLE, setup.setUpLayout.getVisibility());
        // default chosen elsewhere: the page shows the tools on return
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, imeId());
        home.pause().resume();
        assertEquals(View.VISIBLE, setup.tryNowLayout.getVisibility());
        assertEquals(View.GONE, setup.setDefaultArrow.getVisibility());
    }

    @Test
    public void pageLeftAfterOpeningThePickerTwiceNoLongerActsOnInputMethodChanges() {
        enableKeyboard();
        ActivityController<KeyboardMainActivityLlama> home = Host.launch(KeyboardMainActivityLlama.class);
        KeyboardSetupFragment setup = setupPage(home.get());
        // Two clicks, then the activity is destroyed. The pick that follows must install nothing,
        // so no listener from either click still acts.
        setup.setDefaultLayout.performClick();
        setup.setDefaultLayout.performClick();
        home.pause().stop().destroy();
        pickAsDefault(imeId());
        assertFalse(prefs.contains("font_DECORS"));
    }

    @Test
    public void setupScreenFromThemeApplyWithItsReminderFinishesWhenDefault() {
        // Two instances: one only checks that back finishes it, the other runs the whole flow.
        KeyboardSetupActivity screen = Host.launch(KeyboardSetupActivity.class).get();
        KeyboardSetupActivity closed = Host.launch(KeyboardSetupActivity.class).get();
        closed.backButton.performClick();
        assertTrue(closed.isFinishing());
        screen.enableKeyboardCard.performClick();
        // xfbgdgxfhfdc is the dialog button that opens the input method settings.
        ShadowDialog.getLatestDialog().findViewById(R.id.xfbgdgxfhfdc).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.getAction());
        // The settings result comes back under request code 102.
        assertEquals(102, settings.requestCode);
        // Lets the reminder screen start, since it is posted shortly after the settings screen.
        Host.idleFor(10);
        Intent reminder = Host.nextStarted();
        assertEquals(SetupKeyboardReminderActivity.class.getName(), reminder.getComponent().getClassName());
        SetupKeyboardReminderActivity overlay = Host.launch(SetupKeyboardReminderActivity.class).get();
        // 3100 ms of looper time is enough for the reminder to finish itself.
        Host.idleFor(3100);
        assertTrue(overlay.isFinishing());

        enableKeyboard();
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, screen.stepOneCheck.getVisibility());
        assertEquals(View.VISIBLE, screen.stepTwoLayout.getVisibility());
        screen.setDefaultKeyboardCard.performClick();
        pickAsDefault(imeId());
        // Becoming default both finishes this screen and runs the same install the setup page
        // does.
        assertTrue(screen.isFinishing());
        assertThemeAndFontsInstalled();
    }

    /**
     * Enabled and default before the page opens, so its tools work at once.
     */
    private KeyboardSetupFragment defaultKeyboardSetupPage() {
        enableKeyboard();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, imeId());
        return setupPage(Host.launch(KeyboardMainActivityLlama.class).get());
    }

    /** The list's row at a position, every row laid out as on a tall screen. */
    private static View row(RecyclerView list, int position) {
        // An exact 20000 px height lays out every row, so rows a phone-sized list would not create
        // are found. A position past the adapter gives a null holder and throws here.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void fontOrderListsFontsByPositionAndATapSwitchesOneForTheKeyboard() throws Exception {
        defaultKeyboardSetupPage().fontOrderLayout.performClick();
        // The page started font order, and that intent is launched as the system would.
        FontOrderActivity fonts = (FontOrderActivity) Host.launch(Host.nextStarted()).get();
        RecyclerView list = fonts.findViewById(R.id.rvOrderOfFonts);
        // Font 0 is free and was switched on by the install.
        String free = "font_" + FontRegistry.fonts[0].getClass().getCanonicalName();
        assertEquals(FontRegistry.fonts.length, list.getAdapter().getItemCount());
        // fontList must be sorted by ascending position.
        for (int i = 1; i < fonts.fontList.size(); i++) {
            assertTrue(Integer.parseInt(fonts.fontList.get(i - 1).getPosition()) < Integer.parseInt(fonts.fontList.get(i).getPosition()));
        }
        assertEquals(fonts.fontList.get(0).getLowerSample(), ((TextView) row(list, 0).findViewById(R.id.fontTV)).getText().toString());
        assertTrue(prefs.getBoolean(free, false));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.relDownloaded).getVisibility());
        // A tap on a font that is on removes its flag altogether rather than writing false, and
        // the row shows its add state.
        row(list, 0).performClick();
        assertFalse(prefs.contains(free));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.addLay).getVisibility());
        row(list, 0).performClick();
        assertTrue(prefs.getBoolean(free, false));
        fonts.findViewById(R.id.iv_back).performClick();
        assertTrue(fonts.isFinishing());
    }

    @Test
    public void premiumFontsAndPacksOpenThePaywallForFreeUsersAndSwitchForPremiumOnes() throws Exception {
        // CombiningStyle sits at position 1 and is premium.
        String premiumFont = "font_" + CombiningStyle.class.getCanonicalName();
        FontOrderActivity fonts = Host.launch(FontOrderActivity.class).get();
        RecyclerView list = fonts.findViewById(R.id.rvOrderOfFonts);
        assertEquals(CombiningStyle.class, fonts.fontList.get(1).getClass());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.relPremium).getVisibility());
        // A free user's tap opens the paywall and writes no flag.
        row(list, 1).performClick();
        assertEquals(PremiumActivityBison.class.getName(), started());
        assertFalse(prefs.contains(premiumFont));
        SymboleActivity packs = Host.launch(SymboleActivity.class).get();
        RecyclerView packList = packs.findViewById(R.id.rvDecorationPack);
        // Pack 1 is SYMBOLS, the premium pack.
        row(packList, 1).performClick();
        assertEquals(PremiumActivityBison.class.getName(), started());
        assertFalse(prefs.contains("font_SYMBOLS"));

        // Once premium, the same taps switch the items on and start nothing.
        HomeScreenTest.becomePremium();
        KeyboardSetupFragment setup = defaultKeyboardSetupPage();
        setup.fontOrderLayout.performClick();
        assertEquals(FontOrderActivity.class.getName(), started());
        setup.symbolPackLayout.performClick();
        assertEquals(SymboleActivity.class.getName(), started());
        fonts = Host.launch(FontOrderActivity.class).get();
        row(fonts.findViewById(R.id.rvOrderOfFonts), 1).performClick();
        assertTrue(prefs.getBoolean(premiumFont, false));
        packs = Host.launch(SymboleActivity.class).get();
        row(packs.findViewById(R.id.rvDecorationPack), 1).performClick();
        assertTrue(prefs.getBoolean("font_SYMBOLS", false));
        assertNull(Host.nextStarted());
    }

    @Test
    public void symbolPacksShowTheirPreviewsAndATapSwitchesOneForTheKeyboardsSymbolsPanel() throws Exception {
        defaultKeyboardSetupPage().symbolPackLayout.performClick();
        SymboleActivity packs = (SymboleActivity) Host.launch(Host.nextStarted()).get();
        RecyclerView list = packs.findViewById(R.id.rvDecorationPack);
        // Preview arrays in PACKS order; each row's inner list shows its whole demo array.
        int[] demos = {R.array.decorations_demo, R.array.symbols_demo, R.array.maths_demo, R.array.random_1_demo, R.array.random_2_demo, R.array.random_3_demo};
        assertEquals(6, list.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            View row = row(list, i);
            assertEquals(PACKS[i], ((TextView) row.findViewById(R.id.tvType)).getText().toString());
            assertEquals(app.getResources().getStringArray(demos[i]).length, ((RecyclerView) row.findViewById(R.id.rvSymbole)).getAdapter().getItemCount());
        }
        // linClick switches the pack on, and a tap on the row itself switches it off again by
        // removing the flag.
        row(list, 0).findViewById(R.id.linClick).performClick();
        assertTrue(prefs.getBoolean("font_DECORS", false));
        row(list, 0).performClick();
        assertFalse(prefs.contains("font_DECORS"));
        packs.findViewById(R.id.backIV).performClick();
        assertTrue(packs.isFinishing());
    }

    @Test
    public void keyboardTestScreenRatesAndLeavesAfterTheInterstitial() {
        // Switches on the back-press interstitial for leaving this screen.
        prefs.edit().putInt("is_backpress_ads", 1).commit();
        KeyboardTestActivityChinchillas test = Host.launch(KeyboardTestActivityChinchillas.class).get();
        assertTrue(test.inputField.hasFocus());
        assertEquals(View.VISIBLE, test.ratingLayout.getVisibility());
        test.rateCard.performClick();
        // Without a rating the card only shows a toast.
        assertEquals("Please select a rating first", ShadowToast.getTextOfLatestToast());
        ((RatingBar) test.findViewById(R.id.rating_bar)).setRating(3);
        test.rateCard.performClick();
        // 3 stars leads to the feedback screen.
        assertEquals(StyleFeedbackActivity.class.getName(), started());
        ((RatingBar) test.findViewById(R.id.rating_bar)).setRating(5);
        // 5 stars opens the store listing and records is_user_rated.
        test.rateCard.performClick();
        assertEquals("market://details?id=" + app.getPackageName(), Host.nextStarted().getDataString());
        assertTrue(prefs.getBoolean("is_user_rated", false));
        // A newly launched test screen hides the rating block once the user has rated.
        assertEquals(View.GONE, Host.launch(KeyboardTestActivityChinchillas.class).get().ratingLayout.getVisibility());
        // Back still finishes the screen with back-press ads switched on.
        test.onBackPressed();
        assertTrue(test.isFinishing());
    }
}
