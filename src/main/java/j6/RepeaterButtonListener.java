/*
 * Handles clicks for both text repeater buttons, with the action chosen by the kind given at
 * construction. The back arrow defers to the screen's back handling, and the repeat button checks
 * both inputs before asking the screen to rebuild its output.
 */
package j6;

import android.view.View;
import android.widget.Toast;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.TextRepeaterActivityMouse;

/**
 * Buttons of the text repeater. Kind 0 is the back arrow: the screen's own back handling. Kind 1
 * is the repeat button: with a text and a count entered, the output is rebuilt.
 */
public class RepeaterButtonListener implements View.OnClickListener {
    public final TextRepeaterActivityMouse activity;
    public final int kind;

    public RepeaterButtonListener(TextRepeaterActivityMouse activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 takes the repeat path.
        if (kind == 0) {
            activity.onBackPressed();
            return;
        }
        // repeatText needs a count (the field takes up to five digits) and something to repeat.
        if (activity.inputText.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Enter text to repeat", Toast.LENGTH_SHORT).show();
        } else if (activity.countInput.getText().toString().isEmpty()) {
            Toast.makeText(activity, "Enter number of repeats", Toast.LENGTH_SHORT).show();
        } else {
            // Reached only with both fields non-empty; whitespace counts as text, so "  " passes
            // the first check.
            activity.repeatText();
        }
    }
}
