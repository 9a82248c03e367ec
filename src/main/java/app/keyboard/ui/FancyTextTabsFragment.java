/*
 * Two-tab screen where a ViewPager holds the custom theme fragment at page 0 and the font search
 * fragment at page 1, under two header tabs. Tapping a tab moves the pager, and a page-change
 * listener restyles the tabs, so the header follows both taps and swipes. Views are bound in
 * onViewCreated before the listeners are attached, because those listeners read them through the
 * public fields.
 */
package app.keyboard.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.IntroHelpMainActivity.PageFragmentAdapter;
import eldavo.effects.hdcamera.photoeffects.pro.R;

public class FancyTextTabsFragment extends Fragment {
     public RelativeLayout customTab;
     public RelativeLayout standardTab;
     public TextView customLabel;
     public TextView standardLabel;
     public ViewPager pager;

    public CustomThemeFragment customFragment;
    public FontSearchFragment standardFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_fancy_text_badger, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        customTab = (RelativeLayout) view.findViewById(R.id.relativeCustom);
        standardTab = (RelativeLayout) view.findViewById(R.id.relativeStanderd);
        customLabel = (TextView) view.findViewById(R.id.txtCustom);
        standardLabel = (TextView) view.findViewById(R.id.txtStanderd);
         pager = (ViewPager) view.findViewById(R.id.viewpager);

        standardTab.setOnClickListener(new StandardTabClickListener(this));
        customTab.setOnClickListener(new CustomTabClickListener(this));

        // getChildFragmentManager makes the page fragments belong to this fragment rather than to
        // the activity.
        PageFragmentAdapter adapter = new PageFragmentAdapter(getChildFragmentManager());
        customFragment = new CustomThemeFragment();
        standardFragment = new FontSearchFragment();



        // The order of adding sets the page index, so customFragment is page 0 and
        // standardFragment is page 1, the numbers the tab listeners rely on.
        adapter.addFragment(customFragment, "0");
        adapter.addFragment(standardFragment, "1");

        pager.setAdapter(adapter);
        // ViewPager does not call onPageSelected for the starting page, so the initial tab look
        // comes from the layout.
        pager.addOnPageChangeListener(new TabPageChangeListener(this));

    }
}
