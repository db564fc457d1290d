/*
 * Submits payment orders for OrderPayActivity through five order overloads, each building request
 * parameters with a different request-type helper, showing a "submitting order" dialog, posting
 * through the shared Xutils instance and routing the raw JSON reply to orderSuccess or the error
 * text to orderError. The first three overloads wait 100 ms on a Handler before posting, while the
 * last two post within the call itself. Every path dismisses the dialog it created on both success
 * and error. The first overload dismisses before notifying the activity; the other four notify the
 * activity first and dismiss afterwards.
 */
package com.example.hl95.vip.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.net.Xutils;
import com.example.hl95.net.qtype10017_10020;
import com.example.hl95.net.qtype_10033;
import com.example.hl95.net.qtype_10038;
import com.example.hl95.net.qtype_10049;
import com.example.hl95.net.qtype_10081;
import com.example.hl95.vip.view.OrderPayActivity;

import org.xutils.http.RequestParams;

/**
 * 生成订单
 */
public class GenerateOrder {
        /**
         * Every argument except payActivity goes to qtype10017_10020.getParams in the same order,
         * and qtype here comes from the caller rather than being fixed by the helper class. The
         * parameters are built only when the delayed Runnable runs, so the anonymous classes
         * capture all of these arguments.
         */
        public void order(OrderPayActivity payActivity, String qtype, String cardType, String account, String cardno, String address,
                          String memoDesc, String orderName, Double  payPrice, Context context, String uuid, String phoneOS,
                          String phoneVer, String payType, String card_no_price, String agentCode, String  realCard, String email,
                          String usersfz, String app_ver){
            // The dialog is created and shown on the caller's thread before the delay starts, so
            // it is visible during the 100 ms wait as well as during the request.
            DialogUtils mDialog=new DialogUtils(payActivity, "正在提交订单...");
            mDialog.showDialog();
            // new Handler() binds to the calling thread's Looper, so this overload must be called
            // on a thread that has one, such as the main thread. The Runnable later runs on that
            // same thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    RequestParams params=qtype10017_10020.getParams(qtype,
                            cardType,account,cardno,address,memoDesc,orderName,payPrice,context, uuid,  phoneOS,
                             phoneVer,  payType,  card_no_price,  agentCode,  realCard, email,
                             usersfz,  app_ver);
                    Xutils.getInstance().post(params, new Xutils.XCallBack() {
                        @Override
                        public void onResponse(String json) {
                            // The dialog is gone before orderSuccess or orderError runs, the
                            // reverse of the order used by the other overloads.
                            if (mDialog !=null){
                                mDialog.dissDialog();
                            }
                            payActivity.orderSuccess(json);
                        }

                        @Override
                        public void onError(String errorResult) {
                            if (mDialog !=null){
                                mDialog.dissDialog();
                            }
                            payActivity.orderError(errorResult);
                        }
                    });
                }
            },100);

        }

    /**
     * 现在买单卡的预订单
     * @param orderPayActivity
     * @param mAccount
     * @param mUserPwd
     * @param mCardNo
     * @param cardType
     * @param payType
     * @param phoneOS
     * @param phoneVer
     * @param area
     * @param uuid
     * @param address
     * @param email
     * @param cardTypePosition
     */
    public void order(OrderPayActivity orderPayActivity, String mAccount, String mUserPwd, String mCardNo, String cardType,
                      String payType, String phoneOS, String phoneVer, String area, String uuid, String address,
                      String email, int cardTypePosition) {
        // Here the parameters are built right away on the caller's thread, before the dialog
        // appears, and only the post is deferred. cardTypePosition is passed as an int, unchanged.
        RequestParams params=qtype_10049.getParams(mAccount,mUserPwd,mCardNo,cardType,payType,phoneOS,phoneVer,
                            area, uuid,address,email,cardTypePosition);
            DialogUtils mDialog=new DialogUtils(orderPayActivity, "正在提交订单...");
            mDialog.showDialog();
            // This Handler has the same Looper requirement and 100 ms wait as the one in the first
            // overload.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Xutils.getInstance().post(params, new Xutils.XCallBack() {
                        @Override
                        public void onResponse(String json) {
                                // The activity is notified while the dialog is still showing, and
                                // the dialog is dismissed only after orderSuccess returns.
                                orderPayActivity.orderSuccess(json);
                            if (mDialog !=null){
                                mDialog.dissDialog();
                            }
                        }

                        @Override
                        public void onError(String errorResult) {
                                orderPayActivity.orderError(errorResult);
                            if (mDialog !=null){
                                mDialog.dissDialog();
                            }
                        }
                    });
                }
            },100);

    }

    /**
     * 全平台储值本地卡交易
     * @param orderPayActivity
     * @param account
     * @param cardNo
     * @param userPay
     * @param uuid
     * @param phoneOS
     * @param phoneVer
     * @param area
     * @param payType
     */
    public void order(OrderPayActivity orderPayActivity, String account, String cardNo, String userPay, String uuid, String phoneOS,
                      String phoneVer, String area, String payType) {
        // Same delayed flow as above; errors go to orderError. The two overloads below do the same.
        RequestParams params=qtype_10033.getParams(account,cardNo,userPay,uuid, phoneOS,
                phoneVer, area,payType);
        DialogUtils mDialog=new DialogUtils(orderPayActivity, "正在提交订单...");
        mDialog.showDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Xutils.getInstance().post(params, new Xutils.XCallBack() {
                    @Override
                    public void onResponse(String json) {
                        // The activity is notified before the dialog is dismissed here too, on
                        // both the success and error paths.
                        orderPayActivity.orderSuccess(json);
                        if (mDialog !=null){
                            mDialog.dissDialog();
                        }
                    }

                    @Override
                    public void onError(String errorResult) {
                        orderPayActivity.orderError(errorResult);
                        if (mDialog !=null){
                            mDialog.dissDialog();
                        }
                    }
                });
            }
        },100);



    }

    /**
     * 提交融合订单交易
     * @param orderPayActivity
     * @param _useraddress
     * @param _total_fee
     * @param _pay_type
     * @param _usersfz
     * @param _userPhone
     * @param _userName
     * @param _account
     * @param _email
     * @param _user_pwd
     */
    public void order(OrderPayActivity orderPayActivity, String _useraddress, String _total_fee, String _pay_type, String _usersfz, String _userPhone, String _userName, String _account, String _email, String _user_pwd) {
        // The parameters are built before the dialog is shown, and the amount travels as the
        // string _total_fee rather than as a number.
        RequestParams params = qtype_10038.getParams(_useraddress, _total_fee, _pay_type, _usersfz, _userPhone, _userName, _account, _email, _user_pwd);
        DialogUtils mDialog=new DialogUtils(orderPayActivity, "正在提交订单...");
        mDialog.showDialog();
        // The post is made immediately in the same call, without a Handler delay, so this overload
        // has no Looper requirement of its own beyond what DialogUtils needs.
        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String json) {
                orderPayActivity.orderSuccess(json);
                if (mDialog !=null){
                    mDialog.dissDialog();
                }

            }

            @Override
            public void onError(String errorResult) {
                orderPayActivity.orderError(errorResult);
                if (mDialog !=null){
                    mDialog.dissDialog();
                }

            }
        });
    }

    /**
     * All values are strings, including _totalPrice, and they are handed to qtype_10081.getParams
     * in the same order they are declared, without the activity.
     */
    public void order(OrderPayActivity orderPayActivity, String _account, String _phone, String _password, String _pay_type, String _form_type, String _uuid, String _phone_os, String _phone_ver, String _area, String _productId, String _totalPrice, String out_trade_no, String product_type) {
        RequestParams params = qtype_10081.getParams(_account, _phone, _password, _pay_type, _form_type, _uuid, _phone_os, _phone_ver, _area, _productId, _totalPrice, out_trade_no, product_type);
        DialogUtils mDialog=new DialogUtils(orderPayActivity, "正在提交订单...");
        mDialog.showDialog();
        // As in the previous overload, the request goes out at once with no delay.
        Xutils.getInstance().post(params, new Xutils.XCallBack() {
            @Override
            public void onResponse(String json) {
                orderPayActivity.orderSuccess(json);
                if (mDialog !=null){
                    mDialog.dissDialog();
                }
            }

            @Override
            public void onError(String errorResult) {
                // The error text is passed through unchanged, and the dialog is dismissed after
                // orderError returns.
                orderPayActivity.orderError(errorResult);
                if (mDialog !=null){
                    mDialog.dissDialog();
                }
            }
        });
    }
}
