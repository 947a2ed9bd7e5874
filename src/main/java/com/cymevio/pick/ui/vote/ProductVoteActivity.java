/*
 * Shows products in a two-column grid with pull-to-refresh and paged loading, where users can
 * like, share or open each product, with a banner header above the grid. setViewData wires up the
 * list and calls presenter.refresh. The presenter then calls back through showHeader,
 * showProducts, showLoadError, finishRefresh and toggleThumbUp. Each page arrives through
 * showProducts, which either replaces or appends the list and tells the adapter whether more pages
 * remain. clickedPosition links a product page opened in the browser to a later PairValue event
 * that updates that item's like state.
 */
package com.cymevio.pick.ui.vote;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.quararen.share.ShareContent;
import com.quararen.share.ShareManager;
import com.quararen.toast.ToastUtil;
import com.quararen.util.DensityUtil;
import com.quararen.util.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.gallania.base.mta.event.EventSelectionMyClick;
import com.gallania.base.mta.event.EventSelectionPv;
import com.gallania.base.mta.event.EventSelectionShow;
import com.gallania.base.mta.event.EventSelectionSubmitClick;
import com.gallania.base.widget.dialog.CommonBottomDialog;
import com.cymevio.claw.R;
import com.cymevio.claw.data.PairValue;
import com.cymevio.claw.databinding.ProductItemBinding;
import com.cymevio.claw.databinding.ProductVoteBinding;
import com.cymevio.claw.share.ShareBottomView;
import com.cymevio.claw.share.ShareHelper;
import com.cymevio.claw.share.ShareReporter;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.ui.web.BrowserLauncherBuilder;
import com.cymevio.claw.ui.web.SyWebView;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.widget.EmptyCustomView;
import com.cymevio.claw.widget.GridSpacingDecoration;
import com.cymevio.pick.loadmore.LoadMoreFooter;
import com.cymevio.pick.models.ProductBean;
import com.cymevio.pick.models.SelectionHeaderBean;
import com.cymevio.pick.ui.mine.MineChooseTasteActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductVoteActivity extends BaseMvpActivity<ProductVotePresenter, ProductVoteBinding> implements OnRefreshListener,
        ProductVoteContract.View2 {


    /**
     * Holds the data list, which starts empty; any header is kept outside it, so data positions
     * and adapter rows differ by getHeaderLayoutCount.
     */
    private ProductVoteAdapter adapter;

    /**
     * Data index of the product last opened in the browser, read by onEvent; it stays 0 until an
     * item is clicked.
     */
    private int clickedPosition;
    /**
     * Inflated once by initHeaderView on the first showHeader, then reused on every refresh
     * together with bannerView and endTimeView.
     */
    private View headerView;
    private ImageView bannerView;
    private TextView endTimeView;
    private EmptyCustomView emptyView;
    /**
     * Opens the screen with an empty category.
     */
    public static Intent start(Context context){
        return start(context,"");
    }
    /**
     * The "category" extra is read back by ProductVotePresenter.initData; the page-view event is
     * sent here, when the intent is built, and not when the screen appears.
     */
    public static Intent start(Context context,String category){
        Intent intent = new Intent(context, ProductVoteActivity.class);
        intent.putExtra("category",category);
        new EventSelectionPv().sendEvent();
        return intent;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.pick_activity_product_vote;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.setLifecycleOwner(this);
        mBinding.refreshLayout.setOnRefreshListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mBinding.recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtil.dp2px(12.0F), DensityUtil.dp2px(12.0F), true));
        // With no item animator, notifyItemChanged after a like redraws the cell in place without
        // a change animation.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ProductVoteAdapter();
        mBinding.recyclerView.setAdapter(adapter);

        emptyView = mBinding.emptyView;
        adapter.setLoadMoreView(new LoadMoreFooter());
        // Load-more asks the presenter for the next page; the presenter ignores the call while a
        // list request is still in flight.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadProducts();
            }
        },mBinding.recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position given here is a data index, so getItem can be used directly without
                // subtracting the header.
                ProductBean item = ProductVoteActivity.this.adapter.getItem(position);
                if (item != null) {
                    ToastUtil.showDebug(getActivityContext(),"position:"+position+" item:"+item.getName());

                    // Only iv_like and iv_share are registered as child click targets, so any view
                    // other than iv_like is the share button; liking sends the current thumbUp
                    // value so the presenter can report it to the server.
                    if (view.getId() == R.id.iv_like) {
                        presenter.likeProduct(position, item.getId(),item.getThumbUp());
                    } else {
                        showShareDialog(item);
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean item = ProductVoteActivity.this.adapter.getItem(position);
                if (item != null) {
                    // Opens the selection web page with the product id as a "selectionId" URL
                    // argument, then records the position for onEvent.
                    List<SyWebView.UrlArgument> urlArgumentList = new ArrayList<>();
                    SyWebView.UrlArgument urlArgument = new SyWebView.UrlArgument("selectionId", String.valueOf(item.getId()));
                    urlArgumentList.add(urlArgument);
                    BrowserLauncherBuilder builder = new BrowserLauncherBuilder().setUrlArguments(urlArgumentList).setUrl(AppConstants.WebUrls.SELECTION_URL);
                    BrowserActivity.start(ProductVoteActivity.this.getActivityContext(), builder);
                    clickedPosition = position;
                }
            }
        });
        // Loads the first page and the header; the event bus is registered afterwards, so onEvent
        // can only run once the list is set up.
        presenter.refresh();
        registerEventBus(this);
    }


    public void jumpMyChoose(View view) {
        MineChooseTasteActivity.start(this);
        new EventSelectionMyClick().sendEvent();
    }
    public void submitSelection(View view) {
        BrowserActivity.start(getActivityContext(), AppConstants.WebUrls.ADD_SELECTION_URL);
        new EventSelectionSubmitClick().sendEvent();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to ShareManager so that shares which return through an activity result
        // reach the listener set in showShareDialog.
        ShareManager.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    private void showShareDialog(ProductBean product) {
        CommonBottomDialog dialog = new CommonBottomDialog(this, com.gallania.base.R.style.BottomViewWhiteWithDim);
        ShareBottomView view = new ShareBottomView(this);
        // The product name is inserted into the share description string; the content for each
        // platform is built only when the user picks a platform in createParams.
        view.setDescribe(String.format(getString(R.string.pick_product_share), product.getName()));
        dialog.setView(view);
        dialog.show();
        view.showWithListener(new ShareBottomView.ShareParamsProvider() {
            @Override
            public ShareContent createParams(SHARE_MEDIA media) {
                return ShareHelper.createProductShare(ShareHelper.toPlatformLabel(media), 6, product);
            }
        }, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA socializeMedia) {
            }

            @Override
            public void onResult(SHARE_MEDIA socializeMedia) {
                ShareReporter.reportShare(0);
                // The listener callbacks may arrive off the main thread, so every toast is posted
                // to the main thread.
                AsyncUtils.runOnMainThread(() -> ToastUtil.show(ProductVoteActivity.this, R.string.share_succeed));
            }

            @Override
            public void onError(SHARE_MEDIA socializeMedia, Throwable throwable) {
                AsyncUtils.runOnMainThread(() -> ToastUtil.show(ProductVoteActivity.this, throwable.getMessage()));
            }

            @Override
            public void onCancel(SHARE_MEDIA socializeMedia) {
                AsyncUtils.runOnMainThread(() -> ToastUtil.show(ProductVoteActivity.this, R.string.share_canceled));
            }
        });
    }

    @Override
    public void showProducts(List<ProductBean> productBeans, boolean isFirst, boolean over) {
        // isFirst is true when the presenter loaded page 1, so a refresh replaces the list while
        // later pages are appended.
        if (isFirst) {
            adapter.setNewData(productBeans);
        } else {
            adapter.addData(productBeans);
        }
        // taskFailed is false here, so with data present the empty view is hidden, and with an
        // empty first page it shows EMPTY.
        updateEmptyView(false);
        // loadMoreEnd shows the end footer and stops further load-more requests; loadMoreComplete
        // lets the next scroll to the bottom request another page.
        if (over){
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void finishRefresh() {
        mBinding.refreshLayout.finishRefresh();
    }

    @Override
    public void showLoadError() {
        // The load-more footer switches to its failure state only if a load-more was running; a
        // failed pull-to-refresh just updates the empty view.
        if (adapter.isLoading()) {
            adapter.loadMoreFail();
        }
        updateEmptyView(true);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PairValue pairValue) {
        // Applies the like state sent back from the product page to the item last opened; the size
        // check skips the update if the list has since shrunk below that index.
        if (adapter != null && clickedPosition < adapter.getData().size()) {
            adapter.getData().get(clickedPosition).setThumbUp(pairValue.column);
            adapter.notifyItemChanged(clickedPosition + adapter.getHeaderLayoutCount());
        }
    }
    /**
     * Picks the empty view state. When the list is empty: a failed load while online gives
     * NO_DATA, a failed load while offline gives NETWORK_ERROR, and no failure gives EMPTY. A
     * non-empty list hides the view even after a failure, so a failed page load keeps the items
     * already shown.
     */
    protected void updateEmptyView(boolean taskFailed) {
        if (emptyView != null) {
            boolean isNetworkOk = NetworkUtil.isConnected(this);
            boolean isEmpty = adapter.getData().isEmpty();
            if (taskFailed && isNetworkOk && isEmpty) {
                emptyView.setErrorType(EmptyCustomView.NO_DATA);
            } else if (taskFailed && isEmpty) {
                emptyView.setErrorType(EmptyCustomView.NETWORK_ERROR);
            } else if (isEmpty) {
                emptyView.setErrorType(EmptyCustomView.EMPTY);
            } else {
                emptyView.setErrorType(EmptyCustomView.HIDE);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    @Override
    public void showHeader(SelectionHeaderBean header) {
        if (headerView == null) {
            initHeaderView();
        }
        // Only the first banner is shown; with a null or empty banner list the banner view is
        // hidden.
        if (header.getBanners() != null && !header.getBanners().isEmpty()) {
            bannerView.setVisibility(View.VISIBLE);
            ImageLoader.with(this).load(UrlUtils.resolveImageUrl(header.getBanners().get(0).resource)).into(bannerView);
        } else {
            bannerView.setVisibility(View.GONE);
        }
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the first banner's openUrl through the scheme handler; a blank URL does
                // nothing.
                String openUrl = header.getBanners().get(0).openUrl;
                if (!TextUtils.isEmpty(openUrl)) {
                    SchemeHandlerActivity.launchFromPush(getActivityContext(), Uri.parse(openUrl), null);
                }
            }
        });
        endTimeView.setText(header.getScheduleDesc());
        // Setting the same header view again on later refreshes keeps a single header; with flow
        // off the header spans the whole grid row instead of taking one cell.
        adapter.setHeaderView(headerView);
        adapter.setHeaderViewAsFlow(false);
    }

    @Override
    public void toggleThumbUp(int position) {
        ProductBean product = adapter.getItem(position);
        if (product != null) {
            // Flips the like flag between 0 and 1, e.g. 0 becomes 1 and 1 becomes 0. The row is
            // shifted by the header count, so with one header, position 3 redraws adapter row 4.
            product.setThumbUp(product.getThumbUp() == 0 ? 1 : 0);
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
        }
    }

    class ProductVoteAdapter extends BindingListAdapter<ProductBean, ProductVoteAdapter.ProductViewHolder> {

        public ProductVoteAdapter() {
            super(R.layout.pick_recycler_item_product, new ArrayList<ProductBean>());
        }

        /**
         * Registers both buttons as child click targets, so taps on them go to the activity's
         * OnItemChildClickListener instead of the item click.
         */
        class ProductViewHolder extends BindingViewHolder {
            public ProductViewHolder(View view) {
                super(view);
                addOnClickListener(R.id.iv_like);
                addOnClickListener(R.id.iv_share);

            }

            @Override
            public void bindViewData(Object data) {
                bind((ProductBean) data);
            }

            public void bind(ProductBean data) {
                // A show event is sent on every bind, including rebinds caused by
                // notifyItemChanged after a like.
                new EventSelectionShow().setId(data.getId()+"").setName(data.getName()).sendEvent();
                ((ProductItemBinding) mBinding).ivLike.setSelected(data.isThumbUp());
                // Loads the cover with a default image as placeholder and on error; a preview at
                // one tenth size is shown first.
                ImageLoader.with(ProductVoteAdapter.this.mContext).load(UrlUtils.resolveImageUrl(data.getIcon()))
                        .scaleType(ImageScaleType.FIT_CENTER)
                        .placeholder(R.mipmap.img_pinball_default_cover)
                        .error(R.mipmap.img_pinball_default_cover)
                        .thumbnail(0.1f)
                        .into(((ProductItemBinding) mBinding).ivCover);
                super.bindViewData(data);
            }

        }
    }

    private void initHeaderView() {
        // Inflated with no parent, because the adapter attaches it as a header in showHeader.
        headerView = getLayInflater().inflate(R.layout.pick_view_selection_header, null);

        bannerView = headerView.findViewById(R.id.iv_banner);
        endTimeView = headerView.findViewById(R.id.tv_end_time);

    }

    @Override
    protected void onDestroy() {
        // Releases the share manager's hold on this activity before the base class finishes
        // destroying it.
        ShareManager.INSTANCE.release(this);
        super.onDestroy();
    }
}
