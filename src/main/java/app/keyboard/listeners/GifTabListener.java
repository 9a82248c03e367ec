/*
 * Switches the keyboard's panel to GIFs when the tab is tapped. It highlights the GIF icon, resets
 * the emoji and symbols icons, shows the GIF holder and hides the other two holders. It then
 * builds a fresh category list with "Trending" preselected and installs a new adapter and
 * selection callback on the horizontal category strip. Finally it loads Trending results. All
 * state lives in public fields of CustomKeyboard that other listeners read and write as well.
 */
package app.keyboard.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;
import eldavo.effects.hdcamera.photoeffects.pro.R;
import app.keyboard.ui2.GifCategoryAdapter;
import model.GifCategory;

import java.util.ArrayList;

public class GifTabListener implements View.OnClickListener {
   public final CustomKeyboard keyboard;

   public GifTabListener(CustomKeyboard keyboard) {
      this.keyboard = keyboard;
   }

   @Override
   public void onClick(View v) {
      this.keyboard.gifTabIcon.setImageDrawable(ContextCompat.getDrawable(this.keyboard, R.drawable.gif_selected));
      this.keyboard.emojiTabIcon.setImageDrawable(ContextCompat.getDrawable(this.keyboard, R.drawable.emoji));
      this.keyboard.symbolsTabIcon.setImageDrawable(ContextCompat.getDrawable(this.keyboard, R.drawable.symbols));
      this.keyboard.gifHolder.setVisibility(View.VISIBLE);
      this.keyboard.removeCharIcon.setVisibility(View.VISIBLE);
      this.keyboard.emojiHolder.setVisibility(View.GONE);
      this.keyboard.symbolsHolder.setVisibility(View.GONE);
      this.keyboard.removeCharIcon.setVisibility(View.GONE);
      // The list and adapter are rebuilt on every tap, so any earlier category highlight is
      // discarded and Trending is marked selected again.
      ArrayList<GifCategory> items = new ArrayList();
      items.add(new GifCategory("Trending", true));
      items.add(new GifCategory("Android", false));
      items.add(new GifCategory("Apple", false));
      items.add(new GifCategory("India", false));
      items.add(new GifCategory("America", false));
      items.add(new GifCategory("Cricket", false));
      items.add(new GifCategory("FootBall", false));
      items.add(new GifCategory("Gujarat", false));
      items.add(new GifCategory("Funny", false));
      items.add(new GifCategory("Angry", false));
      items.add(new GifCategory("Love", false));
      items.add(new GifCategory("Hate", false));
      this.keyboard.gifCategoryAdapter = new GifCategoryAdapter(this.keyboard, items);
      this.keyboard.topGifCategoryRecycler.setHasFixedSize(true);
      // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false means items are not laid out in
      // reverse.
      this.keyboard.topGifCategoryRecycler.setLayoutManager(new LinearLayoutManager(this.keyboard, 0, false));
      this.keyboard.topGifCategoryRecycler.setAdapter(this.keyboard.gifCategoryAdapter);
      // Set after the adapter is created, because the callback is stored on that new adapter
      // instance.
      this.keyboard.gifCategoryAdapter.listener = new GifCategoryAdapter.GifCategoryListener() {
         public void onGifCategorySelected(GifCategory gifCategory) {
            // The old results are cleared and the progress view is shown before the new category
            // is stored and passed to loadGifs. This keeps the previous category's items out of
            // the list.
            GifTabListener.this.keyboard.gifItems.clear();
            GifTabListener.this.keyboard.gifProgress.setVisibility(View.VISIBLE);
            GifTabListener.this.keyboard.gifCategoryAdapter.selectCategory(gifCategory.getName());
            GifTabListener.this.keyboard.selectedGifCategory = gifCategory.getName();
            CustomKeyboard.loadGifs(GifTabListener.this.keyboard, GifTabListener.this.keyboard.selectedGifCategory, false);
         }
      };
      // Searches "Trending", the one marked selected, without the results shown before.
      this.keyboard.gifItems.clear();
      this.keyboard.selectedGifCategory = "Trending";
      CustomKeyboard.loadGifs(this.keyboard, this.keyboard.selectedGifCategory, false);
   }
}
