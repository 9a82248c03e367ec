package eldavo.effects.hdcamera.photoeffects.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import eldavo.effects.hdcamera.photoeffects.pro.Activity.EmotionActivityDodo;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.TextDecorationActivityMeerkat;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.TextRepeaterActivityMouse;

/** The three text tools the fancy-text page opens: decoration, repeater, emoticons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextToolsTest {

    @Before
    public void setUp() {
        Host.start();
    }

    private static View row(Activity screen, int list, int position) {
        RecyclerView rows = screen.findViewById(list);
        rows.scrollToPosition(position);
        Host.idleFor(100);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text of the plain-text share the screen started (through the chooser), or null. */
    private static String shared() {
        Intent chooser = Host.nextStarted();
        if (chooser == null) return null;
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void decorationRowsWrapTheTypedTextAndCopyAndShare() {
        TextDecorationActivityMeerkat screen = Host.launch(TextDecorationActivityMeerkat.class).get();
        assertEquals(99, ((RecyclerView) screen.findViewById(R.id.rv_font)).getAdapter().getItemCount());
        screen.inputEditText.setText("Hi");
        Host.idleFor(100);
        assertEquals("Hi", text(row(screen, R.id.rv_font, 0), R.id.txt_font));
        View row = row(screen, R.id.rv_font, 27);
        assertEquals("\u27b6\u27b6\u27b6\u27b6\u27b6Hi\u27b7\u27b7\u27b7\u27b7\u27b7", text(row, R.id.txt_font));
        row.findViewById(R.id.img_copy_font).performClick();
        assertEquals(text(row, R.id.txt_font), clipboard());
        row.findViewById(R.id.img_share_font).performClick();
        Host.idleFor(100);
        assertEquals(text(row, R.id.txt_font), shared());
    }

    @Test
    public void repeaterRepeatsTheTextJoinedByTabsOrNewLinesAndCopiesSharesAndClears() {
        TextRepeaterActivityMouse screen = Host.launch(TextRepeaterActivityMouse.class).get();
        screen.inputText.setText("hi");
        screen.countInput.setText("3");
        screen.findViewById(R.id.btn_repeat).performClick();
        assertEquals("hi\thi\thi\t", screen.outputText.getText().toString());
        screen.findViewById(R.id.ivToggleOff).performClick();
        assertEquals("hi\nhi\nhi\n", screen.outputText.getText().toString());
        screen.findViewById(R.id.img_copy_reverse).performClick();
        assertEquals("hi\nhi\nhi\n", clipboard());
        screen.findViewById(R.id.img_share_reverse).performClick();
        Host.idleFor(100);
        assertEquals("hi\nhi\nhi\n", shared());
        screen.findViewById(R.id.liner_clear).performClick();
        assertEquals("", screen.countInput.getText().toString());
        assertEquals("", screen.outputText.getText().toString());
    }

    @Test
    public void repeaterAsksForTextAndCountAndHasNothingToCopyOrShareBeforeARepeat() {
        TextRepeaterActivityMouse screen = Host.launch(TextRepeaterActivityMouse.class).get();
        screen.countInput.setText("3");
        screen.findViewById(R.id.btn_repeat).performClick();
        assertEquals("Enter text to repeat", ShadowToast.getTextOfLatestToast());
        screen.inputText.setText("hi");
        screen.countInput.setText("");
        screen.findViewById(R.id.btn_repeat).performClick();
        assertEquals("Enter number of repeats", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.outputText.getText().toString());
        screen.findViewById(R.id.img_copy_reverse).performClick();
        assertEquals("Convert text before copy", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.img_share_reverse).performClick();
        assertEquals("Convert text to share", ShadowToast.getTextOfLatestToast());
        Host.idleFor(100);
        assertEquals(null, Host.nextStarted());
    }

    @Test
    public void emoticonRowsAreNumberedAndCopyAndShare() {
        EmotionActivityDodo screen = Host.launch(EmotionActivityDodo.class).get();
        assertEquals(202, ((RecyclerView) screen.findViewById(R.id.rv_emoticon)).getAdapter().getItemCount());
        assertEquals("202", text(row(screen, R.id.rv_emoticon, 201), R.id.txt_number));
        View row = row(screen, R.id.rv_emoticon, 0);
        assertEquals("1", text(row, R.id.txt_number));
        row.findViewById(R.id.img_copy_font).performClick();
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
        assertEquals(text(row, R.id.txt_font), clipboard());
        row.findViewById(R.id.img_share_font).performClick();
        Host.idleFor(100);
        assertEquals(text(row, R.id.txt_font), shared());
    }

    @Test
    public void backClosesEachToolAlsoThroughTheRepeatersBackPressAd() {
        Activity decoration = Host.launch(TextDecorationActivityMeerkat.class).get();
        decoration.findViewById(R.id.iv_back).performClick();
        assertTrue(decoration.isFinishing());
        Activity emoticons = Host.launch(EmotionActivityDodo.class).get();
        emoticons.findViewById(R.id.iv_back).performClick();
        assertTrue(emoticons.isFinishing());
        Activity repeater = Host.launch(TextRepeaterActivityMouse.class).get();
        repeater.findViewById(R.id.iv_back).performClick();
        assertTrue(repeater.isFinishing());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("is_backpress_ads", 1).commit();
        Activity repeater2 = Host.launch(TextRepeaterActivityMouse.class).get();
        repeater2.findViewById(R.id.iv_back).performClick();
        Host.idleFor(100);
        assertTrue(repeater2.isFinishing());
    }
}
