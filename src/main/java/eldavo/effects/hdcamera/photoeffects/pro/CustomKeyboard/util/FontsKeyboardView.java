/*
 * Draws each key's label over the base keyboard drawing. It turns the key's code into a glyph from
 * the font selected in FontRegistry and writes that glyph back into the key's label. Digits, a
 * fixed set of symbol codes, the period and the comma skip the font. Theme name, font index and
 * shift state are read again on every draw, so changes show on the next redraw.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.Keyboard;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboardView;

import app.keyboard.listeners.FontRegistry;

import app.settings.AppPreferences;

public final class FontsKeyboardView extends CustomKeyboardView {

    /**
     * Colour string for key text. onDraw passes it to Color.parseColor, so it must be in a format
     * that method accepts, such as "#ffffff".
     */
    public String textColor = AppPreferences.instance.getString("THEME_KEY_TEXT_COLOR", "#ffffff");
    public Paint textPaint = new Paint();
    /**
     * Reloaded from the THEME preference on every draw and used only to choose the vertical text
     * offset.
     */
    public String themeName = "";

    public FontsKeyboardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    public void onDraw(final Canvas canvas) {
        // The base view draws first, so the labels below are painted on top of it.
        super.onDraw(canvas);
        final Keyboard keyboard = getKeyboard();

        if (this.textPaint == null) {
            this.textPaint = new Paint();
        }
        if (this.textColor == null) {
            this.textColor = AppPreferences.instance.getString("THEME_KEY_TEXT_COLOR", "#ffffff");
        }
        // The base size is 22 scaled pixels. A scaledDensity of 2.0 gives 44 px before the font's
        // scale is applied.
        float baseTextSize = getResources().getDisplayMetrics().scaledDensity * 22.0f;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        themeName = AppPreferences.instance.getString("THEME", "CUSTOM_DEFAULT");

        this.textPaint.setColor(Color.parseColor(this.textColor));
        this.textPaint.setTypeface(Typeface.DEFAULT);
        for (Keyboard.Key key : keyboard.keys) {
            // The font index is clamped into the array, so with five fonts an index of 7 becomes 4
            // and -1 becomes 0. The keyboard's shifted state lets the font return the glyph for
            // the current case.
            CharSequence glyph = FontRegistry.fonts[Math.max(Math.min(FontRegistry.currentFontIndex, FontRegistry.fonts.length - 1), 0)].getGlyph(key.codes[0], getKeyboard().shifted);
            // Digits, symbols and punctuation keep their own label instead of the styled glyph
            if (key.codes[0] == 49 || key.codes[0] == 50 || key.codes[0] == 51
                    || key.codes[0] == 52 || key.codes[0] == 53 || key.codes[0] == 54
                    || key.codes[0] == 55 || key.codes[0] == 56 || key.codes[0] == 57
                    || key.codes[0] == 48) {
                glyph = key.label;
            }
            if (key.codes[0] == 440 || key.codes[0] == 33 || key.codes[0] == 64
                    || key.codes[0] == 35 || key.codes[0] == 36 || key.codes[0] == 47
                    || key.codes[0] == 94 || key.codes[0] == 38 || key.codes[0] == 42
                    || key.codes[0] == 40 || key.codes[0] == 41 || key.codes[0] == 45
                    || key.codes[0] == 39 || key.codes[0] == 34 || key.codes[0] == 58
                    || key.codes[0] == 59 || key.codes[0] == 63 || key.codes[0] == 300
                    || key.codes[0] == 301 || key.codes[0] == 302 || key.codes[0] == 303
                    || key.codes[0] == 304 || key.codes[0] == 305 || key.codes[0] == 306
                    || key.codes[0] == 307 || key.codes[0] == 308 || key.codes[0] == 309) {
                glyph = key.label;
            }
            if (key.codes[0] == 43 || key.codes[0] == 215
                    || key.codes[0] == 247 || key.codes[0] == 61
                    || key.codes[0] == 60 || key.codes[0] == 62
                    || key.codes[0] == 123 || key.codes[0] == 125
                    || key.codes[0] == 91 || key.codes[0] == 93
                    || key.codes[0] == 163 || key.codes[0] == 8364
                    || key.codes[0] == 165 || key.codes[0] == 8361
                    || key.codes[0] == 37 || key.codes[0] == 126
                    || key.codes[0] == 96 || key.codes[0] == 180
                    || key.codes[0] == 8226 || key.codes[0] == 10003
                    || key.codes[0] == 95 || key.codes[0] == 92
                    || key.codes[0] == 124 || key.codes[0] == 171
                    || key.codes[0] == 187 || key.codes[0] == 191
                    || key.codes[0] == 161 || key.codes[0] == 201
                    || key.codes[0] == 202 || key.codes[0] == 203
                    || key.codes[0] == 204 || key.codes[0] == 205
                    || key.codes[0] == 206 || key.codes[0] == 207
                    || key.codes[0] == 208 || key.codes[0] == 209
                    || key.codes[0] == 200) {
                glyph = key.label;
            }
            // Period and comma are forced to their plain characters, replacing whatever the font
            // returned.
            if (key.codes[0] == 46) {
                glyph = ".";
            } else if (key.codes[0] == 44) {
                glyph = ",";
            }
            if (glyph != null) {
                // This overwrites the key's own label, so later reads of key.label, including the
                // fallbacks above on the next draw, see this glyph.
                key.label = glyph.toString();
                String keyLabel = glyph.toString();

                // For an italic font, the drawn text is the key code cast to a single char instead
                // of the glyph, though the glyph stays in the label.
                if (FontRegistry.fonts[Math.max(Math.min(FontRegistry.currentFontIndex, FontRegistry.fonts.length - 1), 0)].isItalic()) {
                    keyLabel = String.valueOf((char) key.codes[0]);
                }

                // Size is the font's scale times the base size, so a scale of 1.5 on 44 px gives
                // 66 px.
                this.textPaint.setTextSize(FontRegistry.fonts[Math.max(Math.min(FontRegistry.currentFontIndex, FontRegistry.fonts.length - 1), 0)].getScale()
                        * baseTextSize);
                // Text is centred horizontally on the key. It is pushed below the key's middle by
                // text size minus descent, divided by 3 for these themes or 2 otherwise. A 66 px
                // size with a 14 px descent gives about 17 px or 26 px.
                if (themeName.contains("CUSTOM_TEST") || themeName.contains("CUSTOM_DEFAULT")) {
                    canvas.drawText(keyLabel, key.width / 2.0f + key.x, key.height / 2.0f + key.y
                            + (this.textPaint.getTextSize() - this.textPaint.descent()) / 3.0f, this.textPaint);
                } else {
                    canvas.drawText(keyLabel, key.width / 2.0f + key.x, key.height / 2.0f + key.y
                            + (this.textPaint.getTextSize() - this.textPaint.descent()) / 2.0f, this.textPaint);
                }
            }
        }
    }
}
