/*
 * Lists the user's deposited prizes page by page and lets them pick some to exchange or to ship.
 * The picks live in one set shared by the row checkboxes, the select-all box and the two action
 * buttons, and updateSelectionText keeps the select-all label and state in step with that set. A
 * successful exchange posts PrizesChangedEvent; this fragment's handler then clears the picks and
 * reloads from page 1, and the shipping and exchange tab fragments reload on the same event. Each
 * successful page load also posts an IndexedState with index 0 carrying the deposit total.
 */
package com.cymevio.claw.ui.prizes;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quararen.base.http.HttpFinishInfo;
import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.gallania.base.BaseFragment;
import com.cymevio.base.event.EventBusTop;
import com.gallania.base.glide.GlideRoundTransform;
import com.gallania.base.widget.callback.RvPageScrollListener;
import com.cymevio.claw.R;
import com.cymevio.claw.api.PrizesApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.databinding.MpT1Binding;
import com.cymevio.claw.models.prizes.Prize;
import com.cymevio.claw.models.prizes.PrizesData;
import com.cymevio.claw.models.rich.ExchangeBean;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.dialog.DialogHelper;
import com.cymevio.claw.ui.fragment.detail.DollDetailsFragment;
import com.cymevio.claw.ui.setting.safe.AccountSafetyActivity;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.dialog.PrizeDialogs;
import com.cymevio.claw.utils.events.IndexedState;
import com.cymevio.claw.utils.events.PrizesChangedEvent;
import com.cymevio.claw.widget.EmptyCustomView;
import com.cymevio.claw.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class T1Fragment extends BaseFragment<MpT1Binding> {

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_mp_t1;
    }

    private static final String TAG = T1Fragment.class.getSimpleName();
    private PrizeDialogs confirmHelper;
    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // confirmHelper is created here and read only by showCheckDialog, which shows nothing
        // while it is still null.
        confirmHelper = new PrizeDialogs(this);
    }

    /**
     * Clears the picks before reloading, so nothing from the list being replaced stays picked for
     * exchange or shipping; with an empty set the label goes back to the all-select text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrizesChangedEvent ignored) {
        // reload deposit list
        selectedPrizes.clear();
        updateSelectionText(selectedPrizes.size());
        loadPrizes(1);
    }

    private PrizeSelectAdapter adapter;
    @Override
    protected void initView(View view) {

        adapter = new PrizeSelectAdapter();

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(getContext(), 11));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addOnScrollListener(scrollListener);

        // Checking the box picks every loaded prize. Unchecking clears the picks only when all
        // rows were picked, so when updateSelectionText unchecks it after one row is deselected
        // the rest stay. Example: 5 rows all picked, one deselected, set size 4, the box is set
        // unchecked, 4 differs from 5, so the 4 remain.
        mBinding.checkAll.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                selectedPrizes.clear();
                selectedPrizes.addAll(adapter.prizes);
            } else {
                if (selectedPrizes.size() == adapter.getItemCount()) {
                    selectedPrizes.clear();
                }
            }
            // This listener can run while a row is being bound, since bindPrize setting a row's
            // box leads through selectPrize and updateSelectionText to setChecked on this box;
            // that happens during layout, when RecyclerView rejects adapter notifications. The
            // refresh is also skipped while scrolling.
            if (!mBinding.recyclerView.isComputingLayout() && mBinding.recyclerView.getScrollState()
                    == RecyclerView.SCROLL_STATE_IDLE) {
                adapter.notifyDataSetChanged();
            }
        });

        // Exchange needs at least one picked prize; the request is sent only from the dialog's
        // confirm button, and without a content view no dialog appears.
        mBinding.buttonExchange.setOnClickListener(v -> {
            if (selectedPrizes != null && !selectedPrizes.isEmpty()) {
                ConfirmDialog dialog = new ConfirmDialog(getActivityContext());
                dialog.setContentLayout(R.layout.dialog_wawa_exchange);
                View contentView = dialog.getContentView();
                if (contentView != null) {
                    TextView messageTv = contentView.findViewById(R.id.content_tv);
                    messageTv.setText(R.string.exchange_dialog_confirm);
                    View cancelTv = contentView.findViewById(R.id.cancel_tv);
                    cancelTv.setOnClickListener(v13 -> dialog.dismiss());
                    View confirmTv = contentView.findViewById(R.id.confirm_tv);
                    confirmTv.setOnClickListener(v12 -> {
                        dialog.dismiss();
                        exchangeSelected();
                    });
                    dialog.show();
                }
            } else {
                ToastUtil.showRes(getActivityContext(), R.string.ww_manager_chose_one);
            }
        });

        // Shipping hands the current picks to the order confirmation screen as a new list and
        // leaves the set itself as it is.
        mBinding.buttonShip.setOnClickListener(v -> {
            if (selectedPrizes.size() <= 0) {
                showToast(R.string.ww_manager_chose_one);
                return;
            }
            startActivity(
                OrderConfirmActivity.createIntent(getActivityContext(), new ArrayList<>(selectedPrizes))
            );

        });

        // The first page is requested here; later pages are requested by the scroll listener.
        loadPrizes(1);

        registEventBus(this);
    }

    /**
     * Shows the account binding prompt.
     */
    private void showCheckDialog() {
        // The negative button records bind tag 1 with the current time in AppConfig; any other
        // choice dismisses the dialog and opens the account safety screen.
        if (confirmHelper != null) {
            confirmHelper.showBindConfirm(2, (what, dialog) -> {
                if (what == DialogHelper.NEGATIVE) {
                    AppConfig.getInstance()
                        .setBindTag(1, System.currentTimeMillis());
                } else {
                    dialog.dismiss();
                    AccountSafetyActivity.start(getActivityContext());
                }
            });
        }
    }

    /*
     * 请求兑换所选娃娃
     */
    private void exchangeSelected() {
        // The ids follow the HashSet's iteration order, not the order of the rows.
        List<Integer> prizeIds = new ArrayList<>();
        for (Prize prize : selectedPrizes) {
            prizeIds.add(prize.id);
        }
        PrizesApi.exchangeByIds(prizeIds, new HttpCallback<ExchangeBean>() {
            @Override
            public void onSuccess(ExchangeBean response) {
                onExchangeLoaded(response);
            }

            // Stores the returned balance in the session and posts PrizesChangedEvent; that event,
            // not this method, clears the picks and reloads this list and the other tabs.
            public void onExchangeLoaded(ExchangeBean response) {
                UserSession.setFishball(response.balance);
                ToastUtil.showRes(getActivityContext(), R.string.ww_manager_exchange_success);

                //刷新列表
                EventBusTop.getDefault().post(new PrizesChangedEvent());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.showRes(getActivityContext(), R.string.ww_manager_exchange_fail);
            }
        });
    }

    private int page = 1;
    /**
     * The parameter decides between replacing and appending. The field page is the next page the
     * scroll listener requests, and it is set to the page after the one each successful load fetched.
     */
    private void loadPrizes(int page) {
        PrizesApi.getDepositList(page, new HttpCallback<PrizesData>() {
            @Override
            public void onSuccess(PrizesData response) {
                onPrizesLoaded(response);
            }

            public void onPrizesLoaded(PrizesData response) {

                // The test reads the parameter, which shadows the field page; page 1 replaces the
                // rows, and later pages append them.
                if (page == 1) {
                    adapter.replaceData(response.deposit.list);
                    // A reload from the first page lets the scroll listener page again.
                    scrollListener.startRefresh();
                    scrollListener.stopRefresh();
                } else {
                    adapter.appendData(response.deposit.list);
                    // A later page with fewer than 20 rows is taken as the last one, so
                    // loadComplete stops further requests; a short first page does not call it.
                    // Example: page 3 returning 12 prizes ends paging.
                    if (response.deposit.list.size() < 20) {
                        scrollListener.loadComplete();
                    }
                }
                T1Fragment.this.page = page + 1;
                updateEmptyState();

                // Each successful load posts the deposit total in field x of an IndexedState with
                // index 0.
                IndexedState indexedState = new IndexedState(0);
                indexedState.x = response.deposit.getTotal();
                EventBusTop.getDefault().post(indexedState);

            }

            @Override
            public void onFinish(HttpFinishInfo httpFinishInfo) {
                super.onFinish(httpFinishInfo);
                // Later pages clear the listener's refresh state here rather than in the success
                // handler; first-page loads already did that there.
                if (page > 1) {
                    scrollListener.stopRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After a failed load, the empty view shows only if no rows are held.
                updateEmptyState();
            }
        });
    }

    private void updateEmptyState() {
        if (adapter.isEmpty()) {
            mBinding.emptyView.setErrorType(EmptyCustomView.EMPTY);
        } else {
            mBinding.emptyView.setErrorType(EmptyCustomView.HIDE);
        }
    }

    @Override
    public void onDestroy() {
        // The scroll listener is detached before the base teardown, and the event bus registration
        // is dropped after it.
        if (mBinding != null) {
            mBinding.recyclerView.removeOnScrollListener(scrollListener);
        }
        super.onDestroy();
        unregisterEventBus(this);
    }

    /**
     * Each request asks for the field page, which the success handler keeps one past the last page
     * loaded.
     */
    private RvPageScrollListener scrollListener = new RvPageScrollListener(1) {
        @Override
        public void requestNextPage() {
            loadPrizes(page);
        }
    };

    /**
     * Holds its own list of deposit rows; whether a row is picked is not stored here but read from
     * the fragment's selectedPrizes on each bind.
     */
    private class PrizeSelectAdapter extends RecyclerView.Adapter {

        private List<Prize> prizes = new ArrayList<>();
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindPrize((PrizeViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public void replaceData(List<Prize> prizes) {
            this.prizes.clear();
            this.prizes.addAll(prizes);
            notifyDataSetChanged();
        }

        public boolean isEmpty() {
            return prizes == null || prizes.isEmpty();
        }

        public void appendData(List<Prize> prizes) {
            this.prizes.addAll(prizes);
            // The inserted range starts at the old size. Example: 20 rows held and 20 appended
            // give size 40, so rows 20 to 39 are announced.
            notifyItemRangeInserted(this.prizes.size() - prizes.size(), prizes.size());
        }

        public PrizeViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new PrizeViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_select, parent, false)
            );
        }

        public void bindPrize(PrizeViewHolder holder, int position) {
            final Prize curPrize = prizes.get(position);
            // The holder keeps the prize, so its click handlers act on the row's current prize
            // after recycling.
            holder.setPrize(curPrize);
            holder.coinView.setText(curPrize.coin+"");
            holder.titleView.setText(curPrize.name);
            holder.expView.setText(curPrize.expTime+"");
            holder.sourceView.setText(curPrize.getFromStr(getActivityContext()));
            ImageLoader.with(holder.image)
                .transform(new GlideRoundTransform(getActivityContext(), 2, GlideRoundTransform.Gravity.ALL))
                .scaleType(ImageScaleType.CIRCLE_CROP)
                .load(UrlUtils.toMediumImageUrl(curPrize.pic))
                .placeholder(R.mipmap.ic_wawa_cover_default)
                .error(R.mipmap.ic_wawa_cover_default).into(holder.image);

            // The old listener is removed first, and the new one is attached before the box state
            // is restored below, so restoring it runs select or deselect for this row's own prize.
            // Example: a recycled checked holder bound to an unpicked prize is set unchecked,
            // which only removes that prize from the set again.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    selectPrize(holder.prize);
                } else {
                    deselectPrize(holder.prize);
                }
            });
            // Tapping the row toggles the box. setChecked already runs the box listener, and the
            // select or deselect that follows repeats it; the set absorbs the repeat, and the
            // label is refreshed again.
            holder.container.setOnClickListener(v -> {
                boolean toSelect;
                if (!holder.checkBox.isChecked()) {
                    Logger.d(TAG, "Item is checked");
                    holder.checkBox.setChecked(true);
                    toSelect = true;
                } else {
                    Logger.d(TAG, "Item is unchecked");
                    holder.checkBox.setChecked(false);
                    toSelect = false;
                }
                if (toSelect) {
                    selectPrize(holder.prize);
                } else {
                    deselectPrize(holder.prize);
                }
            });
            holder.checkBox.setChecked(selectedPrizes.contains(prizes.get(position)));


        }

        @Override
        public int getItemCount() {
            return prizes.size();
        }
    }

    /**
     * The rows, select-all, exchange, ship and the change handler all read or change this set, and
     * as a set it ignores a prize added twice.
     */
    private Set<Prize> selectedPrizes = new HashSet<>();

    public void selectPrize(Prize prize) {
        selectedPrizes.add(prize);
        updateSelectionText(selectedPrizes.size());
    }

    public void deselectPrize(Prize prize) {
        selectedPrizes.remove(prize);
        updateSelectionText(selectedPrizes.size());
    }

    /**
     * Finds the row's views once and sets the handlers that stay the same for every row; those
     * handlers read the prize field, which is null until bindPrize sets it.
     */
    private class PrizeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        CheckBox checkBox;
        ImageView image;
        TextView titleView;
        TextView coinView;
        TextView expView;
        TextView sourceView;
        Prize prize;

        public void setPrize(Prize prize) {
            this.prize = prize;
        }

        private PrizeViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_click);
            checkBox = itemView.findViewById(R.id.checkbox);
            image = itemView.findViewById(R.id.img);
            titleView = itemView.findViewById(R.id.title);
            coinView = itemView.findViewById(R.id.coin);
            expView = itemView.findViewById(R.id.x);
            sourceView = itemView.findViewById(R.id.src_tv);

            // Tapping the image opens the prize details as a dialog, keyed by the prize's wid.
            image.setOnClickListener(v -> {
                if (prize != null) {
                    DollDetailsFragment.showAsDialog(getSupportFM(), prize.wid, true);
                }
            });

            // Tapping the expiry text shows a toast that joins the remaining-time string, expTime
            // and the day string.
            expView.setOnClickListener(v -> {
                if (prize != null) {
                    ToastUtil.showText(getActivity(), getString(R.string.ww_manager_register_left_time) + prize.expTime
                            + getString(R.string.day_str));
                }
            });
        }
    }

    /**
     * The label shows the count while some but not all rows are picked, and the all-select text
     * otherwise. The box is checked exactly when the count equals the row count. Example: 3 of 5
     * picked shows the count with the box unchecked; with no rows, 0 equals 0, so the box is
     * checked.
     */
    private void updateSelectionText(int selected) {
        if (selected > 0 && selected != adapter.getItemCount()) {
            mBinding.checkAll.setText(String.format(getString(R.string.selected_count), selected));
        } else {
            mBinding.checkAll.setText(R.string.all_select);
        }
        mBinding.checkAll.setChecked(selected == adapter.getItemCount());
    }

}
