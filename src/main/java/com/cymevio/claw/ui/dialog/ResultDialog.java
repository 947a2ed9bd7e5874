package com.cymevio.claw.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * The short popup a viewer sees when the player's catch ends: a success or failure picture, the
 * failure one optionally with the holiday tip under it. The room closes it after two seconds.
 */
public class ResultDialog extends Dialog {

    private ResultDialog(Context context, int imageRes, boolean showTip) {
        super(context, R.style.ResultDialogStyle);
        setContentView(R.layout.dialog_viewer_result);
        ((ImageView) findViewById(R.id.result_image)).setImageResource(imageRes);
        TextView tip = findViewById(R.id.result_tip);
        tip.setVisibility(showTip ? View.VISIBLE : View.GONE);
        setCanceledOnTouchOutside(true);
    }

    public static ResultDialog createSuccess(Context context) {
        return new ResultDialog(context, R.mipmap.pic_result_success_viewer, false);
    }

    public static ResultDialog createFailure(Context context) {
        return new ResultDialog(context, R.mipmap.pic_result_failed_viewer, false);
    }

    public static ResultDialog createFailureWithTip(Context context) {
        return new ResultDialog(context, R.mipmap.pic_result_failed_viewer, true);
    }
}
