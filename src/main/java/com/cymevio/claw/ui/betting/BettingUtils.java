/*
 * Static helpers for the betting dialog: resolving a saved choice and totalling bettors.
 */
package com.cymevio.claw.ui.betting;

import android.support.annotation.NonNull;

import com.cymevio.claw.models.betting.list.BettingData;
import com.cymevio.claw.models.betting.list.BettingListModel;

import java.util.List;

public class BettingUtils {

    /**
     * -1 resolves to the first option, or to 1 if there are no options; other values are returned
     * unchanged.
     */
    public static int resolveDefaultValue(int choseTime, @NonNull List<Integer> optionsSource) {
        if (choseTime == -1) {
            choseTime = !optionsSource.isEmpty() ? optionsSource.get(0) : 1;
        }
        return choseTime;
    }

    /**
     * Sums personNum and clears isSelected on every item in one pass.
     */
    public static int countPersonsAndReset(BettingData data) {
        int totalPerson = 0;
        for (BettingListModel model : data.list) {
            totalPerson += model.personNum;
            //重置全部未选中
            model.isSelected = false;
        }
        return totalPerson;
    }
}
