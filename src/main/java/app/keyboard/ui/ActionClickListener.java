/*
 * Routes clicks from three places through one listener, picking the behaviour by kind: 0 closes a
 * dialog and the app's task, 1 submits a rating dialog, and any other value forwards a list item
 * click from StatusAdapter. Each constructor fills target and extra with the objects its case
 * casts back, so kind and those object types must match.
 */
package app.keyboard.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.StyleFeedbackActivity;

import util.NetworkStateUtil;
import app.adapter.StatusAdapter;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The second constructor always sets 2. The first must be given 0 or 1, since any other value
     * falls into the StatusAdapter casts.
     */
    public final int kind;
    // Captured state, kept as Object so that one class can serve several
    // listeners (each cast back below).
    public final Object target;
    public final Object extra;

    @Override
    public final void onClick(View component) {
        switch (kind) {
            case 0: {
                // Cast of KeyboardMainActivityLlama.this
                KeyboardMainActivityLlama activity = (KeyboardMainActivityLlama) target;

                // Cast of dialog
                Dialog dialog = (Dialog) extra;
                dialog.dismiss();
                // finishAffinity closes this activity and those below it in the same task, so the
                // app leaves the screen instead of returning to an earlier one.
                activity.finishAffinity();
                return;
            }
            case 1: {
                // Cast of KeyboardMainActivityLlama.this
                KeyboardMainActivityLlama activity = (KeyboardMainActivityLlama) target;

                // Cast of dialog
                Dialog dialog = (Dialog) extra;

                // A rating of 0 means none was picked, so the toast shows and the dialog stays
                // open for another try.
                if (activity.selectedRating == 0) {
                    NetworkStateUtil.showToast("Please select a rating first", activity);
                    return;
                }
                dialog.dismiss();
                // Only ratings above 4 go to the store: 5 opens the listing, while 3 opens the
                // feedback screen. The rated flag is saved before startActivity, so it stays set
                // even when the web page has to be used instead.
                if (activity.selectedRating > 4) {
                    try {
                        activity.prefs.edit().putBoolean("is_user_rated", true).apply();

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                        activity.startActivity(intent);

                    } catch (Exception e) {

                        // This is the fallback when opening the market scheme throws, and it shows
                        // the same listing as a web page. If this also fails, the click only logs.
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                    }
                } else {
                    Intent feedbackIntent = new Intent(activity, StyleFeedbackActivity.class);
                    activity.startActivity(feedbackIntent);
                }
                return;
            }
            default: {
                // Cast of StatusAdapter.this
                StatusAdapter adapter = (StatusAdapter) target;

                // Cast of StatusAdapter.StatusViewHolder
                StatusAdapter.StatusViewHolder holder = (StatusAdapter.StatusViewHolder) extra;

                if (adapter.onItemClickListener != null) {
                    // The position is read at click time, not when the holder was bound, so it
                    // follows later inserts and removals. The trailing 0 is passed as is.
                    adapter.onItemClickListener.onItemClick(component, holder.getAdapterPosition(), 0);
                }
            }
        }
    }

    public ActionClickListener(KeyboardMainActivityLlama keyboardMainActivity, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = keyboardMainActivity;
        this.extra = dialog;
    }

    public ActionClickListener(StatusAdapter adapter, StatusAdapter.StatusViewHolder holder) {
        this.kind = 2;
        this.target = adapter;
        this.extra = holder;
    }
}
