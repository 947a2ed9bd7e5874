/*
 * Presents the login screen with WeChat, QQ and phone options, with social login allowed only
 * after the user-agreement box is checked. Social login runs through LoginHelper, whose listener
 * calls onLoginSuccess or onLoginFailed. The login buttons are disabled while a social login is
 * pending and enabled again on failure or on any resume. The title layout scrolls left in an
 * endless loop while the activity lives, and onDestroy cancels both the pending login and that
 * animation.
 */
package com.cymevio.claw.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.view.View;

import com.braberex.socket.core.SocketCenter;
import com.quararen.dialog.DebugDialog;
import com.quararen.share.ShareManager;
import com.quararen.toast.ToastUtil;
import com.quararen.util.config.SdkConfig;
import com.gallania.base.BaseMvpActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ActivityLoginBinding;
import com.cymevio.claw.ui.login.mobile.LoginByPhoneActivity;
import com.cymevio.claw.ui.main.MainActivity;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.ui.web.BrowserLauncherBuilder;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.NimLoginManager;
import com.cymevio.claw.utils.TextViewUtils;

public class LoginActivity extends BaseMvpActivity<LoginPresenter, ActivityLoginBinding> implements LoginContract.View2 {

    private LoginHelper loginHelper;
    private ViewPropertyAnimatorCompat titleAnimator;

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    /** 清空task启动 */
    public static void startClearTask(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK, so both are set and any activities
        // already in the task are removed before login shows.
        starter.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(View container) {
        // Hides the toolbar when the base class supplies one, and starts the two wave views.
        if (getToolbar() != null) getToolbar().setVisibility(View.GONE);
        mBinding.waveSinTop.start();
        mBinding.waveSinBottom.start();
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        //处理隐私声明点击事件
        String declaration = getResources().getString(R.string.login_declaration_clickable);
        // Tapping the clickable part of the declaration text opens the user agreement page.
        TextViewUtils.setClickableText(
                mBinding.textDeclaration
                , declaration
                , (View view) -> {
                    BrowserActivity.start(LoginActivity.this, new BrowserLauncherBuilder().setUrl(AppConstants.WebUrls.USER_AGREEMENT_URL));
                });

        // Posting waits for layout, so getWidth returns the measured width; before layout it would
        // be 0 and the title would not move.
        mBinding.layout.post(() -> startTitleAnimation());

        loginHelper = new LoginHelper(this, new LoginHelper.LoginListener() {
            @Override
            public void onFailed() {
                onLoginFailed();
            }

            @Override
            public void onSuccess() {
                onLoginSuccess();
            }
        });

        // In debug builds a long press opens the debug dialog; returning false leaves the event
        // unconsumed.
        if (SdkConfig.DEBUG_MODE) {
            mContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DebugDialog d = new DebugDialog(LoginActivity.this);
                    d.show();
                    return false;
                }
            });
        }
    }

    /**
     * Resets the offset and slides the layout left by its full width over 60 seconds; when that
     * ends it restarts unless the activity is destroyed, which makes the scroll loop.
     */
    private void startTitleAnimation() {
        mBinding.layout.setTranslationX(0);
        titleAnimator = ViewCompat.animate(mBinding.layout)
                .translationXBy(-mBinding.layout.getWidth())
                .setDuration(60 * 1000)
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        if (!isDestroyed()) {
                            mBinding.layout.setTranslationX(0);
                            startTitleAnimation();
                        }
                    }
                });
        titleAnimator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Enabling on every resume leaves the buttons usable after returning from an authorization
        // screen or phone login, even if no callback arrived.
        enableLoginButtons();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Social SDK authorization results come back through this activity and are passed on to
        // ShareManager.
        ShareManager.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    /** 微信登录 */
    public void loginByWechat(View view) {
        // Without the agreement box checked only a toast is shown; no login starts.
        if (!mBinding.textDeclaration.isChecked()) {
            ToastUtil.showRes(LoginActivity.this, R.string.login_agree_privacy_policy);
        } else {
            // Disabling all three buttons first stops a second login while one is pending;
            // onLoginFailed or onResume enables them again.
            disableLoginButtons();
            loginHelper.loginByWechat();
        }
    }

    /** QQ登录 */
    public void loginByQq(View view) {
        if (!mBinding.textDeclaration.isChecked()) {
            ToastUtil.showRes(LoginActivity.this, R.string.login_agree_privacy_policy);
        } else {
            disableLoginButtons();
            loginHelper.loginByQq();
        }
    }

    /** 手机号登录 */
    public void loginByMobile(View view) {
        // Phone login opens its own screen without the agreement check and without disabling the
        // buttons.
        LoginByPhoneActivity.start(this);
    }

    private void onLoginSuccess() {
        // Starts the socket connection and NimLoginManager's cached login, then finishAffinity
        // closes this and any lower activities in the task before MainActivity opens.
        SocketCenter.getInstance().connect();
        NimLoginManager.getInstance().loginIfCached();
        finishAffinity();
        MainActivity.launch(this);
    }

    private void onLoginFailed() {
        // The failure callback may arrive off the main thread, so enabling the buttons is posted
        // to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enableLoginButtons();
            }
        });
    }

    private void disableLoginButtons() {
        mBinding.loginByWechat.setEnabled(false);
        mBinding.loginByQq.setEnabled(false);
        mBinding.loginByPhone.setEnabled(false);
    }

    private void enableLoginButtons() {
        mBinding.loginByWechat.setEnabled(true);
        mBinding.loginByQq.setEnabled(true);
        mBinding.loginByPhone.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending login callbacks from reaching this
        // activity.
        loginHelper.cancelLogin();
        if (titleAnimator != null) titleAnimator.cancel();
        super.onDestroy();
    }
}
