/*
 * Handles the rating dialog's submit button by reading the shared one-element rating array and
 * refusing to continue while it is still 0. Otherwise it dismisses the dialog; a rating above 4
 * marks the user as rated and opens the store listing, falling back to the web page if the market
 * intent throws, while any lower rating opens StyleFeedbackActivity.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.StyleFeedbackActivity;

public final class RatingSubmitListener implements View.OnClickListener {
    public final int[] selectedRating;
    public final Context context;
    public final Dialog dialog;
    public final SharedPreferences prefs;

    @Override
    public final void onClick(View view) {

        if (selectedRating[0] == 0) {
            Toast.makeText(context, "Please select a rating first", Toast.LENGTH_SHORT).show();
        } else {
            dialog.dismiss();
            // Only values above 4 count as positive; a 4 goes to feedback.
            if (selectedRating[0] > 4) {
                try {
                    // Written before launching, so the rated flag stays set even if both intents
                    // fail.
                    prefs.edit().putBoolean("is_user_rated", true).apply();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("market://details?id=" + context.getPackageName()));
                    context.startActivity(i);

                } catch (Exception unused) {
                    // Reached when the market intent throws, such as when no app handles that
                    // scheme.
                    try {
                        Context context2 = context;
                        context2.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Lower ratings leave the rated flag unset, so later tenth calls can prompt again.
                context.startActivity(new Intent(context, StyleFeedbackActivity.class));
            }
        }
    }


    public RatingSubmitListener(int[] selectedRating, Context context, Dialog dialog, SharedPreferences prefs) {
        super();
        this.selectedRating = selectedRating;
        this.context = context;
        this.dialog = dialog;
        this.prefs = prefs;
    }
}
