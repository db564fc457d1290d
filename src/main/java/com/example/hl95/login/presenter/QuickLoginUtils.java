/*
 * Logs in with a phone number and SMS code through request 10067 and hands the raw reply or error
 * text to the quick-login screen. A progress dialog appears at once. The post is then held back
 * 2000 ms on a Handler bound to the calling thread's Looper. The dialog is closed before either
 * screen callback runs.
 */
package com.example.hl95.login.presenter;

import android.os.Handler;

import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.login.view.QuickLoginActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10067;

import org.xutils.http.RequestParams;

public class QuickLoginUtils {
    public void login(final QuickLoginActivity quickLoginActivity, String phone, String code, String area, String uuid, String phoneOS, String phoneVer){
        final DialogUtils mDialog=new DialogUtils(quickLoginActivity,"正在登录...");
        mDialog.showDialog();

        // Params are built before the delay, so the request carries the values passed to this
        // call.
        final RequestParams params=qtype_10067.getParams(phone,code,area,uuid,phoneOS,phoneVer);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String json) {
                        if(mDialog!=null){
                            mDialog.dissDialog();
                        }
                        quickLoginActivity.quickLoginSuccess(json);
                    }

                    @Override
                    public void onError(String errorResult) {
                        if(mDialog!=null){
                            mDialog.dissDialog();
                        }
                        quickLoginActivity.quickLoginError(errorResult);
                    }
                });
            }
        },2000);
    }
}
