/*
 * Names the game-history grid's view; its paging methods come from MineListContract.ListView.
 */
package com.cymevio.claw.ui.mine.gamerecord;

import com.cymevio.claw.ui.mine.MineListContract;
import com.prinonix.lib.sdk.bean.WwGameHistory;

public interface GameRecordContract {

    interface GameRecordView extends MineListContract.ListView<WwGameHistory> {
    }
}
