// Stand-in for TedPermission (com.gun0912.tedpermission), which no registry serves: a small working
// replacement. The builder asks the platform for runtime permissions: granted at once when all are
// held (or below API 23), else TedPermissionActivity asks (after an optional rationale dialog) and
// tells the listener granted or denied (after an optional denied dialog that can open the app's
// settings).
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import java.util.ArrayList;
import java.util.List;

public class TedPermission {
    private TedPermission() {
    }

    /** A builder on the application context kept by TedPermissionProvider. */
    public static Builder create() {
        return new Builder(TedPermissionProvider.context);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PermissionListener listener;
        private String[] permissions;
        private CharSequence rationaleTitle;
        private CharSequence rationaleMessage;
        private CharSequence rationaleConfirmText;
        private CharSequence deniedTitle;
        private CharSequence deniedMessage;
        private CharSequence deniedCloseButtonText;
        private CharSequence gotoSettingButtonText;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setRationaleTitle(CharSequence title) {
            this.rationaleTitle = title;
            return this;
        }

        public Builder setRationaleMessage(CharSequence message) {
            this.rationaleMessage = message;
            return this;
        }

        public Builder setRationaleConfirmText(CharSequence text) {
            this.rationaleConfirmText = text;
            return this;
        }

        public Builder setDeniedTitle(CharSequence title) {
            this.deniedTitle = title;
            return this;
        }

        public Builder setDeniedMessage(CharSequence message) {
            this.deniedMessage = message;
            return this;
        }

        public Builder setDeniedCloseButtonText(CharSequence text) {
            this.deniedCloseButtonText = text;
            return this;
        }

        public Builder setGotoSettingButtonText(CharSequence text) {
            this.gotoSettingButtonText = text;
            return this;
        }

        public void check() {
            if (listener == null) {
                throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
            }
            if (permissions == null || permissions.length == 0) {
                throw new IllegalArgumentException("You must setPermissions() on TedPermission");
            }
            if (Build.VERSION.SDK_INT < 23 || missing(context, permissions).isEmpty()) {
                listener.onPermissionGranted();
                return;
            }
            Intent intent = new Intent(context, TedPermissionActivity.class);
            intent.putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, permissions);
            intent.putExtra(TedPermissionActivity.EXTRA_RATIONALE_TITLE, rationaleTitle);
            intent.putExtra(TedPermissionActivity.EXTRA_RATIONALE_MESSAGE, rationaleMessage);
            intent.putExtra(TedPermissionActivity.EXTRA_RATIONALE_CONFIRM_TEXT, rationaleConfirmText);
            intent.putExtra(TedPermissionActivity.EXTRA_DENIED_TITLE, deniedTitle);
            intent.putExtra(TedPermissionActivity.EXTRA_DENIED_MESSAGE, deniedMessage);
            intent.putExtra(TedPermissionActivity.EXTRA_DENIED_CLOSE_TEXT, deniedCloseButtonText);
            intent.putExtra(TedPermissionActivity.EXTRA_SETTING_BUTTON_TEXT, gotoSettingButtonText);
            // the context need not be an activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            TedPermissionActivity.listeners.push(listener);
            context.startActivity(intent);
        }
    }

    /** The permissions of the list that are not granted. */
    static List<String> missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
