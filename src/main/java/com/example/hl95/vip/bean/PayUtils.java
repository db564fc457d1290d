/*
 * Hands an order the server returned as JSON to Alipay or WeChat Pay and ends in either paySuccess
 * or an error message on the order payment screen. zfbPay signs an order string with RSA, runs the
 * blocking SDK call on a worker thread and posts the outcome to the main thread. wxzfPay signs a
 * request with MD5 and keeps the screen in a static weak reference until WXPayEntryActivity passes
 * the response to wxPayResult.
 */
package com.example.hl95.vip.bean;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.example.hl95.been.MD5;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.vip.model.OrderModel;
import com.example.hl95.vip.view.OrderPayActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;
import java.util.UUID;

/**
 * 支付：把服务器生成的订单交给支付宝或微信，支付成功后结束整条购买流程
 * （订单支付页回传 12 / isFinish，并发出 "95hq_finish" 广播）
 */
public class PayUtils {

    /**
     * Public because WXPayEntryActivity must create its API object with the same id that wxzfPay
     * registers.
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WX_PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";
    private static final String WX_API_KEY = "YOUR_WECHAT_API_KEY";

    /**
     * 正在等待微信支付结果的订单支付页，结果由 wxapi.WXPayEntryActivity 交回
     */
    private static WeakReference<OrderPayActivity> wxPayActivity;

    /**
     * 支付宝支付。isPay 标明订单来自哪个界面（0 购卡、1 续费、2 空中急救、3 升级、4 旅游订单）
     */
    public void zfbPay(final OrderPayActivity activity, String orderJson, int isPay, String account,
                       String title, String cardName) {
        OrderModel order = new Gson().fromJson(orderJson, OrderModel.class);
        // The signed text is exactly this string, each value in double quotes and pairs joined by
        // &, so any change to order or quoting must happen before sign is called; the account
        // travels in extra_common_param.
        String orderInfo = "partner=\"" + order.get_alipay_partner() + "\""
                + "&seller_id=\"" + order.get_alipay_account() + "\""
                + "&out_trade_no=\"" + order.get_sale_id() + "\""
                + "&subject=\"" + title + "\""
                + "&body=\"" + cardName + "\""
                + "&total_fee=\"" + order.get_userPay() + "\""
                + "&notify_url=\"" + order.getNotify_url() + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\""
                + "&extra_common_param=\"" + account + "\"";
        String sign = sign(orderInfo, order.get_alipay_private_key());
        // sign and sign_type are appended after signing, so they are not part of the signed
        // content.
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";

        // Tied to the main looper so the result branch, which touches the activity, runs on the UI
        // thread while payV2 blocks this worker thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                final Map<String, String> result = payTask.payV2(payInfo, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = result.get("resultStatus");
                        // Only 9000 counts as success; 8000 and 6001 get their own messages, and
                        // every other status, a missing one included, is reported as failure.
                        if ("9000".equals(resultStatus)) {
                            paySuccess(activity);
                        } else if ("8000".equals(resultStatus)) {
                            activity.wxPayErrorCall("支付结果确认中");
                        } else if ("6001".equals(resultStatus)) {
                            activity.wxPayErrorCall("支付已取消");
                        } else {
                            activity.wxPayErrorCall("支付失败");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 微信支付：用订单的预支付单号发起支付，结果回到 wxapi.WXPayEntryActivity
     */
    public void wxzfPay(OrderPayActivity activity, String orderJson, String title, String cardType) {
        OrderModel order = new Gson().fromJson(orderJson, OrderModel.class);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        api.registerApp(WX_APP_ID);

        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId = WX_PARTNER_ID;
        req.prepayId = order.get_prepay_id();
        req.packageValue = "Sign=WXPay";
        // The nonce is a random UUID without dashes, 32 hex characters, and the timestamp is in
        // seconds, so 1700000000123 ms becomes "1700000000".
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.extData = cardType;
        // Keys are listed in ascending name order with the API key last, and the MD5 of this text,
        // upper-cased, becomes the sign; reordering the pairs changes the sign.
        String signStr = "appid=" + req.appId
                + "&noncestr=" + req.nonceStr
                + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId
                + "&prepayid=" + req.prepayId
                + "&timestamp=" + req.timeStamp
                + "&key=" + WX_API_KEY;
        req.sign = MD5.md5(signStr).toUpperCase();

        // Stored before sendReq so a response can find the screen, and weak so a closed screen can
        // still be collected; if the request is not sent, it is cleared and the error shown at
        // once.
        wxPayActivity = new WeakReference<>(activity);
        boolean sent = api.sendReq(req);
        if (!sent) {
            wxPayActivity = null;
            activity.wxPayErrorCall("微信支付失败");
        }
    }

    /**
     * 微信支付结果（由 wxapi.WXPayEntryActivity 调用）
     */
    public static void wxPayResult(BaseResp resp) {
        // Read and cleared together, so each stored screen gets at most one result; a response
        // with no stored screen, or whose screen is gone or finishing, is dropped.
        OrderPayActivity activity = wxPayActivity == null ? null : wxPayActivity.get();
        wxPayActivity = null;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            paySuccess(activity);
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            activity.wxPayErrorCall("支付已取消");
        } else {
            activity.wxPayErrorCall("支付失败");
        }
    }

    /**
     * 支付成功：回传 12 / isFinish 给打开订单支付页的界面，并广播关闭购买流程中的界面
     */
    private static void paySuccess(OrderPayActivity activity) {
        ToastUtil.showToast(activity, "支付成功");
        Intent intent = new Intent();
        intent.putExtra("isFinish", true);
        // The caller receives code 12 with isFinish = true once this screen finishes; this method
        // does not finish it.
        activity.setResult(12, intent);
        activity.sendBroadcast(new Intent("95hq_finish"));
    }

    /**
     * RSA(SHA1) 签名，私钥为 PKCS8 的 Base64 文本
     */
    private String sign(String content, String privateKey) {
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            // Base64 without line breaks, then URL-encoded because it sits inside the quoted order
            // string; any failure decoding the key or signing returns an empty string.
            String signed = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
            return URLEncoder.encode(signed, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
