/*
 * Stores the rating bar value on the main activity as a whole number; the (int) cast truncates, so
 * 3.5 stars becomes 3. Changes made by the user and by code are treated alike.
 */
package app.keyboard.ui;

import android.widget.RatingBar;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final KeyboardMainActivityLlama activity;

    public RatingChangeListener(KeyboardMainActivityLlama activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.selectedRating = (int) rating;
    }
}
