/*
 * Accessibility command that moves a Material bottom sheet to a fixed state: each time it is
 * performed it calls setState on the held behavior with the stored state and reports the action as
 * handled.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public class StateSettleListener implements AccessibilityViewCommand {
    public final BottomSheetBehavior behavior;
    public final int state;

    public StateSettleListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments event) {
        behavior.setState(state);
        return true;
    }
}
