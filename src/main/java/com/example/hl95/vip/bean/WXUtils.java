/*
 * Reports whether the WeChat app is installed by scanning the installed package list for its exact
 * package name.
 */
package com.example.hl95.vip.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 微信相关工具
 */
public class WXUtils {

    /**
     * 手机上是否装有微信客户端
     */
    public static boolean isWeixinAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // A null package list or no exact match returns false.
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
