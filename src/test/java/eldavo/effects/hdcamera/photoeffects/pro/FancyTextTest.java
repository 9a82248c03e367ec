/*
 * Drives the home screen's fancy-text page through its UI. setUp opens home and its font tab,
 * openFancyText switches the inner pager to the standard list, and row scrolls a position into
 * view before reading it. Expected glyphs are computed from FontTable.styles, so the tests follow
 * the table rather than fixed strings.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.keyboard.ui.FancyTextTabsFragment;
import app.keyboard.ui.FontSearchFragment;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.EmotionActivityDodo;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.TextDecorationActivityMeerkat;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.TextRepeaterActivityMouse;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import model.FontTable;

/** Home page 1: the fancy-text list and the three text-tool cards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FancyTextTest {
    private KeyboardMainActivityLlama home;
    private FancyTextTabsFragment page;

    @Before
    public void setUp() {
        Host.start();
        home = Host.launch(KeyboardMainActivityLlama.class).get();
        // Clicking the font tab brings up the fancy-text page; the short idle lets the pager
        // attach it before its fragment field is read.
        home.findViewById(R.id.relativeFont).performClick();
        Host.idleFor(100);
        page = home.fancyTextFragment;
    }

    private FontSearchFragment openFancyText() {
        page.standardTab.performClick();
        Host.idleFor(100);
        // Page 1 of the inner pager is the standard list the tests read rows from.
        assertEquals(1, page.pager.getCurrentItem());
        return page.standardFragment;
    }

    private View row(FontSearchFragment fancy, int position) {
        // RecyclerView binds only visible rows, so the position is scrolled to first; otherwise
        // the view holder lookup returns null for an off-screen row.
        fancy.fontList.scrollToPosition(position);
        Host.idleFor(100);
        return fancy.fontList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.txt_font)).getText().toString();
    }

    @Test
    public void typedTextShowsInEveryStyleAndARowCopiesAndShares() {
        FontSearchFragment fancy = openFancyText();
        // One list row per table row, before any text is typed.
        assertEquals(FontTable.styles.length, fancy.fontList.getAdapter().getItemCount());
        fancy.searchInput.setText("Hi!");
        Host.idleFor(100);
        // For "Hi!" the expected text is row 0's entries 7 and 8 (h and i, counting a as 0)
        // followed by "!". So the test expects a capital letter to use the same glyph as its small
        // letter, and a character outside a to z to be kept as typed.
        assertEquals(FontTable.styles[0][7] + FontTable.styles[0][8] + "!", text(row(fancy, 0)));
        assertEquals(FontTable.styles[1][7] + FontTable.styles[1][8] + "!", text(row(fancy, 1)));
        // Rows 0 and 1 must differ, which the de-duplication in FontTable guarantees for adjacent
        // rows.
        assertNotEquals(text(row(fancy, 0)), text(row(fancy, 1)));

        View row = row(fancy, 1);
        row.findViewById(R.id.img_copy_font).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(row), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copy both fills the clipboard with the row's text and shows a toast.
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.img_share_font).performClick();
        Host.idleFor(100);
        // Share goes through a chooser, and the actual send intent is nested in its EXTRA_INTENT
        // extra.
        Intent chooser = Host.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(text(row), share.getStringExtra(Intent.EXTRA_TEXT));

        // Clearing the search empties the input and returns the rows to a default sample text.
        fancy.cancelIcon.performClick();
        Host.idleFor(100);
        assertEquals("", fancy.searchInput.getText().toString());
        // The first two characters of the default sample are row 0's entries 22 and 4, the letters
        // w and e in that style.
        assertEquals(FontTable.styles[0][22] + FontTable.styles[0][4], text(row(fancy, 0)).substring(0, 2));
    }

    @Test
    public void everyTenthCopyAsksForARating() {
        View copy = row(openFancyText(), 0).findViewById(R.id.img_copy_font);
        // Nine clicks stay below the threshold; the tenth click opens the rating dialog.
        for (int i = 1; i < 10; i++) copy.performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
        copy.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar) != null);
    }

    @Test
    public void premiumStyleShowsTheBadgeAndOpensThePaywallForAFreeUser() {
        FontSearchFragment fancy = openFancyText();
        // Row 2 is a premium style in this table. For a free user, the test expects the badge
        // shown and the copy and share buttons hidden.
        View premium = row(fancy, 2);
        assertEquals(View.VISIBLE, premium.findViewById(R.id.img_premium_font).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.img_copy_font).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.img_share_font).getVisibility());
        // Clicking the whole row of a premium style opens the paywall.
        premium.performClick();
        assertEquals(PremiumActivityBison.class.getName(), Host.nextStarted().getComponent().getClassName());

        View free = row(fancy, 3);
        assertEquals(View.GONE, free.findViewById(R.id.img_premium_font).getVisibility());
        free.performClick();
        // A click on a free row starts no activity.
        assertEquals(null, Host.nextStarted());
    }

    @Test
    public void toolCardsOpenTheirScreensAfterTheInterstitial() {
        // Page 0, the pager's starting page, holds the three tool cards.
        assertEquals(0, page.pager.getCurrentItem());
        int[] cards = {R.id.cvTextDecoration, R.id.cvTextReapter, R.id.cvEmotion};
        Class<?>[] screens = {TextDecorationActivityMeerkat.class, TextRepeaterActivityMouse.class, EmotionActivityDodo.class};
        for (int i = 0; i < cards.length; i++) {
            // Each card opens its screen after the interstitial; the idle lets that step finish
            // before the started intent is read.
            page.customFragment.getView().findViewById(cards[i]).performClick();
            Host.idleFor(100);
            assertEquals(screens[i].getName(), Host.nextStarted().getComponent().getClassName());
        }
    }
}
