/*
 * Hosts the game record list in a WawaGameFragment, passing along the ":from_complain" flag from
 * the intent. start sets no extras, so launches through it pass false. setViewData reuses a
 * fragment already found under the tag, which keeps a recreated activity from adding a second
 * copy.
 */
package com.cymevio.claw.ui.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.gallania.base.BaseActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.HistoryLayoutBinding;
import com.cymevio.claw.ui.game.wawa.WawaGameFragment;

public class GameHistoryActivity extends BaseActivity<HistoryLayoutBinding> {

    private boolean fromComplain = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, GameHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        fromComplain = getIntent().getBooleanExtra(":from_complain", false);
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_history_layout;
    }

    @Override
    protected void initView(View view) {
        setTitle(R.string.profile_game_record);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Looks up the fragment by the same tag used in replace below; after recreation it is
        // found and no new transaction runs.
        WawaGameFragment wawaGameFragment = (WawaGameFragment) fragmentManager.findFragmentByTag("wawaGameFragment");
        if (wawaGameFragment == null) {
            wawaGameFragment = WawaGameFragment.newInstance(fromComplain);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fl_ww_fragment, wawaGameFragment, "wawaGameFragment");
            transaction.commitAllowingStateLoss();
        }
    }
}
