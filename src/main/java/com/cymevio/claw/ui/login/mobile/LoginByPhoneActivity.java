/*
 * Signs a user in with a phone number and an SMS code, and also offers WeChat and QQ sign-in
 * through LoginHelper. The user types a number, btnBack requests a code through
 * LoginApi2.sendSmsCode and then shows a 60-second countdown, and btnSendCode submits number and
 * code through LoginApi2.loginByMobile. Text watchers enable those two buttons once the inputs are
 * long enough, and the countdownTimer field doubles as the flag that blocks re-sending. Both
 * success paths reconnect SocketCenter, try a cached NimLoginManager login, clear the task with
 * finishAffinity and open MainActivity.
 */
package com.cymevio.claw.ui.login.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.braberex.socket.core.SocketCenter;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.http.bean.BaseBean;
import com.quararen.share.ShareManager;
import com.quararen.toast.ToastUtil;
import com.quararen.util.app.AppUtils;
import com.gallania.base.BaseActivity;
import com.cymevio.base.constant.LoginType;
import com.cymevio.claw.R;
import com.cymevio.claw.api.LoginApi2;
import com.cymevio.claw.databinding.ActivityLoginByPhoneBinding;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.models.user.LoginData;
import com.cymevio.claw.ui.login.LoginHelper;
import com.cymevio.claw.ui.main.MainActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.NimLoginManager;
import com.cymevio.claw.utils.TextViewUtils;
import com.cymevio.claw.utils.SimpleTextWatcher;
import com.cymevio.claw.utils.AppConstants;

public class LoginByPhoneActivity extends BaseActivity<ActivityLoginByPhoneBinding> {

    public static void start(Context mContext) {
        mContext.startActivity(getStartIntent(mContext));
    }

    /**
     * The intent carries no extras, so the screen needs no input state to start.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context,LoginByPhoneActivity.class);
    }

    /**
     * These are minimum lengths, compared with >= and <, not exact ones: 11 or more characters
     * enable sending, and 4 or more enable login.
     */
    private static final int PHONE_LENGTH = 11;
    private static final int CODE_LENGTH = 4;

    private String code;
    private String phone;
    /**
     * Non-null only while a countdown runs; the mobile watcher reads it to keep sending blocked,
     * and cancelCountDown sets it back to null.
     */
    private CountDownTimer countDownTimer;

    private LoginHelper loginHelper;

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_login_by_phone;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // runOnUiThread makes the button change run on the main thread whatever thread calls
        // onFailed, re-enabling what loginByAuthCode or loginByWechat disabled.
        loginHelper = new LoginHelper(this, new LoginHelper.LoginListener() {
            @Override
            public void onFailed() {
                runOnUiThread(() -> enableButtons());
            }

            @Override
            public void onSuccess() {
                // Unlike onLoginSuccess, this path saves no login data or last login type here; it
                // only restarts connections and navigates.
                SocketCenter.getInstance().reconnect();
                NimLoginManager.getInstance().loginIfCached();
                // finishAffinity closes this activity and those below it in the task first, so
                // Back from MainActivity does not lead back into the login flow.
                finishAffinity();
                MainActivity.launch(LoginByPhoneActivity.this);
            }
        });
        TextViewUtils.setClickableText(mBinding.textDeclaration, getResources().getString(R.string.login_declaration_clickable),
                view -> BrowserActivity.start(this, AppConstants.WebUrls.USER_AGREEMENT_URL));
        mBinding.setActivity(this);
        mBinding.editMobile.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The delete icon shows only from two characters on; clearing through it sets
                // empty text, which runs this watcher again and hides the icon.
                if (s.length() < 2) {
                    mBinding.ivDelete.setVisibility(View.GONE);
                } else {
                    mBinding.ivDelete.setVisibility(View.VISIBLE);
                }

                //未到倒计时未结束前 不可重新发送验证码
                if (s.length() >= PHONE_LENGTH && countDownTimer == null) {
                    mBinding.btnBack.setEnabled(true);
                }
            }
        });
        mBinding.ivDelete.setOnClickListener(view -> {
            mBinding.editMobile.setText("");
        });
        mBinding.editVerify.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Reaching 4 characters enables btnSendCode; login() still checks both lengths
                // again before sending.
                if (s.length() >= CODE_LENGTH) {
                    mBinding.btnSendCode.setEnabled(true);
                }
            }
        });
        mBinding.editMobile.requestFocus();
        AppUtils.showSoftInput(mBinding.editMobile);

        // The Done key acts like the matching button only while that button is enabled; returning
        // false leaves the default Done handling to the system.
        mBinding.editMobile.setOnEditorActionListener(
                (textView, i, keyEvent) -> {
                    if (i == EditorInfo.IME_ACTION_DONE && mBinding.btnBack.isEnabled()) {
                        sendVerifyCode();
                    }
                    return false;
                }
        );
        mBinding.editVerify.setOnEditorActionListener(
                (textView, i, keyEvent) -> {
                    if (i == EditorInfo.IME_ACTION_DONE && mBinding.btnSendCode.isEnabled()) {
                        login();
                    }
                    return false;
                }
        );


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareManager.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    private void startCountDown() {
        // Any running timer is cancelled first, so two timers never rewrite the button label at
        // once.
        cancelCountDown();
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so with 59,400 ms left the label shows 59.
                int num = (int) (millisUntilFinished / 1000);
                mBinding.btnBack.setText(String.format(getString(R.string.again_send_msg), num));
            }

            @Override
            public void onFinish() {
                // resetSendButton nulls the timer, which lets the mobile watcher enable sending
                // again.
                resetSendButton();
            }
        };
        countDownTimer.start();
    }

    private void onLoginSuccess(LoginData loginData) {
        AppConfig.getInstance().setLoginLastRecord(LoginType.Phone);
        // Session data is saved before SocketCenter and NimLoginManager are triggered.
        UserSession.saveLoginData(loginData);
        SocketCenter.getInstance().reconnect();
        NimLoginManager.getInstance().loginIfCached();
        finishAffinity();
        MainActivity.launch(LoginByPhoneActivity.this);
    }

    private void resetSendButton() {
        // Runs from timer and network callbacks that can arrive after the activity has started
        // closing, so views are left alone then.
        if (isDestroyed() || isFinishing())
            return;
        cancelCountDown();
        mBinding.btnBack.setText(R.string.login_mobile_verify_send);
        mBinding.btnBack.setEnabled(true);
    }

    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void sendVerifyCode() {
        // Disabled before the request so repeated taps cannot send twice; the countdown keeps it
        // disabled on success and resetSendButton re-enables it on failure.
        mBinding.btnBack.setEnabled(false);
        // Spaces are stripped, so "123 4567 8901" is sent as "12345678901".
        phone = mBinding.editMobile.getText().toString().replace(" ", "");

        LoginApi2.sendSmsCode(phone, new HttpCallback<BaseBean<Void>>() {
            @Override
            public void onSuccess(BaseBean<Void> bean) {
                if (isDestroyed() || isFinishing() || bean == null) {
                    return;
                }

                // Only code 0 counts as success; any other code re-enables sending at once without
                // a countdown.
                if (bean.getCode() == 0) {
                    startCountDown();
                    // 自动弹出键盘
                    AppUtils.showSoftInput(mBinding.editVerify);
                } else {
                    resetSendButton();
                }
                // The server's error text is shown whenever present, even alongside code 0.
                if (!TextUtils.isEmpty(bean.getError())) {
                    ToastUtil.show(getActivityContext(), bean.getError());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.show(getActivityContext(), e.getMessage());
                }
                resetSendButton();
            }

        });
    }

    public void login() {
        phone = mBinding.editMobile.getText().toString().replace(" ", "");
        code = mBinding.editVerify.getText().toString().trim();
        //手机号合法性判断
        if (phone.length() < PHONE_LENGTH) {
            ToastUtil.show(getActivityContext(), R.string.bind_phone_input_effective_num);
            return;
        }
        if (code.length() < CODE_LENGTH) {
            ToastUtil.show(getActivityContext(), R.string.bind_phone_input_effective_verification_code);
            return;
        }

        // The buttons stay disabled until onFinish re-enables them when the request ends, unless
        // the activity is already destroyed.
        disableButtons();
        LoginApi2.loginByMobile(phone, code, new HttpCallback<LoginData>() {
            @Override
            public void onSuccess(LoginData loginData) {
                if (isDestroyed()) {
                    return;
                }
                onLoginSuccess(loginData);
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
                if (isDestroyed()) {
                    return;
                }
                enableButtons();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // No toast when the activity is finishing or the error has no message; re-enabling
                // is left to onFinish.
                if (isFinishing() || e == null || e.getMessage() == null) {
                    return;
                }

                ToastUtil.show(getActivityContext(), e.getMessage());
            }
        });
    }

    /**
     * Disables the buttons and then starts loginByQq. The listener's onLoginFailed enables them
     * again.
     */
    public void loginByAuthCode() {
        disableButtons();
        loginHelper.loginByQq();
    }

    public void loginByWechat() {
        disableButtons();
        loginHelper.loginByWechat();
    }

    private void disableButtons() {
        mBinding.tvLoginByWechat.setEnabled(false);
        mBinding.tvPasswordLogin.setEnabled(false);
        mBinding.btnSendCode.setEnabled(false);
    }

    private void enableButtons() {
        mBinding.tvLoginByWechat.setEnabled(true);
        mBinding.tvPasswordLogin.setEnabled(true);
        mBinding.btnSendCode.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // The pending third-party login and the timer are stopped before super, so they stop
        // touching this activity's views once it is gone.
        loginHelper.cancelLogin();
        cancelCountDown();
        super.onDestroy();
    }
}
