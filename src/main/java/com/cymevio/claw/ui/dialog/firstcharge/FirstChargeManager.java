/*
 * Runs the first-charge offer. It shows FirstChargeDialog only to users whose hasRecharge is 0,
 * and after a paid order it shows FirstChargeSuccessDialog for the same product. One listener is
 * shared by both dialogs; finishing either one reports true through the result callback stored
 * when the offer was shown.
 */
package com.cymevio.claw.ui.dialog.firstcharge;

import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;

import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.rich.RechargeProductItem;
import com.cymevio.claw.utils.ValueCallback2;

public class FirstChargeManager {

    /**
     * Bundle key under which both dialogs pass the product as JSON.
     */
    public static final String KEY = ":first_charge_key";

    interface FirstChargeListener {
        void onFirstChargeDone();
        void onFirstChargePaid(RechargeProductItem item);
    }

    private FragmentManager fragmentManager;
    /**
     * Set only when the offer is shown. A user who has already recharged gets no dialog and no
     * callback at all.
     */
    private ValueCallback2<Boolean> resultCallback;


    private FirstChargeListener listener =  new FirstChargeListener(){

        @Override
        public void onFirstChargeDone() {
            if (resultCallback != null) {
                resultCallback.onValue(true);
            }
        }

        @Override
        public void onFirstChargePaid(RechargeProductItem item) {
            showSuccess(item);
        }
    };

    public FirstChargeManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void showFirstCharge(RechargeProductItem item, ValueCallback2<Boolean> resultCallback) {
        // A value of 0 is the only case that shows the dialog; any other value leaves this call
        // doing nothing.
        if (UserSession.getUser().getHasRecharge() == 0) {
            this.resultCallback = resultCallback;
            FirstChargeDialog dialog =  FirstChargeDialog.newInstance(item, listener);
            new CommonDialogFragment.DialogFragmentBuilder().setGravity(Gravity.CENTER).build().show(fragmentManager, dialog);
        }
    }

    private void showSuccess(RechargeProductItem item) {
        FirstChargeSuccessDialog successDialog = FirstChargeSuccessDialog.newInstance(item, listener);
        CommonDialogFragment fragment = new CommonDialogFragment.DialogFragmentBuilder().setGravity(Gravity.CENTER).build();
        // However the success dialog goes away, the flow is reported as done, in addition to the
        // calls made by its own buttons.
        fragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                listener.onFirstChargeDone();
            }
        });
        fragment.show(fragmentManager, successDialog);
    }

}
