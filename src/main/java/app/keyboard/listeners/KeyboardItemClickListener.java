/*
 * Applies the font at position in items when a font list entry is clicked. A premium user, or
 * anyone picking a non-bold font, gets the premium banner hidden, the clicked view selected, a
 * keyboard switch and selectFont. A non-premium user picking a bold font sees the premium banner
 * while selectFont still runs, without selecting the view or switching keyboards. Keys are redrawn
 * only when keyboardView exists.
 */
package app.keyboard.listeners;

public final class KeyboardItemClickListener implements android.view.View.OnClickListener {
    public final eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard keyboard;

    public final java.util.List items;

    /**
     * Index into items, fixed at construction and read on each click.
     */
    public final int position;

    @Override
    public final void onClick(android.view.View view) {
        eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard ck = keyboard;
        java.util.List list = items;
        int i = position;
        java.util.Objects.requireNonNull(ck);
        if (app.ads.AdUtils.isPremium()) {
            ck.premiumFontLayout.setVisibility(android.view.View.GONE);
            view.setSelected(true);
            // textKeyboard is chosen when the entry is a CategoryItem or the language preference
            // is "eng"; otherwise alternateKeyboard is used.
            ck.setCurrentKeyboard((list.get(i) instanceof app.font.CategoryItem) || ck.preferences.getLanguage().equals("eng") ? ck.textKeyboard : ck.alternateKeyboard);
            ck.selectFont((app.font.FontStyle) (list.get(i)), true, false);
            if (ck.keyboardView == null) {
                return;
            }
        } else if (((app.font.FontStyle) (list.get(i))).isBold()) {
            ck.premiumFontLayout.setVisibility(android.view.View.VISIBLE);
            ck.selectFont((app.font.FontStyle) (list.get(i)), true, false);
            if (ck.keyboardView == null) {
                return;
            }
        } else {
            ck.premiumFontLayout.setVisibility(android.view.View.GONE);
            view.setSelected(true);
            ck.setCurrentKeyboard((list.get(i) instanceof app.font.CategoryItem) || ck.preferences.getLanguage().equals("eng") ? ck.textKeyboard : ck.alternateKeyboard);
            ck.selectFont((app.font.FontStyle) (list.get(i)), true, false);
            if (ck.keyboardView == null) {
                return;
            }
        }
        ck.keyboardView.refreshKeys();
    }

    public KeyboardItemClickListener(eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard keyboard, java.util.List list, int i) {
        this.keyboard = keyboard;
        this.items = list;
        this.position = i;
    }


}
