/*
 * Click handler whose tap does nothing; its fragment argument is ignored.
 */
package app.keyboard.ui;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(KeyboardSetupFragment fragment) {
    }

    @Override
    public void onClick(View view) {
    }
}
