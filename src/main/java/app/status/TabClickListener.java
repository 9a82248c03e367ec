/*
 * Click listener bound to one fixed tab index, which asks the dashboard activity to select that
 * tab when the view is clicked.
 */
package app.status;

import android.view.View;

import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.DashBoardForWAActivity;

public final class TabClickListener implements View.OnClickListener {
    public final int tabIndex;
    public final DashBoardForWAActivity activity;

    public TabClickListener(DashBoardForWAActivity dashBoardForWAActivity, int n) {
        this.tabIndex = n;
        this.activity = dashBoardForWAActivity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 and 1 select those tabs. Any other value, including negatives, falls to
        // default and selects tab 2, so index 5 gives selectTab(2).
        switch (tabIndex) {
            case 0: {
                DashBoardForWAActivity dashBoardForWAActivity = this.activity;
                dashBoardForWAActivity.selectTab(0);
                break;
            }
            case 1: {
                DashBoardForWAActivity dashBoardForWAActivity = this.activity;
                dashBoardForWAActivity.selectTab(1);
                break;
            }
            default: {
                DashBoardForWAActivity dashBoardForWAActivity = this.activity;
                dashBoardForWAActivity.selectTab(2);
            }
        }
    }
}
