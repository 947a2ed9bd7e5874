/*
 * Builds the normal-room version of the doll detail fragment. The static factory packs the doll id
 * and room id into an arguments Bundle, and the two overrides tell the base class which layout to
 * inflate and which live type it serves.
 */
package com.cymevio.claw.ui.live.normal;

import android.os.Bundle;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.LiveType;
import com.cymevio.claw.ui.live.base.dolldetail.BaseDollFragment;

public class DollFragment extends BaseDollFragment {

    public static BaseDollFragment newInstance(int wawaId,int dollRoomId) {
        Bundle args = new Bundle();
        args.putInt("uid",wawaId);
        args.putInt("doll_rid",dollRoomId);
        DollFragment fragment = new DollFragment();
        fragment.setArgumentsData(args);
        return fragment;
    }


    @Override
    public int requestLayoutId() {
        return R.layout.fragment_doll;

    }

    @Override
    public LiveType requestLiveType() {
        return LiveType.Normal;
    }
}
