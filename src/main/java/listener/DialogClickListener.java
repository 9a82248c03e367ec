/*
 * Turns a click on either button of the splash's no-connection dialog into the action chosen by
 * kind.
 */
package listener;

import android.content.DialogInterface;

import eldavo.effects.hdcamera.photoeffects.pro.SplashActivityIbex;

/**
 * Buttons of the splash's "No Internet" dialog. Kind 0 is Retry: the connection is checked again
 * (the dialog comes back while there is still none). Kind 1 is Exit App: the splash, the only
 * screen open, closes.
 */
public class DialogClickListener implements DialogInterface.OnClickListener {
    public final SplashActivityIbex activity;
    public final int kind;

    public DialogClickListener(SplashActivityIbex activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before acting, so a Retry that finds no connection shows its dialog again
        // rather than stacking on this one.
        dialog.dismiss();
        // Any kind other than 0 behaves as Exit App.
        if (kind == 0) {
            activity.checkInternet();
        } else {
            activity.finish();
        }
    }
}
