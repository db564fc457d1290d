/*
 * Fetches a page of the order list (params from qtype_10022) for MyOrderFormActivity, and one
 * order's details (params from qtype_10023) for OrderFormDetailsActivity. Both build their params
 * at once and post after 100 ms through a Handler on the calling thread. Neither shows a dialog,
 * and each passes the raw reply to the screen's getDataSuccess or getDataError.
 */
package com.example.hl95.my.presenter;

import android.os.Handler;

import com.example.hl95.my.view.MyOrderFormActivity;
import com.example.hl95.my.view.OrderFormDetailsActivity;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype_10022;
import com.example.hl95.net.qtype_10023;

import org.xutils.http.RequestParams;

public class MyOrderFromUtils {
    /**
     * loadTime is not sent to the server; it only travels back to getDataSuccess with the result.
     */
    public void myOrderFrom(final MyOrderFormActivity myOrderFormActivity, int page, String account, final int loadTime) {
        final RequestParams params = qtype_10022.getParams(page, account, myOrderFormActivity);//请求参数
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {//联网请求成功
                        myOrderFormActivity.getDataSuccess(result, loadTime);
                    }

                    @Override
                    public void onError(String result) {
                        myOrderFormActivity.getDataError(result);
                    }
                });
            }

        }, 100);
    }

    /**
     * _sale_id and _ddtype go straight into the detail request, and the reply goes only to the
     * activity passed in.
     */
    public void orderFromDetails(final OrderFormDetailsActivity activity, String _sale_id, String _ddtype) {
        final RequestParams params = qtype_10023.getParams(_sale_id, _ddtype);//请求参数

        new Handler().postDelayed(new Runnable() {
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String result) {//联网请求成功
                        activity.getDataSuccess(result);
                    }

                    @Override
                    public void onError(String result) {
                        activity.getDataError(result);
                    }
                });
            }
        }, 100);

    }
}
