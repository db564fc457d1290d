/*
 * Fetches service data for a card-service uid through qtype_10069 and forwards the reply or error
 * text unchanged to VipServiceActivity. The parameters are built right away, and only the post
 * waits 100 ms on a Handler of the calling thread. No dialog is shown.
 */
package com.example.hl95.vip.presenter;

import android.os.Handler;

import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10069;
import com.example.hl95.vip.view.VipServiceActivity;

import org.xutils.http.RequestParams;

public class VipService {
    public void getData(VipServiceActivity vipServiceActivity,  int cardServiceUid){
        RequestParams params = qtype_10069.getParams(cardServiceUid);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String json) {
                        vipServiceActivity.getDataSuccess(json);
                    }

                    @Override
                    public void onError(String errorResult) {
                        vipServiceActivity.getDataError(errorResult);
                    }
                });
            }
        },100);
    }
}
