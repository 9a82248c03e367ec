// Stand-in for TedPermission (com.gun0912.tedpermission.PermissionListener), which no registry
// serves: told whether the runtime permissions asked for were granted.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
