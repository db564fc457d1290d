/*
 * Keeps one login flag and the login mode in the private preferences file "autoLogin"; each setter
 * commits straight away, so a later isLogin call sees the new value.
 */
package com.example.hl95;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录状态, kept in SharedPreferences.
 */
public class AutoLogin {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("autoLogin", Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        // Returns false until setLogin has stored a value, such as on a fresh install.
        return prefs(context).getBoolean("isLogin", false);
    }

    public static void setLogin(Context context, boolean isLogin) {
        prefs(context).edit().putBoolean("isLogin", isLogin).commit();
    }

    // 登录方式, such as "phone"
    public static void putLoginMode(Context context, String mode) {
        prefs(context).edit().putString("loginMode", mode).commit();
    }
}
