/*
 * Fragment showing three cards (text decoration, text repeater and emotion), each opening its
 * feature through its own click listener. The layout is inflated in onCreateView, and the cards
 * are looked up and wired in onViewCreated, so the card fields stay null until the view exists.
 */
package app.keyboard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import eldavo.effects.hdcamera.photoeffects.pro.R;

public class CustomThemeFragment extends Fragment {
     public CardView textDecorationCard;
     public CardView textRepeaterCard;
     public CardView emotionCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_custom_theme, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        textDecorationCard = (CardView) view.findViewById(R.id.cvTextDecoration);
        textRepeaterCard = (CardView) view.findViewById(R.id.cvTextReapter);
        emotionCard = (CardView) view.findViewById(R.id.cvEmotion);

        // Each listener keeps this fragment and reads its activity only at click time, and that
        // activity must be an AdHostActivity for the cast those listeners make.
        textDecorationCard.setOnClickListener(new TextDecorationClickListener(this));
        textRepeaterCard.setOnClickListener(new TextRepeaterClickListener(this));
        emotionCard.setOnClickListener(new EmotionClickListener(this));
    }
}
