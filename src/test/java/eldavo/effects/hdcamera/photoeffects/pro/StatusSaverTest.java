/*
 * Exercises the status saver under Robolectric with native graphics, from the home screen's status
 * tab to DashBoardForWAActivity and its images, videos and saved tabs. setUp registers
 * StorageDocumentsProvider over real files under external storage, installs the chat app's
 * package, adds a primary volume and renders a PNG. Those PNG bytes later show that saved copies
 * are identical. The helpers write files, build tree URIs and answer the picker through request
 * 710. They then wait with Host.settle for the dashboard that acceptance produces. The tests cover
 * listing, the viewer, the video player, saving through the media store, deletion, refresh, a
 * refused folder and permissions below API 30.
 */
package eldavo.effects.hdcamera.photoeffects.pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.status2.SavedStatusFragment;
import app.status2.WhatsAppStatusFragment;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.DashBoardForWAActivity;
import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.FullImageViewerActivity;
import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.videoplayer.VPMainPlayerActivity;
import com.gun0912.tedpermission.TedPermissionActivity;
import standin.StorageDocumentsProvider;

/**
 * The status saver from the home screen's status tab: the chat app's status folder is the stand-in
 * documents provider's tree over a folder of this run's own files, picked through the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatusSaverTest {
    private Context app;
    /**
     * statuses is the folder the picked tree points at; saved is the Downloads subfolder where
     * saves land and which the saved tab lists.
     */
    private File statuses;
    private File saved;
    private byte[] png;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps each authority's roots for the JVM; the host's storage folders are new per test
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Registering the provider under its authority lets tree and document URIs built by tree()
        // resolve through the content resolver.
        Robolectric.setupContentProvider(StorageDocumentsProvider.class, StorageDocumentsProvider.AUTHORITY);
        PackageInfo chatApp = new PackageInfo();
        chatApp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(chatApp);
        // The primary volume is emulated and mounted at the external storage directory, so
        // storage-volume lookups find the same folders these tests write to.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal storage", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        saved = new File(Environment.getExternalStorageDirectory(), "Download/ChatStyler-App/WB-Statuses");
        // An 8x8 solid bitmap compressed as lossless PNG gives fixed bytes, which saved copies are
        // compared against byte for byte.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF2E7D32);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
    }

    private static void write(File dir, String name, byte[] bytes) throws Exception {
        // mkdirs first so nested folders exist; Files.write creates the file or replaces its
        // contents.
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), bytes);
    }

    /** The chat app's status folder with an image, two videos (not playable) and its .nomedia marker. */
    private void statusFolder() throws Exception {
        // The two mp4 files hold only a few header bytes, so they list as videos but cannot play;
        // .nomedia is present so the listing has to skip it, leaving one image and two videos.
        write(statuses, "a.png", png);
        write(statuses, "b.mp4", new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p'});
        write(statuses, "c.mp4", new byte[] {0, 0, 0, 8, 'f', 't', 'y', 'p', 'c'});
        write(statuses, ".nomedia", new byte[0]);
    }

    private static Uri tree(File folder) {
        // The provider's document id for the folder, wrapped as a tree URI under its authority, is
        // the form a folder picker returns.
        return DocumentsContract.buildTreeDocumentUri(StorageDocumentsProvider.AUTHORITY, StorageDocumentsProvider.documentId(folder));
    }

    /** The home screen's status tab, and the dashboard it opens. */
    private ActivityController<DashBoardForWAActivity> openFromHome() throws Exception {
        // Checks that the tile starts the dashboard, then launches that exact intent through Host
        // so the test gets a controller able to drive the lifecycle.
        Host.launch(KeyboardMainActivityLlama.class).get().findViewById(R.id.relativeStatusSaver).performClick();
        Intent open = Host.nextStarted();
        assertEquals(DashBoardForWAActivity.class.getName(), open.getComponent().getClassName());
        return Host.launch(open);
    }

    /** Access, the picker (request 710) answered with the folder, and the dashboard as it then lists it. */
    private DashBoardForWAActivity pick(ActivityController<DashBoardForWAActivity> controller, Uri picked) {
        DashBoardForWAActivity dashboard = controller.get();
        // Access must start the picker for result with code 710 and ACTION_OPEN_DOCUMENT_TREE;
        // receiveResult then returns the picked URI as data with RESULT_OK.
        dashboard.findViewById(R.id.BtnAccess).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(710, picker.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        shadowOf(dashboard).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Waits up to 5000 ms either for a toast, which is the refusal path, or for the controller
        // to hold a new dashboard whose image grid exists, which is the accepted path.
        Host.settle(() -> ShadowToast.getLatestToast() != null
                || controller.get() != dashboard && controller.get().imagesFragment != null && controller.get().imagesFragment.recyclerView != null, 5000);
        Host.idleFor(100);
        // The controller's current activity is returned, not the one passed in, because acceptance
        // leaves a different instance in the controller.
        return controller.get();
    }

    private static int cells(RecyclerView grid) {
        // Counts adapter items, which include rows not laid out yet, unlike getChildCount on the
        // grid.
        return grid.getAdapter().getItemCount();
    }

    private static String toastText() {
        // Save and refusal messages use a custom toast view, so the text is read from its
        // toasttext view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toasttext)).getText().toString();
    }

    /** A pull on the grid: the refresh listener the fragment set (CallbackDispatcher kind 23 or 24). */
    private static void refresh(SwipeRefreshLayout swipe) {
        // Refreshing is set first, as a pull would do, and the listener is then called directly;
        // the tests wait for isRefreshing to turn false as the sign the reload ended.
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
    }

    /** The background work of the tasks started from now on, held until the test runs it. */
    private static List<Runnable> heldTasks() {
        List<Runnable> held = new ArrayList<>();
        // Every AsyncTask started afterwards has its background work added to the list instead of
        // running, so a test can run it and act before the result reaches the main thread.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        return held;
    }

    /** The one file saved in the Downloads folder the code names (Robolectric's media provider adds a number to its name). */
    private File savedFile() {
        File[] files = saved.listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    /** What the app last asked the media store (Robolectric's) to insert. */
    private ContentValues lastInsert() {
        // Insert statements are recorded in order, so the last one is the most recent save
        // request, even when no file was actually stored.
        java.util.List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        return inserts.get(inserts.size() - 1).getContentValues();
    }

    @Test
    public void statusTabGrantsTheStatusFolderAndListsItsImagesAndVideos() throws Exception {
        statusFolder();
        ActivityController<DashBoardForWAActivity> controller = openFromHome();
        Uri picked = tree(statuses);
        DashBoardForWAActivity dashboard = pick(controller, picked);

        // The picked tree URI is kept under path_localdata with a persisted read grant, which is
        // what lets the next visit list the folder without the picker.
        assertEquals(picked.toString(), PreferenceManager.getDefaultSharedPreferences(app).getString("path_localdata", ""));
        assertTrue(app.getContentResolver().getPersistedUriPermissions().stream().anyMatch(p -> p.getUri().equals(picked) && p.isReadPermission()));
        assertEquals(View.GONE, dashboard.permissionLayout.getVisibility());
        // One image cell (a.png); after the second tab is chosen, two video cells, with .nomedia
        // counted in neither.
        assertEquals(1, cells(dashboard.imagesFragment.recyclerView));
        dashboard.findViewById(R.id.relTab2).performClick();
        Host.idleFor(500);
        assertEquals(1, dashboard.viewPager.getCurrentItem());
        assertEquals(2, cells(dashboard.videosFragment.recyclerView));
        dashboard.viewPager.setCurrentItem(2); // where a swipe ends
        // Moving the pager alone must still turn the third tab's text white, the same path a swipe
        // takes.
        assertEquals(0xFFFFFFFF, dashboard.tab3Text.getCurrentTextColor());

        // Resolving the launcher intent for the chat app's package gives the shortcut button a
        // main activity to start; only the started package is checked.
        ResolveInfo chatMain = new ResolveInfo();
        chatMain.activityInfo = new ActivityInfo();
        chatMain.activityInfo.packageName = "com.whatsapp";
        chatMain.activityInfo.name = "com.whatsapp.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), chatMain);
        dashboard.findViewById(R.id.imgWaWab).performClick();
        assertEquals("com.whatsapp", Host.nextStarted().getComponent().getPackageName());
        // The back button starts home and finishes the dashboard.
        dashboard.findViewById(R.id.imgBackPress).performClick();
        assertEquals(KeyboardMainActivityLlama.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertTrue(dashboard.isFinishing());

        // the kept folder is listed at the next visit without asking
        DashBoardForWAActivity again = openFromHome().get();
        // On the next visit the permission layout is hidden at once, but the grid can appear
        // later, so the test waits for it before counting.
        assertEquals(View.GONE, again.permissionLayout.getVisibility());
        assertTrue(Host.settle(() -> again.imagesFragment != null && again.imagesFragment.recyclerView != null, 5000));
        assertEquals(1, cells(again.imagesFragment.recyclerView));
    }

    @Test
    public void anOpenedImageShowsInTheViewerWhichSharesAndSavesIt() throws Exception {
        statusFolder();
        DashBoardForWAActivity dashboard = pick(openFromHome(), tree(statuses));
        // The viewer intent carries a file_uri extra; the share button then sends exactly that URI
        // as EXTRA_STREAM inside the chooser's EXTRA_INTENT.
        dashboard.imagesFragment.recyclerView.getChildAt(0).performClick();
        Host.idleFor(100);
        Intent view = Host.nextStarted();
        assertEquals(FullImageViewerActivity.class.getName(), view.getComponent().getClassName());
        FullImageViewerActivity viewer = (FullImageViewerActivity) Host.launch(view).get();
        // Waits up to 5000 ms for the image drawable to be set before pressing share or save.
        assertTrue(Host.settle(() -> ((ImageView) viewer.findViewById(R.id.ivFullImg)).getDrawable() != null, 5000));

        viewer.findViewById(R.id.imgViewrShare).performClick();
        Intent share = Host.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(view.getStringExtra("file_uri")), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Saving writes a file identical to png into the Downloads subfolder and shows the custom
        // "Status Saved" toast.
        viewer.findViewById(R.id.imgViwerSave).performClick();
        Host.idleFor(100);
        assertEquals("Status Saved", toastText());
        assertArrayEquals(png, Files.readAllBytes(savedFile().toPath()));
    }

    @Test
    public void aGridsSaveButtonSavesThatStatusToTheDownloadsFolderWhichTheSavedTabLists() throws Exception {
        statusFolder();
        DashBoardForWAActivity dashboard = pick(openFromHome(), tree(statuses));
        // The cell's own save button asks the media store for the Downloads subfolder as
        // RELATIVE_PATH, and the copy matches png byte for byte.
        dashboard.imagesFragment.recyclerView.getChildAt(0).findViewById(R.id.imgStatusSave).performClick();
        Host.idleFor(100);
        assertEquals("Status Saved", toastText());
        assertEquals("Download/ChatStyler-App/WB-Statuses", lastInsert().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertArrayEquals(png, Files.readAllBytes(savedFile().toPath()));
        // The cell's share button sends the fragment's stored URI for entry 0.
        dashboard.imagesFragment.recyclerView.getChildAt(0).findViewById(R.id.imgStatusShare).performClick();
        Intent share = Host.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(dashboard.imagesFragment.files.get(0).getFileUri()), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // The saved tab lists the new copy after a refresh, and its entry holds the plain file
        // path rather than a content URI.
        dashboard.findViewById(R.id.relTab3).performClick();
        SavedStatusFragment fragment = dashboard.savedFragment;
        refresh(fragment.swipeRefresh);
        assertTrue(Host.settle(() -> cells(fragment.recyclerView) == 1 && !fragment.swipeRefresh.isRefreshing(), 5000));
        assertEquals(savedFile().getPath(), fragment.files.get(0).getFileUri());
    }

    @Test
    public void theOpenedVideoPlaysInTheListsPlaylistAndTheBackButtonClosesAfterTheAd() throws Exception {
        statusFolder();
        DashBoardForWAActivity dashboard = pick(openFromHome(), tree(statuses));
        dashboard.findViewById(R.id.relTab2).performClick();
        Host.idleFor(500);
        // Child 1 is the second video; the player receives both videos as a playlist starting at
        // index 1 with that file's URI, with save shown and share hidden for status videos.
        dashboard.videosFragment.recyclerView.getChildAt(1).performClick();
        Host.idleFor(100);
        VPMainPlayerActivity player = (VPMainPlayerActivity) Host.launch(Host.nextStarted()).get();
        assertEquals(2, player.player.getMediaItemCount());
        assertEquals(1, player.player.getCurrentMediaItemIndex());
        String second = dashboard.videosFragment.files.get(1).getFileUri();
        assertEquals(Uri.parse(second), player.player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(View.VISIBLE, player.saveButton.getVisibility());
        assertEquals(View.GONE, player.shareButton.getVisibility());

        // exo_prev moves to index 0, so the save that follows must request the name of entry 0,
        // not the one first opened.
        player.findViewById(R.id.exo_prev).performClick();
        Host.idleFor(100);
        assertEquals(0, player.player.getCurrentMediaItemIndex());
        // Robolectric's media provider refuses a video in Download (the platform's takes any file in its
        // Downloads collection): what the player asked it to save is the entry on screen
        player.saveButton.performClick();
        assertEquals(dashboard.videosFragment.files.get(0).getFileName(), lastInsert().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));

        // The player's back button finishes it once the main looper has run.
        player.findViewById(R.id.video_back).performClick();
        Host.idleFor(100);
        assertTrue(player.isFinishing());
    }

    @Test
    public void aSavedStatusIsDeletedAfterItsConfirmAndPullToRefreshListsTheFolderAgain() throws Exception {
        // old.png is dated 1,000,000 ms and new.mp4 keeps the current time, so newest-first
        // ordering puts new.mp4 at 0 and old.png at 1.
        write(saved, "old.png", png);
        write(saved, "new.mp4", new byte[] {1, 2, 3});
        new File(saved, "old.png").setLastModified(1_000_000L);
        statusFolder();
        DashBoardForWAActivity dashboard = pick(openFromHome(), tree(statuses));
        dashboard.findViewById(R.id.relTab3).performClick();
        SavedStatusFragment fragment = dashboard.savedFragment;
        // Waits for both adapter items and both child views, because the tests below click
        // children by position.
        assertTrue(Host.settle(() -> cells(fragment.recyclerView) == 2 && fragment.recyclerView.getChildCount() == 2, 5000));
        assertEquals("new.mp4", fragment.files.get(0).getFileName());

        // Saved files are shared through the app's FileProvider authority, so the expected URI is
        // built the same way for old.png.
        fragment.recyclerView.getChildAt(1).findViewById(R.id.imgStatusShare).performClick();
        Intent share = Host.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(FileProvider.getUriForFile(app, "eldavo.effects.hdcamera.photoeffects.pro.fileprovider", new File(saved, "old.png")),
                share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete asks for confirmation first; only the positive button removes new.mp4, shows the
        // toast with its trailing space and shrinks both lists to old.png.
        fragment.recyclerView.getChildAt(0).findViewById(R.id.imgStatusDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleFor(100);
        assertFalse(new File(saved, "new.mp4").exists());
        assertEquals("Status Deleted ", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cells(fragment.recyclerView));
        assertEquals("old.png", fragment.files.get(0).getFileName());
        assertEquals("old.png", fragment.videoFiles.get(0).title);

        // A third file is added, then the refresh's background scan is held and run by hand, so
        // its result is computed but not yet delivered.
        write(saved, "more.png", png);
        List<Runnable> scan = heldTasks();
        refresh(fragment.swipeRefresh);
        scan.forEach(Runnable::run);
        // until the new listing reaches the main thread, a cell still acts on the file it shows
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgStatusShare).performClick();
        assertEquals(FileProvider.getUriForFile(app, "eldavo.effects.hdcamera.photoeffects.pro.fileprovider", new File(saved, "old.png")),
                Host.nextStarted().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
        // Once delivered, the list has two entries and the refresh indicator stops.
        assertTrue(Host.settle(() -> cells(fragment.recyclerView) == 2 && !fragment.swipeRefresh.isRefreshing(), 5000));
    }

    @Test
    public void theSavedTabLeftWhileItsFolderIsListedListsItWithoutItsActivity() throws Exception {
        write(saved, "x.png", png);
        statusFolder();
        ActivityController<DashBoardForWAActivity> controller = openFromHome();
        pick(controller, tree(statuses));
        // Tasks are held before the tab click so the saved tab's scan is captured, and then the
        // activity is destroyed so the fragment is detached.
        List<Runnable> scan = heldTasks();
        controller.get().findViewById(R.id.relTab3).performClick();
        SavedStatusFragment fragment = controller.get().savedFragment;
        controller.pause().stop().destroy();
        assertNull(fragment.getActivity());
        // Running the scan after the activity is gone must still fill files without failing.
        scan.forEach(Runnable::run);
        Host.idleFor(100);
        assertEquals("x.png", fragment.files.get(0).getFileName());
    }

    @Test
    public void aSavedVideoPlaysAmongTheSavedVideosAndIsSharedThroughTheFileProvider() throws Exception {
        write(saved, "x.png", png);
        write(saved, "v.mp4", new byte[] {1});
        write(saved, "w.mp4", new byte[] {2});
        // Dates order the list as x.png, v.mp4, w.mp4, so child 2 is w.mp4, the oldest file.
        new File(saved, "x.png").setLastModified(3_000_000L);
        new File(saved, "v.mp4").setLastModified(2_000_000L);
        new File(saved, "w.mp4").setLastModified(1_000_000L);
        statusFolder();
        DashBoardForWAActivity dashboard = pick(openFromHome(), tree(statuses));
        dashboard.findViewById(R.id.relTab3).performClick();
        SavedStatusFragment fragment = dashboard.savedFragment;
        assertTrue(Host.settle(() -> fragment.recyclerView.getChildCount() == 3, 5000));
        fragment.recyclerView.getChildAt(2).performClick();
        Host.idleFor(100);
        VPMainPlayerActivity player = (VPMainPlayerActivity) Host.launch(Host.nextStarted()).get();
        // Only the two saved videos make up the playlist, with the image left out, and the current
        // item is w.mp4's plain path.
        assertEquals(2, player.player.getMediaItemCount());
        assertEquals(Uri.parse(new File(saved, "w.mp4").getPath()), player.player.getCurrentMediaItem().localConfiguration.uri);
        // Saving is hidden for files that are already saved.
        assertEquals(View.GONE, player.saveButton.getVisibility());
        assertTrue(player.shareButton.getLeft() > player.backButton.getRight()); // not over the back button

        player.shareButton.performClick();
        Intent share = Host.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertEquals(FileProvider.getUriForFile(app, "eldavo.effects.hdcamera.photoeffects.pro.fileprovider", new File(saved, "w.mp4")),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aFolderOtherThanTheStatusFolderIsRefused() throws Exception {
        statusFolder();
        ActivityController<DashBoardForWAActivity> controller = openFromHome();
        DashBoardForWAActivity dashboard = controller.get();
        // Two levels above the saved folder is the Download folder, which is not the status
        // folder.
        pick(controller, tree(saved.getParentFile().getParentFile()));
        assertEquals("Invalid Path Selection. Please try later", toastText());
        // A refused folder stores nothing, keeps the same dashboard instance and leaves the
        // permission layout visible.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("path_localdata", ""));
        assertTrue(controller.get() == dashboard);
        assertEquals(View.VISIBLE, dashboard.permissionLayout.getVisibility());
    }

    @Test
    public void emptyFoldersShowTheirMessagesAndPullToRefreshListsWhatCameSince() throws Exception {
        // The status folder holds only .nomedia and the saved folder is never created, so both
        // tabs show their empty messages.
        write(statuses, ".nomedia", new byte[0]);
        DashBoardForWAActivity dashboard = pick(openFromHome(), tree(statuses));
        WhatsAppStatusFragment images = dashboard.imagesFragment;
        assertEquals(0, cells(images.recyclerView));
        assertEquals(View.VISIBLE, images.errorLayout.getVisibility());
        assertEquals("No Status Found", images.headerText.getText().toString());
        dashboard.findViewById(R.id.relTab3).performClick();
        SavedStatusFragment savedTab = dashboard.savedFragment;
        assertTrue(Host.settle(() -> "Not Saved any Status".equals(savedTab.headerText.getText().toString()), 5000));
        assertEquals(View.VISIBLE, savedTab.errorLayout.getVisibility());

        // A file added after the first listing appears only after a refresh, which also hides the
        // error layout.
        write(statuses, "new.png", png);
        dashboard.findViewById(R.id.relTab1).performClick();
        refresh(images.swipeRefresh);
        assertTrue(Host.settle(() -> cells(images.recyclerView) == 1 && !images.swipeRefresh.isRefreshing(), 5000));
        assertEquals(View.GONE, images.errorLayout.getVisibility());
    }

    @Test
    public void belowApi30TheStoragePermissionIsAskedBeforeThePicker() throws Exception {
        DashBoardForWAActivity dashboard = openFromHome().get();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered to 29 only around the click and restored in finally, so later code in
        // this test and other tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            dashboard.findViewById(R.id.BtnAccess).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Below API 30 the click starts only the permission activity, and no picker yet.
        Intent asking = Host.nextStarted();
        assertEquals(TedPermissionActivity.class.getName(), asking.getComponent().getClassName());
        assertNull(Host.nextStarted());
        TedPermissionActivity ask = (TedPermissionActivity) Host.launch(asking).get();
        android.app.AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please allow storage permission to view your status", shadowOf(rationale).getMessage().toString());
        // Accepting the rationale dialog requests both storage permissions.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleFor(100);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(storage, shadowOf(ask).getLastRequestedPermission().requestedPermissions);

        // Granting both permissions and reporting 0, which is PERMISSION_GRANTED, for each one
        // finishes the permission activity and makes the dashboard start the picker with request
        // 710.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, storage, new int[] {0, 0});
        assertTrue(ask.isFinishing());
        assertEquals(710, shadowOf(dashboard).getNextStartedActivityForResult().requestCode);
    }
}
