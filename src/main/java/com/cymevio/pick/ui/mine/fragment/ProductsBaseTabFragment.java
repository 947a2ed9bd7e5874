/*
 * Base for both product tabs. It sets up a two-column grid with pull-to-refresh and load-more, and
 * owns the adapter and the page counter. It holds the network helpers for marking a pushed item
 * seen, deleting and liking. Subclasses supply loadData and report back through onLoadMoreResult
 * and updateEmptyState. Delete and like outcomes reach the overridable onDeleteResult and
 * onThumbUpResult, and the red-dot state reaches onHasPublishedChanged. Setup calls loadData(1),
 * each load-more calls loadData(page), and onRefresh resets page to 1 first.
 */
package com.cymevio.pick.ui.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.toast.ToastUtil;
import com.quararen.util.DensityUtil;
import com.quararen.util.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.gallania.base.BaseFragment;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FragmentPrizesBinding;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.dialog.DialogClickListener;
import com.cymevio.claw.ui.dialog.DialogHelper;
import com.cymevio.claw.utils.LiveLaunchUtils;
import com.cymevio.claw.widget.EmptyCustomView;
import com.cymevio.claw.widget.GridSpacingDecoration;
import com.cymevio.pick.api.SelectionApi;
import com.cymevio.pick.models.ProductBean;
import com.cymevio.pick.ui.mine.ProductAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

public class ProductsBaseTabFragment extends BaseFragment<FragmentPrizesBinding> implements OnRefreshListener {
    /**
     * These match the tab positions in the host pager and are sent as indexes to
     * onTabPointChanged.
     */
    protected static final int TAB_PRODUCT = 0;
    protected static final int TAB_FOLLOW = 1;

    private static final String TAG = ProductsBaseTabFragment.class.getSimpleName();
    private ProductAdapter adapter;
    /**
     * The next page for load-more. onLoadMoreResult advances it after a full page and onRefresh
     * resets it; e.g. after page 1 returns 20 items it becomes 2.
     */
    private int page = 1;

    private int selectedIndex;

    public ProductAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.layout_recyclerview;
    }

    /**
     * The base returns -1, which is no tab index; the two tabs override it.
     */
    protected int getTabType() {
        return -1;
    }

    @Override
    protected void initView(View rootView) {
        mBinding.refreshLayout.setOnRefreshListener(this);
        GridLayoutManager manager = new GridLayoutManager(getActivityContext(), 2);

        // Sets 12dp spacing between grid cells.
        mBinding.recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtil.dp2px(12.0F), DensityUtil.dp2px(12.0F), true));
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setLayoutManager(manager);
        adapter = new ProductAdapter(new ArrayList<>());
        // Fetches the current page only while load-more is enabled; onLoadMoreResult turns it off
        // after a short page.
        adapter.setOnLoadMoreListener(() -> {
            if (adapter.isLoadMoreEnable()) {
                loadData(page);
            }
        }, mBinding.recyclerView);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.recyclerView.setAdapter(adapter);
        // Plain item taps go to onProductClick, while the subclasses wire the icon taps.
        getAdapter().setOnItemClickListener((adapter, view, position) -> {
            final ProductBean data = (ProductBean) getAdapter().getItem(position);
            if (data != null) {
                onProductClick(data, position);
            }
        });
        // The first page is requested as soon as the view is set up.
        loadData(1);
    }

    protected void onProductClick(final ProductBean bean, final int position) {
        // A pushed online item is cleared locally, redrawn, reported to the server and the red dot
        // rechecked. Only after that does the live room open for any online item.
        if (bean.isPushed() && bean.isOnline()) {
            bean.setIsPushed(0);
            getAdapter().notifyItemChanged(position);
            // The server reply is ignored, since the local flag is already cleared.
            markPushed(bean.getId());
            checkHasPublished();
        }

        if (bean.isOnline()) {
            LiveLaunchUtils.enterRoomById(getActivityContext(), bean.getRoomId());
        }
    }

    private void markPushed(final int selectionId) {
        SelectionApi.clickSelection(selectionId, new HttpCallback<EmptyResponse>() {

            @Override
            public void onSuccess(EmptyResponse data) {

            }

        });
    }

    protected void checkHasPublished() {
        // Copies the list on the calling thread, so the background scan never iterates the
        // adapter's list while the main thread changes it.
        final ArrayList<ProductBean> snapshot = new ArrayList<>(getAdapter().getData());
        // Scans on the computation scheduler and stops at the first item that is both pushed and
        // online. The answer arrives on the main thread, where onHasPublishedChanged updates
        // views.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            boolean hasPublished = false;
            Iterator<ProductBean> iterator = snapshot.iterator();
            while (iterator.hasNext()) {
                final ProductBean bean = iterator.next();
                if (bean.isPushed() && bean.isOnline()) {
                    hasPublished = true;
                    break;
                }
            }
            emitter.onNext(hasPublished);
            emitter.onComplete();
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(published -> onHasPublishedChanged(published));
    }

    /**
     * 有未看的小红点
     */
    protected void onHasPublishedChanged(final boolean hasPublished) {

    }

    protected void showDeleteConfirm(DialogClickListener listener) {
        ConfirmDialog dialog = DialogHelper.createConfirmDialog(getActivityContext(), "", getString(R.string.products_delete_tips), "", "", listener);
        // Shows the dialog only when the helper returns one.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * A failure toasts the server message. onDeleteResult gets the outcome either way, and does
     * nothing in this class.
     */
    protected void deleteProduct(final ProductBean data, final int position) {
        SelectionApi.deleteSelection(data.getId(), new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void result) {

            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if (!info.isSuccess()) {
                    ToastUtil.show(getActivityContext(), info.getMessage());
                }
                onDeleteResult(position, info.isSuccess());
            }

        });
    }

    protected void onDeleteResult(final int position, final boolean success) {

    }

    protected void updateThumbUp(final ProductBean data, final int position) {
        // Sends the like state as it stands at call time, so callers call this before flipping it
        // locally. The outcome goes to onThumbUpResult.
        SelectionApi.thumbUp(data.getId(), 1, data.getThumbUp(), new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void result) {

            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);

                if (!info.isSuccess()) {
                    ToastUtil.show(getActivityContext(), info.getMessage());
                }
                onThumbUpResult(data, position, info.isSuccess());
            }
        });
    }

    protected void onThumbUpResult(final ProductBean data, final int position, final boolean success) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the refresh replace the list rather than append to it.
        page = 1;
        loadData(page);
    }

    protected void loadData(final int page) {

    }

    protected void onLoadMoreResult(boolean hasMore) {
        // True completes the footer, keeps load-more on and advances page. False shows the end
        // footer and stops further loads.
        if (hasMore) {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
            page++;
        } else {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }

    }

    /**
     * Picks the placeholder from three inputs: whether the load failed, whether the network is up,
     * and whether the list is empty. A failure with network and no items gives NO_DATA, and a
     * failure offline with no items gives NETWORK_ERROR. An empty list after a success gives
     * EMPTY, and any items give HIDE, even after a failure.
     */
    protected void updateEmptyState(final boolean loadDataFailed) {
        final boolean isNetWorkAvailable = NetworkUtil.isNetworkAvailable(getActivity());
        final boolean isLocalEmpty = adapter.getData().isEmpty();
        if (loadDataFailed && isNetWorkAvailable && isLocalEmpty) {
            //网络正常,但是请求出错+本地数据为空
            mBinding.errorView.setErrorType(EmptyCustomView.NO_DATA);
        } else if (loadDataFailed && isLocalEmpty) {
            //网络异常 且 本地无数据
            mBinding.errorView.setErrorType(EmptyCustomView.NETWORK_ERROR);
        } else if (isLocalEmpty) {
            mBinding.errorView.setErrorType(EmptyCustomView.EMPTY);
        } else {
            mBinding.errorView.setErrorType(EmptyCustomView.HIDE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
