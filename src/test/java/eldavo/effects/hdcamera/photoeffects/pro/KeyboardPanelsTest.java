/*
 * Drives the keyboard's emoji, symbol and GIF panels through KeyboardUser, which starts the
 * keyboard on a field and taps its views. Native graphics and a fixed 360x640 dp xhdpi screen keep
 * layouts and RecyclerView item counts stable. Symbol packs are switched on by writing font_<pack>
 * booleans. GIF tests go through the GifServer: its recorded searches show what the panel asked
 * for, and pointing the base URL at a missing path makes requests fail.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import static eldavo.effects.hdcamera.photoeffects.pro.KeyboardUser.font;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.emoji.EmojiCategory;
import app.font.InvertedFont;
import eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison;
import standin.GifServer;

/** The keyboard's emoji, symbol and GIF panels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class KeyboardPanelsTest {

    @Before
    public void themeOn() {
        KeyboardUser.themeAsSetUp();
    }

    private static void packsSwitchedOn(String... packs) {
        // These are the same font_<pack> keys the pack screen writes. The panel reads them when
        // the symbols tab opens and again on retry, so call this before the tap that should see
        // them.
        android.content.SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (String pack : packs) editor.putBoolean("font_" + pack, true);
        editor.commit();
    }

    private static String[] array(int id) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
    }

    /**
     * Returns 0 while the list has no adapter yet, for example before the first GIF page arrives,
     * so settle loops can poll it safely.
     */
    private static int items(KeyboardUser user, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) user.root.findViewById(recyclerId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private static <T> T last(List<T> list) {
        // Throws on an empty list, so it is only called after at least one search.
        return list.get(list.size() - 1);
    }

    @Test
    public void emojiPanelShowsACategoryTappedAndInsertsTheEmojiTapped() {
        KeyboardUser user = KeyboardUser.start();
        user.tap(user.keyboard.menuIconView);
        assertEquals(View.VISIBLE, KeyboardUser.visibility(user.root, R.id.keyboardEmojiHolder));
        // The top strip holds 8 emoji categories.
        assertEquals(8, items(user, R.id.rvTopEmojiCategory));
        // Position 2 is the nature category, whose emojis fill rvEmojiView after the tap.
        user.tap(user.item(R.id.rvTopEmojiCategory, 2));
        // Only the tapped category shows its underline, and category 0 loses its underline.
        assertEquals(View.VISIBLE, KeyboardUser.visibility(user.item(R.id.rvTopEmojiCategory, 2), R.id.viewBottomSelact));
        assertEquals(View.GONE, KeyboardUser.visibility(user.item(R.id.rvTopEmojiCategory, 0), R.id.viewBottomSelact));
        String emoji = EmojiCategory.nature().getEmojis()[3].text;
        View cell = user.item(R.id.rvEmojiView, 3);
        assertEquals(emoji, KeyboardUser.label(cell));
        user.tap(cell);
        // The tapped emoji is committed to the field as text, so the field holds exactly that
        // emoji.
        assertEquals(emoji, user.text());
        user.tap(R.id.ivCloseEmoji);
        // The close button hides relAllData, the container all panels share.
        assertEquals(View.GONE, KeyboardUser.visibility(user.root, R.id.relAllData));
    }

    @Test
    public void symbolsPanelListsThePacksSwitchedOnAndInsertsSymbolsAsTypedKeysAre() {
        // With two packs on, DECORS lists first and MATHS second in the category strip.
        packsSwitchedOn("DECORS", "MATHS");
        KeyboardUser.fontsSwitchedOn();
        KeyboardUser user = KeyboardUser.start();
        // With InvertedFont picked, symbols go through the same path as typed keys, which is why
        // the order below comes out reversed.
        user.tap(user.fontButton(font(InvertedFont.class)));
        user.tap(user.keyboard.menuIconView);
        user.tap(R.id.SymboleTab);
        assertEquals(2, items(user, R.id.rvSymboleCategorySelact));
        // The first pack's symbols show before any category is tapped.
        assertEquals(array(R.array.decorations_first)[0], KeyboardUser.label(user.item(R.id.rvSymbolsList, 0)));
        View maths = user.item(R.id.rvSymboleCategorySelact, 1);
        assertEquals("MATHS", ((TextView) maths.findViewById(R.id.tvName)).getText().toString());
        user.tap(maths);
        // MATHS is a free pack, so the premium bar stays hidden.
        assertEquals(View.GONE, KeyboardUser.visibility(user.root, R.id.linPremium));
        String[] symbols = array(R.array.maths);
        user.tap(user.item(R.id.rvSymbolsList, 0));
        user.tap(user.item(R.id.rvSymbolsList, 1));
        // Tapping symbol 0 and then symbol 1 gives symbols[1] + symbols[0], the order InvertedFont
        // gives typed keys.
        assertEquals(symbols[1] + symbols[0], user.text());
        user.tap(R.id.ivCloseSymbols);
        assertEquals(View.GONE, KeyboardUser.visibility(user.root, R.id.relAllData));
    }

    @Test
    public void lockedPackShowsThePremiumBarToAFreeUserWhichOpensThePaywall() {
        // SYMBOLS at position 1 is the locked pack, and DECORS at position 0 stays free.
        packsSwitchedOn("DECORS", "SYMBOLS");
        KeyboardUser user = KeyboardUser.start();
        user.tap(user.keyboard.menuIconView);
        user.tap(R.id.SymboleTab);
        assertEquals(View.GONE, KeyboardUser.visibility(user.root, R.id.linPremium));
        user.tap(user.item(R.id.rvSymboleCategorySelact, 1));
        // A free user still sees the locked pack's symbols, with the premium bar shown beside
        // them.
        assertEquals(View.VISIBLE, KeyboardUser.visibility(user.root, R.id.linPremium));
        assertEquals(array(R.array.symbols)[0], KeyboardUser.label(user.item(R.id.rvSymbolsList, 0)));
        user.tap(R.id.tvSymbolePremium);
        // The paywall is started from the service, so it is read from the application's queue.
        Intent paywall = Host.nextStarted();
        assertEquals(PremiumActivityBison.class.getName(), paywall.getComponent().getClassName());
    }

    @Test
    public void withNoPackSwitchedOnTheEmptyStateShowsAndRetryReadsThePacksAgain() {
        KeyboardUser user = KeyboardUser.start();
        user.tap(user.keyboard.menuIconView);
        user.tap(R.id.SymboleTab);
        // No font_ pack flag is set, so the symbols panel shows its empty state.
        assertEquals(View.VISIBLE, KeyboardUser.visibility(user.root, R.id.relSymbolsNoData));
        // Written after the panel opened, so the retry must read the preferences again instead of
        // reusing what it read when the panel opened.
        packsSwitchedOn("MATHS");
        user.tap(R.id.tvSymbolsRetry);
        assertEquals(View.GONE, KeyboardUser.visibility(user.root, R.id.relSymbolsNoData));
        assertEquals(array(R.array.maths)[0], KeyboardUser.label(user.item(R.id.rvSymbolsList, 0)));
    }

    @Test
    public void gifPanelSearchesTheCategoryPagesOnScrollAndCommitsTheGifTapped() throws Exception {
        List<Uri> received = new ArrayList<>();
        // The field accepts image/gif content and records the URI of the first item committed.
        // Returning null marks the whole payload as consumed.
        KeyboardUser user = KeyboardUser.start(field -> ViewCompat.setOnReceiveContentListener(field,
                new String[]{"image/gif"}, (view, payload) -> {
                    received.add(payload.getClip().getItemAt(0).getUri());
                    return null;
                }));
        user.tap(user.keyboard.menuIconView);
        user.tap(R.id.linGifTab);
        assertEquals(View.VISIBLE, KeyboardUser.visibility(user.root, R.id.keyboardGifHolder));
        // The top strip holds 12 GIF categories.
        assertEquals(12, items(user, R.id.rvTopGifCategory));
        // Opening the panel loads exactly one page of PAGE_SIZE items.
        assertTrue(Host.settle(() -> items(user, R.id.rvGifView) == GifServer.PAGE_SIZE, 5000));
        // Position 8 is the Funny category, as the search the server then records shows.
        user.tap(user.item(R.id.rvTopGifCategory, 8));
        // Progress hides once the category's first page has arrived.
        assertTrue(Host.settle(() -> KeyboardUser.visibility(user.root, R.id.linProgress) == View.GONE, 5000));
        // The search carries the category term and offset 0 for the first page.
        assertEquals(new GifServer.Search("Funny", 0), last(Host.gif.searches()));
        ((RecyclerView) user.root.findViewById(R.id.rvGifView)).scrollBy(0, 2000);
        // Scrolling 2000 px reaches the end of the list, which loads the next page and appends it
        // after the first.
        assertTrue(Host.settle(() -> items(user, R.id.rvGifView) > GifServer.PAGE_SIZE, 5000));
        // The second request's offset equals the number already loaded. For example, with a
        // PAGE_SIZE of 20 the next search starts at 20.
        assertEquals(new GifServer.Search("Funny", GifServer.PAGE_SIZE), last(Host.gif.searches()));

        // The last path segment of this original-size URL names the file the server serves from
        // DATA_DIR/media.
        String url = user.keyboard.gifItems.get(0).getmainDataImages().getGifOriginal().getOriginalUrl();
        View first = user.item(R.id.rvGifView, 0);
        // The tap is made only after the cell shows a decoded GifDrawable.
        assertTrue(Host.settle(() -> ((ImageView) first.findViewById(R.id.ivLoadGif)).getDrawable() instanceof GifDrawable, 5000));
        user.tap(first);
        // The commit only follows the download of the original file, so this waits longer than the
        // page loads above.
        assertTrue(Host.settle(() -> !received.isEmpty(), 10000));
        Uri uri = received.get(0);
        assertEquals(ContentResolver.SCHEME_CONTENT, uri.getScheme());
        // The committed URI comes from the app's FileProvider authority, not the remote URL.
        assertEquals("eldavo.effects.hdcamera.photoeffects.pro.fileprovider", uri.getAuthority());
        // The URI's last segment is the file name under filesDir/Gifs.
        File saved = new File(new File(user.keyboard.getFilesDir(), "Gifs"), uri.getLastPathSegment());
        byte[] served = Files.readAllBytes(GifServer.DATA_DIR.resolve("media").resolve(Uri.parse(url).getLastPathSegment()));
        // The saved file matches the served bytes exactly, so the GIF is stored without
        // re-encoding.
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void gifServerFailingShowsTheEmptyStateWhoseRetrySearchesAgain() {
        KeyboardUser user = KeyboardUser.start();
        // The base URL now points at a path under the server that doesn't exist, so the panel's
        // first search fails.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("gif_base_url", Host.gif.baseUrl() + "gone/").commit();
        user.tap(user.keyboard.menuIconView);
        user.tap(R.id.linGifTab);
        assertTrue(Host.settle(() -> KeyboardUser.visibility(user.root, R.id.relNoData) == View.VISIBLE, 5000));
        // Counts the searches made so far, so the retry's own request can be found below.
        int before = Host.gif.searches().size();
        // Restored before the retry, so the retry has to read the base URL again to succeed.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("gif_base_url", Host.gif.baseUrl()).commit();
        user.tap(R.id.tvRetry);
        assertTrue(Host.settle(() -> items(user, R.id.rvGifView) > 0, 5000));
        assertEquals(View.GONE, KeyboardUser.visibility(user.root, R.id.relNoData));
        // The retry starts over with Trending at offset 0.
        assertEquals(new GifServer.Search("Trending", 0), Host.gif.searches().get(before));
    }

    @Test
    public void gifTappedInAnEditorThatTakesNoGifsGivesTheNotSupportedToast() {
        // The default field here takes no GIF content, so the tap below ends in a toast instead of
        // a commit.
        KeyboardUser user = KeyboardUser.start();
        user.tap(user.keyboard.menuIconView);
        user.tap(R.id.linGifTab);
        assertTrue(Host.settle(() -> items(user, R.id.rvGifView) > 0, 5000));
        user.tap(user.item(R.id.rvGifView, 0));
        assertEquals("gif not supported", ShadowToast.getTextOfLatestToast());
        user.tap(R.id.ivCloseGif);
        assertEquals(View.GONE, KeyboardUser.visibility(user.root, R.id.relAllData));
    }
}
