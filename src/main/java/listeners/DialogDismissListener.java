/*
 * Holds one Dialog and closes it on any click of the view it is set on, keeping no other state.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/** A button that closes its dialog (the rating prompt's "Later"). */
public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // dismiss rather than cancel, so any cancel listener on the dialog does not run.
        dialog.dismiss();
    }
}
