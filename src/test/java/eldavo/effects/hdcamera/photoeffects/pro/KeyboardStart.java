/*
 * Renders the app's keyboard for viewing. Host starts the app, the keyboard test screen is
 * launched, the keyboard service is started for its text field with an empty EditorInfo, and the
 * input view it produces is saved as an image. Nothing is asserted, so the test fails only if a
 * step throws.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardTestActivityChinchillas;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

/**
 * The keyboard's start command (README): the input method service created by Robolectric and
 * started for the text field of the app's keyboard test screen; its input view is saved as
 * target/screens/keyboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KeyboardStart {

    @Test
    public void start() throws Exception {
        Host.start();
        KeyboardTestActivityChinchillas screen = Host.launch(KeyboardTestActivityChinchillas.class).get();
        CustomKeyboard keyboard = Host.keyboardFor(screen.inputField, new EditorInfo());
        View inputView = Host.inputView(keyboard);
        // The path Host.save returns is printed so the run's output tells where the picture went.
        System.out.println("screen " + Host.save(inputView, "keyboard"));
    }
}
