/*
 * Binds a phone number to the signed-in user in two steps: an SMS code request and a bind request
 * carrying that code. Watchers on the phone and code fields enable the send and bind buttons once
 * the text reaches PHONE_LENGTH and CODE_LENGTH, and submitBind checks both lengths again before
 * calling UserApi.bindMobile. sendCode disables the send button and starts a 60-second countdown
 * that relabels it each second; a failed request or the end of the countdown calls
 * resetSendButton. On success the masked number is saved into the session user and passed to
 * BindPhoneSucceedActivity, and this screen finishes.
 */
package com.cymevio.claw.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.quararen.http.HttpCallback;
import com.quararen.http.bean.BaseBean;
import com.quararen.toast.ToastUtil;
import com.quararen.util.AppContext;
import com.quararen.util.KeyboardUtil;
import com.gallania.base.BaseActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.ActivityBindPhoneBinding;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.utils.SimpleTextWatcher;
import com.cymevio.claw.utils.TextViewUtils;

/**
 * @description 绑定手机
 */
public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {

    /**
     * The phone number counts 11 characters after spaces are removed, and the code counts 4.
     */
    private static final int PHONE_LENGTH = 11;
    private static final int CODE_LENGTH = 4;

    /**
     * Null until the first code is sent; cancelCountdown stops it but keeps the reference, so from
     * then on the phone watcher never enables the send button and only resetSendButton does.
     */
    private CountDownTimer countDownTimer;


    public static Intent newIntent(Context context) {
        return new Intent(context, BindPhoneActivity.class);
    }


    public static void start(@NonNull Context context) {
        context.startActivity(newIntent(context));
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

        mBinding.btnSendCode.setOnClickListener(v -> sendCode());

        mBinding.btnBind.setOnClickListener(v -> submitBind());

        mBinding.etPhone.setOnEditorActionListener((TextView textView, int actionId, KeyEvent keyEvent) -> {
            // Done on the phone field sends a code only while the send button is enabled, so the
            // keyboard cannot bypass the countdown; returning false leaves the event to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE && mBinding.btnSendCode.isEnabled()) {
                sendCode();
            }
            return false;
        });

        mBinding.etCode.setOnEditorActionListener((TextView textView, int actionId, KeyEvent keyEvent) -> {
            // Done on the code field submits without looking at the bind button; submitBind's own
            // length checks guard this path.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitBind();
            }
            return false;
        });

        mBinding.etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon appears from two characters on; one character or an empty field
                // hides it.
                if (s.length() >= 2) {
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClear.setVisibility(View.GONE);
                }

                // Counts raw characters including spaces, so ten digits plus one space enables
                // sending even though the number sent then has only ten digits.
                if(s.length() >= PHONE_LENGTH && countDownTimer == null){
                    mBinding.btnSendCode.setEnabled(true);
                }
            }
        });

        mBinding.ivClear.setOnClickListener(v -> mBinding.etPhone.setText(""));

        mBinding.etCode.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The bind button is enabled here but never disabled again when the code gets
                // shorter.
                if(s.length() >= CODE_LENGTH){
                    mBinding.btnBind.setEnabled(true);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onTick and onFinish do not touch the binding of a destroyed screen.
        cancelCountdown();
    }

    /**
     * Shows the keyboard on the code field, strips spaces from the number, and disables the button
     * and starts the countdown before the request, so a second tap cannot send another request
     * while this one is pending.
     */
    private void sendCode(){
        KeyboardUtil.showSoftInput(mBinding.etCode);
        String phone = mBinding.etPhone.getText().toString().replace(" ", "");

        mBinding.btnSendCode.setEnabled(false);
        startCountdown();
        UserApi.sendSmsCode(phone, new HttpCallback<BaseBean<Void>>() {
            @Override
            public void onSuccess(BaseBean<Void> bean) {
                // Responses after the screen closes are dropped; a null bean also returns early
                // and leaves the countdown running.
                if (isDestroyed() || isFinishing() || bean == null) {
                    return;
                }
                // Code 0 keeps the button disabled so the countdown runs on; any other code stops
                // the countdown and re-enables sending. An error text is shown in either case.
                if (bean.getCode() == 0) {
                    mBinding.btnSendCode.setEnabled(false);
                } else {
                    resetSendButton();
                }

                if (!TextUtils.isEmpty(bean.getError())) {
                    ToastUtil.show(getActivityContext(), bean.getError());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (!TextUtils.isEmpty(t.getMessage())) {
                    ToastUtil.show(getActivityContext(), t.getMessage());
                }
                // A failed request re-enables sending at once instead of waiting out the
                // countdown.
                resetSendButton();
            }
        });
    }

    private void submitBind(){
        String phone = mBinding.etPhone.getText().toString().replace(" ", "");
        // The code is trimmed at both ends only, unlike the phone number, which loses every space.
        String code = mBinding.etCode.getText().toString().trim();

        // Checked here because the buttons stay enabled after edits.
        if (phone.length() < PHONE_LENGTH) {
            ToastUtil.show(getActivityContext(), R.string.bind_phone_input_effective_num);
            return;
        }

        if (code.length() < CODE_LENGTH) {
            ToastUtil.show(getActivityContext(), R.string.bind_phone_input_effective_verification_code);
            return;
        }
        UserApi.bindMobile(phone, code,new HttpCallback<Void>(){
            @Override
            public void onSuccess(Void data) {
                // Only the masked form is stored in the session user and shown on the success
                // screen; the full number is not kept here.
                String formatPhone = TextViewUtils.maskPhoneNumber(phone);
                User user = UserSession.getUser();
                user.mobile = formatPhone;
                UserSession.saveUser(user);
                startActivity(BindPhoneSucceedActivity.newIntent(BindPhoneActivity.this, formatPhone));
                finish();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ToastUtil.showMessage(AppContext.get(), t.getMessage());
            }
        });
    }

    /**
     * Cancels any running timer first so only one ever ticks, then counts 60 seconds in 1-second
     * ticks and calls resetSendButton at the end.
     */
    private void startCountdown() {
        cancelCountdown();
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Integer division truncates, so 59,990 ms remaining shows as 59 in the
                // again_send_msg text.
                int second = (int) (millisUntilFinished / 1000);

                mBinding.btnSendCode.setText(
                        String.format(
                                BindPhoneActivity.this.getString(R.string.again_send_msg),
                                second
                        )
                );
            }

            @Override
            public void onFinish() {
                resetSendButton();
            }
        };
        countDownTimer.start();
    }

    private void resetSendButton() {
        // Skipped once the screen is closing, because it is also reached from network callbacks
        // and from the timer's onFinish.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        cancelCountdown();
        mBinding.btnSendCode.setText(R.string.login_mobile_verify_send);
        mBinding.btnSendCode.setEnabled(true);
    }

    private void cancelCountdown() {
        // Does nothing before the first send.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
