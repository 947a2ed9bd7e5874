/*
 * Shows the user's own products in the shared grid, paging through
 * SelectionApi.getMySelectionList. It handles the same icon taps as the follow tab, but has no
 * long-press unfollow. Short-listed items go to the host for sharing, others are deleted after
 * confirmation, and likes update locally and roll back on failure. Red-dot changes are reported
 * for tab 0.
 */
package com.cymevio.pick.ui.mine.fragment;

import android.os.Bundle;

import com.quararen.data.model.HttpListData;
import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.cymevio.claw.R;
import com.cymevio.pick.api.SelectionApi;
import com.cymevio.pick.models.ProductBean;
import com.cymevio.pick.ui.mine.callback.ProductActionCallback;

import java.util.List;

public class MineProductFragment extends ProductsBaseTabFragment {
    private ProductActionCallback<ProductBean> selectionListener;
    /**
     * Blocks overlapping page requests until onFinish clears it.
     */
    private boolean isLoading = false;

    @Override
    protected int getTabType() {
        return TAB_PRODUCT;
    }

    public void setSelectionListener(final ProductActionCallback<ProductBean> listener) {
        this.selectionListener = listener;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        super.setViewData(savedInstanceState);
        getAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            final ProductBean data = (ProductBean) getAdapter().getItem(position);
            if (data != null) {
                if (view.getId() == R.id.iv_share_delete) {
                    handleDelete(data, position);
                } else if (view.getId() == R.id.iv_like) {
                    // updateThumbUp reads the current value before toggleThumbUp flips it, so
                    // tapping a liked item sends 1 and shows 0 until the reply arrives.
                    updateThumbUp(data, position);
                    toggleThumbUp(data, position);
                }
            }
        });
    }

    @Override
    protected void onHasPublishedChanged(final boolean hasPublished) {
        if (selectionListener != null) {
            // TAB_PRODUCT is 0, which is this tab's index in the host pager.
            selectionListener.onTabPointChanged(TAB_PRODUCT, hasPublished);
        }
    }

    private void handleDelete(final ProductBean bean, final int position) {
        // Short-listed items show the share icon in this slot, so the host shares them instead of
        // deleting them.
        if (bean.isShortList()) {
            if (selectionListener != null) {
                selectionListener.onProductSelected(bean);
            }
        } else {
            showDeleteConfirm((which, dialog) -> {
                // Only when which is 1 does it act, and the item is removed locally before the
                // server replies.
                if (which == 1) {
                    dialog.dismiss();
                    deleteProduct(bean, position);
                    getAdapter().remove(position);
                    updateEmptyState(false);
                }
            });
        }
    }

    @Override
    protected void onThumbUpResult(ProductBean data, int position, boolean success) {
        // On failure the local flip is reversed.
        if (!success) {
            toggleThumbUp(data, position);
        }
    }

    private void toggleThumbUp(final ProductBean data, final int position) {
        //点赞本地立即更新ui
        data.setThumbUp(data.getThumbUp() == 1 ? 0 : 1);
        getAdapter().notifyItemChanged(position);
    }

    @Override
    protected void loadData(final int page) {
        Logger.debug("我的选品页面-->" + page);
        requestPage(page);

    }

    protected void requestPage(final int page) {
        // Drops a request made while another runs. For load-more it still reports hasMore, so the
        // footer stops loading.
        if (isLoading) {
            if (page > 1) {
                onLoadMoreResult(true);
            }
            return;
        }

        isLoading = true;
        SelectionApi.getMySelectionList(page, new HttpCallback<HttpListData<ProductBean>>() {
            @Override
            public void onSuccess(HttpListData<ProductBean> data) {
                updateList(data.list, page == 1);
                // Twenty or more items count as a full page, so another page may follow.
                onLoadMoreResult(data.list.size() >= 20);
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                // Cleared on success and failure alike, and then the refresh spinner stops.
                isLoading = false;
                mBinding.refreshLayout.finishRefresh();
                updateEmptyState(false);
                if (!info.isSuccess()) {
                    ToastUtil.show(getActivityContext(), info.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error with an empty list shows an error view, and load-more stays on for a
                // retry.
                updateEmptyState(true);
                onLoadMoreResult(true);
            }
        });

    }

    /**
     * Page 1 replaces the list and later pages append; the red dot is rechecked after either.
     */
    private void updateList(List<ProductBean> list, boolean isRefresh) {
        if (isRefresh) {
            getAdapter().setNewData(list);
        } else {
            getAdapter().addData(list);
        }
        checkHasPublished();
    }
}
