/*
 * Adds nothing to Keyboard but a constructor that passes the context and xml resource id straight
 * through, so each construction loads a separate instance.
 */
package store;

import android.content.Context;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.Keyboard;

/**
 * A letters layout of the keyboard service, loaded from its xml. Each instance keeps its own shift
 * state, so two layouts made from the same xml shift independently.
 */
public class KeyboardLayout extends Keyboard {

    public KeyboardLayout(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }
}
