/*
 * Shows a brief transparent reminder overlay that closes itself after three seconds with a slide
 * animation. Its window is marked not touchable, so taps reach whatever lies beneath it; back
 * press or the delayed AutoDismissTask ends it.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.AdHostActivity;

import eldavo.effects.hdcamera.photoeffects.pro.R;

public class SetupKeyboardReminderActivity extends AdHostActivity {

    public RelativeLayout popUpLayout;

    @Override
    public void onBackPressed() {
        finish();  // Close activity when back button pressed
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_keyboard_reminder);

        // transparent status bar and window background
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setBackgroundColor(Color.TRANSPARENT);

        // the window does not receive touch events
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        popUpLayout = findViewById(R.id.relPopUp);
        RelativeLayout mainClickLayout = findViewById(R.id.RelMainClick);
        TextView doneButton = findViewById(R.id.tvDone);

        // auto-dismiss after 3 seconds
        popUpLayout.postDelayed(new AutoDismissTask(), 3000);
    }

    /**
     * Runs from popUpLayout's message queue. If the user has already backed out, isFinishing is
     * true and nothing happens, so finish is not called twice. The slide transition is set right
     * after finish so it applies to this exit, and any exception from either call is swallowed.
     */
    public class AutoDismissTask implements Runnable {
        @Override
        public void run() {
            try {
                if (!isFinishing()) {
                    finish();
                    overridePendingTransition(R.anim.slide_in_up,R.anim.slide_out_bottom);
                }
            } catch (Exception e) {
                // ignored
            }
        }
    }
}
