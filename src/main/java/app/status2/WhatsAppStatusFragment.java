/*
 * Shows one kind of status, images or videos as filesType says, in a three-column grid with open,
 * save and share actions. onCreate takes files, videoFiles and filesType from the arguments.
 * onViewCreated binds the views and calls setupList, which shows those lists as given without
 * scanning. Pull to refresh runs ReloadTask, which lists the folder tree granted under
 * "path_localdata" in the background and refills both lists in place on the main thread. Opening
 * may wait for an interstitial whose AdResultListener later calls openItem.
 */
package app.status2;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import app.dispatch.AdResultListener;
import app.dispatch.CallbackDispatcher;
import app.status.MediaFileUtils;
import app.status.SaveCallback;
import model.StatusItem;
import app.ads.AdUtils;
import app.adapter.StatusAdapter;

import java.util.ArrayList;

/**
 * Grid of WhatsApp statuses. Its lists come from the fragment arguments; only pull to refresh
 * lists the status folder again.
 */
public class WhatsAppStatusFragment extends Fragment {
    public RelativeLayout errorLayout;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public TextView headerText;
    /**
     * Replaced by the argument list in onCreate when arguments exist; ReloadTask later refills, in
     * place, whichever list the adapter was built on.
     */
    public ArrayList<ModelFileDetails> files = new ArrayList<>();
    /**
     * Holds videos whatever filesType is. After ReloadTask on a video page it lists the same
     * videos in the same order as files, so one position fits both.
     */
    public ArrayList<StatusItem> videoFiles = new ArrayList<>();

    public StatusAdapter adapter;
    /** "image" or "video": the kind of status this page lists. */
    public String filesType;

    public final void setupList() {
        adapter = new StatusAdapter(getActivity(), files, "whatsapp");
        recyclerView.setLayoutManager(new WrapGridLayoutManager(getActivity(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // No task runs on first display, so the empty message is decided here from the argument
        // lists. Without arguments files stays empty and the message shows.
        if (files.size() == 0) {
            errorLayout.setVisibility(View.VISIBLE);
            headerText.setText("No Status Found");
        } else {
            errorLayout.setVisibility(View.GONE);
        }

        adapter.onItemClickListener = new StatusAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int action) {
                if (position != RecyclerView.NO_POSITION) {
                    // Action codes: 0 opens, 1 saves and 2 shares; every other code, 3 included,
                    // is ignored, so this grid has no delete.
                    if (action == 0) {
                        // The cast and the opening share this try, so a failure in either is only
                        // logged.
                        try {
                            // Unless the ad may be skipped, an interstitial is shown first
                            if (!AdUtils.isPremium()) {
                                // On this path the method returns right after passing this
                                // fragment and the position to AdResultListener, which calls
                                // openItem(position) once the ad is over.
                                AppClassCaller.getInstance().showInterstitial((AdHostActivity) getActivity(), 88, new AdResultListener(WhatsAppStatusFragment.this, position));
                                return;
                            }
                            openItem(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    } else if (action == 1) {
                        // The stored URI string is parsed and saved under the file's name; status
                        // 1 in the callback counts as success.
                        MediaFileUtils.saveMediaFile(getContext(), files.get(position).getFileName(), Uri.parse(files.get(position).getFileUri()), true, -1, false, new SaveCallback() {
                            @Override // app.status.SaveCallback
                            public void onSaveResult(int status, int code, String fileName) {
                                if (status == 1) {
                                    MediaFileUtils.showToast("Status Saved", getActivity(), false);
                                    // A successful save only rebinds the rows; the folder is not
                                    // scanned again.
                                    adapter.notifyDataSetChanged();
                                } else {
                                    MediaFileUtils.showToast("Failed to Save status", getActivity(), false);
                                }
                            }
                        });
                        return;
                    } else if (action != 2) {
                        return;
                    } else {
                        if (files.get(position).getType().equals("image")) {
                            try {
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("image/*");
                                // Rows here hold URIs from the folder listing, so they are shared
                                // as they are, with no FileProvider step.
                                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(files.get(position).getFileUri()));
                                share.putExtra(Intent.EXTRA_TEXT, files.get(position).getFileName());
                                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // The ClipData lets the read grant reach the app chosen in the
                                // chooser.
                                share.setClipData(ClipData.newUri(getContext().getContentResolver(), getString(R.string.app_name), Uri.parse(files.get(position).getFileUri())));
                                startActivity(Intent.createChooser(share, "Share Status"));
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        } else {
                            // Videos are shared by their stored document URI too, with the read
                            // grant.
                            Uri uri = Uri.parse(files.get(position).getFileUri());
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
     * Opens the status at position: an image in the viewer, a video in the player with the page's
     * video list. Called on a tap when no ad is due, and after the interstitial by AdResultListener.
     */
    public void openItem(int position) {
        try {
            Intent in;
            // Type strings are "image" or "video" when ReloadTask made them; argument lists bring
            // their own.
            if (files.get(position).getType().equalsIgnoreCase("image")) {
                in = new Intent(getActivity(), FullImageViewerActivity.class);
                in.putExtra("file_uri", files.get(position).getFileUri());
                in.putExtra("file_name", files.get(position).getFileName());
                in.putExtra("type_", "status");
            } else {
                in = new Intent(getActivity(), VPMainPlayerActivity.class);
                // Sent alongside videoArrayList; the two line up only as described at videoFiles.
                in.putExtra("position", position);
                in.putExtra("type", "status");
                in.putExtra("from_", "");
                in.putExtra("video_title", files.get(position).getFileName());
                in.putExtra("kya_thi", "status");
                in.putExtra("vidfdhdghgfgfdeo_title", files.get(position).getFileUri());
                Bundle bundle = new Bundle();
                // The whole videoFiles list goes in the extras, not only the tapped item.
                bundle.putParcelableArrayList("videoArrayList", videoFiles);
                in.putExtras(bundle);

            }
            startActivity(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull to refresh (CallbackDispatcher kind 23): the granted status folder is listed again and
     * the grid shows what it holds now.
     */
    public void refreshList() {
        new ReloadTask().execute();
    }

    /**
     * Lists the status folder's tree (the "path_localdata" grant) off the main thread, split as the
     * dashboard splits it: this page's kind of files, and every video for the player.
     */
    public final class ReloadTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Filled only on the background thread; the fragment lists change in onPostExecute on the
         * main thread.
         */
        public final ArrayList<ModelFileDetails> found = new ArrayList<>();
        public final ArrayList<StatusItem> foundVideos = new ArrayList<>();

        @Override // android.os.AsyncTask
        public Boolean doInBackground(Void... voids) {
            // Reads the tree URI string stored under "path_localdata" and lets MediaFileUtils list
            // its documents.
            String treeUri = PreferenceManager.getDefaultSharedPreferences(AppClassCaller.getInstance()).getString("path_localdata", "");
            for (ModelFileDetails document : MediaFileUtils.listStatusDocuments(treeUri)) {
                // The kind comes from the MIME type: video/mp4 contains "video" and makes a video,
                // while image/jpeg and any other type make an image.
                String type = MediaFileUtils.getMimeType(Uri.parse(document.getFileUri())).contains("video") ? "video" : "image";
                // Only this page's kind reaches found. With filesType null, equals is false for
                // every document, so found stays empty.
                if (type.equals(filesType)) {
                    found.add(new ModelFileDetails(document.getFileName(), document.getFileUri(), type));
                }
                // Every video is collected whatever the page kind, with an empty id and the name
                // in two fields.
                if (type.equals("video")) {
                    foundVideos.add(new StatusItem("", document.getFileName(), document.getFileName(), "", "", document.getFileUri(), ""));
                }
            }
            return Boolean.TRUE;
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(Boolean result) {
            // Clearing and refilling keeps the same list objects, including an argument list the
            // adapter was built on.
            files.clear();
            files.addAll(found);
            videoFiles.clear();
            videoFiles.addAll(foundVideos);
            // Stops the pull-to-refresh spinner before the grid is rebound.
            swipeRefresh.setRefreshing(false);
            adapter.notifyDataSetChanged();
            // Same empty check as setupList, now run on the refreshed list.
            if (files.size() == 0) {
                errorLayout.setVisibility(View.VISIBLE);
                headerText.setText("No Status Found");
            } else {
                errorLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.appRecyclerview);
        errorLayout = view.findViewById(R.id.relative_error);
        headerText = view.findViewById(R.id.txtHeadetText);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_folders);
        // setupList reads recyclerView, errorLayout and headerText, so it must follow the
        // findViewById calls.
        setupList();
        // No scan starts here; the lists shown first are the argument lists.
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Raw casts: Bundle.get returns Object, so the element types are not checked here.
            files = (ArrayList) getArguments().get("files_list");
            videoFiles = (ArrayList) getArguments().get("files_list_video");
            // Without arguments the empty lists stay and filesType stays null.
            filesType = getArguments().getString("files_type");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_all_status_for_wa, container, false);
    }

    /**
     * Catches IndexOutOfBoundsException from the layout pass and logs it, the same guard as
     * SafeGridLayoutManager, so an item-count mismatch during layout does not end the app.
     */
    public static class WrapGridLayoutManager extends GridLayoutManager {
        public WrapGridLayoutManager(Context context, int i) {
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
