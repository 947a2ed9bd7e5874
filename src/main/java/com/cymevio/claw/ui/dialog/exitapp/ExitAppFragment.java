/*
 * Shows a centered dialog asking the user to confirm leaving the app. show() wraps a new instance
 * in a CommonDialogFragment and keeps the returned dialog in a static field. Exit closes the
 * dialog and then calls MainApplication.exitApp. Cancel only closes it, and it gets initial focus.
 * On a partner channel the download picture is replaced with a channel-specific image.
 */
package com.cymevio.claw.ui.dialog.exitapp;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.gallania.base.BaseFragment;
import com.cymevio.claw.MainApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ExitAppBinding;
import com.quararen.util.ChannelUtil;

/**
 * 退出对话框
 */
public class ExitAppFragment extends BaseFragment<ExitAppBinding> {

    /**
     * Holds the dialog returned by the latest show(); each call replaces it.
     */
    static CommonDialogFragment dialog;
    public static void show(FragmentManager fm){
        dialog = new CommonDialogFragment.Builder().setGravity(Gravity.CENTER).build().show(fm, new ExitAppFragment());
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_exit_app;
    }

    @Override
    protected void initView(View root) {
        mBinding.btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the application exit call runs.
                CommonDialogFragment.dismiss(ExitAppFragment.this);
                MainApplication.exitApp();
            }
        });
        mBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogFragment.dismiss(ExitAppFragment.this);
            }
        });
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // Cancel gets focus, so pressing confirm right away keeps the app open.
        mBinding.btnCancel.requestFocus();
        if(ChannelUtil.isPartnerChannel()){
            mBinding.ivDownload.setImageResource(R.drawable.exit_app_download_pic_haixin);
        }
    }
}
