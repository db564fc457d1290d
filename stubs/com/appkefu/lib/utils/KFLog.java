// Stand-in for the appkefu customer-service SDK's KFLog (com.appkefu, not served by any registry
// here): writes a debug line to the log.
package com.appkefu.lib.utils;

import android.util.Log;

public class KFLog {
    private static final String TAG = "KFLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
