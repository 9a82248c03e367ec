// Stand-in for TedPermission (com.gun0912.tedpermission.TedPermissionActivity), which no registry
// serves: the tiny transparent activity that asks the platform for the permissions TedPermission
// was given (ActivityCompat.requestPermissions) and tells the listener granted or denied. Needs a
// manifest entry with a translucent theme.
package com.gun0912.tedpermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class TedPermissionActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE_TITLE = "rationale_title";
    static final String EXTRA_RATIONALE_MESSAGE = "rationale_message";
    static final String EXTRA_RATIONALE_CONFIRM_TEXT = "rationale_confirm_text";
    static final String EXTRA_DENIED_TITLE = "deny_title";
    static final String EXTRA_DENIED_MESSAGE = "deny_message";
    static final String EXTRA_DENIED_CLOSE_TEXT = "denied_dialog_close_text";
    static final String EXTRA_SETTING_BUTTON_TEXT = "setting_button_text";
    private static final int REQ_PERMISSIONS = 10;
    private static final int REQ_SETTINGS = 11;

    /** Listeners waiting for an answer, the newest first; each activity takes one. */
    static final Deque<PermissionListener> listeners = new ArrayDeque<>();

    private PermissionListener listener;
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = listeners.poll();
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (listener == null || permissions == null) {
            finish();
            return;
        }
        CharSequence rationale = getIntent().getCharSequenceExtra(EXTRA_RATIONALE_MESSAGE);
        if (TextUtils.isEmpty(rationale)) {
            request();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(getIntent().getCharSequenceExtra(EXTRA_RATIONALE_TITLE))
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(text(EXTRA_RATIONALE_CONFIRM_TEXT, android.R.string.ok), (dialog, which) -> request())
                .show();
    }

    private CharSequence text(String extra, int fallback) {
        CharSequence text = getIntent().getCharSequenceExtra(extra);
        return TextUtils.isEmpty(text) ? getText(fallback) : text;
    }

    private void request() {
        List<String> missing = TedPermission.missing(this, permissions);
        if (missing.isEmpty()) {
            answer();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQ_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, requested, grantResults);
        if (requestCode != REQ_PERMISSIONS) {
            return;
        }
        CharSequence deniedMessage = getIntent().getCharSequenceExtra(EXTRA_DENIED_MESSAGE);
        if (TedPermission.missing(this, permissions).isEmpty() || TextUtils.isEmpty(deniedMessage)) {
            answer();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getIntent().getCharSequenceExtra(EXTRA_DENIED_TITLE))
                .setMessage(deniedMessage)
                .setCancelable(false)
                .setNegativeButton(text(EXTRA_DENIED_CLOSE_TEXT, android.R.string.cancel), (dialog, which) -> answer());
        CharSequence settingText = getIntent().getCharSequenceExtra(EXTRA_SETTING_BUTTON_TEXT);
        // Shown only when a text was set; the library shows a settings button by default.
        if (!TextUtils.isEmpty(settingText)) {
            builder.setPositiveButton(settingText, (dialog, which) -> startActivityForResult(
                    new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)),
                    REQ_SETTINGS));
        }
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_SETTINGS) {
            answer();
        }
    }

    /** Tells the listener what is held now, and closes. */
    private void answer() {
        List<String> denied = TedPermission.missing(this, permissions);
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied);
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
