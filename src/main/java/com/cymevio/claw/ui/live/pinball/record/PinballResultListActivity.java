/*
 * Shows the result history for one room, whose id arrives in the "doll_rid" extra. The history is
 * fetched from GameApi, sorted, and passed to the trend table and its header. A status line
 * follows the game: its first text comes from PinballManager's current state, countdown callbacks
 * rewrite it, and each new result loads the history again. The listeners are added in onResume and
 * removed in onPause, so nothing updates while the screen is in the background.
 */
package com.cymevio.claw.ui.live.pinball.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quararen.http.HttpCallback;
import com.quararen.util.TimeUtil;
import com.gallania.base.BaseActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.databinding.ResultListBinding;
import com.cymevio.claw.models.pinball.PinballHistoryBean;
import com.cymevio.claw.proto.gateway.PinballClass;
import com.cymevio.claw.ui.live.pinball.PinballManager;
import com.cymevio.claw.ui.live.pinball.PinballState;
import com.cymevio.claw.ui.live.pinball.listener.CountdownListener;
import com.cymevio.claw.ui.live.pinball.listener.PinballResultListener;

import java.util.Collections;

/**
 * 弹珠游戏结果列表
 */
public class PinballResultListActivity extends BaseActivity<ResultListBinding> {
    /**
     * The room id from the intent; checkData accepts only values above 0.
     */
    private int dollRid;
    private CountdownListener countdownListener = new CountdownListener() {
        @Override
        public void onCountdownTick(long ms) {
            if (mBinding != null) {
                // Milliseconds are truncated to whole seconds before formatting: 65900 ms becomes
                // 65.
                mBinding.stateText.setText(getResources().getString(R.string.pinball_closed_countdown, TimeUtil.formatSeconds((int) (ms / 1000))));
            }
        }

        @Override
        public void onCountdownFinished() {
            if (mBinding != null) {
                mBinding.stateText.setText(R.string.pinball_opening);
            }
        }

        @Override
        public void onOpening() {
            if (mBinding != null) {
                mBinding.stateText.setText(R.string.pinball_opening);
            }
        }
    };

    /**
     * State changes are ignored here; only results matter, and each one reloads the full history.
     */
    private PinballResultListener resultListener = new PinballResultListener() {
        @Override
        public void onStateChanged(PinballState state) {

        }

        @Override
        public void onResult(PinballClass.PinballResult result) {
            //更新数据
            loadHistory();
        }
    };

    public static void start(Context context, int dollRid) {
        Intent intent = new Intent(context, PinballResultListActivity.class);
        intent.putExtra("doll_rid", dollRid);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        // A missing extra gives 0, which checkData rejects.
        dollRid = getIntent().getIntExtra("doll_rid", 0);
        return dollRid > 0;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.pinball_activity_result_list;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        setTitle(R.string.pinball_history_title);
        loadHistory();
        // Error and UNKNOWN clear the text; any state not listed leaves the text as it is.
        switch (PinballManager.getInstance().getState()) {
            case Betting:
                mBinding.stateText.setText(R.string.pinball_open_waiting);
                break;
            case Opening:
                mBinding.stateText.setText(R.string.pinball_opening);
                break;
            case Finish:
                mBinding.stateText.setText(R.string.pinball_open_finish);
                break;
            case Error:
            case UNKNOWN:
                mBinding.stateText.setText("");
                break;
            default:
                break;
        }
    }

    private void loadHistory() {

        // Each call issues a new request, and every response that arrives overwrites the trend
        // views.
        GameApi.getPinballResultList(dollRid, new HttpCallback<PinballHistoryBean>() {
            @Override
            public void onSuccess(PinballHistoryBean data) {
                showHistory(data);
            }

            public void showHistory(PinballHistoryBean historyBean) {
                // Drops a response that arrives after the screen is finishing or destroyed.
                if (isFinishing() || mBinding == null || isDestroyed()) {
                    return;
                }
                // Sorts the list in place by its elements' natural order before the trend view
                // reads it.
                Collections.sort(historyBean.list);
                mBinding.trendView.setBallHistoryList(historyBean.list);
                // Both views get the same type list, so each recomputes its cell width from the
                // same shared column count.
                mBinding.trendView.setPinballTypes(historyBean.balls);
                mBinding.trendHeadView.setPinballTypes(historyBean.balls);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        PinballManager.getInstance().addCountdownListener(countdownListener);
        PinballManager.getInstance().addPinballListener(resultListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PinballManager.getInstance().removeCountdownListener(countdownListener);
        PinballManager.getInstance().removePinballListener(resultListener);
    }
}
