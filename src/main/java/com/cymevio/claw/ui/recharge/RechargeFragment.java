/*
 * Recharge content screen that lists products in a two-column grid, lets the user pick WeChat or
 * Alipay and shows the wealth panel. The presenter owns the adapter and does the loading and
 * paying. Item clicks go to presenter.pay with the selected PayType, or open InsteadChargeActivity
 * for products whose isIcPayment() is true. Wealth is drawn from UserSession at start and again on
 * each PlaceholderModel event. A card-recharge success that arrives while state is saved is held
 * in pendingSuccess and pendingProduct and shown at the next onResume.
 */
package com.cymevio.claw.ui.recharge;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.toast.ToastUtil;
import com.quararen.util.DensityUtil;
import com.gallania.base.BaseMvpFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.data.PlaceholderModel;
import com.cymevio.claw.databinding.FragmentRechargeContentBinding;
import com.cymevio.claw.databinding.RechargeSuccessDialogBinding;
import com.cymevio.claw.models.rich.RechargeBannerBean;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.ui.recharge.instead.InsteadChargeActivity;
import com.cymevio.claw.widget.GridSpacingDecoration;
import com.cymevio.claw.wxapi.WXEntryActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值
 */

public class RechargeFragment extends BaseMvpFragment<RechargePresenter, FragmentRechargeContentBinding> implements RechargeContract.RechargeView {
     /**
      * Action bar height in pixels, used as top padding for the coupon panel; it stays 0 if the
      * theme does not resolve actionBarSize.
      */
     private int actionBarHeight = 0;
     /**
      * Set together with pendingProduct when a success arrives after state is saved;
      * showCardRechargeSuccess clears both once its dialog is shown.
      */
     private boolean pendingSuccess = false;
     private RechargeProductItem pendingProduct;

    public static RechargeFragment newInstance() {
        return new RechargeFragment();
    }

    public static RechargeFragment newInstanceWithAgain(boolean isAgain) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(":again", isAgain);
        RechargeFragment rechargeFragment = new RechargeFragment();
        rechargeFragment.setArguments(bundle);
        return rechargeFragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_recharge_content;
    }

    @Override
    protected void initView(View view) {
        TypedValue typedValue = new TypedValue();
        if (getActivity() != null && getActivity().getTheme() != null) {
            if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
            }
        }
        // Alipay starts selected. getPayType reads only the WeChat row, so this default yields
        // PayType.AliPay.
        mBinding.clWechatPay.setSelected(false);
        mBinding.clAliPay.setSelected(true);
        mBinding.clWechatPay.setOnClickListener(clickListener);
        mBinding.clAliPay.setOnClickListener(clickListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mBinding.productRv.addItemDecoration(new GridSpacingDecoration(DensityUtil.dpToPx(10.0F),DensityUtil.dpToPx(10.0F),true));
        // With no item animator, list updates redraw the items without change animations.
        mBinding.productRv.setItemAnimator(null);
        mBinding.productRv.setLayoutManager(gridLayoutManager);
        mBinding.productRv.setHasFixedSize(true);
        mBinding.productRv.setAdapter(presenter.getAdapter());
        presenter.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem can return null for a position outside the data, and the check below
                // then ignores the click.
                RechargeProductItem rechargeProductItem = presenter.getAdapter().getItem(position);
                if (rechargeProductItem!=null){
                    if (rechargeProductItem.isIcPayment()){
                        InsteadChargeActivity.start(getActivityContext(), "recharge");
                    }else {
                        presenter.pay(getPayType(), rechargeProductItem);
                    }
                }
            }
        });
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The three loads are started together, and their results come back through the
        // RechargeView methods.
        presenter.loadRichInfo();
        presenter.loadBanner();
        presenter.loadProducts();
        // Shows the cached wealth at once. PlaceholderModel refreshes it later. Registration here
        // is paired with unregistering in onDestroyView.
        showRichInfo(UserSession.getRich());
        registEventBus(this);
    }

    /**
     * Runs on the main thread and ignores the event's contents, re-reading the cached wealth from
     * UserSession.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceholderModel event) {
        showRichInfo(UserSession.getRich());
    }

     /**
      * Shared by both pay rows. WeChat can be selected only when AppConfigManager reports it
      * enabled; otherwise a toast appears and the old selection stays. Any other view id selects
      * Alipay.
      */
     private View.OnClickListener clickListener = new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             if (v.getId() == R.id.cl_wechat_pay) {
                if (!AppConfigManager.getInstance().isWxPayEnabled()) {
                    ToastUtil.show(getActivityContext(), R.string.wx_pay_not_open);
                    return;
                 }
                mBinding.clWechatPay.setSelected(true);
                mBinding.clAliPay.setSelected(false);
             }else {
                 mBinding.clWechatPay.setSelected(false);
                 mBinding.clAliPay.setSelected(true);
             }
         }
     };

     @Override
     public void onResume() {
         super.onResume();
         // Replays a success dialog that showCardRechargeSuccess deferred while state was saved.
         if (pendingSuccess && pendingProduct != null) {
             showCardRechargeSuccess(pendingProduct);
         }
     }

     private PayType getPayType() {
         // The click listener keeps exactly one row selected, so the WeChat row alone decides the
         // type.
         return mBinding.clWechatPay.isSelected() ? PayType.WeiXin : PayType.AliPay;
     }

    @Override
    public void showBanner(RechargeBannerBean bannerBean) {
         // The banner data is not displayed; the call only scrolls the page back to the top.
         mBinding.rootScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void showRichInfo(Rich rich) {
        mBinding.tvBalance.setText(rich.coin+"");

        // The ConstraintSet is cloned from clBalance, edited in both branches and applied once at
        // the end, so all visibility and anchor changes take effect together.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mBinding.clBalance);
        // With a coupon count above 0, the coupon panel shows, the decoration dims to 0.3 alpha
        // and llBalance is centred by anchoring top and bottom to the parent (id 0). With 0 or
        // less, the bottom anchor is cleared, so llBalance sits at the top and the panel is gone.
        if (rich.coupon > 0) {
                mBinding.ivDecoration.setAlpha(0.3f);
                constraintSet.setVisibility(mBinding.llCouponsRemain.getId(), View.VISIBLE);
                // The coupon and coupon_days strings are format patterns that take the coupon
                // count and the remaining days.
                mBinding.coupons.setText(String.format(getString(R.string.coupon), rich.coupon));
                mBinding.couponsRemain.setText(String.format(getString(R.string.coupon_days), rich.couponDays));
                // Top padding of actionBarHeight pushes the panel's content down by one action bar
                // height.
                mBinding.llCouponsRemain.setPadding(0, actionBarHeight, 0, 0);
                constraintSet.connect(mBinding.llBalance.getId(), ConstraintSet.BOTTOM,0,ConstraintSet.BOTTOM);
                constraintSet.connect(mBinding.llBalance.getId(), ConstraintSet.TOP,0,ConstraintSet.TOP);
        } else {
            mBinding.ivDecoration.setAlpha(1f);
            constraintSet.clear(mBinding.llBalance.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(mBinding.llBalance.getId(), ConstraintSet.TOP,0,ConstraintSet.TOP);
            constraintSet.setVisibility(mBinding.llCouponsRemain.getId(), View.GONE);
        }
        constraintSet.applyTo(mBinding.clBalance);
    }

    @Override
    public void showProductList(List<RechargeProductItem> rechargeProductItems) {
         // Replaces the whole adapter list rather than appending to it.
         if (presenter.getAdapter() != null) {
             presenter.getAdapter().setNewData(rechargeProductItems);
         }
    }

    @Override
    public void showCardRechargeSuccess(RechargeProductItem item) {
         // Only product types 4 and 5 get the success dialog; any other type returns without a
         // dialog.
         if (item.getType() == 4 || item.getType() == 5) {
             // Showing a dialog fragment after state is saved would throw, so the item is kept for
             // onResume instead.
             if (isStateSaved()) {
                 pendingSuccess = true;
                 pendingProduct = item;
             } else {
                 final View dialogView = View.inflate(getActivityContext(), R.layout.dialog_card_recharge_success, null);
                 // If binding throws, the dialog below is still shown, without whatever product
                 // data or close handler had not yet been set.
                 try {
                     RechargeSuccessDialogBinding dialogBinding = DataBindingUtil.bind(dialogView);
                     if (dialogBinding == null) {
                         return;
                     }
                     dialogBinding.setProduct(item);
                     dialogBinding.button.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             CommonDialogFragment.dismissDialog(dialogView);
                         }
                     });
                 } catch (Exception ignored) {
                 }
                 // The inflated view is shown centred in a CommonDialogFragment on the fragment
                 // manager from getSupportFM.
                 new CommonDialogFragment.DialogFragmentBuilder()
                         .setGravity(Gravity.CENTER)
                         .build()
                         .show(getSupportFM(), dialogView);
                 // Cleared only after the show, so a deferred dialog is replayed by onResume just
                 // once.
                 pendingProduct = null;
                 pendingSuccess = false;
             }
         }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Timers are cancelled only when the activity is finishing, not on every pause.
        if (getActivity() != null && getActivity().isFinishing()) {
            presenter.getAdapter().cancelCountdowns();
        }
    }

    @Override
    public void onDestroyView() {
        // Passes null to the static setter that payWithWeChat hands its emitter to, so that
        // emitter is no longer held after this view goes away.
        WXEntryActivity.setPendingPayCallback(null);
        unregisterEventBus(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
