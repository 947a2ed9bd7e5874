/*
 * Shows a two-column grid of recharge products with an optional banner header and a footer button
 * that opens a share sheet for the chosen product. setViewData builds the grid and footer, then
 * asks the presenter to load products, which come back through showProducts. showProducts stores
 * the bean and fills the adapter. The selectedItem field is shared by three parts: the item click
 * listener sets it, view holder binding defaults it to the first product bound and marks it, and
 * showShareDialog reads it. Share results arrive through onActivityResult, and the share manager
 * is released in onDestroy.
 */
package com.cymevio.claw.ui.recharge.instead;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quararen.image.ImageLoader;
import com.quararen.share.ShareContent;
import com.quararen.share.ShareManager;
import com.quararen.toast.ToastUtil;
import com.quararen.util.DensityUtil;
import com.cymevio.claw.utils.SystemUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.gallania.base.mta.event.EventInsteadRechargeCoquetry;
import com.gallania.base.mta.event.EventInsteadRechargeCoquetryShare;
import com.gallania.base.mta.event.EventInsteadRechargeLoveHistory;
import com.gallania.base.mta.event.EventInsteadRechargePv;
import com.gallania.base.widget.dialog.CommonBottomDialog;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.InsteadChargeBinding;
import com.cymevio.claw.databinding.InsteadChargeItemBinding;
import com.cymevio.claw.models.rich.RechargeProductBean;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.share.ShareBottomView;
import com.cymevio.claw.share.ShareChannel;
import com.cymevio.claw.share.ShareHelper;
import com.cymevio.claw.share.ShareReporter;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.widget.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class InsteadChargeActivity extends BaseMvpActivity<InsteadChargePresenter, InsteadChargeBinding> implements InsteadChargeContract.View2 {

    private ProductAdapter adapter;
    private View bannerView;
    private ImageView bannerImage;
    private RechargeProductItem selectedItem;
    private RechargeProductBean productBean;

    /**
     * Sends the page-view event tagged with from before launching; from is used only for the event
     * and is not put into the intent.
     */
    public static void start(Context context, String from) {
        new EventInsteadRechargePv().setFrom(from).sendEvent();
        Intent i = new Intent(context, InsteadChargeActivity.class);
        context.startActivity(i);
    }

    @Override
    protected int requestNavigationIcon() {
        return R.mipmap.ic_back_brown;
    }

    @Override
    protected int requestLayoutId() {
        //状态栏白色
        if (SystemUtils.supportsLightStatusBar()) {
            setStatusBarColor(R.color.white);
        }
        return R.layout.activity_instead_charge;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        getRootView().setFitsSystemWindows(true);
        getToolbar().setBackgroundColor(Color.TRANSPARENT);

        adapter = new ProductAdapter();
        mBinding.rvInstead.addItemDecoration(new GridSpacingDecoration(DensityUtil.dpToPx(7.0F), DensityUtil.dpToPx(12.0F), true));
        // With no item animator, the full rebind on each selection change redraws items without
        // change animations.
        mBinding.rvInstead.setItemAnimator(null);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mBinding.rvInstead.setLayoutManager(layoutManager);

        mBinding.rvInstead.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the activity's typed adapter field rather than the raw adapter
                // parameter. For a position outside the data, BaseQuickAdapter returns null, so
                // the click is ignored.
                final RechargeProductItem item = InsteadChargeActivity.this.adapter.getItem(position);
                if (item != null) {
                    InsteadChargeActivity.this.selectedItem = item;
                    // The clicked view is marked at once. notifyDataSetChanged then rebinds every
                    // holder against the new selectedItem, which clears the mark on the previously
                    // selected item.
                    view.setSelected(true);
                    InsteadChargeActivity.this.adapter.notifyDataSetChanged();
                }
            }
        });

        // The footer is attached before any data exists; the banner header is added later, in
        // showProducts.
        initFooter();
        presenter.loadProducts();
    }

    private void initFooter() {
        View footerView = getLayInflater().inflate(R.layout.view_instead_charge_footer, null);
        footerView.findViewById(R.id.iv_instead_charge_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EventInsteadRechargeCoquetry().sendEvent();
                showShareDialog();
            }
        });
        adapter.addFooterView(footerView);
    }

    /**
     * Does nothing while no product is selected. A random item is swapped for a concrete product
     * from the bean's random pool before sharing.
     */
    private void showShareDialog() {
        if (selectedItem != null) {
            RechargeProductItem sharedItem = selectedItem;
            // a random product shares a product picked at random from the pool
            if (selectedItem.isRandom()) {
                if (productBean != null && productBean.getRandomPool() != null && !productBean.getRandomPool().isEmpty()) {
                    // Math.random() is in [0,1), so the index stays within 0..size-1; e.g. a pool
                    // of 4 with 0.6 gives 2.4, truncated to index 2.
                    int index = (int) (Math.random() * productBean.getRandomPool().size());
                    sharedItem = productBean.getRandomPool().get(index);
                } else {
                    // With a missing or empty pool, no dialog is shown.
                    return;
                }
            }
            // sharedItem is null here only if the pool held a null entry.
            if (sharedItem != null) {
                final RechargeProductItem product = sharedItem;
                CommonBottomDialog dialog = new CommonBottomDialog(this, R.style.BottomViewWhiteWithDim);
                ShareBottomView shareView = new ShareBottomView(this);
                shareView.setDescribe(getString(R.string.instead_charge_share_desc));
                // Only the two WeChat channels are offered.
                List<ShareChannel> options = new ArrayList<>();
                options.add(ShareChannel.create(SHARE_MEDIA.WEIXIN));
                options.add(ShareChannel.create(SHARE_MEDIA.WEIXIN_CIRCLE));
                shareView.setChannels(options);
                dialog.setView(shareView);
                dialog.show();
                shareView.showWithListener(new ShareBottomView.ShareParamsProvider() {
                    @Override
                    public ShareContent createParams(SHARE_MEDIA media) {
                        // Share content is built lazily for whichever channel the user taps, from
                        // that platform's label, the fixed argument 5 and the resolved product.
                        return ShareHelper.createRechargeShare(ShareHelper.toPlatformLabel(media), 5, product);
                    }
                }, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA socializeMedia) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // The analytics event needs a platform name, but the share report and
                        // success toast still run when platform is null.
                        if (platform != null) {
                            new EventInsteadRechargeCoquetryShare()
                                    .setTarget(platform.getName())
                                    .sendEvent();
                        }
                        ShareReporter.reportShare(0);
                        // Toasts are posted through AsyncUtils.runOnMainThread so they are shown
                        // on the UI thread whatever thread the callback uses.
                        AsyncUtils.runOnMainThread(() -> ToastUtil.show(InsteadChargeActivity.this, R.string.share_succeed));
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable throwable) {
                        AsyncUtils.runOnMainThread(() -> ToastUtil.show(InsteadChargeActivity.this, throwable.getMessage()));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        // A cancelled share shows the same share_failed message as a failure.
                        AsyncUtils.runOnMainThread(() -> ToastUtil.show(InsteadChargeActivity.this, R.string.share_failed));
                    }
                });
            }
        }
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_instead_charge;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean ret = false;
        // The record action opens the filling-record web page. Every other item falls through to
        // the base class, whose result is returned.
        if (item.getItemId() == R.id.action_record) {
            ret = true;
            new EventInsteadRechargeLoveHistory().sendEvent();
            BrowserActivity.start(getActivityContext(), AppConstants.WebUrls.FILLING_RECORD_URL);
        } else {
            ret = super.onMenuItemClick(item);
        }
        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to ShareManager so the share flow receives the results of activities it
        // started.
        ShareManager.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showProducts(final RechargeProductBean bean) {
        // Kept so showShareDialog can draw from the random pool later.
        productBean = bean;
        adapter.setNewData(bean.getList());
        // The banner is shown only when it has a non-empty image resource. bannerView is inflated
        // once and reused on later loads.
        if (bean.getBanner() != null && !TextUtils.isEmpty(bean.getBanner().getResource())) {
            if (bannerView == null) {
                initBannerView();
            }
            ImageLoader.with(this).load(UrlUtils.resolveImageUrl(bean.getBanner().getResource()))
                    .placeholder(R.mipmap.ic_recharge_banner)
                    .error(R.mipmap.ic_recharge_banner)
                    .into(bannerImage);
            adapter.setHeaderView(bannerView);
            // The listener is reattached on each load, so it reads the open URL of the latest
            // bean; an empty URL makes the tap do nothing.
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = bean.getBanner().getOpenUrl();
                    if (!TextUtils.isEmpty(url)) {
                        SchemeHandlerActivity.launchFromPush(getActivityContext(), Uri.parse(url), null);
                    }
                }
            });
        }
    }

    private void initBannerView() {
        bannerView = getLayInflater().inflate(R.layout.view_instead_charge_banner, null);
        bannerImage = bannerView.findViewById(R.id.iv_banner);
    }

    /**
     * An inner, non-static class, so its holders can read and set the activity's selectedItem.
     */
    class ProductAdapter extends BindingListAdapter<RechargeProductItem, ProductAdapter.ProductViewHolder> {
        ProductAdapter() {
            super(R.layout.recycler_item_instead_charge, new ArrayList<>());
        }

        class ProductViewHolder extends BindingViewHolder {

            public ProductViewHolder(View itemView) {
                super(itemView);
            }

            public void bindProduct(RechargeProductItem product) {
                // While nothing is selected, the first product bound becomes the selection, so the
                // share button has a target as soon as the list appears.
                if (selectedItem == null) {
                    selectedItem = product;
                }
                // Identity comparison, so only the exact selected instance is marked.
                if (product == selectedItem) {
                    ((InsteadChargeItemBinding) mBinding).rootLayout.setSelected(true);
                    ((InsteadChargeItemBinding) mBinding).ivSelected.setVisibility(View.VISIBLE);
                } else {
                    ((InsteadChargeItemBinding) mBinding).rootLayout.setSelected(false);
                    ((InsteadChargeItemBinding) mBinding).ivSelected.setVisibility(View.GONE);
                }
                // Lets the base holder bind the product's remaining fields after the selection
                // state is set.
                super.bindViewData(product);
            }

            @Override
            public void bindViewData(Object data) {
                // Routes the generic binding through bindProduct; the cast assumes this adapter
                // only holds RechargeProductItem.
                bindProduct((RechargeProductItem) data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // ShareManager is released before the base teardown runs.
        ShareManager.INSTANCE.release(this);
        super.onDestroy();
    }
}
