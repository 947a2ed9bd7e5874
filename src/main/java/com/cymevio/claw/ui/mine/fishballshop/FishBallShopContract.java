/*
 * Names the fish-ball shop grid's view; its paging methods come from MineListContract.ListView.
 */
package com.cymevio.claw.ui.mine.fishballshop;

import com.cymevio.claw.models.FishBallModel;
import com.cymevio.claw.ui.mine.MineListContract;

public interface FishBallShopContract {

    interface FishBallShopView extends MineListContract.ListView<FishBallModel> {
    }
}
