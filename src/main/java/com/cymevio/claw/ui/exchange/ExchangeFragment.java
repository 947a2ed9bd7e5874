/*
 * Shows a bottom dialog that lists the user's deposited prizes page by page, lets the user tick
 * them, and exchanges the ticked ones for coins. The fragment owns the `selected` set. Row
 * checkboxes, row taps and the select-all box all feed into that set. updateSelectCount and
 * updateTotalCoin then turn the set into the label, the select-all state and the coin sum.
 * loadPrizes fills the adapter when the list is scrolled or a RefreshPrizeEvent arrives. A
 * successful exchange posts that event, which clears the selection and reloads the first page.
 */
package com.cymevio.claw.ui.exchange;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quararen.base.http.HttpFinishInfo;
import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.http.HttpCallback;
import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.quararen.util.ScreenUtils;
import com.gallania.base.BaseFragment;
import com.cymevio.base.event.EventBusTop;
import com.gallania.base.glide.GlideRoundTransform;
import com.gallania.base.widget.callback.RvPageScrollListener;
import com.cymevio.claw.R;
import com.cymevio.claw.api.PrizesApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.data.ExchangeSuccessEvent;
import com.cymevio.claw.databinding.ExchangeBinding;
import com.cymevio.claw.models.prizes.Prize;
import com.cymevio.claw.models.prizes.PrizesData;
import com.cymevio.claw.models.rich.ExchangeBean;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.live.SoundManager;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.events.RefreshPrizeEvent;
import com.cymevio.claw.widget.EmptyCustomView;
import com.cymevio.claw.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeFragment extends BaseFragment<ExchangeBinding> {

    private static final String TAG = ExchangeFragment.class.getSimpleName();

    private PrizeSelectAdapter adapter;

    /**
     * Set to false before each later page is appended and back to true when syncSelection runs. So
     * every prize gets ticked after the first load and again after each appended page, while later
     * page-1 reloads keep the current selection.
     */
    private AtomicBoolean selectionSynced = new AtomicBoolean(false);
    /**
     * Next page to request. It is set to one past the loaded page after every successful load,
     * including page-1 reloads.
     */
    private int page = 1;

    /**
     * Scrolling calls requestNextPage, which asks for the page stored in `page`; loadPrizes later
     * calls stopRefresh or loadComplete on this listener.
     */
    private RvPageScrollListener scrollListener = new RvPageScrollListener(1) {
        @Override
        public void requestNextPage() {
            loadPrizes(page);
        }
    };
    /**
     * Ticked prizes; membership uses Prize's equals and hashCode, so the repeated select or
     * deselect from a row tap changes the set only once.
     */
    private Set<Prize> selected = new HashSet<>();

    /**
     * Wraps a new instance in a CommonDialogFragment placed at the bottom of the screen with a
     * dimmed theme.
     */
    public static void show(FragmentManager fm) {
        new CommonDialogFragment.Builder()
                .setTheme(R.style.BottomViewWhiteWithDim)
                .setGravity(Gravity.BOTTOM)
                .build()
                .show(fm, newInstance());
    }

    public static ExchangeFragment newInstance() {
        return new ExchangeFragment();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_exchange_dialog;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

    }

    /**
     * Also runs after this fragment's own successful exchange. It empties the selection and its
     * label, then replaces the list with page 1; the coin total text is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshPrizeEvent event) {
        selected.clear();
        updateSelectCount(selected.size());
        loadPrizes(1);
    }

    @Override
    protected void initView(View view) {
        // The adapter must exist before the select-all listener or loadPrizes(1) can use it.
        adapter = new PrizeSelectAdapter();
        adjustListHeight();
        mBinding.prizeList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        mBinding.prizeList.addItemDecoration(new SpaceItemDecoration(getContext(), 11));
        mBinding.prizeList.setAdapter(adapter);
        mBinding.prizeList.addOnScrollListener(scrollListener);
        mBinding.closeButton.setOnClickListener(v -> {
            CommonDialogFragment.dismiss(ExchangeFragment.this);
        });
        // Ticking copies every loaded prize into the set. Unticking clears it only when everything
        // was selected, because updateSelectCount also unticks this box after a single deselect,
        // and that must not drop the other selections.
        mBinding.selectAllCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selected.clear();
                selected.addAll(adapter.prizes);
            } else {
                if (selected.size() == adapter.getItemCount()) {
                    selected.clear();
                }
            }
            // RecyclerView refuses notify calls while it computes a layout, and this listener can
            // fire from inside bindHolder, so the refresh is skipped then.
            if (!mBinding.prizeList.isComputingLayout() && mBinding.prizeList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                adapter.notifyDataSetChanged();
            }
        });

        mBinding.exchangeButton.setOnClickListener(v -> {
            if (selected != null && !selected.isEmpty()) {
                exchange();
            } else {
                ToastUtil.show(getActivityContext(), R.string.ww_manager_chose_one);
            }
        });

        loadPrizes(1);


        registEventBus(this);
    }

    /**
     * Does not update the label or total itself; those follow when rebound rows tick their
     * checkboxes and the checkbox listener calls select.
     */
    private void syncSelection() {
        selected.clear();
        selected.addAll(adapter.prizes);
        if (!mBinding.prizeList.isComputingLayout() && mBinding.prizeList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the panel to three quarters of the screen height, e.g. 1440 px on a 1920 px screen,
     * truncated by the int cast.
     */
    private void adjustListHeight() {
        ViewGroup.LayoutParams params = mBinding.contentLayout.getLayoutParams();
        params.height = (int) (ScreenUtils.getScreenHeight() * 0.75);
        mBinding.contentLayout.setLayoutParams(params);
    }

    /**
     * Sends the ids of all ticked prizes in one request. On success it stores the balance, posts
     * both events, plays the coin sound and shows the dialog; on error it only shows a toast.
     */
    private void exchange() {
        List<Integer> ids = new ArrayList<>();
        for (Prize p : selected) {
            ids.add(p.id);
        }
        PrizesApi.exchangeByIds(ids, new HttpCallback<ExchangeBean>() {
            public void onExchangeResult(ExchangeBean exchangeBean) {
                UserSession.setFishball(exchangeBean.balance);
                EventBusTop.getDefault().post(new RefreshPrizeEvent());
                EventBusTop.getDefault().post(new ExchangeSuccessEvent());
                SoundManager.getInstance().play(SoundManager.SoundEffect.ExchangeCoin);
                showExchangeSuccess();
            }

            @Override
            public void onSuccess(ExchangeBean arg) {
                onExchangeResult(arg);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ToastUtil.show(getActivityContext(), R.string.ww_manager_exchange_fail);
            }
        });
    }

    /**
     * Parses the current text of totalCoinText, which holds the sum written by updateTotalCoin.
     */
    public void showExchangeSuccess() {
        if (getActivityContext().isFinishing()) return;
        String coin = mBinding.totalCoinText.getText().toString().trim();
        int wawaCoin = Integer.parseInt(coin);
        ConfirmDialog dialog = new ConfirmDialog(getActivityContext());
        dialog.setContentLayout(R.layout.dialog_exchange_success);
        View view = dialog.getContentView();
        ((TextView) view.findViewById(R.id.wawa_coin_tv)).setText("x" + wawaCoin);
        view.findViewById(R.id.img_close).setOnClickListener((v) -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Page 1 replaces the list, and any later page is appended; a page of fewer than 20 items ends
     * paging. Example: a 7-item page 3 is appended, stops paging and sets `page` to 4.
     */
    private void loadPrizes(final int pageIndex) {
        PrizesApi.getDepositList(pageIndex, new HttpCallback<PrizesData>() {
            public void onPrizesLoaded(PrizesData data) {
                if (pageIndex == 1) {
                    adapter.setPrizes(data.deposit.list);
                    // A reload from the first page lets the scroll listener page again.
                    scrollListener.startRefresh();
                    scrollListener.stopRefresh();
                } else {
                    selectionSynced.set(false);
                    adapter.appendPrizes(data.deposit.list);
                    if (data.deposit.list.size() < 20) {
                        scrollListener.loadComplete();
                    }
                }
                page = pageIndex + 1;
                // 首次加载完成后默认全选
                if (!selectionSynced.getAndSet(true)) {
                    syncSelection();
                }
                updateErrorView();
            }

            @Override
            public void onSuccess(PrizesData arg) {
                onPrizesLoaded(arg);
            }

            @Override
            public void onFinish(HttpFinishInfo result) {
                super.onFinish(result);
                // Only later pages stop the refresh here, on success or failure.
                if (pageIndex > 1) {
                    scrollListener.stopRefresh();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Shows the empty view when a failed load leaves no rows.
                updateErrorView();
            }
        });
    }

    private void updateErrorView() {
        if (adapter.isEmpty()) {
            mBinding.errorLayout.setErrorType(EmptyCustomView.EMPTY);
        } else {
            mBinding.errorLayout.setErrorType(EmptyCustomView.HIDE);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the scroll listener only when a binding exists; the event bus registration ends
        // after the base teardown.
        if (mBinding != null) {
            mBinding.prizeList.removeOnScrollListener(scrollListener);
        }
        super.onDestroy();
        unregisterEventBus(this);
    }


    /**
     * Keeps its own copy of the prizes; the fragment reads `prizes` directly to select all.
     */
    private class PrizeSelectAdapter extends RecyclerView.Adapter {
        private List<Prize> prizes = new ArrayList<>();

        public void setPrizes(List<Prize> prizes) {
            this.prizes.clear();
            this.prizes.addAll(prizes);
            notifyDataSetChanged();
        }

        public boolean isEmpty() {
            return prizes == null || prizes.isEmpty();
        }

        /**
         * Notifies only the new tail: with 20 rows loaded and 20 appended, the range starts at 20
         * and spans 20.
         */
        public void appendPrizes(List<Prize> newPrizes) {
            prizes.addAll(newPrizes);
            notifyItemRangeInserted(prizes.size() - newPrizes.size(), newPrizes.size());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public PrizeSelectViewHolder createHolder(ViewGroup parent, int viewType) {
            return new PrizeSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_select, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((PrizeSelectViewHolder) holder, position);
        }

        public void bindHolder(PrizeSelectViewHolder holder, int position) {
            Prize p = prizes.get(position);
            holder.setPrize(p);
            holder.coin.setText("" + p.coin);
            holder.title.setText(p.name);
            holder.expTime.setText("" + p.expTime);

            holder.sourceText.setText(p.getFromStr(ExchangeFragment.this.getActivityContext()));

            ImageLoader.with(holder.image).transform(new GlideRoundTransform(getActivityContext(), 10, GlideRoundTransform.Gravity.ALL))
                    .scaleType(ImageScaleType.CIRCLE_CROP)
                    .load(UrlUtils.toMediumImageUrl(p.pic))
                    .placeholder(R.mipmap.ic_wawa_cover_default)
                    .error(R.mipmap.ic_wawa_cover_default)
                    .into(holder.image);
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
                if (isChecked) {
                    select(holder.prize);
                } else {
                    deselect(holder.prize);
                }
            });
            // Flipping the checkbox already triggers its listener; the select or deselect call
            // that follows repeats that change, which the set absorbs.
            holder.itemLayout.setOnClickListener((View v) -> {
                boolean isSelected;
                if (!holder.checkBox.isChecked()) {
                    Logger.d(TAG, "Item is checked");
                    holder.checkBox.setChecked(true);
                    isSelected = true;
                } else {
                    Logger.d(TAG, "Item is unchecked");
                    holder.checkBox.setChecked(false);
                    isSelected = false;
                }
                if (isSelected) {
                    select(holder.prize);
                } else {
                    deselect(holder.prize);
                }
            });
            // The new listener is already attached here, so if the recycled checkbox state differs
            // from the set, select or deselect runs and refreshes the count and total.
            holder.checkBox.setChecked(selected.contains(p));
        }

        @Override
        public int getItemCount() {
            return prizes.size();
        }
    }

    private class PrizeSelectViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout;
        ImageView image;
        TextView expTime;
        TextView coin;
        TextView title;
        CheckBox checkBox;
        Prize prize;
        TextView sourceText;

        public void setPrize(Prize prize) {
            this.prize = prize;
        }

        private PrizeSelectViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.ll_click);
            checkBox = view.findViewById(R.id.checkbox);
            image = view.findViewById(R.id.img);
            title = view.findViewById(R.id.title);
            coin = view.findViewById(R.id.coin);
            expTime = view.findViewById(R.id.x);
            sourceText = view.findViewById(R.id.src_tv);
            // Hides the source line on every row, even though bindHolder fills in its text.
            sourceText.setVisibility(View.GONE);
        }
    }


    /**
     * Recomputes the label, select-all state and total from the whole set, so a repeated call
     * gives the same result.
     */
    public void select(Prize p) {
        selected.add(p);
        updateSelectCount(selected.size());

        updateTotalCoin();
    }

    public void deselect(Prize p) {
        selected.remove(p);
        updateSelectCount(selected.size());
        updateTotalCoin();
    }

    /**
     * Shows the plain label when nothing or everything is selected, and the count otherwise, e.g.
     * 3 of 5. The box is ticked only at 5 of 5, and also when both the list and the set are empty.
     */
    private void updateSelectCount(int selectedSize) {
        if (selectedSize <= 0 || selectedSize == adapter.getItemCount()) {
            mBinding.selectAllCheck.setText(R.string.all_select);
        } else {
            mBinding.selectAllCheck.setText(String.format(getString(R.string.selected_count), selectedSize));
        }
        mBinding.selectAllCheck.setChecked(selectedSize == adapter.getItemCount());
    }

    /**
     * Adds up the coin values of the selected prizes, e.g. 5 and 8 show 13; an empty set shows 0.
     */
    private void updateTotalCoin() {
        int coin = 0;
        for (Prize prize : selected) {
            coin += prize.coin;
        }
        mBinding.totalCoinText.setText(coin + "");
    }


}
