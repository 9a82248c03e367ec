/*
 * Routes process lifecycle events to AppClassCaller, calling onMoveToForeground only on ON_START;
 * the lifecycle library finds this class by the ClassName_LifecycleAdapter naming pattern.
 */
package eldavo.effects.hdcamera.photoeffects.pro.Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.MethodCallsLogger;

public class AppClassCaller_LifecycleAdapter implements GeneratedAdapter {
    public final AppClassCaller caller;

    public AppClassCaller_LifecycleAdapter(AppClassCaller appClassCaller) {
        this.caller = appClassCaller;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger callLog) {
        boolean hasCallLog;
        // With no call log the handler runs on every ON_START with no duplicate check.
        if (callLog != null) {
            hasCallLog = true;
        } else {
            hasCallLog = false;
        }
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (hasCallLog) {
                    // Record the call and skip it if it was already made for this event
                    if (!callLog.approveCall("onMoveToForeground", 1)) {
                        return;
                    }
                }
                this.caller.onMoveToForeground();
            }
        }
    }
}
