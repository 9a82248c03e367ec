/*
 * Click handler that opens PremiumActivityBison from the keyboard service, passing gotoHome set to
 * true.
 */
package app.keyboard.listeners;

import android.content.Intent;
import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

public class OpenPremiumClickListener implements View.OnClickListener {

    public final CustomKeyboard keyboard;

    public OpenPremiumClickListener(CustomKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(keyboard, PremiumActivityBison.class);
        // The new-task flag is required because the launch comes from a service context rather
        // than an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("gotoHome", true);
        keyboard.startActivity(intent);
    }
}
