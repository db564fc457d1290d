/*
 * Runs two network calls for CardActivity. card fetches a page of card data after a 100 ms delay
 * and passes the raw response to getDataSuccess or getDataError. upload compresses a picked image,
 * posts it with the account and card number, and reloads the list on success. Both post through a
 * Handler created on the calling thread, so they must be called from a thread that has a Looper,
 * normally the main thread. The loading dialog used by card is kept in a field so that its
 * callbacks can close it.
 */
package com.example.hl95.my.presenter;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;

import com.example.hl95.been.DateUtils;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.delate;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.json.uploadFileJson;
import com.example.hl95.my.view.CardActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10027;
import com.example.hl95.net.qtype_10050;
import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;

import org.xutils.http.RequestParams;

public class CardUtils {
    /**
     * This field is shared by every card call on this instance. When isShowDialog is false it is
     * not reset, so the callbacks close whatever dialog an earlier call stored here, or skip
     * closing if none was ever made.
     */
    DialogUtils mDialog;

    /**
     * loadTime is not sent to the server; it goes back unchanged to getDataSuccess. page and
     * account go into the request that qtype_10027 builds.
     */
    public void card(final CardActivity cardActivity, final int page, final String account, boolean isShowDialog, final int loadTime) {
        if (isShowDialog) {
            mDialog = new DialogUtils(cardActivity, "正在加载...");
            mDialog.showDialog();
        }

        // The request is built and posted only after a 100 ms wait, so the dialog is already on
        // screen when the post starts.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                RequestParams params = qtype_10027.getParams(cardActivity, page, account);//请求参数

                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {//联网请求成功
                        cardActivity.getDataSuccess(result, loadTime);
                        //如果提示活动消失
                        if (mDialog != null) {
                            mDialog.dissDialog();
                        }
                    }

                    @Override
                    public void onError(String result) {
                        cardActivity.getDataError(result);
                        //如果提示活动消失
                        if (mDialog != null) {
                            mDialog.dissDialog();
                        }
                    }
                });
            }

        }, 100);
    }

    /**
     * Compression runs synchronously on the calling thread before anything is posted. It writes a
     * JPEG at quality 80, at most 720 by 960 pixels, to the public Pictures directory, named with
     * the time from DateUtils.
     */
    public void upload(final CardActivity cardActivity, final String account, final String cardNo, final String imageurl) {
        final DialogUtils mDialog = new DialogUtils(cardActivity, "正在上传...");
        mDialog.showDialog();
        final File newFile = new CompressHelper.Builder(cardActivity)
                .setMaxWidth(720)  // 最大宽度为720
                .setMaxHeight(960) // 最大高度为960
                .setQuality(80)    // 压缩质量为80
                .setFileName(new DateUtils().getDates()) // 设置你需要修改的文件名
                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .build()
                .compressToFile(new File(imageurl));
        // The post waits 1000 ms after the dialog has been shown and the file compressed.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                RequestParams params = qtype_10050.getParams(account, cardNo, newFile.toString(), cardActivity);//请求参数
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {//联网请求成功
                        // The reply is parsed into uploadFileJson twice, once for result and once
                        // for desc. A result of 0 counts as success; any other value shows desc as
                        // the toast.
                        int _result = new Gson().fromJson(result, uploadFileJson.class).getResult();
                        String desc = new Gson().fromJson(result, uploadFileJson.class).getDesc();
                        if (_result == 0) {
                            ToastUtil.showToast(cardActivity, "上传成功");
                            // On success the activity is asked to load again through initData,
                            // with the arguments 1, true and 1.
                            cardActivity.initData(1, true,1);
                        } else {
                            ToastUtil.showToast(cardActivity, desc);
                        }
                        if (mDialog != null) {
                            mDialog.dissDialog();
                        }
                        // The compressed copy is deleted after any response, successful or not, but
                        // not on onError. The user's picked image is left alone, also when
                        // compression failed and gave it back.
                        if (!newFile.equals(new File(imageurl))) {
                            new delate().deleteFile(newFile.toString());
                        }
                    }

                    @Override
                    public void onError(String result) {
                        // On a network error only the dialog is closed: no toast is shown and the
                        // activity is not told.
                        if (mDialog != null) {
                            mDialog.dissDialog();
                        }
                    }
                });
            }

        }, 1000);

    }

}
