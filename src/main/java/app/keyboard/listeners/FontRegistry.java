/*
 * Keeps one shared, fixed-order list of text styles and returns the one picked in stored
 * preferences. The list is built once when the class loads, so each style is a single instance
 * shared by every caller. getCurrentFont reads the "current_font" integer from sharedPreference,
 * clamps it into the list's range, caches it in currentFontIndex and returns that entry.
 * sharedPreference must be assigned from outside before the first call. The saved preference is an
 * array position, so reordering or inserting entries changes which style an existing saved value
 * selects.
 */
package app.keyboard.listeners;

import java.util.Objects;

import app.font.BracketedStyle;
import app.font.BubbleFont;
import app.font.CategoryItem;
import app.font.CircledStyle;
import app.font.CombiningFont;
import app.font.CombiningStyle;
import app.font.CornerBracketStyle;
import app.font.CurrencyStyle;
import app.font.CyrillicOverlayFont;
import app.font.DiacriticFont;
import app.font.DiacriticStyle;
import app.font.DoubleStruckFont;
import app.font.FrakturFont;
import app.font.FontStyle;
import app.font.FullwidthFont;
import app.font.InvertedFont;
import app.font.ItalicFont;
import app.font.LetterVariantFont;
import app.font.LookalikeFont;
import app.font.LookalikeStyle;
import app.font.LowerOverlayFont;
import app.font.MathBoldFont;
import app.font.MathStyle;
import app.font.MixedScriptStyle;
import app.font.MonospaceFont;
import app.font.NegativeSquaredFont;
import app.font.OutlinedFont;
import app.font.RegionalStyle;
import app.font.SansSerifAltFont;
import app.font.SansSerifFont;
import app.font.ScriptFont;
import app.font.ScriptVariantFont;
import app.font.SmallCapsFont;
import app.font.SquaredFont;
import app.font.StrikethroughFont;
import app.font.SubscriptFont;
import app.font.SuperscriptFont;
import app.font.SymbolVariantFont;
import app.font.SyllabicStyle;
import app.font.TallFont;
import app.font.UnderDiacriticFont;
import store.PreferenceStore;

public final class FontRegistry {
   /**
    * Positions matter: the stored "current_font" value is an index into this array.
    */
   public static final FontStyle[] fonts;
   /**
    * Stays 0 until getCurrentFont runs. After that it holds the clamped index of the last style
    * returned.
    */
   public static int currentFontIndex;
   /**
    * Must be non-null before getCurrentFont is called. This file never assigns it.
    */
   public static PreferenceStore sharedPreference;

   /**
    * Throws NullPointerException with the message "sharedPreference" if sharedPreference has not been
    * assigned. Otherwise it clamps the stored index to 0..fonts.length-1. With 40 entries, 57
    * becomes 39 and -3 becomes 0, then the result is cached in currentFontIndex.
    */
   public static FontStyle getCurrentFont() {
      Objects.requireNonNull(sharedPreference, "sharedPreference");
      // When the key is absent the default 0 applies, which selects the first entry, CategoryItem.
      currentFontIndex = Math.max(Math.min(sharedPreference.preferences.getInt("current_font", 0), fonts.length - 1), 0);
      return fonts[currentFontIndex];
   }

   static {
      fonts = new FontStyle[]{new CategoryItem(), new ItalicFont(), new CircledStyle(), new RegionalStyle(), new SyllabicStyle(),
            new TallFont(), new SquaredFont(), new NegativeSquaredFont(), new ScriptFont(), new MathBoldFont(),
            new FrakturFont(), new MonospaceFont(), new SansSerifAltFont(), new OutlinedFont(), new BracketedStyle(),
            new CornerBracketStyle(), new SuperscriptFont(), new DoubleStruckFont(), new SubscriptFont(), new SmallCapsFont(),
            new CombiningStyle(), new StrikethroughFont(), new LowerOverlayFont(), new CyrillicOverlayFont(), new DiacriticFont(),
            new UnderDiacriticFont(), new InvertedFont(), new CombiningFont(), new FullwidthFont(), new SansSerifFont(),
            new BubbleFont(), new LookalikeFont(), new DiacriticStyle(), new CurrencyStyle(), new LookalikeStyle(),
            new MathStyle(), new MixedScriptStyle(), new LetterVariantFont(), new SymbolVariantFont(), new ScriptVariantFont()};
   }
}
