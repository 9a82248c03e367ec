/*
 * Launches the splash under Robolectric and checks where it routes, what it stores from the config
 * reply, how it handles error replies and being offline, and the interstitial cap kept in
 * AppClassCaller. Tests either rely on the default API answer, whose content is read from
 * ApiServer's splash.json, or point the "api_base_url" preference at a loopback HttpServer that
 * returns a fixed status and body. Launch counts and flags are seeded in AdUtils preferences
 * before each launch. launchSplash then polls until another activity starts or the splash
 * finishes. PaywallTest reuses the static network helper.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ads.AdUtils;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.TextRepeaterActivityMouse;
import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IdeaActivityScreenTwo;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IntroHelpMainActivity;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import standin.ApiServer;

/** The splash's routes, error replies, offline dialog, and the app-wide interstitial cap. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Default shared preferences, where the splash writes config values and where pointApiAt sets
     * the base URL it requests.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() {
        Host.start();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static SplashActivityIbex startSplash() throws Exception {
        // Returns the activity as soon as it is created; routing happens later, so callers that
        // need the next screen use launchSplash instead.
        Intent launcher = Host.launcher();
        return (SplashActivityIbex) Host.launch(launcher).get();
    }

    /** Launches the splash from the launcher and returns the screen it opened (null if none). */
    static Intent launchSplash(SplashActivityIbex[] splash) throws Exception {
        // Waits up to 5000 ms; the condition stores each nextStarted result, so the loop stops on
        // the first started intent, or on the splash finishing, in which case null is returned.
        splash[0] = startSplash();
        // The one-element arrays let the lambda write results, and let callers read back the
        // splash instance to check isFinishing.
        Intent[] next = new Intent[1];
        Host.settle(() -> (next[0] = Host.nextStarted()) != null || splash[0].isFinishing(), 5000);
        return next[0];
    }

    static Intent launchSplash() throws Exception {
        return launchSplash(new SplashActivityIbex[1]);
    }

    /** A local API server that answers every request with this status and body. */
    static String apiAnswering(int status, String body) throws Exception {
        // Port 0 on loopback lets the system pick a free port, so parallel or repeated servers
        // never collide.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/keyboard/", exchange -> {
            // The content length sent is the UTF-8 byte count, not the character count, so
            // non-ASCII bodies are framed correctly.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The returned base ends in /keyboard/, so requests built on it fall under the context
        // created above, whatever path follows.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/keyboard/";
    }

    void pointApiAt(String url) {
        prefs.edit().putString("api_base_url", url).commit();
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void laterLaunchStoresEveryServerSettingAndOpensTheIdeaScreenWithThePaywallDue() throws Exception {
        // A stored session count of 1 makes this a later launch; the splash raises it to 2, which
        // is why the count is asserted as 2 afterwards.
        AdUtils.getPrefs().edit().putInt("app_only_open_session", 1).putInt("getstart_show", 1).commit();
        Intent next = launchSplash();
        assertEquals(IdeaActivityScreenTwo.class.getName(), screen(next));
        // session 2 is one of the digits of shoe_prem_count "2467"
        assertTrue(next.getBooleanExtra("PREMSHOW", false));
        assertEquals(2, AdUtils.getOpenSessionCount());

        // Expected values come from the same JSON file the default API answers with, so the test
        // never hardcodes config values.
        JsonObject config = JsonParser.parseString(Files.readString(ApiServer.DATA_DIR.resolve("splash.json"))).getAsJsonObject();
        // Each pair is {preference key, JSON field}; the names often differ, for example the
        // reply's prem_month is stored as month_member_key.
        String[][] stored = {{"month_member_key", "prem_month"}, {"year_member_key", "prem_year"},
                {"shoe_prem_count", "premium_screen_count"}, {"show_rating_dialog_count", "show_rating_dialog_count"},
                {"keyboard_bottom_banner", "keyboard_bottom_banner"}, {"keyboard_bottom_native", "keyboard_bottom_nativ"},
                {"ad_banner_app", "banner_val"}, {"ad_native_app", "native_val"}, {"ad_appopen_app", "open_val"},
                {"ad_interst_app", "interstial_val"}, {"ad_interst_splash_app", "interstial_splash_val"},
                {"ad_intro_interst_app", "interstial_intro_val"}, {"explore_fonts_banner", "explore_fonts_banner"},
                {"explore_fonts_native", "explore_fonts_native"}, {"symbole_pack_banner", "symbole_pack_banner"},
                {"symbole_pack_native", "symbole_pack_native"}, {"text_decoration_banner", "text_decoration_banner"},
                {"text_decoration_native", "text_decoration_native"}, {"text_repeater_banner", "text_repeater_banner"},
                {"text_repeater_native", "text_repeater_native"}, {"text_to_emoji_banner", "text_to_emoji_banner"},
                {"text_to_emoji_native", "text_to_emoji_native"}, {"emotions_message_banner", "emotions_message_banner"},
                {"emotions_message_native", "emotions_message_native"}, {"wa_status_banner", "wa_status_banner"},
                {"wa_status_native", "wa_status_native"}, {"theme_dialog_banner", "theme_dialog_banner"},
                {"theme_dialog_native", "theme_dialog_native"}, {"native_exit", "native_exit"}};
        for (String[] pair : stored) {
            // The preference key is passed as the assertion message, so a failure names which
            // setting was stored wrongly.
            assertEquals(pair[0], config.get(pair[1]).getAsString(), prefs.getString(pair[0], null));
        }
        String[][] storedInts = {{"ad_timing_app", "second_for_ad"}, {"ad_count_app", "count_for_ad"},
                {"is_backpress_ads", "is_backpress_ads"}, {"special_use_key", "special_use_key"},
                {"is_ad_bottom_tab", "is_ad_bottom_tab"}};
        for (String[] pair : storedInts) {
            // Reading with a default of -1 makes a key the splash never wrote fail the check
            // instead of matching a zero in the reply.
            assertEquals(pair[0], config.get(pair[1]).getAsInt(), prefs.getInt(pair[0], -1));
        }
    }

    @Test
    public void aPaywallCountOfFewerThanFourDigitsNamesItsOwnLaunches() throws Exception {
        JsonObject config = JsonParser.parseString(Files.readString(ApiServer.DATA_DIR.resolve("splash.json"))).getAsJsonObject();
        // msgcode 1 is the accepted reply; with the session seeded at 2 the launch becomes session
        // 3, which is the only digit in "3", so PREMSHOW must be true.
        config.addProperty("msgcode", 1);
        config.addProperty("premium_screen_count", "3");
        pointApiAt(apiAnswering(200, config.toString()));
        AdUtils.getPrefs().edit().putInt("app_only_open_session", 2).putInt("getstart_show", 1).commit();
        assertTrue(launchSplash().getBooleanExtra("PREMSHOW", false));
        assertEquals("3", prefs.getString("shoe_prem_count", null));
    }

    @Test
    public void aPremiumUserGoesHomeEvenOnALaunchThatNamesThePaywall() throws Exception {
        // Session 1 becomes 2, a digit of the default "2467", yet is_premium wins and the route is
        // home.
        AdUtils.getPrefs().edit().putInt("app_only_open_session", 1).putBoolean("is_premium", true).commit();
        assertEquals(KeyboardMainActivityLlama.class.getName(), screen(launchSplash()));
    }

    @Test
    public void aFailedRequestWritesTheDefaultsAndRoutesByLaunchCount() throws Exception {
        // A 500 reply makes the splash write its defaults; with no session stored, the first
        // launch goes to the intro with ShowAd false.
        pointApiAt(apiAnswering(500, "down"));
        Intent first = launchSplash();
        assertEquals(IntroHelpMainActivity.class.getName(), screen(first));
        assertFalse(first.getBooleanExtra("ShowAd", true));
        assertEquals("keyboard_monthly_key", AdUtils.getPrefs().getString("month_member_key", null));
        assertEquals("keyboard_yearly_key", AdUtils.getPrefs().getString("year_member_key", null));
        assertEquals("2467", prefs.getString("shoe_prem_count", null));
        assertEquals(110, prefs.getInt("ad_timing_app", 0));
        assertEquals(4, prefs.getInt("ad_count_app", 0));

        int closedPort;
        // Opening and closing a ServerSocket on port 0 yields a port with no listener, so the next
        // request fails to connect instead of getting a reply.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        pointApiAt("http://127.0.0.1:" + closedPort + "/keyboard/");
        Intent second = launchSplash();
        // The failed connection still routes by count: session 2 is in the default "2467", so the
        // paywall opens with gotoHome, and session 3 then goes straight home.
        assertEquals(PremiumActivityBison.class.getName(), screen(second));
        assertTrue(second.getBooleanExtra("gotoHome", false));
        assertEquals(KeyboardMainActivityLlama.class.getName(), screen(launchSplash()));
    }

    @Test
    public void aReplyWithAnotherMsgcodeShowsItsMessageAndEndsTheApp() throws Exception {
        // Any msgcode other than the accepted one shows the reply's message as a toast and
        // finishes the splash; because no screen starts, launchSplash returns null through its
        // isFinishing branch.
        pointApiAt(apiAnswering(200, "{\"msgcode\":0,\"message\":\"Service paused\"}"));
        SplashActivityIbex[] splash = new SplashActivityIbex[1];
        assertNull(launchSplash(splash));
        assertTrue(splash[0].isFinishing());
        assertEquals("Service paused", ShadowToast.getTextOfLatestToast());
    }

    static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every NetworkInfo the ConnectivityManager reports is set, so whichever one the app
        // queries reads the requested state.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    static AlertDialog noInternetDialog() {
        // Asserts the latest dialog is the no-internet one and still showing, then returns it so
        // callers can press its buttons.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You need active internet connection", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void offlineTheDialogRetriesUntilOnlineAndExitAppCloses() throws Exception {
        network(false);
        startSplash();
        AlertDialog first = noInternetDialog();
        // While offline, retry dismisses the dialog and shows a new instance, hence assertNotSame
        // together with the first dialog no longer showing.
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleFor(10);
        AlertDialog again = noInternetDialog();
        assertNotSame(first, again);
        assertFalse(first.isShowing());

        network(true);
        // Once online, retry lets the splash continue, and with fresh preferences this counts as a
        // first launch, so the intro opens.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Host.settle(() -> (next[0] = Host.nextStarted()) != null, 5000));
        assertEquals(IntroHelpMainActivity.class.getName(), screen(next[0]));

        network(false);
        SplashActivityIbex splash = startSplash();
        // The negative button ends the app: the splash finishes and starts nothing.
        noInternetDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idleFor(10);
        assertTrue(splash.isFinishing());
        assertNull(Host.nextStarted());
    }

    @Test
    public void theInterstitialCapSkipsAllButEveryNthRequestInsideTheWindowAndTheCallerGoesOn() throws Exception {
        // as the splash stores them: 110 s window, one in 4, back-press ads on
        prefs.edit().putInt("ad_timing_app", 110).putInt("ad_count_app", 4).putInt("is_backpress_ads", 1).commit();
        AppClassCaller app = AppClassCaller.getInstance();
        // an interstitial was shown 10 s ago
        AppClassCaller.lastAdTime = System.currentTimeMillis() - 10_000;
        // The last ad was 10 s ago, inside the 110 s window, so each back press only raises
        // adCounter from 1 to 2, 3 and 4 without starting a load, leaving interstitialReady true
        // while the screen still finishes.
        AppClassCaller.adCounter = 1;
        for (long counter = 1; counter < 4; counter++) {
            Activity screen = Host.launch(TextRepeaterActivityMouse.class).get();
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            assertEquals("request skipped", counter + 1, AppClassCaller.adCounter);
            assertTrue("no load started", app.interstitialReady);
        }
        // With adCounter at 4 and the count at 4, this request is let through: a load starts and
        // interstitialReady turns false.
        Activity fourth = Host.launch(TextRepeaterActivityMouse.class).get();
        fourth.onBackPressed();
        assertTrue(fourth.isFinishing());
        assertFalse("the 4th request loads an ad", app.interstitialReady);
        Host.idleFor(100);

        // once the window has passed the count starts again and the request is not skipped
        AppClassCaller.lastAdTime = System.currentTimeMillis() - 111_000;
        // The 111 s since the last ad exceed the 110 s window, so the counter set to 2 drops to 0
        // and a load starts at once.
        AppClassCaller.adCounter = 2;
        Activity later = Host.launch(TextRepeaterActivityMouse.class).get();
        later.onBackPressed();
        assertTrue(later.isFinishing());
        assertEquals(0, AppClassCaller.adCounter);
        assertFalse(app.interstitialReady);
    }
}
