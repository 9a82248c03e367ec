/*
 * Closes the text repeater screen once the back-press interstitial delivers its result to this
 * listener.
 */
package j6;

import callbacks.AdResultListener;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.TextRepeaterActivityMouse;

/**
 * Back on the text repeater when back-press ads are on: whatever became of the interstitial, the
 * screen closes once its result arrives. Kind 0 is the only kind.
 */
public class BackPressAdListener implements AdResultListener {
    public final TextRepeaterActivityMouse activity;
    public final int kind;

    public BackPressAdListener(TextRepeaterActivityMouse activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdResult(int requestId, int code) {
        // Neither requestId nor code is read, and finish runs once for each result delivered here.
        activity.finish();
    }
}
