/*
 * One pinball draw record whose natural order puts the newest period first.
 */
package com.cymevio.claw.models.pinball;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class PinballHistoryItem implements Comparable<PinballHistoryItem> {
    public String name;
    public String alias;
    public int periodsCode; // 期数

    /**
     * Both a null alias and an empty alias count as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(alias);
    }

    @Override
    public int compareTo(@NonNull PinballHistoryItem o) {
        // Sorts by descending periodsCode: with this at 5 and o at 3, 3 - 5 = -2 places this
        // first.
        return o.periodsCode - periodsCode;
    }
}
