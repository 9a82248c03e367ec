/*
 * Ad listener that ignores load failures, while other callbacks keep AdListener's default
 * behavior; the activity argument is not kept.
 */
package app.keyboard.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;

public class EmptyAdListener extends AdListener {
    public EmptyAdListener(KeyboardMainActivityLlama activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // no operation
    }
}
