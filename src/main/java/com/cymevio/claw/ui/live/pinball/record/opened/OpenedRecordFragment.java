/*
 * Shows a paged list of already-drawn pinball bets grouped by date, and an empty-state panel with
 * a countdown and a bet button when there is nothing to show. setViewData sets up the adapter,
 * registers countdown and state listeners on the shared PinballManager, and loads the first page.
 * Refresh and load-more both go through loadData, which uses the loading flag to allow one request
 * at a time and pageIndex to choose between replacing and appending rows. The listeners update
 * countdownView and betButton only after refreshBetButton has bound them, and onDestroyView
 * unregisters the listeners.
 */
package com.cymevio.claw.ui.live.pinball.record.opened;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quararen.data.model.HttpListData;
import com.quararen.http.HttpCallback;
import com.quararen.util.DensityUtil;
import com.quararen.util.Logger;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.util.TimeUtil;
import com.gallania.base.BaseFragment;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.databinding.FragmentPinballRecordBinding;
import com.cymevio.claw.models.pinball.record.OpenedRecordInfo;
import com.cymevio.claw.models.pinball.record.OpenedRecordModel;
import com.cymevio.claw.proto.gateway.PinballClass;
import com.cymevio.claw.ui.live.pinball.PinballState;
import com.cymevio.claw.ui.live.pinball.PinballManager;
import com.cymevio.claw.ui.live.pinball.event.PinballEvent;
import com.cymevio.claw.ui.live.pinball.listener.CountdownListener;
import com.cymevio.claw.ui.live.pinball.listener.PinballResultListener;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.ui.web.BrowserLauncherBuilder;
import com.cymevio.claw.ui.web.SyWebView;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.pick.loadmore.LoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已开奖
 */

public class OpenedRecordFragment extends BaseFragment<FragmentPinballRecordBinding> implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {

    /**
     * Compared with the total of each response to decide whether another page exists.
     */
    private static final int PAGE_SIZE = 10;
    OpenedRecordAdapter adapter;
    /**
     * Next page to request, starting at 1; reset by onRefresh and advanced only after a response
     * whose total reaches PAGE_SIZE.
     */
    private int pageIndex = 1;
    /**
     * True while a request is in flight; set in loadData and cleared in onFinish, so loadData and
     * onRefresh drop calls that arrive meanwhile.
     */
    private boolean loading = false;
    /**
     * Null until refreshBetButton first runs, which happens only when the empty panel is shown;
     * the listeners skip updates while these are null.
     */
    private TextView countdownView;
    private View betButton;

    public static OpenedRecordFragment newInstance() {
        return new OpenedRecordFragment();
    }

    /**
     * 监听标签当前是否显示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.debug("BetRecord Opened setUserVisibleHint:" + isVisibleToUser);
    }

    @Override
    protected int requestLayoutId() { return R.layout.fragment_pinball_record; }

    @Override
    protected void initView(View container) { }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.refreshLayout.setOnRefreshListener(this);
        mBinding.recordList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mBinding.recordList.setHasFixedSize(true);
        adapter = new OpenedRecordAdapter();
        adapter.setLoadMoreView(new LoadMoreFooter());
        // Load-more only calls loadData while the adapter still allows paging; a call made during
        // a running request is dropped inside loadData.
        adapter.setOnLoadMoreListener(() -> {
            if (adapter.isLoadMoreEnable()) {
                loadData();
            }
        }, mBinding.recordList);
        // Only tv_result registers child clicks in bindItem, so this fires for record rows; header
        // rows and rows without a record are skipped, and a web page opens with the row's gameId
        // plus machineType 1 and type 3 as URL arguments.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            OpenedRecordItem item = (OpenedRecordItem) adapter.getItem(position);
            if (!item.isHeader && item.t != null) {
                SyWebView.UrlArgument gameIdArg = new SyWebView.UrlArgument("gameId", item.t.getGameId());
                SyWebView.UrlArgument machineTypeArg = new SyWebView.UrlArgument("machineType", "1");
                SyWebView.UrlArgument typeArg = new SyWebView.UrlArgument("type", "3");
                ArrayList<SyWebView.UrlArgument> list = new ArrayList<>();
                list.add(gameIdArg);
                list.add(machineTypeArg);
                list.add(typeArg);
                BrowserActivity.start(getContext(), new BrowserLauncherBuilder()
                        .setUrl(AppConstants.WebUrls.OPENED_RECORD_URL)
                        .setUrlArguments(list));
            }
        });
        mBinding.recordList.setAdapter(adapter);
        // Both listeners are removed again in onDestroyView, so the manager stops calling into
        // this fragment's views once they are gone.
        PinballManager.getInstance().addCountdownListener(countdownListener);
        PinballManager.getInstance().addPinballListener(pinballStateListener);
        loadData();
    }

    @Override
    public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // A refresh that arrives during a running request is ignored; the spinner is still stopped
        // by that request's onFinish.
        if (loading) {
            return;
        }
        // Setting pageIndex back to 1 before loading makes the response replace the list instead
        // of being appended.
        pageIndex = 1;
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (!loading) {
            loading = true;
            GameApi.getOpenedRecordList(pageIndex, new HttpCallback<HttpListData<OpenedRecordModel>>() {
                @Override
                public void onSuccess(HttpListData<OpenedRecordModel> result) {
                    handleResult(result);
                }

                // pageIndex still holds the page just requested: 1 replaces all rows and rechecks
                // the empty panel, any other value appends. Example: page 1 with total 10 calls
                // loadMoreComplete and moves to page 2; page 2 with total 4 calls loadMoreEnd and
                // pageIndex stays 2.
                public void handleResult(HttpListData<OpenedRecordModel> result) {
                    loading = false;
                    if (pageIndex == 1) {
                        adapter.setNewData(convertToItems(result.list));
                        showEmptyState(false);
                    } else {
                        adapter.addData(convertToItems(result.list));
                    }
                    // A total below PAGE_SIZE ends paging; otherwise the footer is reset and the
                    // next page becomes current.
                    if (result.getTotal() < PAGE_SIZE) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                        pageIndex++;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Existing rows stay on a failed later page; only a failed first page shows
                    // the empty panel, in its error form.
                    super.onError(e);
                    adapter.loadMoreComplete();
                    if (pageIndex == 1) {
                        showEmptyState(true);
                    }
                }

                @Override
                public void onFinish(HttpFinishInfo info) {
                    // Runs after success or failure, so the refresh animation always stops and the
                    // loading flag is always cleared here.
                    super.onFinish(info);
                    mBinding.refreshLayout.finishRefresh();
                    loading = false;
                }
            });
        }
    }

    /**
     * 转化为列表项
     */
    private List<OpenedRecordItem> convertToItems(List<OpenedRecordModel> list) {
        // Each model adds one header row with its date, even when its record list is null or
        // empty, then one row per record. Example: two dates holding 3 and 0 records give 5 rows:
        // header, three records, header.
        List<OpenedRecordItem> items = new ArrayList<>();
        for (OpenedRecordModel item : list) {
            items.add(new OpenedRecordItem(true, item.getDate()));
            if (item.getList() != null && !item.getList().isEmpty()) {
                for (OpenedRecordInfo info : item.getList()) {
                    items.add(new OpenedRecordItem(info));
                }
            }
        }
        return items;
    }

    /**
     * With error set the panel and tips are shown whatever rows exist; without it they are shown
     * only when the adapter holds no rows and hidden otherwise.
     */
    public void showEmptyState(boolean error) {
        boolean empty = adapter.getData().isEmpty();
        if (error) {
            mBinding.betEmpty.setVisibility(View.VISIBLE);
            mBinding.includeBetTips.rootLayout.setVisibility(View.VISIBLE);
            refreshBetButton();
        } else {
            if (empty) {
                mBinding.betEmpty.setVisibility(View.VISIBLE);
                mBinding.includeBetTips.rootLayout.setVisibility(View.VISIBLE);
                refreshBetButton();
            } else {
                mBinding.betEmpty.setVisibility(View.GONE);
                mBinding.includeBetTips.rootLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新立即开火按钮状态、文字
     */
    private void refreshBetButton() {
        // Binds the tips views into the fields the listeners use, and reads the per-bet amount
        // from the manager's betting model each time the panel is shown.
        countdownView = this.mBinding.includeBetTips.tvBetCountdown;
        betButton = this.mBinding.includeBetTips.btnBet;
        this.mBinding.includeBetTips.tvBetFishBall.setText(PinballManager.getInstance().getBettingModel().info.betAmount + "鱼丸/次");
        // Outside the Betting state the opening text is shown and the button disabled; during
        // Betting the text is left to countdown ticks and the enabled state to the state listener.
        if (countdownView != null && PinballManager.getInstance().getState() != PinballState.Betting) {
            countdownView.setText(R.string.bet_opening);
            betButton.setEnabled(false);
        }
        if (betButton != null) {
            betButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click posts a PinballEvent only while the manager is in the Betting
                    // state.
                    if (PinballManager.getInstance().getState() == PinballState.Betting) {
                        EventBusTop.getDefault().post(new PinballEvent());
                    }
                }
            });
        }
    }

    /**
     * Section adapter using one layout for record rows and another for date headers; it starts
     * with an empty list.
     */
    class OpenedRecordAdapter extends com.chad.library.adapter.base.BaseSectionQuickAdapter<OpenedRecordItem, OpenedRecordAdapter.OpenedRecordViewHolder> {

        public OpenedRecordAdapter() {
            super(R.layout.item_opened_record, R.layout.item_opened_record_head, new ArrayList<OpenedRecordItem>());
        }

        @Override
        protected void convertHead(OpenedRecordViewHolder helper, OpenedRecordItem item) {
            if (item.isHeader) {
                helper.bindHeader(item);
            }
        }

        @Override
        protected void convert(OpenedRecordViewHolder helper, OpenedRecordItem item) {
            if (!item.isHeader && item.t != null) {
                helper.bindItem(item);
            }
        }

        class OpenedRecordViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

            private TextView titleView;

            public OpenedRecordViewHolder(View itemView) {
                super(itemView);
                this.titleView = findView(itemView, R.id.tv_title);
            }

            /**
             * The header at adapter position 0 gets no top padding; every later header gets an 8dp
             * gap that separates the date groups.
             */
            void bindHeader(OpenedRecordItem item) {
                if (getAdapterPosition() == 0) {
                    itemView.setPadding(0, 0, 0, 0);
                } else {
                    itemView.setPadding(0, DensityUtil.dp2px(8), 0, 0);
                }
                setText(R.id.tv_title, item.header);
            }

            void bindItem(OpenedRecordItem item) {
                setText(R.id.tv_no, item.t.getPeriodsCodes());
                setText(R.id.tv_bet, item.t.getBetName());
                setText(R.id.tv_result, item.t.getResultBetName());
                // A result of 1 counts as winning: the winning icon is shown together with the
                // amount and its title; any other value shows the other icon and hides both texts.
                setImageResource(R.id.iv_result, item.t.getResult() == 1 ? R.mipmap.ic_winning : R.mipmap.ic_not_winning);
                setText(R.id.tv_fish_ball, item.t.getAdditionalAmount() + "");
                if (item.t.getResult() == 1) {
                    setVisible(R.id.tv_fish_ball, true);
                    setVisible(R.id.tv_fish_ball_title, true);
                } else {
                    setVisible(R.id.tv_fish_ball, false);
                    setVisible(R.id.tv_fish_ball_title, false);
                }
                // Makes tv_result a clickable child, feeding the item child click listener set in
                // setViewData.
                addOnClickListener(R.id.tv_result);
            }
        }
    }

    /**
     * A row is either a header holding the date text or a record row holding an OpenedRecordInfo
     * in t.
     */
    class OpenedRecordItem extends com.chad.library.adapter.base.entity.SectionEntity<OpenedRecordInfo> {

        public OpenedRecordItem(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public OpenedRecordItem(OpenedRecordInfo object) {
            super(object);
        }
    }

    /**
     * Betting enables the button, Opening or Error disables it, and any other state leaves it as
     * it is.
     */
    private PinballResultListener pinballStateListener = new PinballResultListener() {

        @Override
        public void onStateChanged(PinballState state) {
            // 更新立即开火按钮状态
            if (betButton != null) {
                if (state == PinballState.Betting) { // 已开始
                    betButton.setEnabled(true);
                } else if (state == PinballState.Opening || state == PinballState.Error) { // 结束、错误
                    betButton.setEnabled(false);
                }
            }
        }

        // A drawn result always disables the button until the next Betting state.
        @Override
        public void onResult(PinballClass.PinballResult data) {
            // 设置立即开火按钮不可用
            if (betButton != null) {
                betButton.setEnabled(false);
            }
        }
    };

    private CountdownListener countdownListener = new CountdownListener() {

        @Override
        public void onCountdownTick(long millisUntilFinished) {
            if (countdownView != null) {
                // Milliseconds are cut to whole seconds before formatting, so 65900 becomes 65.
                countdownView.setText(getString(R.string.pinball_closed_countdown, TimeUtil.formatSeconds((int) (millisUntilFinished / 1000))));
            }
        }

        @Override
        public void onCountdownFinished() {
            if (countdownView != null) {
                countdownView.setText(R.string.bet_opening);
            }
        }

        @Override
        public void onOpening() {
            if (countdownView != null) {
                countdownView.setText(R.string.bet_opening);
            }
        }
    };

    /**
     * The listeners are removed before super.onDestroyView, so no tick or state change reaches the
     * views after teardown.
     */
    @Override
    public void onDestroyView() {
        PinballManager.getInstance().removeCountdownListener(countdownListener);
        PinballManager.getInstance().removePinballListener(pinballStateListener);
        super.onDestroyView();
    }
}
