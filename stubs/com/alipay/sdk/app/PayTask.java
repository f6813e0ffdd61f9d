package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's payment SDK (billing, not available here). Every payment answers
 * "cancelled by the user" (6001), so nothing is ever paid; only a test may set another answer.
 */
public class PayTask {
    private static volatile String answer = "6001";

    public PayTask(Activity activity) {
    }

    /** For tests only: the resultStatus the following payments answer. */
    public static void answerForTest(String resultStatus) {
        answer = resultStatus;
    }

    /**
     * Ignores orderInfo; the real payV2 opens Alipay's cashier.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answer);
        result.put("memo", "9000".equals(answer) ? "" : "用户取消");
        result.put("result", "");
        return result;
    }
}
