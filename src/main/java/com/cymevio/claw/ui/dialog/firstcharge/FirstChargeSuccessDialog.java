/*
 * Shows what a first-charge purchase granted, as a three-column grid of coin, fish-ball and prop
 * cells built from the product. It receives the product as JSON under FirstChargeManager.KEY and
 * the shared listener from the manager. The close icon and the confirm button both dismiss it and
 * report onFirstChargeDone. The manager's dismiss listener also reports it when the dialog goes
 * away.
 */
package com.cymevio.claw.ui.dialog.firstcharge;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.util.DensityUtil;
import com.cymevio.base.util.JsonUtil;
import com.gallania.base.BaseFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FirstChargeSuccessBinding;
import com.cymevio.claw.models.PropBean;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.widget.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class FirstChargeSuccessDialog extends BaseFragment<FirstChargeSuccessBinding> {

    private RechargeProductItem product;
    /**
     * Not part of the arguments Bundle, so each use checks for null.
     */
    private FirstChargeManager.FirstChargeListener listener;

    public static FirstChargeSuccessDialog newInstance(RechargeProductItem product, FirstChargeManager.FirstChargeListener listener) {
        Bundle extras = new Bundle();
        extras.putString(FirstChargeManager.KEY, JsonUtil.toJson(product));
        FirstChargeSuccessDialog dialog = new FirstChargeSuccessDialog();
        dialog.setListener(listener);
        dialog.setArguments(extras);
        return dialog;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_first_charge_success;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must run before setViewData, which builds the prize list from product without a null
        // check.
        product = JsonUtil.fromJson(savedInstanceState.getString(FirstChargeManager.KEY), RechargeProductItem.class);
    }

    @Override
    protected void initView(View rootView) {

    }

    public void setListener(FirstChargeManager.FirstChargeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Close and confirm behave the same way: dismiss, then report the flow as done.
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogFragment.dismissDialog(FirstChargeSuccessDialog.this);
                if (listener != null) {
                    listener.onFirstChargeDone();
                }
            }
        });

        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogFragment.dismissDialog(FirstChargeSuccessDialog.this);
                if (listener != null) {
                    listener.onFirstChargeDone();
                }
            }
        });

        List<ChargePrizeItem> prizeItemList = buildPrizeItems();
        // Same grid setup as FirstChargeDialog: three columns, 12 dp gaps and no item animations.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivityContext(), 3);
        mBinding.rvPrize.setItemAnimator(null);
        mBinding.rvPrize.addItemDecoration(new GridSpacingDecoration(DensityUtil.dp2px(12), DensityUtil.dp2px(12), true));
        mBinding.rvPrize.setLayoutManager(gridLayoutManager);
        ChargePrizeAdapter adapter = new ChargePrizeAdapter(prizeItemList);
        mBinding.rvPrize.setAdapter(adapter);
    }

    /**
     * Same cell order as the purchase dialog: coins, fish balls, then the prop repeated
     * getNumber() times. For example, a number of 3 yields five cells, filling one row and two
     * places of the next.
     */
    public List<ChargePrizeItem> buildPrizeItems() {
        List<ChargePrizeItem> results = new ArrayList<>();
        ChargePrizeItem coinItem = new ChargePrizeItem();
        coinItem.setDesc(String.format(getString(R.string.coin_prize_num), product.getCoin()));
        coinItem.setIconRes(R.drawable.ic_first_charge_coin);
        results.add(coinItem);

        ChargePrizeItem fishBallItem = new ChargePrizeItem();
        fishBallItem.setDesc(String.format(getString(R.string.fish_ball_num), product.getSendFishball()));
        fishBallItem.setIconRes(R.drawable.ic_first_charge_fishball);
        results.add(fishBallItem);

        // A product without a prop shows just the two fixed cells.
        PropBean propItem = product.getProp();
        if (propItem != null) {
            for (int i = 0; i < propItem.getNumber(); i++) {
                ChargePrizeItem prop = new ChargePrizeItem();
                prop.setDesc(propItem.getDesc());
                prop.setIcon(propItem.getIcon());
                results.add(prop);
            }
        }
        return results;
    }
}
