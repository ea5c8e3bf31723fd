// Stand-in for Alipay's PayTask (no payment service can be had here): payV2 always answers unpaid (resultStatus 6001,
// cancelled). The only way to another answer is setTestResult, which is for tests and nothing else.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 answers with this resultStatus (e.g. "9000", paid), once. */
    public static void setTestResult(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /**
     * Returns at once, unlike Alipay's payV2, which blocks until paid.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = testResultStatus;
        testResultStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status == null ? "6001" : status);
        result.put("result", "");
        result.put("memo", status == null ? "payment cancelled: no payment service is available" : "");
        return result;
    }
}
