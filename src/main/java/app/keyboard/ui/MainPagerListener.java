/*
 * Keeps the main screen's title and bottom bar in step with its ViewPager. On each page selection
 * it sets the title and switches four bottom icons and labels so the chosen tab stands out. Only
 * selection matters, and the scroll callbacks are empty. It writes straight into public view
 * fields of KeyboardMainActivityLlama, so those views must be bound before the pager reports a
 * page.
 */
package app.keyboard.ui;

import android.text.Html;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import eldavo.effects.hdcamera.photoeffects.pro.R;

public class MainPagerListener implements ViewPager.OnPageChangeListener
{
    public final KeyboardMainActivityLlama activity;

    /**
     * Left empty because the bar changes only when a page is selected, not while the user drags
     * between pages.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    public MainPagerListener(KeyboardMainActivityLlama activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onPageSelected(int page)
    {
        // Page 0 highlights the keyboard tab, 1 the font tab and 2 the fancy text tab. Any other
        // index leaves the title and bar as they were, and in all three branches the status saver
        // icon and label stay unselected.
        if (page == 0)
        {
            // The title is HTML so the two words can take different colors inside one TextView.
            activity.titleText.setText(Html.fromHtml("<font color=#29b365>STYLISH </font> <font color=#FF000000>KEYBOARD</font>"));
            activity.themeIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.keyboard_selcated));
            activity.statusSaverIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.status_saver_unselacted));
            activity.fontIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.font_unselacted));
            activity.emojiIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.fancy_text_unselacted));
            // The selected label is set to black, and the other three get bottom_icon_selacted,
            // which here serves as the unselected color.
            activity.themeText.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.fontText.setTextColor(ContextCompat.getColor(activity, R.color.bottom_icon_selacted));
            activity.emojiText.setTextColor(ContextCompat.getColor(activity, R.color.bottom_icon_selacted));
            activity.statusSaverText.setTextColor(ContextCompat.getColor(activity, R.color.bottom_icon_selacted));
        }
        else if (page == 1)
        {
            // Font tab: only the font icon and font label get the selected look.
            activity.titleText.setText(Html.fromHtml("<font color=#29b365>STYLISH </font> <font color=#FF000000>FONT</font>"));
            activity.themeIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.keyboard_unselcated));
            activity.fontIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.font_selacted));
            activity.emojiIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.fancy_text_unselacted));
            activity.statusSaverIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.status_saver_unselacted));
            activity.themeText.setTextColor(ContextCompat.getColor(activity, R.color.bottom_icon_selacted));
            activity.fontText.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.emojiText.setTextColor(ContextCompat.getColor(activity, R.color.bottom_icon_selacted));
            activity.statusSaverText.setTextColor(ContextCompat.getColor(activity, R.color.bottom_icon_selacted));
        }
        else if (page == 2)
        {
            // Fancy text tab: only emojiIcon, which gets the fancy text drawable, and emojiText
            // get the selected look.
            activity.titleText.setText(Html.fromHtml("<font color=#29b365>FANCY </font> <font color=#FF000000>TEXT</font>"));
            activity.themeIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.keyboard_unselcated));
            activity.fontIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.font_unselacted));
            activity.emojiIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.fancy_text_selacted));
            activity.statusSaverIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.status_saver_unselacted));
            activity.themeText.setTextColor(ContextCompat.getColor(activity, R.color.bottom_icon_selacted));
            activity.fontText.setTextColor(ContextCompat.getColor(activity, R.color.bottom_icon_selacted));
            activity.emojiText.setTextColor(ContextCompat.getColor(activity, R.color.black));
            activity.statusSaverText.setTextColor(ContextCompat.getColor(activity, R.color.bottom_icon_selacted));
        }

    }
}
