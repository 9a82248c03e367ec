/*
 * Small screen helpers that keep no state. One builds the blocking loading dialog from a layout;
 * the other hides the soft keyboard for a given window.
 */
package helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import eldavo.effects.hdcamera.photoeffects.pro.R;

public final class UiHelper {

    /** A non-cancelable loading dialog, not yet shown. */
    public static AlertDialog createProgressDialog(Activity activity) {
        // setCancelable(false) stops back presses and outside taps from closing it, so every
        // caller has to dismiss it itself, on failure too.
        return new AlertDialog.Builder(activity)
                .setView(R.layout.custom_loading_a_dialog)
                .setCancelable(false)
                .create();
    }

    public static void hideKeyboard(Activity activity, View view) {
        // The view only lends its window token, so any view attached to the same window works.
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, hence the guard; flag 0 hides the keyboard however it
        // was opened.
        if (manager != null) manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
