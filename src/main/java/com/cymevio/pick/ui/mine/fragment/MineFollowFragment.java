/*
 * Shows the products the user follows in the shared grid, paging through
 * SelectionApi.getFocusSelectionList. A tap on the share/delete icon either passes a short-listed
 * item to the host for sharing or deletes the item after confirmation. A tap on the like icon
 * sends the request and flips the like state locally at once, undoing it on failure. A long press
 * offers to unfollow through a popup. After every list change the tab rechecks whether any pushed
 * online item remains and reports the red dot for tab 1.
 */
package com.cymevio.pick.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quararen.data.model.HttpListData;
import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.cymevio.claw.R;
import com.cymevio.claw.utils.PopupWindowHelper;
import com.cymevio.pick.api.SelectionApi;
import com.cymevio.pick.models.ProductBean;
import com.cymevio.pick.ui.mine.callback.ProductActionCallback;

import java.util.List;

public class MineFollowFragment extends ProductsBaseTabFragment {

    /**
     * A single popup, created in setViewData and reused for every long press.
     */
    private PopupWindowHelper popup;
    private ProductActionCallback<ProductBean> selectionListener;
    /**
     * Guards requestPage so only one page request is in flight at a time; onFinish clears it.
     */
    private boolean isLoading = false;


    @Override
    protected int getTabType() {
        return TAB_FOLLOW;
    }

    public void setSelectionListener(final ProductActionCallback<ProductBean> listener) {
        this.selectionListener = listener;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        popup = new PopupWindowHelper(this, R.layout.layout_pop);
        super.setViewData(savedInstanceState);
        getAdapter().setOnItemChildClickListener((adapter, view, position) -> {
            final ProductBean data = (ProductBean) getAdapter().getItem(position);
            if (data != null) {
                if (view.getId() == R.id.iv_share_delete) {
                    handleDelete(data, position);
                } else if (view.getId() == R.id.iv_like) {
                    // Order matters here. updateThumbUp reads the current value before
                    // toggleThumbUp flips it, so the request carries the pre-tap state; e.g. 0 is
                    // sent while the icon turns to 1.
                    updateThumbUp(data, position);
                    toggleThumbUp(data, position);
                }
            }
        });

        getAdapter().setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final ProductBean bean = (ProductBean) getAdapter().getItem(position);
                if (bean == null) {
                    return false;
                }
                showCancelFollowPopup(bean, view, position);
                // Returning true consumes the long press, so the item's normal click does not also
                // fire.
                return true;
            }
        });
    }

    /**
     * 长按展示弹窗
     */
    private void showCancelFollowPopup(final ProductBean bean, final View view, final int position) {
        if (popup != null) {
            // The button's listener is replaced on every show, so it always unfollows the item
            // that was last long-pressed.
            popup.getContentView().findViewById(R.id.btn_cancel_follow).setOnClickListener(v -> {
                cancelFollow(bean, position);
                popup.dismiss();
            });
            popup.showAbove(view);
        }
    }

    private void handleDelete(final ProductBean bean, final int position) {
        // Short-listed items show a share icon in this slot, so the tap goes to the host for
        // sharing rather than deleting.
        if (bean.isShortList()) {
            if (selectionListener != null) {
                selectionListener.onProductSelected(bean);
            }
        } else {
            showDeleteConfirm((which, dialog) -> {
                // Only when which is 1 does it dismiss the dialog, send the delete and remove the
                // item locally at once, without waiting for the server.
                if (which == 1) {
                    dialog.dismiss();
                    deleteProduct(bean, position);
                    getAdapter().remove(position);
                    updateEmptyState(false);
                }
            });
        }
    }

    private void toggleThumbUp(final ProductBean data, final int position) {
        //点赞本地立即更新ui
        data.setThumbUp(data.getThumbUp() == 1 ? 0 : 1);
        // Redraws just this item so its like icon reflects the new value.
        getAdapter().notifyItemChanged(position);
    }

    @Override
    protected void onThumbUpResult(ProductBean data, int position, boolean success) {
        // A failed request flips the value back, restoring the pre-tap state.
        if (!success) {
            toggleThumbUp(data, position);
        }
    }

    @Override
    protected void onHasPublishedChanged(final boolean hasPublished) {
        if (selectionListener != null) {
            // TAB_FOLLOW is 1, which is the follow tab's index in the host pager.
            selectionListener.onTabPointChanged(TAB_FOLLOW, hasPublished);
        }
    }

    /**
     * 取消关注
     */
    private void cancelFollow(ProductBean bean, final int position) {
        // Unfollows on the server. The list changes only on success, after which the empty view
        // and the red dot are recomputed.
        SelectionApi.unfocusSelection(bean.getId(), new HttpCallback<HttpListData<ProductBean>>() {
            @Override
            public void onSuccess(HttpListData<ProductBean> data) {
                // Removes the item by its current index in the list.
                final int index = getAdapter().getData().indexOf(bean);
                // The captured position may be stale by the time the reply arrives, so the item is
                // found again by identity and skipped if it is already gone.
                if (index >= 0) {
                    getAdapter().remove(index);
                }
                updateEmptyState(false);
                checkHasPublished();
            }

        });
    }

    @Override
    protected void loadData(final int page) {
        Logger.debug("我的选品页面-->+我的关注页面" + page);
        requestPage(page);
    }


    protected void requestPage(final int page) {
        // A request made during another one is dropped. For load-more it still reports hasMore, so
        // the footer leaves its loading state.
        if (isLoading) {
            if (page > 1) {
                onLoadMoreResult(true);
            }
            return;
        }

        isLoading = true;
        SelectionApi.getFocusSelectionList(page, new HttpCallback<HttpListData<ProductBean>>() {
            @Override
            public void onSuccess(HttpListData<ProductBean> data) {
                // Page 1 replaces the list and later pages append. A page of 20 or more items
                // means another page may exist, so 20 items keeps load-more on while 7 ends it.
                updateList(data.list, page == 1);
                onLoadMoreResult(data.list.size() >= 20);
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                // Runs on both outcomes: it frees the loading guard, stops the pull-to-refresh
                // spinner and toasts the server's message on failure.
                super.onFinish(info);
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
                // Marks the load as failed so an empty list shows an error view, and keeps
                // load-more on for a retry.
                updateEmptyState(true);
                onLoadMoreResult(true);
            }
        });
    }

    /**
     * Rechecks the red dot after each load, since new items may be pushed and online.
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
