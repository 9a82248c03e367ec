/*
 * Shows WhatsApp status images and videos in a three-tab pager, once the user has granted access
 * to the status folder through the system's document-tree picker. The picked tree URI is stored
 * under "path_localdata" in the default shared preferences. Both onCreate and openStatusFolder
 * check that value against MediaFileUtils.getStatusFolderPath() and, when it matches, run
 * LoadFilesTask. That task sorts the listed documents into imageFiles and videoFiles in the
 * background, then builds the three fragments, attaches TabPagerAdapter and selects the first tab.
 * Tab clicks and page swipes both end in selectTab, which restyles the tabs and moves the pager.
 */
package eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.status.BackPressListener;
import app.status.MediaFileUtils;
import app.status.TabClickListener;
import app.status2.SavedStatusFragment;
import app.status2.WhatsAppStatusFragment;
import model.StatusItem;

import util.UriHelper;
import urls.UrlBuilder;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import eldavo.effects.hdcamera.photoeffects.pro.Ads.AppClassCaller;
import eldavo.effects.hdcamera.photoeffects.pro.CustomKeyboard.HomeView.KeyboardMainActivityLlama;
import eldavo.effects.hdcamera.photoeffects.pro.R;
import eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus.WaHwlperModel.ModelFileDetails;

import java.util.ArrayList;
import java.util.List;

import base.BaseActivity;

/**
 * Activity holding the permission panel, the progress overlay and the pager; which of them is
 * visible depends on whether a valid status-folder URI is already stored.
 */
public class DashBoardForWAActivity extends BaseActivity {

    public RelativeLayout tab1Layout, tab2Layout, tab3Layout;
    public Button accessButton;
    public TextView tab1Text, tab2Text, tab3Text, headerText;
    public ViewPager viewPager;
    public RelativeLayout permissionLayout;
    public RelativeLayout progressLayout;
    public ImageView whatsAppIcon;
    public WhatsAppStatusFragment imagesFragment, videosFragment;
    public SavedStatusFragment savedFragment;
    public ImageView backButton;
    public static final int DEFAULT_INDEX = 0;
    public PermissionListener permissionListener;
    public String localPath;
    /**
     * LoadFilesTask fills these two lists and they are passed as the "files_list" argument of the
     * image and video fragments; the shown code only appends to them.
     */
    public final ArrayList<ModelFileDetails> imageFiles = new ArrayList<>();
    public final ArrayList<ModelFileDetails> videoFiles = new ArrayList<>();
    public SharedPreferences prefs;
    /**
     * Makes sure the bottom ad container is revealed and loadAds is called only once per activity
     * instance, on the first finished load.
     */
    public boolean bannerLoaded = false;

    /**
     * Back leads to KeyboardMainActivityLlama with the clear-top flag, so an instance already in
     * the task is reused and the activities above it are closed. It then plays the right-swipe
     * animation and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, KeyboardMainActivityLlama.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        overridePendingTransition(R.anim.animate_swipe_right_enter, R.anim.animate_swipe_right_exit);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wa_helper_main_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

            backButton = findViewById(R.id.imgBackPress);
            headerText = findViewById(R.id.txtHeaderName);
        headerText.setText("WhatsApp Status");
        backButton.setOnClickListener(new BackPressListener(this));
        viewPager = findViewById(R.id.viewPagerWa);
        tab1Text = findViewById(R.id.txtTba1Text);
        tab2Text = findViewById(R.id.txtTba2Text);
        tab3Text = findViewById(R.id.txtTba3Text);
        tab1Layout = findViewById(R.id.relTab1);
        tab2Layout = findViewById(R.id.relTab2);
        tab3Layout = findViewById(R.id.relTab3);
        accessButton = findViewById(R.id.BtnAccess);
        permissionLayout = findViewById(R.id.relPermission);
        whatsAppIcon = findViewById(R.id.imgWaWab);
        progressLayout = findViewById(R.id.relProgress);
        // The progress overlay stays hidden until a load actually starts.
        progressLayout.setVisibility(View.GONE);
            // Reads the application's default preferences, the same store that onActivityResult
            // writes the picked URI into.
            prefs = PreferenceManager.getDefaultSharedPreferences(AppClassCaller.getInstance());

        // The ad container starts hidden here; LoadFilesTask.onPostExecute makes it visible after
        // the first load.
        RelativeLayout relativeLayout2 = findViewById(R.id.bottomad);
        if (relativeLayout2 != null) {
            relativeLayout2.setVisibility(8);
        }

            // A grant continues into openStatusFolder. A denial does nothing, so the permission
            // panel stays on screen.
            permissionListener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    openStatusFolder();

                }

                @Override
                public void onPermissionDenied(List<String> list) {
                }
            };

            // Opens WhatsApp through its launch intent. If starting it throws, a second attempt
            // with the same package is made, and only a second failure shows the "not installed"
            // toast.
            whatsAppIcon.setOnClickListener(view -> {
                Intent intent;
                PackageManager packageManager = getPackageManager();
                intent = packageManager.getLaunchIntentForPackage("com.whatsapp");
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    intent = packageManager.getLaunchIntentForPackage("com.whatsapp");
                    try {
                        startActivity(intent);
                        return;
                    } catch (Exception e3) {
                        MediaFileUtils.showToast("Whatsapp is not installed", DashBoardForWAActivity.this, false);
                    }
                }
            });

            accessButton.setOnClickListener(view -> {
                // Up to and including Android 10 the storage permissions are requested first and a
                // grant opens the folder. On later versions the picker opens straight away.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    String[] permissions =          new String[] {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    // TedPermission asks (rationale first, then the platform's dialog) and tells
                    // permissionListener granted or denied; the denied dialog can open the settings.
                    TedPermission.create()
                            .setPermissionListener(permissionListener)
                            .setRationaleTitle("Storage Permission")
                            .setRationaleMessage("Please allow storage permission to view your status")
                            .setDeniedTitle("Permission denied")
                            .setDeniedMessage("If you reject permission,you can not use this feature\n\nPlease turn on permissions at [Setting] > [Permission]")
                            .setGotoSettingButtonText("Settings")
                            .setDeniedCloseButtonText(getString(R.string.tedpermission_close))
                            .setRationaleConfirmText(getString(R.string.tedpermission_confirm))
                            .setPermissions(permissions)
                            .check();


                } else {
                    openStatusFolder();
                }
            });
            // Replaces the header text set earlier in onCreate, so "WA Status" is what the user
            // sees.
            headerText.setText("WA Status");
            // LoadFilesTask lists documents from this value. It is read once here, and
            // onActivityResult recreates the activity after a new pick, so the new instance reads
            // the fresh URI.
            localPath = prefs.getString("path_localdata", "");
            tab1Layout.setOnClickListener(new TabClickListener(this, 0));
            tab2Layout.setOnClickListener(new TabClickListener(this, 1));
            tab3Layout.setOnClickListener(new TabClickListener(this, 2));
            // Only onPageSelected reacts, keeping the tab styling in step with the page.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }


                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageSelected(int position) {
                    selectTab(position);
                }
            });
            // A saved tree URI under the status folder starts loading at launch and hides the
            // permission panel without asking again.
            String localData = prefs.getString("path_localdata", "");
            // The stored value has to be non-empty and contain the status folder path. An empty
            // value, such as after a cancelled pick, leaves the permission panel visible.
            if (!localData.isEmpty() && localData.contains(MediaFileUtils.getStatusFolderPath())) {
                new LoadFilesTask().execute();
                progressLayout.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.VISIBLE);
                permissionLayout.setVisibility(View.GONE);
            }
    }

    /**
     * With a matching stored URI this loads right away, in the same way as onCreate. Otherwise it
     * checks that WhatsApp is installed and opens the document-tree picker, pre-pointed at the
     * status folder.
     */
    public final void openStatusFolder() {
        String localData = this.prefs.getString("path_localdata", "");
        if (!localData.isEmpty() && localData.contains(MediaFileUtils.getStatusFolderPath())) {
            new LoadFilesTask().execute();
            this.progressLayout.setVisibility(View.VISIBLE);
            this.viewPager.setVisibility(View.VISIBLE);
            this.permissionLayout.setVisibility(View.GONE);
        } else {

            boolean APK_PACKAGES;
            try {
                // getPackageInfo throws when the package is absent, and the catch turns that into
                // false.
                AppClassCaller.getInstance().getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                APK_PACKAGES = true;
            } catch (Exception e) {
                APK_PACKAGES = false;
            }
            if (APK_PACKAGES) {
                StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
                String statusFolderPath = MediaFileUtils.getStatusFolderPath();
                Intent intentCreateOpenDocumentTree = null;
                String initialUri;
                // On Android 10 and later, the starting URI comes from the primary volume's own
                // picker intent: "/root/" becomes "/document/", and the result goes to
                // UriHelper.replacePathSegment with "%3A" and the status folder path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    intentCreateOpenDocumentTree = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                    String uri = intentCreateOpenDocumentTree.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString();
                    initialUri = UriHelper.replacePathSegment(uri.replace("/root/", "/document/"), "%3A", statusFolderPath);
                } else {

                    // Before Android 10, a plain tree picker is used and the starting URI is built
                    // from the external-storage documents authority with the status folder path
                    // appended.
                    intentCreateOpenDocumentTree = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    initialUri = UrlBuilder.build("content://com.android.externalstorage.documents/document/primary%3A", statusFolderPath);
                }
                intentCreateOpenDocumentTree.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(initialUri));
                intentCreateOpenDocumentTree.addFlags(2);
                intentCreateOpenDocumentTree.addFlags(1);
                intentCreateOpenDocumentTree.addFlags(128);
                intentCreateOpenDocumentTree.addFlags(64);
                try {
                    // Request code 710 must match the check in onActivityResult. If the picker
                    // cannot be started, only the stack trace is printed and the screen stays as
                    // it was.
                    startActivityForResult(intentCreateOpenDocumentTree, 710);
                } catch (Exception e2) {

                    e2.printStackTrace();

                }
            } else {
                // Shown when the WhatsApp package lookup failed.
                MediaFileUtils.showToast("App is not Installed", this, false);
            }
        }
    }


    /**
     * Queries the children of the stored tree URI for name, document id and size, in that
     * projection order, which is why the indices 0, 1 and 2 are used below. It keeps each entry
     * whose MIME type contains "video", skipping ".nomedia". Any exception, from parsing the
     * stored value through the query, is logged and whatever was collected so far is returned.
     */
    public final ArrayList<StatusItem> loadVideoFiles() {
        ArrayList<StatusItem> fileList = new ArrayList<>();
        try {
            Uri treeUri = Uri.parse(prefs.getString("path_localdata", ""));
            Uri childDocumentsUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
            Cursor cursor = AppClassCaller.getInstance().getContentResolver().query(childDocumentsUri, new String[]{DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_SIZE}, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    // Each child's document URI is built from the tree and its document id, so it
                    // stays under the tree permission taken in onActivityResult.
                    Uri documentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(childDocumentsUri, cursor.getString(1));
                    if (!cursor.getString(0).equalsIgnoreCase(".nomedia")) {
                        String mimeType = MediaFileUtils.getMimeType(documentUriUsingTree);
                        if (mimeType.contains("video")) {
                            // The display name fills both name slots, the size comes from column 2
                            // and the document URI is stored as a string; the remaining fields are
                            // empty.
                            fileList.add(new StatusItem("", cursor.getString(0), cursor.getString(0), cursor.getString(2), "", documentUriUsingTree.toString(), ""));
                        }
                    }
                }
                // The cursor is closed on the normal path and in the catch, which rethrows so the
                // outer handler still logs the failure.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            } catch (Throwable e10) {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }

                throw e10;
            }
        } catch (Exception e11) {
            e11.printStackTrace();
        }
        return fileList;
    }



    /**
     * Called for tab clicks and for page changes, so each selection also counts an ad impression.
     * The chosen tab gets the green background and white text, the others gray with black text. A
     * position outside 0 to 2 changes no styling but still moves the pager.
     */
    public final void selectTab(int position) {
        AppClassCaller.getInstance().countAdImpression();
        if (position == 0) {
            tab1Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_botton_green));
            tab2Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_botton_gray));
            tab3Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_botton_gray));

            tab1Text.setTextColor(getResources().getColor(R.color.white));
            tab2Text.setTextColor(getResources().getColor(R.color.black));
            tab3Text.setTextColor(getResources().getColor(R.color.black));
        } else if (position == 1) {
            tab1Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_botton_gray));
            tab2Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_botton_green));
            tab3Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_botton_gray));

            tab1Text.setTextColor(getResources().getColor(R.color.black));
            tab2Text.setTextColor(getResources().getColor(R.color.white));
            tab3Text.setTextColor(getResources().getColor(R.color.black));
        } else if (position == 2) {
            tab1Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_botton_gray));
            tab2Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_botton_gray));
            tab3Layout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_corner_botton_green));

            tab1Text.setTextColor(getResources().getColor(R.color.black));
            tab2Text.setTextColor(getResources().getColor(R.color.black));
            tab3Text.setTextColor(getResources().getColor(R.color.white));
        }
        // move the pager to the chosen page with a smooth scroll
        viewPager.setCurrentItem(position, true);
    }



    /**
     * Handles only the picker result with code 710. Cancelling clears the stored path, so the next
     * launch shows the permission panel again.
     */
    @Override
    public void onActivityResult( int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 710) {
            if (i2 != Activity.RESULT_OK) {
                this.prefs.edit().putString("path_localdata", "").apply();
                return;
            }
            if (intent != null && intent.getData() != null) {
                Uri uri = intent.getData();
                // A pick outside the status folder is refused with a toast and nothing is stored.
                if (!uri.toString().contains(MediaFileUtils.getStatusFolderPath())) {
                    MediaFileUtils.showToast("Invalid Path Selection. Please try later", this, false);
                    return;
                }
                grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The persistable read grant keeps access to the tree after restarts. Storing the
                // URI and then recreating lets the new onCreate find it and start LoadFilesTask.
                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                this.prefs.edit().putString("path_localdata", uri.toString()).apply();
                recreate();
            }
        }
    }



    /**
     * Serves fragments in the order they were added. getItemPosition always answers
     * POSITION_UNCHANGED, so the pager keeps its existing pages after notifyDataSetChanged.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> fragmentTitles = new ArrayList<>();

        public TabPagerAdapter( FragmentManager fragmentManager,  int behavior) {
            super(fragmentManager, behavior);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition( Object obj) {
            return POSITION_UNCHANGED;
        }

        @Override
        public Fragment getItem( int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment,  String title) {
            fragments.add(fragment);
            fragmentTitles.add(title);
        }

    }

    @Override
    public void onDestroy() {
        // Ads are released before the superclass tears down the activity.
        releaseAds();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists the status folder in the background and builds the pager when done; it is started from
     * onCreate and from openStatusFolder.
     */
    public final class LoadFilesTask extends AsyncTask {
       @Override
        public Object doInBackground(Object[] voids) {
            try {
                // Entries that are null or lack a URI are skipped. A MIME type containing "video"
                // goes to videoFiles and every other type to imageFiles. The result is true only
                // when the listing is non-empty, while any exception gives false.
                ArrayList<ModelFileDetails> content = MediaFileUtils.listStatusDocuments(localPath);
                if (content.size() > 0) {
                    for (ModelFileDetails modelFileDetails : content) {
                        if (modelFileDetails == null || modelFileDetails.getFileUri() == null || modelFileDetails.getFileUri().isEmpty()) {
                            continue;
                        }
                        String mimeType = MediaFileUtils.getMimeType(Uri.parse(modelFileDetails.getFileUri()));
                        if (mimeType.contains("video")) {
                            videoFiles.add(new ModelFileDetails(modelFileDetails.getFileName(), modelFileDetails.getFileUri(), "video"));
                        } else {
                            imageFiles.add(new ModelFileDetails(modelFileDetails.getFileName(), modelFileDetails.getFileUri(), "image"));
                        }
                    }
                    return true;
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }


        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute((Boolean) obj);
            // The pager is built whatever doInBackground returned. An empty listing gives
            // fragments with empty lists.
            progressLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            permissionLayout.setVisibility(View.GONE);
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
            // Each fragment is created only once per activity instance, so a later run of the task
            // reuses existing fragments with their first arguments. loadVideoFiles is queried
            // separately for each fragment's "files_list_video".
            if (imagesFragment == null) {
                imagesFragment = new WhatsAppStatusFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("files_list_video", loadVideoFiles());
                bundle.putSerializable("files_list", imageFiles);
                bundle.putString("files_type", "image");
                imagesFragment.setArguments(bundle);
            }
            if (videosFragment == null) {
                videosFragment = new WhatsAppStatusFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("files_list_video", loadVideoFiles());
                bundle2.putSerializable("files_list", videoFiles);
                bundle2.putString("files_type", "video");
                videosFragment.setArguments(bundle2);
            }
            if (savedFragment == null) {
                savedFragment = new SavedStatusFragment();
                Bundle bundle3 = new Bundle();
                savedFragment.setArguments(bundle3);
            }
            tabPagerAdapter.addFragment(imagesFragment, "Images");
            tabPagerAdapter.addFragment(videosFragment, "Videos");
            tabPagerAdapter.addFragment(savedFragment, "Saved");
            viewPager.setAdapter(tabPagerAdapter);
            // Runs the first tab's TabClickListener so the pager and tab styling start on the
            // images page.
            tab1Layout.callOnClick();
            progressLayout.setVisibility(View.GONE);
            // The banner and native ad ids are read from preferences under "wa_status_banner" and
            // "wa_status_native".
            if (!bannerLoaded) {
                bannerLoaded = true;
                RelativeLayout relativeLayout2 = findViewById(R.id.bottomad);
                if (relativeLayout2 != null) {
                    relativeLayout2.setVisibility(View.VISIBLE);
                }
                loadAds(prefs.getString("wa_status_banner", ""), prefs.getString("wa_status_native", ""));
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }


}
