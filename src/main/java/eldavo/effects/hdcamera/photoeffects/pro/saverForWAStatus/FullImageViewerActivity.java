/*
 * Shows one status or saved image full screen with Glide, with buttons to share it and to save it.
 * The intent extras "file_uri", "file_name" and "type_" choose the source: for type "status" the
 * URI string is parsed as a content URI, and for other types it is treated as a file path. The
 * save button appears only for a status not yet present in the app's WB-Statuses folder under
 * Download. onClick tells the three buttons apart by view id.
 */
package eldavo.effects.hdcamera.photoeffects.pro.saverForWAStatus;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import app.status.MediaFileUtils;
import app.status.SaveCallback;

import paths.PathBuilder;

import eldavo.effects.hdcamera.photoeffects.pro.R;

import java.io.File;

import base.BaseActivity;

public class FullImageViewerActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public ImageView fullImageView, saveButton, shareButton;
    public String fileType, fileUri, fileName;
    public SharedPreferences prefs;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_view_helper_wa);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        backButton = findViewById(R.id.ivBackFullImageViewr);
        fullImageView = findViewById(R.id.ivFullImg);
        shareButton = findViewById(R.id.imgViewrShare);
        saveButton = findViewById(R.id.imgViwerSave);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // Builds the path a saved copy would have: the external storage root, then the separator,
        // "Download" and "ChatStyler-App" handed to PathBuilder.appendAll, then "/WB-Statuses/"
        // and the "file_name" extra.
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(Environment.getExternalStorageDirectory().toString());
        String separator = File.separator;
        PathBuilder.appendAll(pathBuilder, separator, "Download", separator, "ChatStyler-App");
        String filePath = pathBuilder.append("/").append("WB-Statuses").append("/").append(getIntent().getStringExtra("file_name")).toString();
        File fileObj = new File(filePath);
        // This first visibility choice is always overwritten by the type check below; only fileObj
        // is used afterwards.
        if (fileObj.exists() && fileObj.isFile()) {
            saveButton.setVisibility(View.GONE);
        } else {
            saveButton.setVisibility(View.VISIBLE);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fileUri = bundle.getString("file_uri");
            fileName = bundle.getString("file_name");
            fileType = bundle.getString("type_");
        }
        // The save button is shown only for "status" items, compared ignoring case, not saved yet,
        // and hidden for everything else.
        if (fileType.equalsIgnoreCase("status") && !fileObj.isFile()) {
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.GONE);
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
loadAds(prefs.getString("ad_banner_app", ""), prefs.getString("ad_native_app", ""));

        // Glide loads from the "file_uri" string, whether it holds a content URI or a file path.
        Glide.with(this).load(fileUri).into(fullImageView);
    }

    @Override
    public void onClick( View view) {
        if (view.getId() == R.id.imgViewrShare) {
            try {
                // A status is shared by its document URI; a saved file (a path) through the
                // FileProvider.
                Uri shareUri = fileType.equalsIgnoreCase("status") ? Uri.parse(fileUri) : FileProvider.getUriForFile(this, "eldavo.effects.hdcamera.photoeffects.pro.fileprovider", new File(fileUri));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, shareUri);
                intent.putExtra(Intent.EXTRA_TEXT, fileName);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setClipData(ClipData.newUri(getContentResolver(), getString(R.string.app_name), shareUri));

                startActivity(Intent.createChooser(intent, "Share Status"));
            } catch (Exception e10) {
                e10.printStackTrace();
            }
        } else if (view.getId() == R.id.imgViwerSave) {
            // A save result of type 1 counts as success and anything else as failure. If the
            // activity is finishing by the time the callback runs, no toast is shown.
            MediaFileUtils.saveMediaFile(this, fileName, Uri.parse(fileUri), true, -1, false, new SaveCallback() {
                @Override
                public void onSaveResult(int type, int requestCode, String filePath) {
                    if (FullImageViewerActivity.this.isFinishing()) {
                        return;
                    }
                    if (type == 1) {
                        MediaFileUtils.showToast("Status Saved", FullImageViewerActivity.this, false);
                    } else {
                        MediaFileUtils.showToast("Failed to Save status", FullImageViewerActivity.this, false);
                    }
                }
            });
        } else if (view.getId() == R.id.ivBackFullImageViewr) {
            // The back icon behaves like the system back button.
            onBackPressed();
        }
    }


    @Override
    public void onDestroy() {
        // Ads loaded in onCreate are released before the activity is destroyed.
        releaseAds();
        super.onDestroy();
    }
}
