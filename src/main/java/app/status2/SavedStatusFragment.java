/*
 * Lists the files of one fixed folder under Download as a three-column grid with open, save, share
 * and delete actions. onViewCreated binds the views, builds the adapter on files, wires pull to
 * refresh and starts LoadStatusTask. That task scans in the background into its own lists, which
 * onPostExecute copies into files and videoFiles on the main thread. Both lists are filled in one
 * loop, so a grid position names the same file in each, and openItem and DeleteStatusListener rely
 * on this. Opening may wait for an interstitial whose AdResultListener calls openItem afterwards;
 * deleting goes through a dialog and DeleteStatusListener.
 */
package app.status2;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.AdHostActivity;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.R;
import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.FullImageViewerActivity;
import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.WaHwlperModel.ModelFileDetails;
import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.videoplayer.VPMainPlayerActivity;

import listener.DialogShowListener;
import app.dispatch.AdResultListener;
import app.dispatch.CallbackDispatcher;
import app.status.MediaFileUtils;
import app.status.SaveCallback;
import model.StatusItem;
import app.util.FileComparator;
import app.ads.AdUtils;
import app.adapter.StatusAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class SavedStatusFragment extends Fragment {
    public RelativeLayout errorLayout;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public TextView headerText;

    /**
     * Handed to the adapter in setupList and afterwards only cleared and refilled in place, never
     * reassigned, so the adapter and this fragment keep working on one list.
     */
    public ArrayList<ModelFileDetails> files = new ArrayList<>();
    /**
     * Holds one StatusItem per entry of files, in the same order; the video player receives the
     * whole list.
     */
    public ArrayList<StatusItem> videoFiles = new ArrayList<>();

    public StatusAdapter adapter;

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.recyclerView = view.findViewById(R.id.appRecyclerview);
        this.errorLayout = view.findViewById(R.id.relative_error);
        this.headerText = view.findViewById(R.id.txtHeadetText);
        this.swipeRefresh = view.findViewById(R.id.swipe_refresh_folders);
        // setupList needs the bound recyclerView. It must run before the first load because
        // onPostExecute calls adapter.notifyDataSetChanged.
        this.setupList();
        this.swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this));
        // First scan; later scans come from pull to refresh and after a successful save.
        new LoadStatusTask().execute();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_all_status_for_wa, container, false);
    }

    public final void setupList() {
        PreferenceManager.getDefaultSharedPreferences(AppClassCaller.getInstance());
        adapter = new StatusAdapter(getActivity(), files, "saved");
        // Same tolerant grid as the WhatsApp screen. LoadStatusTask hands files over on the main
        // thread, in onPostExecute.
        recyclerView.setLayoutManager(new SafeGridLayoutManager(getActivity(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The adapter passes an action code: 0 opens, 1 saves, 2 shares and 3 asks to delete; any
        // other code is ignored.
        adapter.onItemClickListener = new StatusAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, int status) {
                // NO_POSITION (-1) means the tapped row is no longer bound to an item, so the tap
                // is dropped.
                if (position != RecyclerView.NO_POSITION) {
                    if (status == 0) {
                        // The cast to AdHostActivity and the opening both sit in this try, so a
                        // failure in either is only logged and the tap does nothing more.
                        try {
                            // Unless the ad may be skipped, an interstitial is shown first
                            if (!AdUtils.isPremium()) {
                                // On this path the method returns after handing the fragment and
                                // the position to AdResultListener, which calls openItem(position)
                                // once the ad is over.
                                AppClassCaller.getInstance().showInterstitial((AdHostActivity) getActivity(), 87, new AdResultListener(SavedStatusFragment.this, position));
                                return;
                            }
                            openItem(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    } else if (status == 1) {
                        // The file's path goes in as a Uri. Only the first argument of the
                        // callback is checked, and 1 counts as success.
                        MediaFileUtils.saveMediaFile(getContext(), files.get(position).getFileName(), Uri.parse(files.get(position).getFileUri()), true, -1, false, new SaveCallback() {
                            @Override // app.status.SaveCallback
                            public void onSaveResult(int status, int code, String fileName) {
                                if (status == 1) {
                                    MediaFileUtils.showToast("Status Saved", getActivity(), false);
                                    // After a successful save the folder is scanned again, so the
                                    // grid reflects the folder as it is after the save.
                                    new LoadStatusTask().execute();
                                } else {
                                    MediaFileUtils.showToast("Failed to Save status", getActivity(), false);
                                }
                            }
                        });
                        return;
                    } else if (status != 2) {
                        if (status == 3) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(SavedStatusFragment.this.getActivity());
                            builder.setTitle("Delete Video");
                            builder.setMessage("Are you sure you want to delete it?");
                            // The listener keeps this position; the row is removed only if the
                            // user presses Yes.
                            DeleteStatusListener deleteStatusListener = new DeleteStatusListener(SavedStatusFragment.this, position);
                            builder.setPositiveButton("Yes", deleteStatusListener);
                            DismissDialogListener dismissDialogListener = DismissDialogListener.INSTANCE;
                            builder.setNegativeButton("No", dismissDialogListener);
                            AlertDialog dialog = builder.create();
                            dialog.setOnShowListener(new DialogShowListener(dialog, 1));
                            dialog.show();
                            return;
                        }
                        return;
                    } else {
                        // Saved files are paths: images and videos both go out through the
                        // FileProvider.
                        if (files.get(position).getType().equals("image")) {
                            try {
                                // getUriForFile throws IllegalArgumentException for a path outside
                                // the provider's configured roots; this try logs it and shares
                                // nothing.
                                Uri imageUri = FileProvider.getUriForFile(getContext(), "eldavo.effects.hdcamera.photoeffects.pro.fileprovider", new File(files.get(position).getFileUri()));
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("image/*");
                                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                                share.putExtra(Intent.EXTRA_TEXT, files.get(position).getFileName());
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // The ClipData carries the URI, so the read grant from the flag
                                // reaches the app picked in the chooser.
                                share.setClipData(ClipData.newUri(getContext().getContentResolver(), getString(R.string.app_name), imageUri));
                                startActivity(Intent.createChooser(share, "Share Status"));
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            // The video share builds its provider URI the same way but sets no
                            // ClipData or text.
                            Uri uri = FileProvider.getUriForFile(getContext(), "eldavo.effects.hdcamera.photoeffects.pro.fileprovider", new File(files.get(position).getFileUri()));
                            Intent share2 = new Intent(Intent.ACTION_SEND);
                            share2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share2.setType("video/*");
                            share2.putExtra(Intent.EXTRA_STREAM, uri);
                            getContext().startActivity(Intent.createChooser(share2, "Share Video"));
                            return;
                        }
                    }
                }
            }
        };
    }

    /**
     * Opens the saved status at position: an image in the viewer, a video in the player with the
     * saved list. Called on a tap when no ad is due, and after the interstitial by
     * AdResultListener.
     */
    public void openItem(int position) {
        try {
            Intent in;
            // Type strings come from LoadStatusTask, which sets only "image" or "video".
            if (files.get(position).getType().equalsIgnoreCase("image")) {
                in = new Intent(getActivity(), FullImageViewerActivity.class);
                in.putExtra("file_uri", files.get(position).getFileUri());
                in.putExtra("file_name", files.get(position).getFileName());
                // A saved file is shared from the viewer, not saved again.
                in.putExtra("type_", "saved");
            } else {
                in = new Intent(getActivity(), VPMainPlayerActivity.class);
                // This position also indexes videoArrayList, because LoadStatusTask adds a
                // StatusItem for every file, images included, in the same order.
                in.putExtra("position", position);
                in.putExtra("type", "status");
                in.putExtra("from_", "");
                in.putExtra("video_title", files.get(position).getFileName());
                // "kya_thi" is "saved" here and "status" in the WhatsApp grid: the player offers
                // share instead of save.
                in.putExtra("kya_thi", "saved");
                // The file path travels under this key.
                in.putExtra("vidfdhdghgfgfdeo_title", files.get(position).getFileUri());
                Bundle bundle = new Bundle();
                // putParcelableArrayList needs StatusItem to be Parcelable; the whole saved list
                // goes in the intent extras.
                bundle.putParcelableArrayList("videoArrayList", videoFiles);
                in.putExtras(bundle);
            }
            startActivity(in);
        } catch (Exception e) {
            // Any failure, such as an index out of range, is only logged and nothing opens.
            e.printStackTrace();
        }
    }

    /** Pull to refresh (CallbackDispatcher kind 24): the saved folder is scanned again. */
    public void refreshList() {
        new LoadStatusTask().execute();
    }

    /**
     * Lists the saved folder in the background into its own lists, which onPostExecute puts in
     * files and videoFiles on the main thread.
     */
    public final class LoadStatusTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Per-task lists: the background thread writes only these, and the fragment lists that the
         * adapter reads change only in onPostExecute.
         */
        public final ArrayList<ModelFileDetails> found = new ArrayList<>();
        public final ArrayList<StatusItem> foundVideos = new ArrayList<>();

        @Override // android.os.AsyncTask
        public void onPreExecute() {
            super.onPreExecute();
        }

        public LoadStatusTask() {
        }

        @Override // android.os.AsyncTask
        public Boolean doInBackground(Void... voids) {
            // Fixed path: the external storage root, then Download, then an app folder and its
            // statuses subfolder.
            String sb = Environment.getExternalStorageDirectory().toString() +
                    File.separator +
                    "Download" +
                    File.separator +
                    "ChatStyler-App" +
                    "/" +
                    "WB-Statuses";
            File file = new File(sb);
            if (!file.isDirectory()) {
                return Boolean.FALSE;
            }
            File[] listFiles = file.listFiles();
            // listFiles returns null on an I/O error even for a directory; that case also ends
            // with empty lists.
            if (listFiles == null) {
                return Boolean.FALSE;
            }
            // The files are sorted with FileComparator first, so the grid order and the counted
            // ids below follow that comparator.
            Arrays.sort(listFiles, FileComparator.INSTANCE);
            // Counter for the StatusItem ids: the first file gets "1" and the third gets "3".
            int i = 0;
            for (File file2 : listFiles) {
                i++;
                // The MIME type is read from a provider URI for the file. Any type containing
                // "video", such as video/mp4, marks a video; every other file, non-media included,
                // is listed as an image.
                if (MediaFileUtils.getMimeType(FileProvider.getUriForFile(AppClassCaller.getInstance(), "eldavo.effects.hdcamera.photoeffects.pro.fileprovider", new File(file2.getPath()))).contains("video")) {
                    found.add(new ModelFileDetails(file2.getName(), file2.getPath(), "video"));
                } else {
                    found.add(new ModelFileDetails(file2.getName(), file2.getPath(), "image"));
                }
                StringBuilder idBuilder = new StringBuilder();
                idBuilder.append(i);
                idBuilder.append("");
                // A StatusItem is built for every file, images too, which keeps foundVideos
                // index-aligned with found.
                StatusItem statusItem = new StatusItem(idBuilder.toString(), file2.getName(), file2.getName(), "", "", file2.getPath(), "");
                foundVideos.add(statusItem);
            }
            return Boolean.TRUE;
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(Boolean bool) {
            super.onPostExecute(bool);
            SavedStatusFragment savedStatusFragment = SavedStatusFragment.this;
            // A missing folder leaves found empty, so the lists end empty with the empty message.
            savedStatusFragment.files.clear();
            savedStatusFragment.files.addAll(found);
            savedStatusFragment.videoFiles.clear();
            savedStatusFragment.videoFiles.addAll(foundVideos);
            // Visibility 0 is View.VISIBLE: the refresh layout is shown and its spinner stopped.
            savedStatusFragment.swipeRefresh.setRefreshing(false);
            savedStatusFragment.swipeRefresh.setVisibility(0);
            savedStatusFragment.adapter.notifyDataSetChanged();
            // The header text is set only in the empty case; a non-empty list hides the message
            // with visibility 8, which is View.GONE.
            if (savedStatusFragment.files.size() == 0) {
                savedStatusFragment.errorLayout.setVisibility(0);
                savedStatusFragment.headerText.setText("Not Saved any Status");
                return;
            }
            savedStatusFragment.errorLayout.setVisibility(8);
        }
    }

    /**
     * Grid manager for this list that catches the IndexOutOfBoundsException RecyclerView can throw
     * while laying out children when its item count and the adapter disagree. The exception is
     * logged instead of ending the app.
     */
    public static class SafeGridLayoutManager extends GridLayoutManager {
        public SafeGridLayoutManager(Context context, int i) {
            super(context, i);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
