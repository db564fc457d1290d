/*
 * Receives WeChat Pay callbacks, passes pay responses to PayUtils.wxPayResult and closes itself
 * after every response.
 */
package com.example.hl95.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.hl95.vip.bean.PayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果的回调界面（微信 SDK 约定的 包名.wxapi.WXPayEntryActivity），把结果交给 PayUtils
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must match the one PayUtils registers before sending a request.
        api = WXAPIFactory.createWXAPI(this, PayUtils.WX_APP_ID);
        // An intent the SDK cannot handle closes the screen at once, so it never stays open empty.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this screen is reused, the new intent replaces the old one and is handled the same
        // way.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses reach PayUtils; any other response still closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayUtils.wxPayResult(resp);
        }
        finish();
    }
}
