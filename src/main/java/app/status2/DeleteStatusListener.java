/*
 * Handles Yes on the delete prompt for one saved status: it closes the dialog, deletes the file at
 * the stored position and, only when that works, drops the row from both fragment lists, posts a
 * RemoveItemRunnable and sets the empty message. A toast reports either outcome.
 */
package app.status2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import app.dispatch.RemoveItemRunnable;

import java.io.File;

public final class DeleteStatusListener implements DialogInterface.OnClickListener {
    public final SavedStatusFragment fragment;
    /**
     * Row index captured when the prompt was built; it is read when Yes is pressed, against the
     * lists as they are then.
     */
    public final int position;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {

        SavedStatusFragment owner = fragment;
        int index = position;
        {
            dialog.dismiss();
            boolean deleted = false;
            // The path is read from videoFiles and the row removed from files. LoadStatusTask
            // fills both in one loop, so one index names the same file in each; both lose it.
            File file = new File(owner.videoFiles.get(index).uri);
            try {
                // File.delete reports failure as false; a thrown exception also leaves deleted
                // false, so both cases end in the failure toast.
                deleted = file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!deleted) {
                Toast.makeText(owner.getContext(), "Can't Deleted this Status !!!", Toast.LENGTH_SHORT).show();
            } else {
                SavedStatusFragment savedStatusFragment = owner;
                // Lists and views change only while the host activity is alive, but the success
                // toast shows either way.
                if (savedStatusFragment.getActivity() != null && !savedStatusFragment.getActivity().isFinishing()) {

                    // With three files, index 3 fails this check and nothing is removed or posted.
                    if (savedStatusFragment.files != null && index < savedStatusFragment.files.size()) {
                        try {
                            savedStatusFragment.files.remove(index);
                            savedStatusFragment.videoFiles.remove(index);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // RemoveItemRunnable runs from the RecyclerView's message queue, after
                        // this click handler has returned.
                        savedStatusFragment.recyclerView.post(new RemoveItemRunnable(savedStatusFragment, index));
                    }
                    // Deleting the last file leaves size 0, which shows the empty message.
                    if (savedStatusFragment.files != null && savedStatusFragment.files.size() > 0) {
                        savedStatusFragment.errorLayout.setVisibility(View.GONE);
                    } else {
                        savedStatusFragment.errorLayout.setVisibility(View.VISIBLE);
                    }
                }
                Toast.makeText(owner.getContext(), "Status Deleted ", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public DeleteStatusListener(SavedStatusFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
