/*
 * Subclasses the platform keyboard to get its own Key type and a readable shift field. The
 * platform parser calls createKeyFromXml during the super constructor, so every key already exists
 * as a Key by the time keys is assigned.
 */
package eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.util.List;

/**
 * A keyboard loaded from an xml layout (Keyboard, Row and Key elements with android: attributes), parsed
 * by the platform's keyboard. Its keys are {@link Key}s, listed in {@link #keys}, and its shift state
 * is readable as {@link #shifted}.
 */
@SuppressWarnings("deprecation")
public class Keyboard extends android.inputmethodservice.Keyboard {

    /** The keys in layout order: the platform's own key list, typed as this keyboard's keys. */
    public final List<Key> keys;

    /** Whether the keyboard is shifted; written only by {@link #setShifted(boolean)}. */
    public boolean shifted;

    @SuppressWarnings("unchecked")
    public Keyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
        // createKeyFromXml made every key a Key, so the platform's list holds only these.
        keys = (List<Key>) (List<?>) getKeys();
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        // Called for each Key element while the super constructor is parsing, before this class's
        // fields are set, so it must not touch them.
        return new Key(res, parent, x, y, parser);
    }

    /** Sets the shift state (and the shift keys' on state); true when the state changed. */
    @Override
    public boolean setShifted(boolean shiftState) {
        // The platform returns whether the state changed. shifted is read back from the platform
        // rather than copied from the argument, so it always matches the platform's state.
        boolean changed = super.setShifted(shiftState);
        shifted = super.isShifted();
        return changed;
    }

    /** A key of the layout: codes, label, icon, size and place are the platform key's public fields. */
    public static class Key extends android.inputmethodservice.Keyboard.Key {

        public Key(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }
    }
}
