/*
 * Carries a keyboard service reference for a SymbolListAdapter. EmojiTabClickListener attaches a
 * new instance to each emoji list it builds.
 */
package app.keyboard.listeners;

import app.keyboard.ui2.SymbolListAdapter;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

/**
 * Holds only the keyboard reference and declares no members of its own.
 */
public class EmojiSelectionListener implements SymbolListAdapter.SymbolListener {

    public final CustomKeyboard keyboard;

    public EmojiSelectionListener(CustomKeyboard keyboard) {
        this.keyboard = keyboard;
    }

}
