package com.example.hl95.vip;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/** For the tests alone: the billing stand-in set to paid (Alipay's "9000"), enabled per test with @Config(shadows = PaidAlipay.class). */
@Implements(PayTask.class)
public class PaidAlipay {
    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        return result;
    }
}
