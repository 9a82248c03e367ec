/*
 * Exercises the home activity, settings, the rating dialog, the exit sheet and feedback through
 * their UI. Each test starts from Host.start, writes default preferences through prefs before
 * launching a screen, and resets billing afterwards. Those values set up each case: launch
 * counter, exit ad unit, rated flag, rating launches and API base URL. started() takes the next
 * started intent from Host and reduces it to its target class name or its data URI string.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHook;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdUtils;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.EmotionActivityDodo;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.SettingsActivitySheep;
import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardTestActivityChinchillas;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.StyleFeedbackActivity;
import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.DashBoardForWAActivity;

/** Home tabs, settings, the rating dialog or exit sheet on back, feedback. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Host.start();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Runs after every test, undoing the billing setup that becomePremium makes.
        BillingTestHook.reset();
    }

    /** The user buys premium on the paywall, as the billing stand-in delivers it. */
    static void becomePremium() {
        // Committed before the paywall is launched, so the product ids are stored when it starts.
        AdUtils.getPrefs().edit().putString("month_member_key", "premium_month").putString("year_member_key", "premium_year").commit();
        BillingTestHook.offerPlan("premium_month", BillingClient.SkuType.SUBS, "$1");
        Host.launch(PremiumActivityBison.class);
        Host.idleFor(100);
        BillingTestHook.deliverPurchase("premium_month");
        // Waits up to three seconds for premium to take effect. The loop below then drains every
        // intent started along the way, so later started() calls see only what the test itself
        // triggers.
        assertTrue(Host.settle(AdUtils::isPremium, 3000));
        while (Host.nextStarted() != null) ;
    }

    private static String started() {
        Intent intent = Host.nextStarted();
        // Explicit intents name a component, while store and web links carry only data, so their
        // URI string is returned instead. An intent must be queued; with none, intent is null and
        // the call throws.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    private KeyboardMainActivityLlama home() {
        return Host.launch(KeyboardMainActivityLlama.class).get();
    }

    @Test
    public void bottomTabsAfterTheInterstitialShowTheirPagesAndTheTopIconsOpenTheirScreens() {
        // Committed before home() so the value is stored when the activity starts.
        prefs.edit().putInt("is_ad_bottom_tab", 1).commit();
        KeyboardMainActivityLlama home = home();
        home.findViewById(R.id.relativeFont).performClick();
        // Font is pager page 1, emoji is 2 and theme is 0; the font label's color shows whether
        // its tab is selected.
        assertEquals(1, home.viewPager.getCurrentItem());
        assertEquals("STYLISH FONT", home.titleText.getText().toString());
        assertEquals(ContextCompat.getColor(home, R.color.black), home.fontText.getCurrentTextColor());
        home.findViewById(R.id.relativeEmoji).performClick();
        assertEquals(2, home.viewPager.getCurrentItem());
        assertNotNull(home.setupFragment.getView());
        assertEquals(ContextCompat.getColor(home, R.color.bottom_icon_selacted), home.fontText.getCurrentTextColor());
        home.findViewById(R.id.relativeTheme).performClick();
        assertEquals(0, home.viewPager.getCurrentItem());
        assertEquals("STYLISH KEYBOARD", home.titleText.getText().toString());
        // Status saver, settings and premium are separate activities rather than pages, so each is
        // checked as a started intent.
        home.findViewById(R.id.relativeStatusSaver).performClick();
        assertEquals(DashBoardForWAActivity.class.getName(), started());
        home.findViewById(R.id.ivSetting).performClick();
        assertEquals(SettingsActivitySheep.class.getName(), started());
        home.findViewById(R.id.ivPremium).performClick();
        assertEquals(PremiumActivityBison.class.getName(), started());
    }

    @Test
    public void theKeyboardsLogoOpensHomeInANewTaskOnTheThemesPage() throws Exception {
        KeyboardTestActivityChinchillas screen = Host.launch(KeyboardTestActivityChinchillas.class).get();
        // Binds the keyboard service to the test screen's field so that its logo view exists to
        // click.
        CustomKeyboard keyboard = Host.keyboardFor(screen.inputField, new EditorInfo());
        keyboard.keyboardLogoView.performClick();
        Intent intent = Host.nextStarted();
        // Starting an activity from a service requires FLAG_ACTIVITY_NEW_TASK. The test expects
        // home, opened with the ISFROMSERVICE extra, to show the themes page.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(intent.getBooleanExtra("ISFROMSERVICE", false));
        KeyboardMainActivityLlama home = (KeyboardMainActivityLlama) Host.launch(intent).get();
        assertEquals(0, home.viewPager.getCurrentItem());
        assertEquals("STYLISH KEYBOARD", home.titleText.getText().toString());
    }

    @Test
    public void settingsEntriesShareRateOpenThePagesFeedbackAndPremium() {
        SettingsActivitySheep settings = Host.launch(SettingsActivitySheep.class).get();
        settings.findViewById(R.id.linShareApp).performClick();
        Intent share = Host.nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the ending id=<package> is checked, so the rest of the shared message can change
        // freely.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + settings.getPackageName()));
        settings.findViewById(R.id.linRateApp).performClick();
        // Rate opens the market URI, while privacy and terms open URLs held in string resources,
        // compared as data strings.
        assertEquals("market://details?id=" + settings.getPackageName(), started());
        settings.findViewById(R.id.linPrivacyPolicy).performClick();
        assertEquals(settings.getString(R.string.policy_ccc), started());
        settings.findViewById(R.id.linTermAreCondition).performClick();
        assertEquals(settings.getString(R.string.term_cond), started());
        settings.findViewById(R.id.linFeedBack).performClick();
        assertEquals(StyleFeedbackActivity.class.getName(), started());
        // For a free user the premium card is visible, and it opens the paywall.
        assertEquals(View.VISIBLE, settings.premiumCard.getVisibility());
        settings.findViewById(R.id.linPremium).performClick();
        assertEquals(PremiumActivityBison.class.getName(), started());
        settings.findViewById(R.id.iv_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void premiumUsersSeeNoPremiumCardNorIconNorRatingDialog() {
        becomePremium();
        // A launch counter is stored so that back reaches the rating-or-exit choice. For a premium
        // user the test expects no new dialog and the press-again toast.
        prefs.edit().putInt("app_only_open_session", 1).commit();
        assertEquals(View.GONE, Host.launch(SettingsActivitySheep.class).get().premiumCard.getVisibility());
        KeyboardMainActivityLlama home = home();
        assertEquals(View.GONE, home.premiumIcon.getVisibility());
        // The latest dialog is kept before back so that assertSame can prove no new one was
        // created.
        Dialog before = ShadowDialog.getLatestDialog();
        home.onBackPressed();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Back opens the rating dialog, then the stars are set on its bar and submitted. The dialog is
     * returned so callers can check whether it closed.
     */
    private Dialog rateOnBack(KeyboardMainActivityLlama home, int stars) {
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(stars);
        dialog.findViewById(R.id.btnSubmit).performClick();
        return dialog;
    }

    @Test
    public void ratingDialogOnANamedLaunchTopRatingOpensTheStoreLowerOneFeedback() {
        // With no rating launches stored, the test expects launch 3 to show the rating dialog.
        prefs.edit().putInt("app_only_open_session", 3).commit();
        KeyboardMainActivityLlama home = home();
        Dialog dialog = rateOnBack(home, 5);
        // Five stars closes the dialog, records is_user_rated and opens the store page.
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean("is_user_rated", false));
        assertEquals("market://details?id=" + home.getPackageName(), started());

        prefs.edit().putBoolean("is_user_rated", false).commit();
        AppClassCaller.getInstance().ratingPromptAllowed = true; // a new process
        // Three stars opens feedback and leaves is_user_rated false.
        rateOnBack(home = home(), 3);
        assertFalse(prefs.getBoolean("is_user_rated", false));
        assertEquals(StyleFeedbackActivity.class.getName(), started());

        AppClassCaller.getInstance().ratingPromptAllowed = true;
        dialog = rateOnBack(home = home(), 0);
        // Zero stars is refused: the dialog stays open, a toast asks for a rating and nothing is
        // started. Later then finishes home.
        assertTrue(dialog.isShowing());
        assertEquals("Please select a rating first", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextStarted());
        dialog.findViewById(R.id.btnLater).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void otherwiseBackShowsTheExitSheetWhoseExitLeaves() {
        // On launch 2 with an exit unit set, the test expects the exit sheet rather than the
        // rating dialog.
        prefs.edit().putInt("app_only_open_session", 2).putString("native_exit", "exit-unit").commit();
        KeyboardMainActivityLlama home = home();
        home.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        // Exit dismisses the sheet and finishes home.
        sheet.findViewById(R.id.btnExit).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void withNoExitAdUnitBackTwiceLeaves() {
        // An empty native_exit means no exit sheet, so back falls back to the press-twice toast
        // and the second press finishes home.
        prefs.edit().putInt("app_only_open_session", 2).putString("native_exit", "").commit();
        KeyboardMainActivityLlama home = home();
        home.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void ratingDialogRulesTheLaunchDigitsTheRatedUserAndOncePerProcess() {
        // "2479" lists the rating launches; launch 7 is among them, so the first back shows the
        // dialog.
        prefs.edit().putString("show_rating_dialog_count", "2479").putInt("app_only_open_session", 7)
                .putString("native_exit", "").commit();
        KeyboardMainActivityLlama home = home();
        home.onBackPressed();
        Dialog first = ShadowDialog.getLatestDialog();
        assertNotNull(first);
        // The dialog is dismissed without a rating. A second back in the same process gets the
        // exit toast, not a new dialog.
        first.dismiss();
        home.onBackPressed();
        assertSame(first, ShadowDialog.getLatestDialog());
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());

        AppClassCaller.getInstance().ratingPromptAllowed = true; // a new process
        prefs.edit().putInt("app_only_open_session", 5).commit();
        // Resetting lastBackPressTime makes this a first press again, not the second press of a
        // double-back exit.
        home.lastBackPressTime = 0;
        home.onBackPressed();
        // Launch 5 is not in "2479", so no dialog appears even though the process flag was reset.
        assertSame(first, ShadowDialog.getLatestDialog());

        // Launch 4 is listed, but the user is marked rated, so no dialog appears.
        prefs.edit().putInt("app_only_open_session", 4).putBoolean("is_user_rated", true).commit();
        home.lastBackPressTime = 0;
        home.onBackPressed();
        assertSame(first, ShadowDialog.getLatestDialog());

        // fewer than four digits name only their own launches
        prefs.edit().putString("show_rating_dialog_count", "35").putInt("app_only_open_session", 3).putBoolean("is_user_rated", false).commit();
        // Launch 3 appears in "35" and the user is no longer rated, so the dialog shows.
        home.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void everyTenthCopyShowsTheRatingDialog() {
        EmotionActivityDodo emotions = Host.launch(EmotionActivityDodo.class).get();
        RecyclerView list = emotions.findViewById(R.id.rv_emoticon);
        View copy = list.getChildAt(0).findViewById(R.id.img_copy_font);
        // The copy counter also runs on the emoticon screen: nine copies show nothing and the
        // tenth opens the dialog.
        for (int i = 1; i < 10; i++) copy.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        copy.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setRating(2);
        dialog.findViewById(R.id.btnSubmit).performClick();
        // Two stars opens feedback.
        assertEquals(StyleFeedbackActivity.class.getName(), started());
        for (int i = 0; i < 10; i++) copy.performClick();
        // After a submitted rating, ten more copies create no new dialog; the latest dialog is
        // still the same object.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void feedbackIsStoredByTheServerToldAndTheScreenCloses() {
        StyleFeedbackActivity left = Host.launch(StyleFeedbackActivity.class).get();
        // Back on an untouched feedback screen just closes it.
        left.findViewById(R.id.iv_back).performClick();
        assertTrue(left.isFinishing());
        StyleFeedbackActivity feedback = Host.launch(StyleFeedbackActivity.class).get();
        feedback.findViewById(R.id.btnVerify).performClick();
        // Empty text is refused with a toast, and nothing is sent.
        assertEquals("Please write feedback", ShadowToast.getTextOfLatestToast());
        // nanoTime makes the text unique, so finding it in the server's stored feedback proves
        // this request arrived.
        String text = "More fonts please " + System.nanoTime();
        ((EditText) feedback.findViewById(R.id.edtTitle)).setText("  " + text + " ");
        feedback.findViewById(R.id.btnVerify).performClick();
        // Sending runs in the background, so the test waits for the screen to finish. Then a
        // success toast and a hidden progress dialog are expected.
        assertTrue(Host.settle(feedback::isFinishing, 5000));
        assertTrue(Host.api.feedback().contains(text));
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.progressDialog.isShowing());
    }

    @Test
    public void feedbackThatCannotBeSentIsToldAndTheScreenCloses() throws Exception {
        int closedPort;
        // Binds a free port and closes it at once, so nothing listens there; pointing api_base_url
        // at it makes the request fail to connect.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        prefs.edit().putString("api_base_url", "http://127.0.0.1:" + closedPort + "/keyboard/").commit();
        StyleFeedbackActivity feedback = Host.launch(StyleFeedbackActivity.class).get();
        ((EditText) feedback.findViewById(R.id.edtTitle)).setText("lost");
        feedback.findViewById(R.id.btnVerify).performClick();
        assertTrue(Host.settle(feedback::isFinishing, 5000));
        // A failed send still closes the screen, with a try-again toast.
        assertEquals("Try again after some time !", ShadowToast.getTextOfLatestToast());
    }
}
