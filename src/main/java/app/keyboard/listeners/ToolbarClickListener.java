/*
 * Handles three toolbar actions, chosen by the action code given at construction. Codes 0 and 1
 * first undo a premium font preview: if the premium banner is showing, they hide it, restore the
 * default font position as the current font and reselect that font. Code 0 then opens the main
 * activity, and code 1 opens the emoji section if the all-data panel is hidden. Any other code
 * opens the premium screen.
 */
package app.keyboard.listeners;

public final class ToolbarClickListener implements android.view.View.OnClickListener {
    public final int action;

    public final eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard keyboard;

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard ck = keyboard;
                if ((ck.premiumFontLayout != null) && (ck.premiumFontLayout.getVisibility() == android.view.View.VISIBLE)) {
                    ck.premiumFontLayout.setVisibility(android.view.View.GONE);
                    // Fall back to the default font and store it as the current one.
                    int savedPos = FontRegistry.currentFontIndex = java.lang.Integer.parseInt(app.settings.AppPreferences.instance.getString("default_font_pos", "0"));
                    FontRegistry.sharedPreference.preferences.edit().putInt("current_font", savedPos).apply();
                    if (ck.keyboardView != null) {
                        ck.keyboardView.refreshKeys();
                    }
                    // apply updates the in-memory preferences at once, so this read returns
                    // savedPos even before the write reaches disk.
                    int storedFont = FontRegistry.sharedPreference.preferences.getInt("current_font", 0);
                    app.font.FontStyle[] fonts = FontRegistry.fonts;
                    // The clamp keeps the index inside the array. With 10 fonts, a stored 12
                    // becomes 9 and -1 becomes 0. currentFontIndex is overwritten with the clamped
                    // value.
                    ck.selectFont(fonts[FontRegistry.currentFontIndex = java.lang.Math.max(java.lang.Math.min(storedFont, fonts.length - 1), 0)], false, true);
                }
                // Opened whether or not the banner was showing; the new-task flag is needed
                // because the launch comes from a service.
                android.content.Intent intent = new android.content.Intent(ck, eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama.class);
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("ISFROMSERVICE", true);
                ck.startActivity(intent);
                break;
            }
            case 1:
                eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard ck1 = keyboard;
                if ((ck1.premiumFontLayout != null) && (ck1.premiumFontLayout.getVisibility() == android.view.View.VISIBLE)) {
                    ck1.premiumFontLayout.setVisibility(android.view.View.GONE);
                    // Fall back to the default font and store it as the current one.
                    int savedPos = FontRegistry.currentFontIndex = java.lang.Integer.parseInt(app.settings.AppPreferences.instance.getString("default_font_pos", "0"));
                    FontRegistry.sharedPreference.preferences.edit().putInt("current_font", savedPos).apply();
                    if (ck1.keyboardView != null) {
                        ck1.keyboardView.refreshKeys();
                    }
                    int storedFont = FontRegistry.sharedPreference.preferences.getInt("current_font", 0);
                    app.font.FontStyle[] fonts = FontRegistry.fonts;
                    ck1.selectFont(fonts[FontRegistry.currentFontIndex = java.lang.Math.max(java.lang.Math.min(storedFont, fonts.length - 1), 0)], false, true);
                }
                // Only opens the panel; if allDataLayout is already visible, the click does
                // nothing more here.
                if (ck1.allDataLayout.getVisibility() == android.view.View.GONE) {
                    ck1.allDataLayout.setVisibility(android.view.View.VISIBLE);
                    ck1.gifHolder.setVisibility(android.view.View.GONE);
                    ck1.emojiHolder.setVisibility(android.view.View.VISIBLE);
                    ck1.symbolsHolder.setVisibility(android.view.View.GONE);
                    // Runs the emoji tab's own click handler as if it were tapped, so whatever
                    // that tab does on a tap also happens here.
                    ck1.emojiTabIcon.performClick();
                }
                break;
            default: {
                // Throws NullPointerException before launching if no keyboard was passed.
                java.util.Objects.requireNonNull(keyboard);
                android.content.Intent intent = new android.content.Intent(keyboard, eldavo.effects.hdcamera.photoeffects.pro.Activity.PremiumActivityBison.class);
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("gotoHome", true);
                keyboard.startActivity(intent);
            }
        }
    }

    public ToolbarClickListener(eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard keyboard, int i) {
        this.action = i;
        this.keyboard = keyboard;
    }


}
