/*
 * Keeps a wake lock's held state in line with two flags: callers set wantHeld and enabled, then
 * call refresh to apply them.
 */
package app.dispatch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

public final class WakeLockHelper {
    public final PowerManager powerManager;
    public boolean wantHeld;
    public PowerManager.WakeLock wakeLock;

    public boolean enabled;

    @SuppressLint({"WakelockTimeout"})
    public final void refresh() {
        if (this.wakeLock == null) {
            return;
        }
        // The lock is acquired only while both flags are true; clearing either flag and then
        // refreshing releases it.
        if (this.wantHeld && this.enabled) {
            this.wakeLock.acquire();
        } else {
            this.wakeLock.release();
        }
    }

    public WakeLockHelper(Context context) {
        this.powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
    }
}
