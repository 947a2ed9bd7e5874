/*
 * Names the doll grid's view; its paging methods come from MineListContract.ListView.
 */
package com.cymevio.claw.ui.mine.mydoll;

import com.cymevio.claw.models.MyDollItemModel;
import com.cymevio.claw.ui.mine.MineListContract;

public interface MyDollContract {

    interface MyDollView extends MineListContract.ListView<MyDollItemModel> {
    }
}
