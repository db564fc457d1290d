/*
 * Requests joint-card data for a card type with qtype_10054 while a loading dialog is shown, and
 * reports the outcome only through toasts: a fixed message when the result code is 0, or the
 * server's desc otherwise. The dialog is dismissed on both success and error.
 */
package com.example.hl95.vip.presenter;

import android.content.Context;

import com.example.hl95.been.ToastUtil;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10054;
import com.example.hl95.vip.model.JointlyCardModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.xutils.http.RequestParams;

/**
 *  联名卡的数据
 */

public class JointlyCard {
    public void getJointlyCard(String card_type, Context context){
        DialogUtils dialog_jointly=new DialogUtils(context,"正在加载数据...");
        dialog_jointly.showDialog();
        RequestParams params= qtype_10054.getParams(card_type);
        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String json) {
                final ArrayList<JointlyCardModel.ItemBean> jointlyList=new ArrayList<>();
                // Gson parses the body into JointlyCardModel three separate times. A malformed
                // body throws here, before the dialog is dismissed.
                int result=new Gson().fromJson(json,JointlyCardModel.class).getResult();
                String desc=new Gson().fromJson(json, JointlyCardModel.class).getDesc();
                if (result==0){
                    // On result 0 the items are copied into jointlyList, a list that is local to
                    // this callback.
                    jointlyList.addAll(new Gson().fromJson(json,JointlyCardModel.class).get_item());
                    ToastUtil.showToast(context, "联名卡敬请期待");
                }else {
                    ToastUtil.showToast(context, desc);
                }
                if (dialog_jointly !=null){
                    dialog_jointly.dissDialog();
                }
            }

            // Errors dismiss the dialog but show no toast.
            @Override
            public void onError(String errorResult) {
                if (dialog_jointly !=null){
                    dialog_jointly.dissDialog();
                }
            }
        });
    }
}
