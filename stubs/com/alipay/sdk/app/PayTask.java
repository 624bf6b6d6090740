// Stand-in for Alipay's (not served) PayTask: a billing service. There is no Alipay here, so every payment
// answers unpaid (resultStatus 4000, "订单支付失败"). Only a test's own call to answerNextAsPaid() makes the next
// payV2 report paid (9000); nothing in the app calls it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 answers 9000 (paid). */
    public static synchronized void answerNextAsPaid() {
        nextPaid = true;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid;
        synchronized (PayTask.class) {
            paid = nextPaid;
            nextPaid = false;
        }
        Map<String, String> result = new HashMap<>();
        // Alipay's SDK reports the user's actual payment outcome, but this stub answers 4000
        // unless answerNextAsPaid came first.
        result.put("resultStatus", paid ? "9000" : "4000");
        result.put("result", "");
        result.put("memo", paid ? "" : "订单支付失败");
        return result;
    }
}
