/*
 * Opens PremiumActivityBison from the keyboard's context when tapped. It passes the boolean extra
 * "gotoHome" as true. FLAG_ACTIVITY_NEW_TASK lets the activity start in its own task from this
 * context.
 */
package app.keyboard.listeners;

import android.content.Intent;
import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

public class PremiumClickListener implements View.OnClickListener {
   public final CustomKeyboard keyboard;

   public PremiumClickListener(CustomKeyboard keyboard) {
      this.keyboard = keyboard;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(this.keyboard, PremiumActivityBison.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.putExtra("gotoHome", true);
      this.keyboard.startActivity(intent);
   }
}
