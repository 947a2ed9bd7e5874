/*
 * Shows a caught item's picture in a centered dialog with an 8-second countdown, and reports to a
 * GameResultListener what ended it. show and newInstance pass the bean as a JSON string in the
 * arguments and set the callback directly on the instance. setViewData parses the bean and starts
 * the timer. Clicks, back press and timeout only record a result code and dismiss. onDetach then
 * delivers that code with the bean in a single callback.
 */
package com.cymevio.claw.ui.dialog.result.catchfirst;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.cymevio.base.util.JsonUtil;
import com.gallania.base.BaseFragment;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.CatchResultViewerFirstBinding;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.ui.live.result.GameResultListener;

public class CatchResultSuccessFirstDialog extends BaseFragment<CatchResultViewerFirstBinding> {

    private static final String TAG = CatchResultSuccessFirstDialog.class.getSimpleName();

    /**
     * Argument key for the bean's JSON. newInstance writes it and setViewData reads it back.
     */
    private static final String KEY_DATA = TAG + ":data";
    private static final String KEY_IS_CHRISTMAS = TAG + ":isChristmas";

    private GameResultListener callback;
    private CatchResultBean bean;

    /**
     * Sent to the callback from onDetach. It is 1 for confirm while counting, 2 for close, 3 for
     * timeout, and otherwise stays 0.
     */
    private int resultCode = 0;
    private CountDownTimer countDownTimer;
    /**
     * Starts at 8. onTick overwrites it with the remaining whole seconds and onFinish sets it to
     * 0, so onConfirmClick and onCancelClick can tell whether time has run out.
     */
    private int countdownSeconds = 8;
    /**
     * Captured in startCountdown so the timer callbacks can format the title text.
     */
    private Context context;

    public static void show(FragmentManager fragmentManager, CatchResultBean bean, GameResultListener callback) {

        new CommonDialogFragment.DialogFragmentBuilder()
                .setGravity(Gravity.CENTER)
                .build()
                .show(fragmentManager, newInstance(bean, callback));
    }

    /**
     * Only the bean goes into the bundle. The listener is held in a plain field.
     */
    private static CatchResultSuccessFirstDialog newInstance(CatchResultBean bean, GameResultListener callback) {
        CatchResultSuccessFirstDialog dialogFragment = new CatchResultSuccessFirstDialog();

        dialogFragment.setCallback(callback);

        Bundle args = new Bundle();
        args.putString(KEY_DATA, JsonUtil.toJson(bean));

        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public void setCallback(GameResultListener callback) {
        this.callback = callback;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_catch_result_viewer_first;
    }

    @Override
    protected void initView(View rootView) {
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        mBinding.setDialog(this);
        Bundle bundle = getArguments();
        // With no arguments, or JSON that does not parse, there is nothing to show, so the dialog
        // closes before any timer starts. resultCode is still 0 then, so onDetach reports 0 with a
        // null bean.
        if (bundle == null) {
            dismissDialog();
            return;
        }

        bean = JsonUtil.fromJson(bundle.getString(KEY_DATA), CatchResultBean.class);

        if (bean == null) {
            dismissDialog();
            return;
        }

        startCountdown();
    }

    private void startCountdown() {
        context = getContext();
        mBinding.shareBtn.setEnabled(true);

        // Cancels any earlier timer so two timers never write into the same title.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Requires bean.getWawa() to be non-null. The same empty-doll image serves as placeholder
        // and as error image.
        ImageLoader.with(getActivityContext()).scaleType(ImageScaleType.FIT_CENTER).load(bean.getWawa().getPicUrl()).placeholder(R.mipmap.img_doll_empty).error(R.mipmap.img_doll_empty).into(mBinding.resultIv);
        // The duration comes from the current countdownSeconds, 8 × 1000 = 8000 ms at first, with
        // one tick per second.
        countDownTimer = new CountDownTimer(countdownSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the value, so 7999 ms left shows as 7.
                countdownSeconds = (int) (millisUntilFinished / 1000);
                mBinding.titleTv.setText(String.format(context.getString(R.string.again_game_countdown_first), countdownSeconds));
            }

            @Override
            public void onFinish() {

                // Set to 0 explicitly because the last tick can leave 1. A later confirm click
                // then sees no time left and keeps code 3.
                countdownSeconds = 0;
                mBinding.titleTv.setText(String.format(context.getString(R.string.again_game_countdown_first), countdownSeconds));

                mBinding.shareBtn.setEnabled(false);

                // The timeout is recorded here and reported once by onDetach.
                if (callback != null) {
                    setResultCode(3);
                }

                dismissDialog();
            }
        };

        countDownTimer.start();
    }

    /**
     * After a timeout countdownSeconds is 0, so confirm only dismisses and the recorded 3 is what
     * gets reported.
     */
    public void onConfirmClick() {
        if (countdownSeconds > 0) {
            setResultCode(1);
        }
        dismissDialog();
    }

    public void onCloseClick() {
        setResultCode(2);
        dismissDialog();
    }

    /**
     * Back press routes here. While counting, it resets the code to 0 when a callback exists.
     * After a timeout it leaves 3 in place.
     */
    public void onCancelClick() {
        if (countdownSeconds > 0 && callback != null) {
            setResultCode(0);
        }

        dismissDialog();
    }

    private void setResultCode(int i) {
        this.resultCode = i;
    }


    /**
     * Every exit goes through here. The result is sent later, when the fragment detaches.
     */
    public void dismissDialog() {
        CommonDialogFragment.dismissFragment(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer together with the view, so onTick and onFinish do not write into
        // mBinding after the view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    @Override
    public boolean onBackPressed() {
        onCancelClick();
        return true;
    }

    @Override
    public void onDetach() {
        // The only place the result is reported, so each detach sends one callback carrying the
        // last code that was set.
        if (callback != null) {
            callback.onResultAction(resultCode, bean);
        }
        super.onDetach();
    }
}
