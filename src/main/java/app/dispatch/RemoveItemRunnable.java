/*
 * Runs on a saved-status fragment after one of its entries has been removed from the list, so that
 * the grid is updated to match.
 */
package app.dispatch;

import app.status2.SavedStatusFragment;

/** Posted after a saved status was deleted: the grid drops its row and renumbers the rows after it. */
public final class RemoveItemRunnable implements Runnable {
    public final SavedStatusFragment fragment;
    public final int index;

    public RemoveItemRunnable(SavedStatusFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        // files must already be one entry shorter when this runs. For example, with 5 files left
        // and index 2, row 2 is removed and rows 2 to 4 (a count of 3) are rebound.
        fragment.adapter.notifyItemRemoved(index);
        fragment.adapter.notifyItemRangeChanged(index, fragment.files.size() - index);
    }
}
