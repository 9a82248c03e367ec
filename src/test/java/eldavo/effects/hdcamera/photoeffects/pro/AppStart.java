/*
 * Walks the launch chain by itself. Each screen is launched and given up to three seconds to start
 * the next screen or finish. It is then saved as an image, and if nothing was started yet it gets
 * a fifteen-second idle before the chain is checked again.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the app launched from its launcher in Robolectric with the stand-in
 * servers, followed from screen to screen as long as one opens the next by itself; each screen is
 * saved as target/screens/&lt;n&gt;-&lt;Activity&gt;.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.start();
        Intent intent = Host.launcher();
        // Stops after five screens or when a screen starts no other, so a loop of screens cannot
        // run forever.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Activity activity = Host.launch(intent).get();
            // A one-element array lets the lambda store the intent it sees, because locals
            // captured by a lambda must be effectively final.
            Intent[] next = new Intent[1];
            // the splash waits for the API server; intro screens wait for their ad timeouts
            Host.settle(() -> (next[0] = Host.nextStarted()) != null || activity.isFinishing(), 3000);
            String name = screen + "-" + activity.getClass().getSimpleName();
            System.out.println("screen " + Host.save(activity.getWindow().getDecorView(), name));
            // The image is taken before this longer wait, so it shows the screen as it first
            // appeared.
            if (next[0] == null) {
                Host.idleFor(15000);
                next[0] = Host.nextStarted();
            }
            intent = next[0];
        }
    }
}
