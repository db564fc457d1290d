/*
 * Loads and deletes the user's collection entries for MyCollectionActivity. collection posts
 * params from qtype_10075 after 100 ms with no dialog. delete joins the chosen uids into one
 * comma-separated string, shows a deleting dialog and posts after 100 ms. Each passes the raw
 * reply to the matching activity callback.
 */
package com.example.hl95.my.presenter;

import android.os.Handler;

import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.my.view.MyCollectionActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10075;
import com.example.hl95.net.qtype_10076;

import java.util.List;

import org.xutils.http.RequestParams;

public class MyCollectionUtils {
    /**
     * The params are built immediately and only the post waits 100 ms; the Handler needs a Looper
     * on the calling thread.
     */
    public void collection(final MyCollectionActivity myCollectionActivity, String account) {
        final RequestParams params = qtype_10075.getParams(account);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {//联网请求成功
                        myCollectionActivity.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String result) {
                        myCollectionActivity.getDataError(result);
                    }
                });
            }

        }, 100);
    }

    public void delete(final MyCollectionActivity myCollectionActivity, List<String> uidList, String account) {
        final DialogUtils mDialog = new DialogUtils(myCollectionActivity, "正在删除...");
        mDialog.showDialog();
        // uid starts empty, so an empty uidList sends an empty uid string.
        String uid = "";
        //将uid拼接为以逗号分隔的字符串
        if (uidList.size() == 1) {
            uid = uidList.get(0);
        } else if (uidList.size() > 1) {
            // Example: for [a, b, c] the loop builds "a," and then "a,b,"; the last element is
            // appended without a comma, so uid becomes "a,b,c".
            for (int i = 0; i < uidList.size() - 1; i++) {
                uid += uidList.get(i) + ",";
            }
            uid += uidList.get(uidList.size() - 1);
        }

        final RequestParams params = qtype_10076.getParams(uid, account);
        // The dialog is shown before the 100 ms wait, and both callbacks close it before telling
        // the activity.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {//联网请求成功
                        if (mDialog != null) {
                            mDialog.dissDialog();
                        }
                        myCollectionActivity.deleteSuccess(result);
                    }

                    @Override
                    public void onError(String result) {
                        if (mDialog != null) {
                            mDialog.dissDialog();
                        }
                        myCollectionActivity.deleteError(result);
                    }
                });
            }

        }, 100);

    }
}
