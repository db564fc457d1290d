package com.example.hl95.been;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示, and the log tag the app uses.
 */
public class ToastUtil {

    public static String TAG = "hl95";

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
