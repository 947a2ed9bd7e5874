/*
 * Shows the outcome of a novice recharge and decides what happens next. The image, text and button
 * label are set in show() from the success and showComputer flags, before the base show() runs.
 * onConfirm() then either posts an event for the next step or opens RechargeActivity for another
 * attempt.
 */
package com.cymevio.claw.ui.dialog;

import android.support.v4.app.FragmentActivity;

import com.cymevio.base.event.EventBusTop;
import com.cymevio.claw.R;
import com.cymevio.claw.data.EmptyRequest;
import com.cymevio.claw.data.StartComputerGameEvent;
import com.cymevio.claw.databinding.NoviceResultBinding;
import com.cymevio.claw.ui.recharge.RechargeActivity;

public class NoviceResultDialog extends BaseDialog<NoviceResultBinding> {

    /**
     * Both flags are fixed at construction. The theme constructor leaves both false, which gives
     * the failure layout.
     */
    private boolean success;
    private boolean showComputer;

    public static void show(FragmentActivity activity, boolean success, boolean showComputer) {
        NoviceResultDialog noviceResultDialog = new NoviceResultDialog(activity, success, showComputer);
        noviceResultDialog.show();
    }

    public NoviceResultDialog(FragmentActivity activity, boolean success, boolean showComputer) {
        super(activity);
        this.success = success;
        this.showComputer = showComputer;
    }

    public NoviceResultDialog(FragmentActivity activity, int themeResId) {
        super(activity, themeResId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_novice_result;
    }

    @Override
    public void show() {
        // There are three layouts: success with computer, success without it, and failure. The
        // failure button reads try-again whatever showComputer is.
        if (success) {
            binding.ivResult.setImageResource(R.mipmap.pic_success);
            binding.tvResult.setText(R.string.novice_top_up_success);
            if (showComputer) {
                binding.btnConfirm.setText(R.string.computer_immediately);
            } else {
                binding.btnConfirm.setText(R.string.start_immediately);
            }
        } else {
            binding.ivResult.setImageResource(R.mipmap.pic_failed);
            binding.tvResult.setText(R.string.novice_top_up_fail);
            binding.btnConfirm.setText(R.string.novice_try_again);
        }
        super.show();
    }

    /**
     * Success posts StartComputerGameEvent when showComputer is set and EmptyRequest otherwise.
     * Failure opens the recharge screen to try again.
     */
    public void onConfirm() {
        // The dialog closes first in every branch.
        dismiss();
        if (success) {
            if (showComputer) {
                EventBusTop.getDefault().post(new StartComputerGameEvent());
            } else {
                EventBusTop.getDefault().post(new EmptyRequest());
            }
        } else {
            RechargeActivity.start(activity);
        }
    }

    /**
     * Closes without posting any event or opening the recharge screen.
     */
    public void onDismissClick() {
        dismiss();
    }
}
