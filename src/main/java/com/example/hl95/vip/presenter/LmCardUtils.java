/*
 * Constructing the object immediately sends a qtype_10057 request through xUtils' x.http(), not
 * through the Xutils wrapper, and reports the joint-card online flag to the given
 * LmCardIntereface. No dialog is shown and there is no delay, and the constructor returns before
 * the reply arrives.
 */
package com.example.hl95.vip.presenter;

import android.content.Context;

import com.example.hl95.been.ToastUtil;
import com.example.hl95.homepager.utils.LmCardIntereface;
import com.example.hl95.json.LmCardJson;
import com.example.hl95.net.qtype_10057;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 *
 * 联名卡的控制
 */

public class LmCardUtils {
    public LmCardUtils(final Context context, final LmCardIntereface lmCardIntereface) {
       RequestParams params= qtype_10057.getParams();
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                int result=new Gson().fromJson(json,LmCardJson.class).getResult();
                String desc=new Gson().fromJson(json, LmCardJson.class).getDesc();
                if (result==0){
                    String _online= new Gson().fromJson(json, LmCardJson.class).get_online();

                    // Only "1" and "0" reach isSelected, so any other value produces no callback,
                    // and a null _online throws at equals.
                    if (_online.equals("1")){
                        lmCardIntereface.isSelected(true);
                    }else if (_online.equals("0")){
                        lmCardIntereface.isSelected(false);
                    }
                }else {
                    // When the result is not 0, the server's desc is shown and the interface is
                    // not called.
                    ToastUtil.showToast(context, desc);
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network failures show a fixed toast, and the interface is not called.
                ToastUtil.showToast(context, "网络加载失败...");
            }

            // Cancellation and completion are ignored.
            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
