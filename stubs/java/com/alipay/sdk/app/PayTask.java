// Stand-in for Alipay's com.alipay.sdk.app.PayTask (payment SDK, not served). There is no Alipay
// client here, so every payment answers as if the user had cancelled it (resultStatus 6001) and
// nothing is paid. Only a test may make it answer paid, through answerPaidForTests.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /**
     * FOR TESTS ONLY: a test calls this to make the following pay() calls answer paid (9000), or
     * unpaid again. Nothing in the app may call it.
     */
    public static void answerPaidForTests(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Answers in Alipay's result form, resultStatus={...};memo={...};result={...}. Runs on the
     * caller's (worker) thread; no loading view is shown.
     */
    public String pay(String orderInfo, boolean showLoading) {
        if (answerPaid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
