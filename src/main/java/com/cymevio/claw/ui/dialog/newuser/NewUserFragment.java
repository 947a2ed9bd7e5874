/*
 * Shows a centered new-user welfare dialog. Its one confirm button has focus on open; it closes
 * the dialog and then opens the web page through WebLauncher with the host activity.
 */
package com.cymevio.claw.ui.dialog.newuser;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.gallania.base.BaseFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.NewUserBinding;
import com.cymevio.claw.ui.web.WebLauncher;

/**
 * 新人福利 对话框
 */
public class NewUserFragment extends BaseFragment<NewUserBinding> {

    /**
     * Each call creates and shows a new instance. Nothing checks whether one is already showing.
     */
    public static void show(FragmentManager fm){
        new CommonDialogFragment.Builder().setGravity(Gravity.CENTER).build().show(fm, new NewUserFragment());
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_new_user;
    }

    @Override
    protected void initView(View root) {
        mBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is read in the same click right after the close, and it is passed
                // to WebLauncher.
                CommonDialogFragment.dismiss(NewUserFragment.this);
                WebLauncher.start(getActivity());
            }
        });
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.btnConfirm.requestFocus();
    }
}
