/*
 * Loads air ambulance data for an account, using params from qtype_10041. The raw reply goes to
 * MyAirAmbulance.getDataSuccess together with loadTime, or to getDataError on failure.
 */
package com.example.hl95.my.presenter;

import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.my.view.MyAirAmbulance;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10041;

import org.xutils.http.RequestParams;

public class MyAirPresenter {
    /**
     * Set only when isShowDialog is true. Otherwise it keeps a dialog from an earlier call on this
     * instance, or stays null and the callbacks skip closing it.
     */
    private DialogUtils mDialog;

    public void airAmbulance(final MyAirAmbulance myAirAmbulance, boolean isShowDialog, String account, final int loadTime){
        if (isShowDialog) {
            mDialog= new DialogUtils(myAirAmbulance, "正在加载...");
            mDialog.showDialog();
        }
        RequestParams params = qtype_10041.getParams(account,myAirAmbulance);//请求参数
        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String result) {//联网请求成功
                if (mDialog != null) {
                    mDialog.dissDialog();
                }
                myAirAmbulance.getDataSuccess(result,loadTime);
            }

            @Override
            public void onError(String result) {
                if (mDialog != null) {
                    mDialog.dissDialog();
                }
                myAirAmbulance.getDataError(result);
            }
        });

    }
}
