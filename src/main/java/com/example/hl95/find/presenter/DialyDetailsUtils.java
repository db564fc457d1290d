/*
 * Sends two requests for DialyActivity: dialyDetails loads one entry by uid and account, and
 * praise sends a type value for the same uid and account. Each call creates its own dialog bound
 * to the activity and defers the post through a Handler on the calling thread. It dismisses the
 * dialog before passing the raw result to the matching activity callback. The two calls share no
 * state, so they can overlap, each with its own dialog.
 */
package com.example.hl95.find.presenter;

import android.os.Handler;

import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.find.view.DialyActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10064;
import com.example.hl95.net.qtype_10065;

import org.xutils.http.RequestParams;

public class DialyDetailsUtils {

    /**
     * isShowDialog only decides whether the dialog is shown. Both callbacks call dissDialog either
     * way, so a silent reload goes through the same dismiss step.
     */
    public void dialyDetails(final DialyActivity dialyActivity,String uid,String account,boolean isShowDialog){
        final DialogUtils mDialog = new DialogUtils(dialyActivity,"正在加载...");
        if(isShowDialog){
            mDialog.showDialog();
        }
        final RequestParams params = qtype_10064.getParams(uid,account);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String json) {
                        if(mDialog!=null){
                            mDialog.dissDialog();
                        }
                        dialyActivity.getDataSuccess(json);
                    }

                    @Override
                    public void onError(String errorResult) {
                        if(mDialog!=null){
                            mDialog.dissDialog();
                        }
                        dialyActivity.getDataError(errorResult);
                    }
                });
            }
        },100);
    }

    /**
     * Unlike dialyDetails, this always shows the dialog and posts after 500 ms rather than 100 ms.
     * Dismissal happens only in the callbacks, so the dialog stays up for at least that half
     * second.
     */
    public void praise(final DialyActivity dialyActivity,String uid,String account, String type){
        final DialogUtils mDialog = new DialogUtils(dialyActivity,"正在加载...");
        mDialog.showDialog();
        final RequestParams params = qtype_10065.getParams(uid,account,type);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String json) {
                        if(mDialog!=null){
                            mDialog.dissDialog();
                        }
                        dialyActivity.praiseSuccess(json);
                    }

                    @Override
                    public void onError(String errorResult) {
                        if(mDialog!=null){
                            mDialog.dissDialog();
                        }
                        dialyActivity.praiseError(errorResult);
                    }
                });
            }
        },500);
    }


}
