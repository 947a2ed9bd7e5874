/*
 * Shows a paged list of closed records, plus a betting panel with a countdown, the per-bet amount
 * and a bet button. The panel appears either as the layout's own include (when the list is empty
 * or the first page fails) or as an adapter footer (when records exist), and bindBetTips repoints
 * countdownText, betButton and fishBallText at whichever copy is active. Listeners registered with
 * PinballManager in setViewData update those views until onDestroyView removes them. Requests go
 * through loadRecords, guarded by the loading flag and paged by pageIndex.
 */
package com.cymevio.claw.ui.live.pinball.record.closed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quararen.data.model.HttpListData;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.util.TimeUtil;
import com.gallania.base.BaseFragment;
import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.databinding.FragmentPinballRecordBinding;
import com.cymevio.claw.databinding.ItemClosedRecordBinding;
import com.cymevio.claw.models.pinball.record.ClosedRecordInfo;
import com.cymevio.claw.proto.gateway.PinballClass;
import com.cymevio.claw.ui.live.pinball.PinballManager;
import com.cymevio.claw.ui.live.pinball.PinballState;
import com.cymevio.claw.ui.live.pinball.listener.CountdownListener;
import com.cymevio.claw.ui.live.pinball.listener.PinballResultListener;
import com.cymevio.claw.ui.live.pinball.event.PinballEvent;
import com.cymevio.claw.widget.SpaceItemDecoration;
import com.cymevio.pick.loadmore.LoadMoreFooter;

import java.util.ArrayList;

public class ClosedRecordFragment extends BaseFragment<FragmentPinballRecordBinding> implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    /**
     * A page with fewer items than this is taken as the last; the request itself passes only the
     * page number.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * True from the start of a request until its onFinish, so refresh and load-more never overlap.
     */
    private boolean loading = false;
    /**
     * 1-based number of the next page to request; reset to 1 by refresh.
     */
    private int pageIndex = 1;
    private ClosedRecordAdapter adapter;
    /**
     * These point at the panel currently bound by bindBetTips and stay null until it first runs,
     * hence the null checks in the listeners.
     */
    private TextView countdownText;
    private TextView fishBallText;
    private View betButton;
    private View betTipsView;

    /**
     * Betting enables the button, while Opening and Error disable it; any other state leaves it
     * unchanged. A result also disables it.
     */
    private PinballResultListener stateListener = new PinballResultListener() {
        @Override
        public void onStateChanged(PinballState state) {
            if (betButton != null) {
                if (state == PinballState.Betting) {
                    betButton.setEnabled(true);
                } else if (state == PinballState.Opening) {
                    betButton.setEnabled(false);
                } else if (state == PinballState.Error) {
                    betButton.setEnabled(false);
                }
            }
        }

        @Override
        public void onResult(PinballClass.PinballResult result) {
            if (betButton != null) {
                betButton.setEnabled(false);
            }
        }
    };

    private CountdownListener countdownListener = new CountdownListener() {
        @Override
        public void onCountdownTick(long leftTimeMillis) {
            if (countdownText != null) {
                // The remaining time is truncated to whole seconds: 65400 ms gives 65.
                countdownText.setText(getString(R.string.pinball_closed_countdown,
                        TimeUtil.formatSeconds((int) (leftTimeMillis / 1000))));
            }
        }

        @Override
        public void onCountdownFinished() {
            if (countdownText != null) {
                countdownText.setText(R.string.bet_opening);
            }
        }

        @Override
        public void onOpening() {
            if (countdownText != null) {
                countdownText.setText(R.string.bet_opening);
            }
        }
    };

    public static ClosedRecordFragment newInstance() {
        return new ClosedRecordFragment();
    }


    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_pinball_record;
    }

    @Override
    protected void initView(View root) {

    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.recordList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mBinding.recordList.addItemDecoration(new SpaceItemDecoration(getActivityContext(), 8));
        mBinding.recordList.setHasFixedSize(true);
        adapter = new ClosedRecordAdapter();
        adapter.setLoadMoreView(new LoadMoreFooter());
        // The RecyclerView is passed so the adapter can drive its load-more footer; the
        // isLoadMoreEnable check stops requests after loadMoreEnd.
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (adapter.isLoadMoreEnable()) {
                    loadRecords();
                }
            }
        }, mBinding.recordList);
        mBinding.recordList.setAdapter(adapter);

        // Listeners are registered before the first load, and onDestroyView removes them.
        PinballManager.getInstance().addCountdownListener(countdownListener);
        PinballManager.getInstance().addPinballListener(stateListener);
        loadRecords();
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // If a request is in flight, its onFinish still calls finishRefresh, so the pull indicator
        // does not hang.
        if (loading) {
            return;
        }
        pageIndex = 1;
        loadRecords();
    }

    private void loadRecords() {
        if (loading) {
            return;
        }
        loading = true;
        GameApi.getClosedRecordList(pageIndex, new HttpCallback<HttpListData<ClosedRecordInfo>>() {
            @Override
            public void onSuccess(HttpListData<ClosedRecordInfo> closedRecordInfoHttpListData) {
                onRecordsLoaded(closedRecordInfoHttpListData);
            }

            // Page 1 replaces the data before setEmptyState runs, so the emptiness check sees the
            // new list. A full page advances pageIndex (10 items → page 2); a short page (e.g. 7)
            // ends load-more and leaves pageIndex unchanged.
            private void onRecordsLoaded(HttpListData<ClosedRecordInfo> data) {
                if (pageIndex == 1) {
                    adapter.setNewData(data.list);
                    setEmptyState(false);
                } else {
                    adapter.addData(data.list);
                }
                if (data.list.size() < PAGE_SIZE) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                    pageIndex++;
                }
            }

            @Override
            public void onError(Throwable e) {
                // loadMoreComplete lets the footer offer loading again after a failure; only a
                // first-page failure switches to the inline empty panel.
                super.onError(e);
                adapter.loadMoreComplete();
                if (pageIndex == 1) {
                    setEmptyState(true);
                }
            }

            // loading is cleared only here, so it stays set until the request's onFinish runs.
            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
                mBinding.refreshLayout.finishRefresh();
                loading = false;
            }
        });
    }

    /**
     * Error and empty cases both remove the footer panel and show the inline one. Because
     * bindBetTips picks the footer whenever betTipsView is non-null, the footer must be cleared
     * first. With data present, the footer is inflated once and reused on later calls.
     */
    public void setEmptyState(boolean isError) {
        boolean isEmpty = adapter.getData().isEmpty();
        if (isError) {
            if (betTipsView != null) {
                adapter.removeFooterView(betTipsView);
                betTipsView = null;
            }
            mBinding.betEmpty.setVisibility(View.VISIBLE);
            mBinding.includeBetTips.rootLayout.setVisibility(View.VISIBLE);
            bindBetTips();
        } else if (isEmpty) {
            if (betTipsView != null) {
                adapter.removeFooterView(betTipsView);
                betTipsView = null;
            }
            mBinding.betEmpty.setVisibility(View.VISIBLE);
            mBinding.includeBetTips.rootLayout.setVisibility(View.VISIBLE);
            bindBetTips();
        } else {
            //不显示按钮
            mBinding.includeBetTips.rootLayout.setVisibility(View.GONE);
            mBinding.betEmpty.setVisibility(View.GONE);
            if (betTipsView == null) {
                betTipsView = LayoutInflater.from(getContext()).inflate(R.layout.include_bet_tips, null);
                findView(betTipsView, R.id.ll_bet_tips).setVisibility(View.VISIBLE);
                adapter.setFooterView(betTipsView);
            }
            bindBetTips();
        }
    }

    /**
     * Sets the bet amount text, then, outside the Betting state, shows the opening text and
     * disables the button. The click handler re-checks the state, so a press only posts a
     * PinballEvent while betting is open.
     */
    private void bindBetTips() {
        if (betTipsView != null) {
            //设置按钮
            countdownText = betTipsView.findViewById(R.id.tv_bet_countdown);
            betButton = betTipsView.findViewById(R.id.btn_bet);
            fishBallText = betTipsView.findViewById(R.id.tv_bet_fish_ball);
        } else {
            countdownText = mBinding.includeBetTips.tvBetCountdown;
            betButton = mBinding.includeBetTips.btnBet;
            fishBallText = mBinding.includeBetTips.tvBetFishBall;
        }
        //每次下注鱼丸数
        fishBallText.setText(PinballManager.getInstance().getBettingModel().info.betAmount + "鱼丸/次");
        //非下注状态
        if (countdownText != null && PinballManager.getInstance().getState() != PinballState.Betting) {
            countdownText.setText(R.string.bet_opening);
            betButton.setEnabled(false);
        }
        //立即下注按钮
        if (betButton != null) {
            betButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PinballManager.getInstance().getState() == PinballState.Betting) {
                        EventBusTop.getDefault().post(new PinballEvent());
                    }
                }
            });
        }
    }


    @Override
    public void onDestroyView() {
        PinballManager.getInstance().removeCountdownListener(countdownListener);
        PinballManager.getInstance().removePinballListener(stateListener);
        super.onDestroyView();
    }

    /**
     * Starts from an empty list; the view holder adds nothing to the base binding holder.
     */
    class ClosedRecordAdapter extends BindingListAdapter<ClosedRecordInfo, ClosedRecordAdapter.ClosedRecordViewHolder> {

        public ClosedRecordAdapter() {
            super(R.layout.item_closed_record, new ArrayList<>());
        }

        class ClosedRecordViewHolder extends BindingViewHolder<ClosedRecordInfo, ItemClosedRecordBinding> {

            public ClosedRecordViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
