/*
 * Sets the text color of both buttons of an alert once it is on screen.
 */
package listener;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import eldavo.effects.hdcamera.photoeffects.pro.R;

/**
 * Styles a two-button alert once it is on screen: both buttons get dark text. Kind 0 is the
 * splash's "No Internet" dialog (Retry / Exit App), kind 1 the saved-status delete confirmation
 * (Yes / No); both are styled alike.
 */
public class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final int kind;

    public DialogShowListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // getButton returns null until the dialog has been shown, which is why this runs in
        // onShow; the color is resolved through the dialog's own context.
        int color = ContextCompat.getColor(dialog.getContext(), R.color.black);
        // The dialog must have both a positive and a negative button, since getButton returns null
        // for a missing one and setTextColor would then throw.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
    }
}
