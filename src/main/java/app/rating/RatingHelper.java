/*
 * Counts copy actions in the default shared preferences and shows a rating dialog on every tenth
 * one, unless the user is already marked as rated, the ratingPromptAllowed flag on AppClassCaller
 * is false, or AdUtils.isPremium() returns true. The dialog's rating bar writes into a one-element
 * array that RatingSubmitListener reads when submit is pressed, so both always see the latest star
 * value. Showing the dialog clears the flag, so no further prompt appears while it stays false.
 * copyText separately puts plain text on the clipboard and shows a toast.
 */
package app.rating;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.R;

import listeners.DialogDismissListener;

import app.ads.AdUtils;

public class RatingHelper {


    public static void showRatingPrompt(Context context) {


        // One-element array so the anonymous listener can change a value the submit listener also
        // holds; 0 means no rating chosen yet.
        final int[] selectedRating = {0};

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The counter grows on every call, even for rated or premium users, so a stored 9 becomes
        // 10 and 10 % 10 == 0 qualifies.
        prefs.edit().putInt("user_copy_click", prefs.getInt("user_copy_click", 0) + 1).apply();

        boolean show = false;

        // Ask on every tenth copy until the user has rated.
        if (!prefs.getBoolean("is_user_rated", false)) {

            if (AppClassCaller.getInstance().ratingPromptAllowed) {
                if (prefs.getInt("user_copy_click", 0) % 10 == 0) {
                    show = true;
                }
                // Premium status overrides the tenth-call rule.
                if (AdUtils.isPremium()){
                    show = false;
                }
            }
        }


        if (show) {
            // Cleared before showing, so later calls skip the prompt until the flag is set true
            // again.
            AppClassCaller.getInstance().ratingPromptAllowed = false;

             final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_main_rating);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            TextView submitButton = dialog.findViewById(R.id.btnSubmit);
            TextView laterButton = dialog.findViewById(R.id.btnLater);

            RatingBar ratingBar = dialog.findViewById(R.id.rating_bar);

            laterButton.setOnClickListener(new DialogDismissListener(dialog));
            submitButton.setOnClickListener(new RatingSubmitListener(selectedRating, context, dialog, prefs));
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar p0, float p1, boolean p2) {
                    // The cast truncates, so 4.5 stars is stored as 4.
                    selectedRating[0] = (int) p1;
                }
            });

            dialog.show();
            Window window = dialog.getWindow();
            // Applied after show() to stretch the window to full width with height fitting its
            // content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        }


    }


    public static void copyText(Context cnx, String mlt) {
        ClipboardManager clipboard = (ClipboardManager) cnx.getSystemService(Context.CLIPBOARD_SERVICE);
        // The toast appears even when the clipboard service is null and nothing gets copied.
        Toast.makeText(cnx, "Copied!", Toast.LENGTH_SHORT).show();
        ClipData clip = ClipData.newPlainText("copied-txt", mlt);

        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }


    }
}
