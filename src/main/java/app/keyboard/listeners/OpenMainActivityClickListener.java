/*
 * Click handler that launches KeyboardMainActivityLlama from the keyboard service, with the
 * ISFROMSERVICE extra set to true.
 */
package app.keyboard.listeners;

import android.content.Intent;
import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

/**
 * Opens the keyboard's main activity in a new task.
 */
public class OpenMainActivityClickListener implements View.OnClickListener {

    public final CustomKeyboard keyboard;

    public OpenMainActivityClickListener(CustomKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(keyboard, KeyboardMainActivityLlama.class);
        // Starting an activity from a non-activity context such as a service requires
        // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ISFROMSERVICE", true);
        keyboard.startActivity(intent);
    }
}
