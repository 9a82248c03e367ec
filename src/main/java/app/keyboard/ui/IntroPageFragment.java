/*
 * One page of an intro sequence. It takes its page number from the "int_data" argument, inflates a
 * single layout, and once the view exists it uses Glide to load one of three drawables into
 * imgBackImage.
 */
package app.keyboard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import eldavo.effects.hdcamera.photoeffects.pro.R;

public class IntroPageFragment extends Fragment {

    /**
     * Stays 0 when there are no arguments or no "int_data" key, because Bundle.getInt returns 0
     * for a missing key, so such a page shows the first picture.
     */
    public int pageIndex = 0;
    public ImageView backImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            pageIndex = getArguments().getInt("int_data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intero, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backImage = view.findViewById(R.id.imgBackImage);

        // Only 0, 1 and 2 load a picture; for any other index the image view keeps whatever the
        // layout gives it.
        if (pageIndex == 0) {
            // Glide.with(this) ties the load to this fragment's lifecycle, so the request is
            // dropped when the fragment is destroyed.
            Glide
                    .with(this)
                    .load(R.drawable.inter_one)
                    .into(backImage);

        } else if (pageIndex == 1) {
            Glide
                    .with(this)
                    .load(R.drawable.intro_second)
                    .into(backImage);

        } else if (pageIndex == 2) {
            Glide
                    .with(this)
                    .load(R.drawable.intro_thired)
                    .into(backImage);

        }
    }
}
