/*
 * Click handler for the custom tab that moves the tab fragment's pager to page 0, where the custom
 * theme fragment sits.
 */
package app.keyboard.ui;

import android.view.View;

public class CustomTabClickListener implements View.OnClickListener {
    public final FancyTextTabsFragment tabFragment;

    public CustomTabClickListener(FancyTextTabsFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onClick(View view) {
        tabFragment.pager.setCurrentItem(0);
    }
}
