/*
 * Checks the cold start. The application object must be the app's own class, and the splash must
 * start the intro screen within five seconds and then finish itself.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IntroHelpMainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsTheApplicationAndTheSplashHandsOnToTheIntro() throws Exception {
        Host.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppClassCaller);
        Intent launcher = Host.launcher();
        SplashActivityIbex splash = (SplashActivityIbex) Host.launch(launcher).get();
        Intent[] next = new Intent[1];
        // Polls until some activity start is recorded; the captured intent is then checked for its
        // target class.
        assertTrue(Host.settle(() -> (next[0] = Host.nextStarted()) != null, 5000));
        assertEquals(IntroHelpMainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
