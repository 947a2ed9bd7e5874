/*
 * Shows the user's dolls as a paged grid. A doll whose cell shows the deposited status can be
 * exchanged for coins, or its other button opens a web page. initView sets up the grid and the
 * item dialog, along with the same focus-escape, load-more and focus-search wiring used by the
 * other sections. setViewData loads the first page, and the presenter fills the list through
 * showItems. exchangeCoins sends the exchange request and, on success, updates the visible cell,
 * the model, the cached coin balance and the MineActivity balance display, so the list is not
 * reloaded.
 */
package com.cymevio.claw.ui.mine.mydoll;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinonix.lib.sdk.DataCallback;
import com.prinonix.lib.sdk.WawaClient;
import com.prinonix.lib.sdk.bean.WwEmptyResponse;
import com.prinonix.lib.sdk.bean.prize.WwDepositItem;
import com.prinonix.lib.sdk.user.WwUserManager;
import com.gallania.base.BaseMvpFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.FragmentBinding;
import com.quararen.util.ClickGuard;
import com.cymevio.claw.util.ColorUtils;
import com.cymevio.claw.util.DpadNavigationHelper;
import com.quararen.toast.ToastUtil;
import com.cymevio.claw.models.MyDollItemModel;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.tv.OnItemClickListener;
import com.cymevio.claw.tv.focus.FocusGridLayoutManager;
import com.cymevio.claw.tv.focus.OnFocusEscapeListener;
import com.cymevio.claw.ui.mine.MineActivity;
import com.cymevio.claw.ui.web.WebLauncher;
import com.cymevio.claw.widget.dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class MyDollFragment extends BaseMvpFragment<MyDollPresenter, FragmentBinding> implements MyDollContract.MyDollView {

    private MyDollAdapter adapter;
    private FocusGridLayoutManager layoutManager;

    public static MyDollFragment newInstance() {
        return new MyDollFragment();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_my_doll;
    }

    @Override
    protected void initView(View view) {
        layoutManager = new FocusGridLayoutManager(getContext(), 6, mBinding.recyclerView);
        mBinding.recyclerView.setLayoutManager(layoutManager);

        // Unlike the other sections, this adapter also receives the fragment itself.
        adapter = new MyDollAdapter(new ArrayList<>(), this);
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickGuard.isFastClick()) {
                    // The item is captured as final so the dialog buttons act on the doll that was
                    // clicked, even if the list changes before a button is pressed.
                    final MyDollItemModel item = adapter.getData().get(position);
                    // The choice depends on the text currently in the cell's status view, not on
                    // the model, so it relies on that view holding exactly these status strings.
                    // Only the deposited text opens the dialog; any other status ignores the
                    // click.
                    String status = (String) ((TextView) view.findViewById(R.id.status_txt)).getText();
                    if (status.equals("寄存中")) {
                        DialogBuilder builder = new DialogBuilder(getContext());
                        builder.setMessage("请选择对娃娃要执行的操作")
                                .setPositiveButton("兑换金币", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        exchangeCoins(item);
                                    }
                                })
                                .setNegativeButton("申请发货", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        WebLauncher.open(getContext(), 0);
                                    }
                                })
                                .show();
                    }
                }
            }
        });
        // Focus escaping the grid returns to the my-doll entry of the host, which must be a
        // MineActivity.
        adapter.setOnFocusEscapeListener(new OnFocusEscapeListener() {
            @Override
            public void onFocusEscape() {
                ((MineActivity) getActivity()).findViewById(R.id.ll_mine_my_doll).requestFocus();
            }
        });
        // Fires only while load-more is enabled; each call asks the presenter for more data.
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadData();
            }
        }, mBinding.recyclerView);
        layoutManager.setFocusSearchListener(new FocusGridLayoutManager.OnFocusSearchFailedListener() {
            @Override
            public void onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Down leaves the grid only after showLoadMoreEnd has disabled load-more; left and
                // right always go to DpadNavigationHelper.
                switch (focusDirection) {
                    case View.FOCUS_DOWN:
                        if (!adapter.isLoadMoreEnable()) {
                            DpadNavigationHelper.navigate(View.FOCUS_DOWN, focused);
                        }
                        break;
                    case View.FOCUS_LEFT:
                        DpadNavigationHelper.navigate(View.FOCUS_LEFT, focused);
                        break;
                    case View.FOCUS_RIGHT:
                        DpadNavigationHelper.navigate(View.FOCUS_RIGHT, focused);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sends a one-item exchange request and, on success, keeps every copy of the balance in step.
     * The id is sent as a string in a one-element list, and the second argument is passed as null.
     */
    private void exchangeCoins(final MyDollItemModel item) {
        ArrayList<String> ids = new ArrayList<String>() {{
            add("" + item.getId());
        }};
        WawaClient.getManager(WwUserManager.class).requestExchangeWawa(ids, null, new DataCallback<WwEmptyResponse>() {
            @Override
            public void onSuccess(WwEmptyResponse result) {
                ToastUtil.show("成功兑换" + item.getCoin() + "金币");
                // Updates the item's cell in place rather than reloading the list, when that cell
                // is currently laid out.
                int index = adapter.getData().indexOf(item);
                // Data index and adapter position differ by the header count: a doll at index 3
                // with one header sits at position 4. If indexOf returns -1 or the cell is not
                // laid out, view is null and the cell update is skipped.
                View view = index < 0 ? null : layoutManager.findViewByPosition(index + adapter.getHeaderLayoutCount());
                if (view != null) {
                    ((TextView) view.findViewById(R.id.status_txt)).setText("已兑换");
                    ((TextView) view.findViewById(R.id.status_txt)).setTextColor(ColorUtils.getColorByStatus("已兑换"));
                    view.findViewById(R.id.price_txt).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.price_img).setVisibility(View.INVISIBLE);
                }
                // The model is changed even when no cell was updated, so the stored item no longer
                // carries its deposited values.
                item.setIsDeposit(0);
                item.setStatus(-1);
                // The new balance is the cached Rich coin plus the doll's coin, for example 120 +
                // 30 = 150. It is written to the cached object and through UserSession.updateCoin
                // before it is shown.
                Rich rich = UserSession.getRich();
                int coin = rich.coin;
                coin += item.getCoin();
                rich.coin = coin;
                UserSession.updateCoin(coin);
                // getActivity() returns null once the fragment is detached, which can happen
                // before this callback arrives; in that case the balance is stored but not
                // displayed.
                MineActivity activity = (MineActivity) getActivity();
                if (activity != null) {
                    activity.showBalance(coin);
                }
            }

            @Override
            public void onError(int code, Throwable error) {
                // The base callback's handling runs before the failure toast; the item, the cell
                // and the balance stay unchanged.
                super.onError(code, error);
                ToastUtil.show("兑换失败");
            }
        });
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Requests the first page; later pages come from the load-more listener.
        presenter.loadData();
    }

    @Override
    public void showItems(List<MyDollItemModel> items, boolean refresh) {
        // When refresh is true the list is replaced; when it is false the page is appended after
        // the existing dolls.
        if (refresh) {
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
        }
    }

    private List<DepositItem> toDepositItems(List<WwDepositItem> items) {
        List<DepositItem> depositItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            WwDepositItem item = items.get(i);
            DepositItemImpl depositItem = new DepositItemImpl();
            depositItem.setPic(item.getPic());
            depositItem.setName(item.getName());
            depositItem.setStatus("寄存中");
            depositItem.setCoin(item.getCoin());
            depositItems.add(depositItem);
        }
        return depositItems;
    }

    @Override
    public void showLoadMoreComplete() {
        // More pages may follow, so load-more stays enabled and the down key keeps focus in the
        // grid.
        adapter.loadMoreComplete();
        adapter.setEnableLoadMore(true);
    }

    @Override
    public void showLoadMoreEnd() {
        // With no more pages, load-more is switched off, which lets the down key move focus out of
        // the grid.
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
    }
}
