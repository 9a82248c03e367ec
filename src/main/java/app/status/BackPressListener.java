/*
 * Forwards a click on any view it is attached to into the dashboard activity's back-press
 * handling, so that view behaves like the Back key.
 */
package app.status;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.DashBoardForWAActivity;

public class BackPressListener implements View.OnClickListener {
    public final DashBoardForWAActivity activity;

    public BackPressListener(DashBoardForWAActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
