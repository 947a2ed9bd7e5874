/*
 * Dialog for picking one betting option from a server list, together with a times count and a
 * periods count, showing the cost times × periods × unitPrice. The constructor calls loadData. Its
 * success path runs refreshTotal, which counts bettors on an IO thread before handing the list to
 * the adapter, and setupTimesAndPeriods, which restores saved choices off the main thread.
 * selectedIndex is the shared selection state; -1 means none, which shows a hint instead of the
 * times/periods picker. onConfirm checks the balance and reports to the BettingListener. Both
 * disposables are disposed before reuse and on dismiss.
 */
package com.cymevio.claw.ui.betting;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.toast.ToastUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.databinding.DialogChoseBettingBinding;
import com.cymevio.claw.models.betting.list.BettingData;
import com.cymevio.claw.models.betting.list.BettingListModel;
import com.cymevio.claw.ui.dialog.BaseDialog;
import com.cymevio.claw.widget.betting.BettingItemView;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 投注列表
 */
public class BettingDialog extends BaseDialog<DialogChoseBettingBinding>
        implements BettingItemView.ItemClickListener {

    public static BettingDialog newInstance(@NonNull FragmentActivity activity, int roomId, int unitPrice, @NonNull BettingListener listener) {
        return new BettingDialog(activity, roomId, unitPrice, listener);
    }

    //下注项适配器
    private BettingAdapter adapter;

    //选中的下注项的序号
    private int selectedIndex = -1;

    //下注的次数
    private int times = 1;
    //下注的轮数
    private int periods = 1;

    //下注列表数据处理,选择次数轮数框的初始化事件
    private Disposable listDisposable, amountDisposable;

    private BettingListener listener;

    //每轮下注所需的球球数
    private int unitPrice;

    private BettingDialog(FragmentActivity context, int roomId, int unitPrice, BettingListener listener) {
        super(context, R.style.ValuableGudialog);
        binding.setDialog(this);
        this.listener = listener;
        this.unitPrice = unitPrice;
        loadData(roomId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chose_betting;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // With no item animator, the notifyItemChanged calls below rebind rows without change
        // animations.
        binding.bettingList.setItemAnimator(null);
        binding.bettingList.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.background_chose_betting_list);
        // getDrawable can return null; the decoration then keeps its default divider.
        if (drawable != null) {
            itemDecoration.setDrawable(drawable);
        }
        binding.bettingList.addItemDecoration(itemDecoration);
        adapter = new BettingAdapter(new ArrayList<>());
        binding.bettingList.setAdapter(adapter);
        binding.bettingItemView.setBettingItemViewListener(this);

        binding.bettingList.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            //选择某项
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position >= 0 && position < BettingDialog.this.adapter.getItemCount()) {
                    // With nothing selected, the tapped row is selected directly. Otherwise the
                    // old item's flag is cleared and its row rebound before the new one is
                    // selected. Tapping the row that is already selected changes nothing.
                    if (selectedIndex == -1) {
                        selectItem(position);
                        selectedIndex = position;
                    } else if (selectedIndex != position) {
                        BettingListModel preSelected = BettingDialog.this.adapter.getItem(selectedIndex);
                        if (preSelected != null) {
                            preSelected.setSelected(false);
                        }
                        BettingDialog.this.adapter.notifyItemChanged(selectedIndex);
                        selectItem(position);
                    }
                }
            }
        });
    }

    /**
     * 选择下注项，唯一则为选中状态，其他则为非选中状态
     */
    private void selectItem(int position) {
        // Only a non-null item updates selectedIndex; its row is rebound to show the selected
        // look, and the hint/picker visibility is refreshed.
        BettingListModel model = adapter.getItem(position);
        if (model != null) {
            selectedIndex = position;
            model.setSelected(true);
            adapter.notifyItemChanged(position);
            updateButtons();
        }
    }

    private BettingListModel getSelectedItem() {
        return selectedIndex == -1 ? null : adapter.getItem(selectedIndex);
    }

    private synchronized void updateAmountText(int times, int periods) {
        // Example: times 2, periods 3 and unitPrice 10 show 60.
        binding.amountText.setText(String.format(getContext().getString(R.string.betting_chose_amount), times * periods * unitPrice));
    }

    private void updateButtons() {
        // The hint shows only when nothing is selected, and the times/periods picker only when
        // something is.
        binding.choseHintView.setVisibility(getSelectedItem() == null ? View.VISIBLE : View.GONE);
        binding.bettingItemView.setVisibility(getSelectedItem() != null ? View.VISIBLE : View.GONE);
    }


    public void loadData(int roomId) {
        // Cleared before the request, since the list may be replaced.
        selectedIndex = -1;
        GameApi.getPinballStakeList(roomId, new HttpCallback<BettingData>() {

            @Override
            public void onSuccess(BettingData bettingData) {
                handleData(bettingData);
            }

            public void handleData(BettingData bettingData) {
                refreshTotal(bettingData);
                setupTimesAndPeriods(bettingData);
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                // A failure only shows the server message; the dialog keeps its current list.
                if (!info.isSuccess()) {
                    ToastUtil.show(activity, info.getMessage());
                }
            }
        });
    }

    private void refreshTotal(BettingData data) {
        // An empty list leaves the adapter and its data as they were.
        if (!data.list.isEmpty()) {
            disposeQuietly(listDisposable);
            listDisposable = Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                // Counting also clears isSelected on every item, matching the reset of
                // selectedIndex below.
                int totalPersons = BettingUtils.countPersonsAndReset(data);
                emitter.onNext(totalPersons);
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(totalPersons -> {
                        // The total is set before the data, so the rows bound by setNewData use
                        // it.
                        adapter.setTotalPersons(totalPersons);
                        adapter.setNewData(data.list);
                        selectedIndex = -1;
                    });
        }
    }

    /**
     * The saved choices use type 1 for times and 2 for periods, the same types onItemSelected
     * receives. A saved -1 resolves to the first option.
     */
    private void setupTimesAndPeriods(BettingData bettingData) {
        binding.bettingItemView.setData(bettingData.timesList, bettingData.periodsList);

        disposeQuietly(amountDisposable);
        // The saved choices are read on an IO thread and written into times and periods there; the
        // amount text is updated on the main thread once both are set. Example: a saved -1 with
        // timesList [2, 4] gives times 2.
        amountDisposable = Completable.create(emitter -> {
            int recordTimes = AppConfig.getInstance().getBettingChoseRecord(1);
            int recordPeriods = AppConfig.getInstance().getBettingChoseRecord(2);
            times = BettingUtils.resolveDefaultValue(recordTimes, bettingData.timesList);
            periods = BettingUtils.resolveDefaultValue(recordPeriods, bettingData.periodsList);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> updateAmountText(times, periods));
        // Runs at once, without waiting for the saved choices.
        updateButtons();
    }

    private void disposeQuietly(Disposable disposable) {
        // Null or already disposed subscriptions are left alone, so this can run before anything
        // has been subscribed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    //初始化轮数和次数
    private void fillDefaultOptions(BettingData data) {
        // Appends 1 through 5 to both option lists, after whatever they already hold.
        for (int i = 1; i < 6; i++) {
            data.timesList.add(i);
            data.periodsList.add(i);
        }
    }

    public void onConfirm() {
        // Checks run in order. A selection must exist, otherwise a prompt toast is shown. The
        // confirm button must be enabled, otherwise nothing happens. Then the balance decides
        // which listener call is made.
        if (adapter == null || getSelectedItem() == null) {
            ToastUtil.show(activity, R.string.betting_chose_list_item);
            return;
        }
        if (!binding.confirmButton.isEnabled()) {
            return;
        }
        // Example: unitPrice 10, times 2 and periods 3 cost 60; a balance of 59 reports
        // insufficient balance, while 60 confirms.
        if (UserSession.getFishball() < unitPrice * times * periods) {
            if (listener != null) {
                listener.onInsufficientBalance();
            }
        } else {
            if (listener != null) {
                // Arguments are passed as id, periods, times, matching onConfirmBet's parameter
                // order.
                listener.onConfirmBet(getSelectedItem().id, periods, times);
            }
        }
    }

    @Override
    public void dismiss() {
        // When the activity is destroyed the whole call is ignored, including the selection reset
        // and the disposal.
        if (!isActivityDestroyed()) {
            selectedIndex = -1;
            disposeQuietly(listDisposable);
            disposeQuietly(amountDisposable);
            super.dismiss();
        }
    }

    @Override
    public void onItemSelected(Integer value, int type) {
        // Type 1 sets times; any other type sets periods.
        if (type == 1) {
            times = value;
            updateAmountText(value, periods);
        } else {
            periods = value;
            updateAmountText(times, periods);
        }
    }

}
