package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import m0.f_2;

public class StateSettleListener implements f_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public StateSettleListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean a(View child, f_2.a_2 event) {
        // Re-applies the state captured at construction on every event, and always reports the
        // event as handled.
        behavior.E(state);
        return true;
    }
}
