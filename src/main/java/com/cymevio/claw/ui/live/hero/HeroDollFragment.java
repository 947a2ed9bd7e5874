/*
 * Doll-detail fragment that gives BaseDollFragment its own layout and the Normal live type, and
 * builds its instances with the doll ids in a Bundle.
 */
package com.cymevio.claw.ui.live.hero;

import android.os.Bundle;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.dolldetail.BaseDollFragment;

public class HeroDollFragment extends BaseDollFragment {
    /**
     * wawaId goes under the key "uid" and dollRoomId under "doll_rid"; both are set through
     * setArgumentsData before the instance is returned.
     */
    public static BaseDollFragment newInstance(int wawaId, int dollRoomId) {
        Bundle bundle = new Bundle();
        bundle.putInt("uid", wawaId);
        bundle.putInt("doll_rid", dollRoomId);

        HeroDollFragment fm = new HeroDollFragment();
        fm.setArgumentsData(bundle);
        return fm;
    }

    @Override
    public int requestLayoutId() {
        return R.layout.herolive_fragment_doll;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        super.setViewData(savedInstanceState);
    }

    @Override
    public LiveType requestLiveType() {
        // Returns Normal, while every other hero view in this package reports HeroLive.
        return LiveType.Normal;
    }
}
