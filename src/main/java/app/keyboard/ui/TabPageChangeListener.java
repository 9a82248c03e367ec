/*
 * Restyles the two header tabs of FancyTextTabsFragment whenever its pager changes page, whether
 * by swipe or by tab tap. The tab for the shown page gets the green rounded background and white
 * text, and the other tab gets gray with black text. The scroll callbacks are left empty.
 */
package app.keyboard.ui;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import eldavo.effects.hdcamera.photoeffects.pro.R;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final FancyTextTabsFragment tabFragment;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public TabPageChangeListener(FancyTextTabsFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int page) {
        // That pager has only pages 0 and 1, matching customTab and standardTab, and any other
        // index would leave both tabs unchanged.
        if (page == 0) {
            // requireContext throws if the fragment is detached when the callback arrives, and the
            // tab fields must already be bound in onViewCreated.
            tabFragment.customTab.setBackground(ContextCompat.getDrawable(tabFragment.requireContext(), R.drawable.round_corner_botton_green));
            tabFragment.customLabel.setTextColor(ContextCompat.getColor(tabFragment.requireContext(), R.color.white));
            tabFragment.standardTab.setBackground(ContextCompat.getDrawable(tabFragment.requireContext(), R.drawable.round_corner_botton_gray));
            tabFragment.standardLabel.setTextColor(ContextCompat.getColor(tabFragment.requireContext(), R.color.black));

        } else if (page == 1) {
            tabFragment.standardTab.setBackground(ContextCompat.getDrawable(tabFragment.requireContext(), R.drawable.round_corner_botton_green));
            tabFragment.standardLabel.setTextColor(ContextCompat.getColor(tabFragment.requireContext(), R.color.white));
            tabFragment.customTab.setBackground(ContextCompat.getDrawable(tabFragment.requireContext(), R.drawable.round_corner_botton_gray));
            tabFragment.customLabel.setTextColor(ContextCompat.getColor(tabFragment.requireContext(), R.color.black));


        }

    }
}
