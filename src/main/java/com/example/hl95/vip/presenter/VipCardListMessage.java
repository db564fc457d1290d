/*
 * Fetches the VIP card list for an app version with qtype_10006 and hands the raw reply or error
 * text to VipFragment, without showing a dialog. The parameters are built at once, and the post
 * waits 100 ms on a Handler of the calling thread, which needs a Looper.
 */
package com.example.hl95.vip.presenter;

import android.os.Handler;
import android.util.Log;

import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10006;
import com.example.hl95.vip.view.VipFragment;

import org.xutils.http.RequestParams;

public class VipCardListMessage {
    public void vipData(VipFragment vipFragment,String _app_ver){
        RequestParams params = qtype_10006.getparams(_app_ver);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String json) {
                        vipFragment.getDataSuccess(json);
                        // The body is logged only after getDataSuccess returns.
                        Log.i("95hq",json);
                    }

                    @Override
                    public void onError(String errorResult) {
                        vipFragment.getDataError( errorResult);
                    }
                });
            }
        },100);

    }
}
