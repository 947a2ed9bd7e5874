/*
 * Holds a messaging account id and token; the account counts as usable only when both strings are
 * non-empty.
 */
package com.cymevio.claw.models.nim;

import android.text.TextUtils;

public class NimInfo {
    public String accid;
    public String acctoken;

    public boolean isAvailable() {
        return !TextUtils.isEmpty(accid) && !TextUtils.isEmpty(acctoken);
    }

    /**
     * Null-tolerant form of the instance check that returns false for a missing info.
     */
    public static boolean isAvailable(NimInfo info) {
        return info != null && info.isAvailable();
    }
}
