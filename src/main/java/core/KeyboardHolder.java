/*
 * A single static slot read across the process; callers must allow for null.
 */
package core;

import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.service.CustomKeyboard;

/** The running keyboard service, set when it creates its input view; null before. */
public final class KeyboardHolder {
    public static CustomKeyboard keyboard;
}
