/*
 * Loads the product list page by page, along with the header and like changes, through
 * SelectionApi, and passes each result to the View2 view if one is attached. refresh resets paging
 * and loads both the list and the header. loadProducts fetches currentPage and moves to the next
 * page after each page that is not the last. The loading flag stops overlapping list requests and
 * is cleared only in onFinish. A like is reported to the server first, and the view flips its
 * local state only after success.
 */
package com.cymevio.pick.ui.vote;

import android.content.Intent;

import com.quararen.http.HttpCallback;
import com.quararen.data.model.HttpListData;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.pick.api.SelectionApi;
import com.cymevio.pick.models.ProductBean;
import com.cymevio.pick.models.SelectionHeaderBean;

public class ProductVotePresenter extends BaseMvpPresenter<ProductVoteContract.View2> implements ProductVoteContract.Presenter {

    /**
     * True from the start of a list request until its onFinish, so load-more and refresh calls
     * made in between send nothing.
     */
    private boolean loading;

    /**
     * Page to fetch next: set to 1 by refresh and incremented after each page that is not the
     * last, e.g. after page 1 with more remaining it becomes 2.
     */
    private int currentPage;
    private String category;
    @Override
    public boolean initData(Intent intent) {
        // The category given to ProductVoteActivity.start, empty by default, and sent with every
        // list request.
        category = intent.getStringExtra("category");
        return true;
    }

    /**
     * Resets to page 1 so the next result replaces the list rather than appending to it. While a
     * list request is in flight the page is left as it is, since that request is not replaced.
     */
    public void refresh() {
        if (!loading) {
            currentPage = 1;
        }
        loadProducts();
        loadHeader();
    }


    public void loadProducts() {
        if (!loading) {
            loading = true;
            SelectionApi.getSelectionList(currentPage, 1,category, new HttpCallback<HttpListData<ProductBean>>() {
                @Override
                public void onSuccess(HttpListData<ProductBean> result) {
                    handleList(result);
                }

                public void handleList(HttpListData<ProductBean> data) {
                    if (view != null) {
                        // currentPage is still the page just fetched at this point, so page 1
                        // tells the view to replace the list and later pages to append.
                        view.showProducts(data.list, currentPage == 1, data.isEnd());
                        if (!data.isEnd()) {
                            currentPage++;
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    if (view != null) {
                        view.showLoadError();
                    }
                }

                @Override
                public void onFinish(HttpFinishInfo info) {
                    super.onFinish(info);
                    if (view != null) {
                        view.finishRefresh();
                    }
                    // Cleared after the view callbacks so that another list request can begin.
                    loading = false;
                }
            });
        }


    }

    public void loadHeader() {
        // The header request has no loading guard, so each refresh sends one even while a list
        // request is pending.
        SelectionApi.getSelectionHeader(new HttpCallback<SelectionHeaderBean>() {
            @Override
            public void onSuccess(SelectionHeaderBean result) {
                handleHeader(result);
            }

            public void handleHeader(SelectionHeaderBean header) {
                if (view != null) {
                    view.showHeader(header);
                }
            }
        });
    }

    public void likeProduct(final int position, int goodsId, final int thumbUp) {
        // Sends the item's like state as it was before the tap; the view flips it only on success,
        // and a failure only shows the error message.
        SelectionApi.thumbUp(goodsId, 1, thumbUp, new HttpCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                handleLikeResult(result);
            }

            public void handleLikeResult(Void voidResult) {
                if (view != null) {
                    view.toggleThumbUp(position);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (view != null) {
                    ToastUtil.show(getActivityHandler().getActivityContext(), throwable.getMessage());
                }
            }
        });
    }
}
