/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK isn't served). Alipay is a
 * billing service: this stand-in never takes money and answers every order as unpaid
 * (resultStatus 4000). Only a test may change the answer, through answerForTests.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The resultStatus every payment gets; tests alone set another. */
    public static String answerForTests = "4000";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerForTests);
        result.put("memo", "9000".equals(answerForTests) ? "" : "order not paid");
        result.put("result", "");
        return result;
    }
}
