/*
 * Tests the keyboard home screen's theme page against the ApiServer the tests talk to. setUp makes
 * this app's keyboard the default input method, launches KeyboardMainActivityLlama and waits for
 * the theme list; each test then taps themes or categories and checks what the ApplyThemeSheet
 * does. An apply runs as a chain: the sheet's button starts the FileDownload service, runDownload
 * runs it by hand, its result comes back through PostingResultReceiver as a posted message, and
 * the sheet then writes AppPreferences and starts the keyboard test screen. Steps read state that
 * earlier taps left in AppPreferences, the ApiServer and the started-intent queues, so the order
 * of steps in each test matters.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.ads.AdUtils;
import app.keyboard.ui.ApplyThemeSheet;
import app.keyboard.ui.KeyboardThemeFragment;
import app.settings.AppPreferences;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardSetupActivity;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardTestActivityChinchillas;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.Keyboard;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.util.FileDownload;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.util.FontsKeyboardView;
import standin.ApiServer;

/** Home page 0: theme list from the API server, the apply sheet, the download and the keyboard. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = KeyboardThemeTest.PostingResultReceiver.class)
public class KeyboardThemeTest {
    /**
     * ResultReceiver as the platform has it: a result sent from the download thread reaches
     * onReceiveResult through the receiver's handler (Robolectric's own shadow calls it at once,
     * on the sending thread).
     */
    @Implements(ResultReceiver.class)
    public static class PostingResultReceiver {
        /**
         * The ResultReceiver being shadowed; its private mHandler and protected onReceiveResult
         * can only be reached by reflection.
         */
        @RealObject
        private ResultReceiver real;

        /**
         * The receiver must have been built with a Handler, because handler.post is called on
         * mHandler with no null check.
         */
        @Implementation
        protected void send(int code, Bundle data) {
            Handler handler = ReflectionHelpers.getField(real, "mHandler");
            // onReceiveResult is found by its exact parameter types, int and Bundle. Because the
            // call is posted, it runs only when the handler's looper is idled, for example inside
            // Host.settle, and never during send itself.
            handler.post(() -> ReflectionHelpers.callInstanceMethod(real, "onReceiveResult",
                    ReflectionHelpers.ClassParameter.from(int.class, code), ReflectionHelpers.ClassParameter.from(Bundle.class, data)));
        }
    }

    /**
     * Kept so the restore test can save this activity's instance state.
     */
    private ActivityController<KeyboardMainActivityLlama> launched;
    private KeyboardMainActivityLlama home;
    /**
     * Assigned only in setUp, so it keeps pointing at the first activity's fragment even after the
     * restore test recreates home.
     */
    private KeyboardThemeFragment page;

    @Before
    public void setUp() {
        Host.start();
        // The component name points at this app's CustomKeyboard, so an apply goes on to the
        // download. The premium test later points the setting at another keyboard to reach the
        // setup screen instead.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                RuntimeEnvironment.getApplication().getPackageName() + "/.CustomKeyboard.service.CustomKeyboard");
        // Keeps both the controller and the activity it launched.
        home = (launched = Host.launch(KeyboardMainActivityLlama.class)).get();
        page = home.themeFragment;
        // The tests pick themes by row position, so the list must be shown and must hold at least
        // one row before any test runs.
        assertTrue(Host.settle(() -> page.themeRecycler.getVisibility() == View.VISIBLE && page.themeRecycler.getChildCount() > 0, 5000));
    }

    /**
     * Clicks the row, idles so the click's fragment transaction can commit, then looks the sheet
     * up by its "Basic Info" tag. The result is null if no sheet was added. The row must be laid
     * out, because findViewHolderForAdapterPosition returns null otherwise.
     */
    private ApplyThemeSheet tapTheme(int position) {
        page.themeRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idleFor(100);
        return (ApplyThemeSheet) page.getChildFragmentManager().findFragmentByTag("Basic Info");
    }

    /** Runs the download service the sheet started, as the system would; its answer comes on the main looper. */
    private void runDownload() {
        // getNextStartedService takes the intent off Robolectric's queue, so a later check that
        // expects null sees only services started after this call.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        // Creates the service with the sheet's intent and delivers a single start command (flags
        // 0, start id 1). The answer still has to be let through by idling the looper.
        Robolectric.buildService(FileDownload.class, started).create().startCommand(0, 1);
    }

    /**
     * For a 360x640 bitmap this reads pixel (180, 320); integer division rounds down for odd
     * sizes.
     */
    static int centre(Bitmap image) {
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    private static int themeColour(String image) {
        // A missing key gives "", decodeFile then returns null, and centre throws a
        // NullPointerException.
        return centre(BitmapFactory.decodeFile(AppPreferences.instance.getString(image, "")));
    }

    /** The colour the keyboard view draws at the top of the key, above its label. */
    static int drawnAt(View keys, Keyboard.Key key) {
        // The view must already be laid out, because createBitmap rejects a width or height of
        // zero.
        Bitmap drawn = Bitmap.createBitmap(keys.getWidth(), keys.getHeight(), Bitmap.Config.ARGB_8888);
        keys.draw(new Canvas(drawn));
        // Samples the key's horizontal middle, 3 pixels below its top edge. A key at x 0, width
        // 36, y 10 is sampled at (18, 13).
        return drawn.getPixel(key.x + key.width / 2, key.y + 3);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themeListedAppliedAndDrawnByTheKeyboard() throws Exception {
        assertEquals(6, page.themeRecycler.getAdapter().getItemCount());
        ApplyThemeSheet sheet = tapTheme(1);
        assertEquals("Mint Green", sheet.theme.getTheName());
        // linSelectnew is the sheet's apply button. With this keyboard as default and the theme
        // not yet on disk, it starts FileDownload.
        sheet.getView().findViewById(R.id.linSelectnew).performClick();
        runDownload();
        // A one-element array lets the lambda keep the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // The intent is stored inside the condition because nextStarted takes it off the queue;
        // calling it again afterwards would lose it.
        assertTrue(Host.settle(() -> (next[0] = Host.nextStarted()) != null, 5000));
        assertEquals(KeyboardTestActivityChinchillas.class.getName(), next[0].getComponent().getClassName());
        assertTrue(!sheet.loadingDialog.isShowing() && !sheet.isAdded());
        // The download lands under filesDir/DataTheme in a folder whose name is the one saved as
        // theme_folder_names.
        File folder = new File(home.getFilesDir(), "DataTheme/mint_green");
        assertEquals(new File(folder, "config_sitaram.json").getAbsolutePath(), AppPreferences.instance.getString("config", ""));
        assertEquals(new File(folder, "keyboard_image_sitaram.png").getAbsolutePath(), AppPreferences.instance.getString("keyboard_image", ""));
        assertEquals("CUSTOM_TEST", AppPreferences.instance.getString("THEME", ""));
        assertEquals("mint_green", AppPreferences.instance.getString("theme_folder_names", ""));
        assertTrue(Host.api.themeEvents().contains(new ApiServer.ThemeEvent("download", "2")));

        // The screen the apply asked for is opened, and the keyboard is started on its field, so
        // the keyboard reads the theme just saved.
        KeyboardTestActivityChinchillas screen = (KeyboardTestActivityChinchillas) Host.launch(next[0]).get();
        View input = Host.inputView(Host.keyboardFor(screen.inputField, new EditorInfo()));
        // The theme's text colour reaches both the key view and the first font tab.
        assertEquals("#0B3D2E", ((FontsKeyboardView) input.findViewById(R.id.keyboard_view)).textColor);
        TextView fontTab = ((ViewGroup) input.findViewById(R.id.fonts_tabs_linear_layout)).getChildAt(0).findViewById(R.id.btn_font);
        assertEquals(Color.parseColor("#0B3D2E"), fontTab.getCurrentTextColor());
        // the background image loads once the input view has its size, as in the keyboard's window
        Host.save(input, "themed-keyboard");
        // each key on the theme's image for it, the pressed one while pressed
        FontsKeyboardView keys = input.findViewById(R.id.keyboard_view);
        // The first key serves as the letter key; the space key is found by its code, ' ' (32).
        Keyboard.Key letter = keys.getKeyboard().keys.get(0);
        Keyboard.Key space = keys.getKeyboard().keys.stream().filter(key -> key.codes[0] == ' ').findFirst().get();
        // Each key's drawn colour must equal the centre colour of the image file saved for it,
        // which shows the key is drawn from the theme's image.
        assertEquals(themeColour("key_unpresed"), drawnAt(keys, letter));
        assertEquals(themeColour("spacekey_unpresed"), drawnAt(keys, space));
        // onPressed changes only the key's state; drawnAt then redraws the whole view, and that
        // redraw is what picks up the pressed image.
        letter.onPressed();
        assertEquals(themeColour("key_presed"), drawnAt(keys, letter));
        ImageView background = input.findViewById(R.id.keyboardBG);
        // The pre-draw dispatch starts the background load; settle then waits for the drawable to
        // arrive.
        background.getViewTreeObserver().dispatchOnPreDraw();
        assertTrue(Host.settle(() -> background.getDrawable() != null, 5000));
    }

    @Test
    public void sheetShownWhenTheAppIsRestoredKeepsItsThemeAndApplies() {
        tapTheme(1);
        // the system keeps the screen's state as a parcel and restores the screen from it
        Bundle saved = new Bundle();
        // Writing the saved bundle into a Parcel and reading it back forces every saved value
        // through parcelling, as a process restore would. setDataPosition(0) rewinds the parcel
        // before the read, and the class loader lets the saved fragment classes be found.
        launched.saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        // setup with the bundle creates, starts and resumes a new activity from the saved state,
        // so its fragment manager recreates the sheet.
        home = Robolectric.buildActivity(KeyboardMainActivityLlama.class, new Intent(home, KeyboardMainActivityLlama.class))
                .setup(parcel.readBundle(getClass().getClassLoader())).get();
        ApplyThemeSheet sheet = null;
        // The sheet is searched for in the new activity, since page still holds the old fragment.
        // If no theme fragment is found, sheet stays null and the next line throws.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof KeyboardThemeFragment) sheet = (ApplyThemeSheet) fragment.getChildFragmentManager().findFragmentByTag("Basic Info");
        }
        assertEquals("Mint Green", sheet.theme.getTheName());
        sheet.getView().findViewById(R.id.linSelectnew).performClick();
        // The restored sheet still starts the download.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    private void tapCategory(int position) {
        page.categoryRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The progress layout going away marks the category request as finished, whether it
        // succeeded or failed.
        assertTrue(Host.settle(() -> page.progressLayout.getVisibility() == View.GONE, 5000));
    }

    private boolean highlighted(int position) {
        // A category row counts as highlighted when its tabIV view is visible.
        return page.categoryRecycler.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tabIV).getVisibility() == View.VISIBLE;
    }

    @Test
    public void categoryTapListsItsThemesAndStaysHighlightedAndAnEmptyOrFailedAnswerShowsNoData() {
        tapCategory(2);
        assertEquals(2, page.themeRecycler.getAdapter().getItemCount());
        assertEquals("Midnight", page.themes.get(0).getTheName());
        assertTrue(highlighted(2));
        assertTrue(!highlighted(0));
        // Category 4's answer is empty: the no-data layout replaces the list, and the highlight
        // moves from 2 to 4.
        tapCategory(4);
        assertEquals(View.VISIBLE, page.noDataLayout.getVisibility());
        assertEquals(View.GONE, page.themeRecycler.getVisibility());
        assertTrue(highlighted(4));
        assertTrue(!highlighted(2));
        tapCategory(1);
        assertEquals(View.VISIBLE, page.themeRecycler.getVisibility());
        // no server answering: the failed request shows no data too
        PreferenceManager.getDefaultSharedPreferences(home).edit().putString("api_base_url", "http://127.0.0.1:1/keyboard/").commit();
        tapCategory(2);
        assertEquals(View.VISIBLE, page.noDataLayout.getVisibility());
        assertEquals(View.GONE, page.themeRecycler.getVisibility());
    }

    @Test
    public void secondApplyOfADownloadedThemeNeedsNoDownload() {
        tapTheme(0).getView().findViewById(R.id.linSelectnew).performClick();
        runDownload();
        assertTrue(Host.settle(() -> Host.nextStarted() != null, 5000));
        // Clearing config shows that the second apply writes it again.
        AppPreferences.instance.putString("config", "");
        tapTheme(0).getView().findViewById(R.id.linSelectnew).performClick();
        Host.idleFor(100);
        // The second apply of theme 0 must start no service, yet must still open the test screen
        // and record the sky_blue folder's paths again.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(KeyboardTestActivityChinchillas.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(AppPreferences.instance.getString("config", "").endsWith("DataTheme/sky_blue/config_sitaram.json"));
        assertEquals("sky_blue", AppPreferences.instance.getString("theme_folder_names", ""));
    }

    @Test
    public void premiumThemeOpensThePaywallForAFreeUserAndAnotherDefaultKeyboardOpensSetup() {
        ApplyThemeSheet sheet = tapTheme(3);
        assertEquals("Charcoal", sheet.theme.getTheName());
        // For a user not marked premium, the Charcoal sheet shows the premium badge and "Unlock
        // Theme", and its button opens PremiumActivityBison.
        assertEquals(View.VISIBLE, sheet.getView().findViewById(R.id.ivPremium).getVisibility());
        assertEquals("Unlock Theme", ((TextView) sheet.getView().findViewById(R.id.tvApplyText)).getText().toString());
        sheet.getView().findViewById(R.id.linSelectnew).performClick();
        assertEquals(PremiumActivityBison.class.getName(), Host.nextStarted().getComponent().getClassName());
        // Dismissed so that the next tapTheme finds the new sheet under the same tag.
        sheet.dismiss();

        // With another keyboard as the default, an apply sends the user to KeyboardSetupActivity
        // and starts no download.
        Settings.Secure.putString(home.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "other.keyboard/.Ime");
        tapTheme(0).getView().findViewById(R.id.linSelectnew).performClick();
        assertEquals(KeyboardSetupActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /** The sheet's receiver goes on with the apply once this keyboard becomes the default input method. */
    private boolean appliedWhenDefault(int position) {
        ApplyThemeSheet sheet = tapTheme(position);
        // The broadcast reaches the sheet's receiver while this keyboard is the default; the idle
        // lets the receiver run.
        home.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        Host.idleFor(100);
        // Dismissed before the check so the next call's tapTheme finds a fresh sheet. Since the
        // service queue is drained here, each call sees only its own start.
        sheet.dismiss();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null;
    }

    @Test
    public void inputMethodChangeAppliesAFreeThemeAndAPremiumThemeOnlyForAPremiumUser() {
        // Theme 5 does nothing for a free user, and THEME stays unset. Theme 4 applies. Once
        // AdUtils.setPremium(true) is called, theme 5 applies as well.
        assertTrue(!appliedWhenDefault(5));
        assertEquals("", AppPreferences.instance.getString("THEME", ""));
        assertTrue(appliedWhenDefault(4));
        AdUtils.setPremium(true);
        assertTrue(appliedWhenDefault(5));
    }

    @Test
    public void failedDownloadClosesTheLoadingDialogAndRecordsNothing() {
        ApplyThemeSheet sheet = tapTheme(0);
        sheet.getView().findViewById(R.id.linSelectnew).performClick();
        // The loading dialog opens as soon as apply is clicked, before any download runs.
        assertTrue(sheet.loadingDialog.isShowing());
        Host.api.failFiles(true);
        try {
            runDownload();
            assertTrue(Host.settle(() -> !sheet.loadingDialog.isShowing(), 5000));
        } finally {
            // Reset in finally so the server serves files again even if an assertion fails.
            Host.api.failFiles(false);
        }
        // A failed download shows this toast, starts no activity, and leaves both
        // theme_folder_names and config empty.
        assertEquals("Unable to apply theme", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Host.nextStarted());
        assertEquals("", AppPreferences.instance.getString("theme_folder_names", ""));
        assertEquals("", AppPreferences.instance.getString("config", ""));
    }
}
