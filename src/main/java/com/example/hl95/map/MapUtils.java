/*
 * Opens a place in one of two external map apps, or offers a download page when the app is
 * missing. The constructor stores the place's title, coordinates, address and a Context. BaiDu()
 * and GaoDe() each build an app-specific intent URI from those fields and check for the app by
 * testing whether its data directory exists. If it exists they start the intent; otherwise they
 * show a yes/no AlertDialog whose yes button opens a web page with ACTION_VIEW. The two methods
 * share only the constructor fields and can be called in any order.
 */
package com.example.hl95.map;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.example.hl95.been.ToastUtil;

import java.io.File;
import java.net.URISyntaxException;

public class MapUtils {
    private String title;
    /**
     * Coordinates are kept as strings and inserted into URIs unencoded, while title and address go
     * through Uri.encode.
     */
    private String longitude;
    private String latitude;
    private String address;
    /**
     * Used both to start activities and to build dialogs, so an Activity context is expected.
     */
    private Context mContext;

    /**
     * 检测手机是否安装
     */
    private boolean isInstallByread(String uri) {
        // Treats the app as installed when a directory named after the given package exists under
        // /data/data. A missing or unreadable path gives false and so leads to the download
        // prompt.
        return new File("/data/data/" + uri).exists();
    }

    public MapUtils(String title, String longitude, String latitude, String address, Context mContext) {
        this.title = title;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
        this.mContext = mContext;
    }

    public void BaiDu() {
        String URI_INSTALL = "com.baidu.BaiduMap";
        // Latitude comes before longitude in the location parameter.
        String uri = "intent://map/marker?location=" + latitude + "," + longitude + "&title=" + Uri.encode(title) + "&content=" + Uri.encode(address) + "&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
        try {
            // Intent.getIntent parses the intent: URI, including the scheme and package after
            // #Intent. A malformed string throws URISyntaxException, which is caught below, and
            // then nothing is shown.
            Intent intent = Intent.getIntent(uri);
            if (isInstallByread(URI_INSTALL)) {
                mContext.startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage("没有检测到百度地图,是否前往下载地址");
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Any failure to open the page, such as no app able to view it, is
                        // swallowed, so the click does nothing further.
                        try {
                            Uri uri = Uri.parse("http://zhushou.360.cn/detail/index/soft_id/7655?recrefer=SE_D_百度地图");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            return;
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void GaoDe() {
        // Only title is encoded here. The address field is not used by this method, and the point
        // is passed as separate lat and lon parameters.
        String uri = "androidamap://viewMap?sourceApplication=景区位置&poiname=" + Uri.encode(title) + "&lat=" + latitude + "&lon=" + longitude + "&dev=0";
        try {
            Intent intent = Intent.getIntent(uri);
            if (isInstallByread("com.autonavi.minimap")) {
                mContext.startActivity(intent);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提示");
                builder.setMessage("没有检测到高德地图,是否前往下载地址");
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            Uri uri = Uri.parse("http://zhushou.360.cn/detail/index/soft_id/1038?recrefer=SE_D_高德地图");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            return;
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
            // Unlike BaiDu(), a parse failure here also calls ToastUtil.showToast with a message.
            ToastUtil.showToast(mContext, "没有安装高德地图客户端");
        }
    }
}
