/*
 * Shows one backpack item in a centered dialog. The item arrives as JSON in the arguments; its
 * name and icon are bound at once while the presenter fetches the full detail. The open button
 * asks the presenter whether the item can be used, then calls useItem, whose result swaps the
 * detail panel for a result panel. On destroy the fragment posts a Marker event.
 */
package com.cymevio.claw.ui.backpack.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.util.JsonUtil;
import com.gallania.base.BaseMvpFragment;
import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.BackPackDialogBinding;
import com.cymevio.claw.models.BagUseModel;
import com.cymevio.claw.models.PackDetailModel;
import com.cymevio.claw.models.PackModel;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.events.Marker;

public class BackPackDetailFragment extends BaseMvpFragment<BackPackDetailPresenter, BackPackDialogBinding> implements BackPackDetailContract.View2 {

    private PackModel pack;

    /**
     * Serialises the model to JSON under "item_info"; initData parses it back, so the fragment
     * works on its own copy rather than the adapter's object.
     */
    public static BackPackDetailFragment newInstance(PackModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("item_info", JsonUtil.toJson(model));
        BackPackDetailFragment fragment = new BackPackDetailFragment();
        fragment.setArgumentsData(bundle);
        return fragment;
    }

    /**
     * Wraps the fragment in a CommonDialogFragment with ResultDialogStyle and center gravity, and
     * returns the inner fragment, not the dialog.
     */
    public static BackPackDetailFragment show(FragmentManager fm, PackModel model) {
        BackPackDetailFragment fragment = newInstance(model);
        CommonDialogFragment.DialogFragmentBuilder builder = new CommonDialogFragment.DialogFragmentBuilder();
        CommonDialogFragment dialogFragment = builder.setStyle(R.style.ResultDialogStyle).setGravity(Gravity.CENTER).build();
        dialogFragment.showFragment(fm, fragment);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_pack_detial;
    }

    @Override
    protected void initView(View rootView) {
        mBinding.closeBtn.setOnClickListener(v -> CommonDialogFragment.dismissDialog(BackPackDetailFragment.this));
        mBinding.resultLayout.resultCloseBtn.setOnClickListener(v -> CommonDialogFragment.dismissDialog(BackPackDetailFragment.this));
        mBinding.openBtn.setOnClickListener(v -> {
            // canUse stays false until the detail request has succeeded, so an early tap shows the
            // no-key message instead of calling the API.
            if (!presenter.canUse()) {
                ToastUtil.showResource(getActivityContext(), R.string.bag_open_box_without_key);
            } else {
                presenter.useItem(pack.pid);
            }
        });
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            // setViewData reads pack.pid, so pack must be set here; newInstance or show supply the
            // needed arguments.
            pack = JsonUtil.fromJson(bundle.getString("item_info"), PackModel.class);
        }
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Starts the detail request first, then fills name and icon from the local copy without
        // waiting for the request.
        presenter.loadDetail(pack.pid);
        bindPack(pack);
    }

    private void bindPack(PackModel pack) {
        if (this.pack != null) {
            mBinding.nameTv.setText(pack.name);
            ImageLoader.with(this).scaleType(ImageScaleType.FIT_CENTER).load(UrlUtils.resolveImageUrl(pack.icon)).into(mBinding.iconImg);
        }
    }

    @Override
    public void showDetail(PackDetailModel detailModel) {
        mBinding.descriptionTv.setText(detailModel.description);

        // The open button and its background change only when openTips has text; otherwise they
        // stay as the layout defines them.
        if (!TextUtils.isEmpty(detailModel.openTips)) {
            mBinding.openBtn.setVisibility(View.VISIBLE);
            mBinding.openBtn.setText(detailModel.openTips);
            mBinding.detailBg.setBackgroundResource(R.mipmap.ic_bag_info_with_btn);
        }
    }

    @Override
    public void onDestroy() {
        // Posts before super.onDestroy; MyBackPackActivity subscribes to Marker and reloads its
        // list when it receives one.
        EventBusTop.getDefault().post(new Marker());
        super.onDestroy();
    }

    @Override
    public void showUseResult(BagUseModel useModel) {
        playFadeOut();
        ImageLoader.with(this).scaleType(ImageScaleType.FIT_CENTER).load(UrlUtils.resolveImageUrl(useModel.icon)).into(mBinding.resultLayout.resultImg);
        mBinding.resultLayout.resultNameTv.setText(useModel.name);
    }

    // Hides the detail panel and shows the result panel
    private void playFadeOut() {
        // A 10 ms fade makes the change almost instant. The result panel is shown at once, and the
        // detail panel becomes GONE only when the fade ends.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(mBinding.detailLayout, "alpha", 1f, 0f);
        fadeOut.setDuration(10);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBinding.detailLayout.setVisibility(View.GONE);
            }
        });
        fadeOut.start();
        mBinding.resultLayout.getRoot().setVisibility(View.VISIBLE);
    }
}
