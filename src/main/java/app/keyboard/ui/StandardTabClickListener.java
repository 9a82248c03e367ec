/*
 * Click handler for the standard tab that moves the tab fragment's pager to page 1, where the font
 * search fragment sits.
 */
package app.keyboard.ui;

import android.view.View;

public class StandardTabClickListener implements View.OnClickListener {
    public final FancyTextTabsFragment tabFragment;

    public StandardTabClickListener(FancyTextTabsFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override
    public void onClick(View view) {
        tabFragment.pager.setCurrentItem(1);
    }
}
