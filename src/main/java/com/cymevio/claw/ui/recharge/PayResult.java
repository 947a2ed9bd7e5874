/*
 * Splits the raw payment answer on semicolons and keeps the text inside the braces of resultStatus
 * and result. The memo and any other parts are ignored.
 */
package com.cymevio.claw.ui.recharge;

import android.text.TextUtils;

/**
 * Alipay's answer, "resultStatus={9000};memo={...};result={...}", split into its parts.
 */
public class PayResult {
    public String resultStatus;
    public String result;

    public PayResult(String rawResult) {
        // Null or empty input leaves both fields null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={")) {
                // The text runs from after the opening brace to the last closing brace, so
                // "resultStatus={42}" gives "42".
                resultStatus = part.substring("resultStatus={".length(), part.lastIndexOf('}'));
            } else if (part.startsWith("result={")) {
                result = part.substring("result={".length(), part.lastIndexOf('}'));
            }
        }
    }
}
