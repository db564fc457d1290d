/*
 * Loads pay-card data for a uid through qtype_10068 and forwards the raw JSON or error text to
 * PayActivity, with no dialog. The parameters are built and posted only when the Runnable runs 100
 * ms later, and new Handler() needs a calling thread with a Looper.
 */
package com.example.hl95.vip.presenter;

import android.os.Handler;

import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10068;
import com.example.hl95.vip.view.PayActivity;

import org.xutils.http.RequestParams;

public class VipPayCardMessage {
    public void vipPayData(PayActivity payActivity,int uid){


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RequestParams params = qtype_10068.getParams(uid);
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String json) {
                        payActivity.getCardDataSuccess( json);
                    }

                    @Override
                    public void onError(String errorResult) {
                        payActivity.getCardDataError( errorResult);
                    }
                });
            }
        },100);

    }
}
