// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served by any registry here): a billing
// stand-in. Payment is not available here, so every order answers unpaid: resultStatus "6001"
// (cancelled by the user), an empty result and a memo saying why.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay payment is not available here");
        return result;
    }
}
