package com.example.hl95.been;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

/**
 * 申请权限. The platform is always asked, so the answer, granted or not, reaches the caller's
 * onRequestPermissionsResult with the request code: every caller continues only from there.
 */
public class PermissionsUtils {

    public void permissions(Activity activity, int requestCode, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    // 存储权限
    public void permissionsRead(Activity activity, int requestCode, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    // The fragment asks itself, so its own onRequestPermissionsResult gets the answer.
    public void permissions(Fragment fragment, int requestCode, String permission) {
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }
}
