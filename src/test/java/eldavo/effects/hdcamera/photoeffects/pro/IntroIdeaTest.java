/*
 * Checks the screen the splash picks and what follows it. Each test launches the intent the splash
 * started, drives that screen, then waits through the ad step: a loading dialog shows until the ad
 * attempt gives up, and exactly one next screen starts. Whether the intro or the idea screen opens
 * depends on app_only_open_session and getstart_show. A test writes them beforehand, or leaving
 * the intro writes getstart_show.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdUtils;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IdeaActivityScreenTwo;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IntroHelpMainActivity;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;

/** The intro pager and the idea screen, each opened with the intent the splash gave. */
@RunWith(RobolectricTestRunner.class)
public class IntroIdeaTest {

    @Before
    public void setUp() {
        // Runs per test, because each test starts with empty preferences that need the server URLs
        // again.
        Host.start();
    }

    /** The screen the splash opens on this launch (the stand-in API server's config stored). */
    static Intent splashIntent() throws Exception {
        return SplashTest.launchSplash();
    }

    static Intent next() {
        // A one-element array lets the lambda keep the intent it polled. nextStarted pops the
        // intent, so it has to be stored at the moment it is found.
        Intent[] next = new Intent[1];
        // Fails the test if no screen starts within 5 s of real time.
        assertTrue(Host.settle(() -> (next[0] = Host.nextStarted()) != null, 5000));
        return next[0];
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen waits behind its loading dialog, then goes on once, as no ad comes. */
    static Intent afterTheAdStep() {
        // Call this straight after the click that begins the ad step, while the latest dialog is
        // still the loading one.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Nothing has started yet: the next screen comes only after the ad wait ends.
        assertNull(Host.nextStarted());
        Intent next = next();
        assertFalse(loading.isShowing());
        // Moves the looper 9 s further, so that a second timer or late callback starting another
        // screen would show up in the check below.
        Host.idleFor(9000);
        assertNull("one next screen only", Host.nextStarted());
        return next;
    }

    @Test
    public void firstLaunchIntroShowsItsThreePagesAndGotItGoesHomeAfterTheAdStepGivesUp() throws Exception {
        IntroHelpMainActivity intro = (IntroHelpMainActivity) Host.launch(splashIntent()).get();
        assertEquals(intro.getString(R.string.intro_one_text), text(intro, R.id.tvText));
        assertEquals("Continue", text(intro, R.id.txtOK));
        intro.findViewById(R.id.txtOK).performClick();
        // The first Continue moves the pager from page 0 to page 1, and the text view follows the
        // page.
        assertEquals(1, intro.viewPager.getCurrentItem());
        assertEquals(intro.getString(R.string.intro_two_text), text(intro, R.id.tvText));
        intro.findViewById(R.id.txtOK).performClick();
        assertEquals(2, intro.viewPager.getCurrentItem());
        assertEquals(intro.getString(R.string.intro_three_text), text(intro, R.id.tvText));
        assertEquals("Got It", text(intro, R.id.txtOK));

        // The third click, on Got It, leaves the pager and passes through the ad step to the
        // keyboard home screen.
        intro.findViewById(R.id.txtOK).performClick();
        assertEquals(KeyboardMainActivityLlama.class.getName(), afterTheAdStep().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void laterLaunchIdeaScreenOkOpensThePaywallTheLaunchNamedAfterTheAdStepGivesUp() throws Exception {
        // Marks this as a later launch with the intro already seen, which makes the splash open
        // the idea screen.
        AdUtils.getPrefs().edit().putInt("app_only_open_session", 1).putInt("getstart_show", 1).commit();
        IdeaActivityScreenTwo idea = (IdeaActivityScreenTwo) Host.launch(splashIntent()).get();
        idea.findViewById(R.id.txtOK).performClick();
        Intent next = afterTheAdStep();
        assertEquals(PremiumActivityBison.class.getName(), next.getComponent().getClassName());
        // The paywall is started with gotoHome true, so it carries on to home afterwards.
        assertTrue(next.getBooleanExtra("gotoHome", false));
        assertTrue(idea.isFinishing());
    }

    @Test
    public void leavingTheIntroWritesGetstartShowSoTheNextLaunchOpensTheIdeaScreen() throws Exception {
        IntroHelpMainActivity intro = (IntroHelpMainActivity) Host.launch(splashIntent()).get();
        // Back is the other way out of the intro. It is checked with next() alone, and it must
        // still record getstart_show.
        intro.onBackPressed();
        assertEquals(KeyboardMainActivityLlama.class.getName(), next().getComponent().getClassName());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(intro).getInt("getstart_show", 0));
        // A second splash launch in the same test reads getstart_show as 1 and opens the idea
        // screen.
        assertEquals(IdeaActivityScreenTwo.class.getName(), splashIntent().getComponent().getClassName());
    }
}
