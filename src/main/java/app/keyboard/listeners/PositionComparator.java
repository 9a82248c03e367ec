/*
 * Comparator that sorts font entries ascending by getPosition. Each argument is cast to FontStyle,
 * so any other type throws ClassCastException.
 */
package app.keyboard.listeners;

import app.font.FontStyle;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

import java.util.Comparator;

/**
 * Orders font items by their {@code position} field.
 */
public class PositionComparator implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        FontStyle f1 = (FontStyle) o1;
        FontStyle f2 = (FontStyle) o2;
        // Positions 3 and 7 give a negative result, so 3 sorts first.
        return Integer.valueOf(f1.getPosition()).compareTo(Integer.valueOf(f2.getPosition()));
    }

    public PositionComparator(CustomKeyboard keyboard) {
    }
}
