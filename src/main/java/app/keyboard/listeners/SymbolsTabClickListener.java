/*
 * Switches the keyboard's lower panel to symbols and fills it. A click resets the tab icons and
 * holders, builds the enabled categories from boolean flags in the default SharedPreferences, and
 * chooses between the recycler and the no-data layout. It then installs a new category adapter and
 * loads the first enabled category through showSymbols. Nothing is stored between clicks, so
 * preference changes show on the next click.
 */
package app.keyboard.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;
import eldavo.effects.hdcamera.photoeffects.pro.R;
import app.keyboard.ui2.SymbolCategoryAdapter;
import model.SymbolCategory;

import java.util.ArrayList;

/**
 * Holds only the keyboard service; every view it changes is a field of that service.
 */
public class SymbolsTabClickListener implements View.OnClickListener {
   public final CustomKeyboard keyboard;

   public SymbolsTabClickListener(CustomKeyboard keyboard) {
      this.keyboard = keyboard;
   }

   @Override
   public void onClick(View v) {
      // All three icons and holders are set on each click, so the previous panel's selection never
      // lingers.
      this.keyboard.gifTabIcon.setImageDrawable(ContextCompat.getDrawable(this.keyboard, R.drawable.gif));
      this.keyboard.emojiTabIcon.setImageDrawable(ContextCompat.getDrawable(this.keyboard, R.drawable.emoji));
      this.keyboard.symbolsTabIcon.setImageDrawable(ContextCompat.getDrawable(this.keyboard, R.drawable.symbols_selected));
      this.keyboard.gifHolder.setVisibility(View.GONE);
      this.keyboard.emojiHolder.setVisibility(View.GONE);
      this.keyboard.symbolsHolder.setVisibility(View.VISIBLE);
      this.keyboard.removeCharIcon.setVisibility(View.VISIBLE);
      // Each category appears only if its "font_" + name flag is true. The default is false, so
      // with nothing stored the list is empty and the no-data layout is shown.
      SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.keyboard);
      // Both lists get entries in the same fixed order. Index 0 of the name list is therefore the
      // same category the adapter selects at index 0.
      ArrayList<SymbolCategory> symbolCategories = new ArrayList();
      ArrayList<String> symbolCategoryNameList = new ArrayList();
      // Each enabled flag adds to both lists at once. With only font_SYMBOLS and font_MATHS true,
      // both lists hold SYMBOLS then MATHS, and showSymbols below gets SYMBOLS.
      if (sp.getBoolean("font_DECORS", false)) {
         symbolCategories.add(new SymbolCategory("DECORS", false));
         symbolCategoryNameList.add("DECORS");
      }

      if (sp.getBoolean("font_SYMBOLS", false)) {
         symbolCategories.add(new SymbolCategory("SYMBOLS", true));
         symbolCategoryNameList.add("SYMBOLS");
      }

      if (sp.getBoolean("font_MATHS", false)) {
         symbolCategories.add(new SymbolCategory("MATHS", false));
         symbolCategoryNameList.add("MATHS");
      }

      // For these three entries, the key suffix, the category name and the list name are the same
      // one-char string, so changing one means changing all three.
      if (sp.getBoolean("font_\u18b1", false)) {
         symbolCategories.add(new SymbolCategory("\u18b1", false));
         symbolCategoryNameList.add("\u18b1");
      }

      if (sp.getBoolean("font_\u4dc7", false)) {
         symbolCategories.add(new SymbolCategory("\u4dc7", false));
         symbolCategoryNameList.add("\u4dc7");
      }

      if (sp.getBoolean("font_\u2741", false)) {
         symbolCategories.add(new SymbolCategory("\u2741", true));
         symbolCategoryNameList.add("\u2741");
      }

      // An empty list hides the recycler and progress bar and shows the no-data layout.
      if (symbolCategories.size() > 0) {
         // Both branches set all three views, so the result does not depend on what an earlier
         // click left visible.
         this.keyboard.symbolsProgress.setVisibility(View.GONE);
         this.keyboard.symbolsRecycler.setVisibility(View.VISIBLE);
         this.keyboard.symbolsNoDataLayout.setVisibility(View.GONE);
      } else {
         this.keyboard.symbolsNoDataLayout.setVisibility(View.VISIBLE);
         this.keyboard.symbolsProgress.setVisibility(View.GONE);
         this.keyboard.symbolsRecycler.setVisibility(View.GONE);
      }

      SymbolCategoryAdapter symbolCategoryAdapter = new SymbolCategoryAdapter(symbolCategories, this.keyboard);
      this.keyboard.symbolCategoryRecycler.setAdapter(symbolCategoryAdapter);
      // selectCategory(0) runs before listener is assigned, so the handler below cannot be reached
      // from it. The initial load comes from the showSymbols call at the end.
      symbolCategoryAdapter.selectCategory(0);
      // Choosing a category shows the progress bar and hides the no-data layout while it loads.
      // This prevents a stale empty message during the fetch.
      symbolCategoryAdapter.listener = new SymbolCategoryAdapter.SymbolCategoryListener() {
         // The progress bar is set visible, then showSymbols is called directly, and the bar is
         // hidden again once that call returns.
         public void onSymbolCategorySelected(SymbolCategory symbolCategory) {
            SymbolsTabClickListener.this.keyboard.symbolsProgress.setVisibility(View.VISIBLE);
            SymbolsTabClickListener.this.keyboard.symbolsNoDataLayout.setVisibility(View.GONE);
            SymbolsTabClickListener.this.keyboard.showSymbols(symbolCategory.name);
            SymbolsTabClickListener.this.keyboard.symbolsProgress.setVisibility(View.GONE);
         }
      };
      // Loads the first enabled category. The size check skips loading when no flag is set.
      if (symbolCategoryNameList.size() > 0) {
         this.keyboard.showSymbols(symbolCategoryNameList.get(0));
      }

   }
}
