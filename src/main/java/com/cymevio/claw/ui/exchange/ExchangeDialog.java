/*
 * Bottom-sheet dialog for exchanging points. It shows a prize list and an order list whose
 * adapters come from the presenter, and loads their data when the view data is set. The select-all
 * checkbox and the exchange button forward to the presenter. The presenter reports back through
 * onItemSelectChanged, which updates the score text and checkbox label, and through
 * onSelectAllChanged, which toggles the empty layout. refresh reads the displayed score back and
 * hands it to presenter.showExchangeSuccess.
 */
package com.cymevio.claw.ui.exchange;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.util.ClickGuard;
import com.gallania.base.BaseMvpFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FragmentExchangeBinding;

import java.util.Locale;

/**
 * 积分兑换
 */
public class ExchangeDialog extends BaseMvpFragment<ExchangePresenter, FragmentExchangeBinding> implements ExchangeContract.View2 {
    /**
     * Set once select-all has been clicked. Every check of select-all selects everything.
     */
    private boolean hasClickedOnce=false;

    /**
     * Wraps a new instance in a CommonDialogFragment with a dimmed bottom theme and shows it
     * through the given manager.
     */
    public static void show(FragmentManager manager) {
        new CommonDialogFragment.DialogFragmentBuilder()
                .theme(R.style.BottomViewWhiteWithDim)
                .gravity(Gravity.BOTTOM)
                .build()
                .show(manager, ExchangeDialog.newInstance());
    }

    public static ExchangeDialog newInstance() {
        return new ExchangeDialog();
    }


    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_exchange;
    }


    @Override
    protected void initView(View view) {
        // Both lists have nested scrolling off and a fixed size, so they scroll with the dialog
        // content instead of on their own.
        mBinding.prizeList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mBinding.prizeList.setAdapter(presenter.getPrizeAdapter());
        mBinding.prizeList.setNestedScrollingEnabled(false);
        mBinding.prizeList.setHasFixedSize(true);

        mBinding.orderList.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        mBinding.orderList.setAdapter(presenter.getOrderAdapter());
        mBinding.orderList.setNestedScrollingEnabled(false);
        mBinding.orderList.setHasFixedSize(true);

        // Close dismisses through CommonDialogFragment, the wrapper that show places this fragment
        // in.
        ClickGuard.setOnClick(mBinding.closeButton, o -> CommonDialogFragment.dismissDialog(ExchangeDialog.this));

        mBinding.selectAllCheck.setOnClickListener(view1 -> {
            // isChecked already reflects the toggle made by this click, so a tick selects and an
            // untick clears.
            if (mBinding.selectAllCheck.isChecked()) {
                if (!hasClickedOnce) {
                    presenter.selectAll();
                } else {
                    presenter.selectAll();
                }
            } else {
                presenter.clearSelection();
            }
            hasClickedOnce = true;
        });

        mBinding.exchangeButton.setOnClickListener(view1 -> presenter.exchange());
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Loads the list data once the view is set up.
        presenter.loadData(true);
    }


    @Override
    public void onItemSelectChanged(int totalScore, int selectedCount, boolean isAllSelected) {
        // The leading space is written into the text; refresh trims it off before parsing.
        mBinding.scoreText.setText(" " + totalScore);
        // The all_select label needs at least one selected item; for example, 3 of 5 selected
        // shows the selected_count label with 3, and 0 selected shows that label with 0 even when
        // isAllSelected is true.
        if (selectedCount > 0 && isAllSelected) {
            mBinding.selectAllCheck.setText(String.format(Locale.CHINESE, getString(R.string.all_select)));
        } else {
            mBinding.selectAllCheck.setText(String.format(Locale.CHINESE, getString(R.string.selected_count), selectedCount));
        }
        // setChecked does not fire the click listener, so syncing the box here does not call back
        // into the presenter.
        mBinding.selectAllCheck.setChecked(isAllSelected);
    }

    @Override
    public void onSelectAllChanged(boolean isEmpty) {
        // The empty layout shows only when the list is empty, and its image is set and made
        // visible in that case.
        mBinding.emptyLayout.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (isEmpty) {
            mBinding.emptyLayout.emptyImage.setBackgroundResource(R.mipmap.pic_empty);
            mBinding.emptyLayout.emptyImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refresh() {
        // Reads back the number written by onItemSelectChanged; for example, " 120" trims to 120.
        int exchanged = Integer.parseInt(mBinding.scoreText.getText().toString().trim());
        if (presenter != null) {
            presenter.showExchangeSuccess(exchanged);
        }

    }
}
