/*
 * Requests a number for a card type through qtype_10018 for PayActivity, but only after netUtils
 * reports a connection. When offline, it shows a toast and neither creates a dialog nor sends
 * anything. When online, a progress dialog is shown, and after 100 ms the parameters are built and
 * posted.
 */
package com.example.hl95.vip.presenter;

import android.os.Handler;

import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.netUtils;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10018;
import com.example.hl95.vip.view.PayActivity;

import org.xutils.http.RequestParams;

public class VipCardNo {
    public void initVipCardNo(PayActivity payActivity, String _cardType){
        boolean connected = new netUtils().isNetworkConnected(payActivity);
        if (connected){
            final DialogUtils mDialog=new DialogUtils(payActivity,"正在获取靓号");
            mDialog.showDialog();
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    // The parameters are built inside the delayed Runnable, on the thread whose
                    // Looper the Handler was bound to.
                    RequestParams params=qtype_10018.getParams(_cardType);
                    Xutils.getInstance().post(params, new Xutils.XCallBack() {
                        @Override
                        public void onResponse(String json) {
                            // On both paths the dialog is dismissed before the activity hears of
                            // the result.
                            if (mDialog != null) {
                                mDialog.dissDialog();

                            }
                            payActivity.vipCardNoSuccess(json);

                        }

                        @Override
                        public void onError(String errorResult) {
                            if (mDialog != null) {
                                mDialog.dissDialog();

                            }
                            payActivity. vipCardNoError( errorResult);

                        }
                    });
                }

            }, 100);
        }else {
            // This branch returns without a request and without calling either PayActivity
            // callback.
            ToastUtil.showToast(payActivity, "网络连接失败...");
        }

    }
}
