// Stand-in for the Alipay SDK's PayTask (billing, not served): every payment is answered unpaid
// (resultStatus 4000); only a test's own call to setNextResultStatus may set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** Answers in Alipay's result format. */
    public synchronized String pay(String orderInfo, boolean showLoading) {
        String status = nextResultStatus != null ? nextResultStatus : "4000";
        nextResultStatus = null;
        return "resultStatus={" + status + "};memo={};result={}";
    }

    /** For tests only: the status the next pay() answers with. */
    public static void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }
}
