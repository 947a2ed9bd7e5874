/*
 * Shows the account-security screen, where the user sees whether a phone number, WeChat and QQ are
 * linked and can start linking any that are not. Tapping the phone item opens either the
 * bound-phone view or the bind-phone flow. Tapping WeChat or QQ runs third-party authorization
 * through ShareManager, then sends the returned credentials to UserApi.bindThirdParty. On success
 * the cached User's binds string is extended and saved, and refreshBindState repaints the items
 * from UserSession, as it also does on every resume. ShareManager receives each onActivityResult
 * for the authorization round trip and is released in onDestroy.
 */
package com.cymevio.claw.ui.setting.safe;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.share.ShareManager;
import com.quararen.share.ShareLoginResult;
import com.quararen.util.DensityUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.gallania.base.BaseActivity;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.R;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.databinding.AccountSafetyBinding;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.dialog.DialogClickListener;
import com.cymevio.claw.ui.dialog.DialogHelper;
import com.cymevio.claw.ui.setting.BindPhoneActivity;
import com.cymevio.claw.ui.setting.BindPhoneSucceedActivity;

/**
 * 账户安全
 */

public class AccountSafetyActivity extends BaseActivity<AccountSafetyBinding> {

    /**
     * Opens this screen with the intent from createIntent; launch does the same with an inline
     * intent.
     */
    public static void start(@NonNull Context context) {
        context.startActivity(AccountSafetyActivity.createIntent(context));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AccountSafetyActivity.class);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AccountSafetyActivity.class));
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_account_safety;
    }

    @Override
    protected void setViewData(Bundle saveInstance) {
        // The choice is made at tap time from UserSession, so a number bound after the listener
        // was set is still picked up.
        mBinding.phoneItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.hasMobile()) {
                    startActivity(BindPhoneSucceedActivity.newIntent(AccountSafetyActivity.this, UserSession.getUser().mobile));
                } else {
                    startActivity(BindPhoneActivity.newIntent(AccountSafetyActivity.this));
                }
            }
        });

        // An already linked account only gets a toast; authorization runs only when UserSession
        // reports no WeChat link. The QQ item below follows the same rule.
        mBinding.wechatItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.hasWeixinBind()) {
                    ToastUtil.show(AccountSafetyActivity.this, R.string.bound_wechat);
                } else {
                    authorize(SHARE_MEDIA.WEIXIN);
                }
            }
        });

        mBinding.qqItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.hasQqBind()) {
                    ToastUtil.show(AccountSafetyActivity.this, R.string.bound_QQ);
                } else {
                    authorize(SHARE_MEDIA.QQ);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Refreshing here, not only in setViewData, makes the items reflect a phone bound in
        // BindPhoneActivity once the user comes back.
        super.onResume();
        refreshBindState();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to ShareManager, which the authorize call relies on to deliver its
        // callback.
        ShareManager.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    private void authorize(final SHARE_MEDIA media) {
        ShareManager.INSTANCE.authorize(getActivityContext(), media, new ShareManager.LoginCallback() {
            @Override
            public void onSuccess(ShareLoginResult result) {
                // Maps the platform to the server's account type: WEIXIN gives 2 and any other
                // media, here only QQ, gives 3.
                bindThirdPartyAccount(media == SHARE_MEDIA.WEIXIN ? 2 : 3, result.openId, result.accessToken, result.unionId);
            }

            @Override
            public void onFailed(int errorId, String msg) {
                ToastUtil.showText(getActivityContext(), msg);
            }
        });
    }

    private void bindThirdPartyAccount(final int type, String openId, String accessToken, String unionId) {
        // The call passes unionId, accessToken, openId in that order, which differs from the order
        // of this method's parameters.
        UserApi.bindThirdParty(type, unionId, accessToken, openId, new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse data) {
                bindSucceed(data);
            }

            // Updates the locally cached User so the screen changes without refetching it. binds
            // is a comma-separated list, so an empty value becomes "weixin" while "QQ" becomes
            // "QQ,weixin". A type other than 2 or 3 leaves binds as it was but still saves and
            // refreshes.
            public void bindSucceed(EmptyResponse data) {
                ToastUtil.show(getActivityContext(), R.string.bind_succeed);
                User user = UserSession.getUser();
                if (type == 2) { // 微信
                    if (TextUtils.isEmpty(user.getBinds())) {
                        user.setBinds("weixin");
                    } else {
                        user.setBinds(user.getBinds() + ",weixin");
                    }
                } else if (type == 3) { // QQ
                    if (TextUtils.isEmpty(user.getBinds())) {
                        user.setBinds("QQ");
                    } else {
                        user.setBinds(user.getBinds() + ",QQ");
                    }
                }
                // Saving before refreshBindState matters because the hasWeixinBind and hasQqBind
                // checks read from UserSession.
                UserSession.saveUser(user);

                refreshBindState();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base handling, the exception message is shown in a single-button
                // confirm dialog.
                showErrorDialog(e.getMessage());
            }
        });
    }

    private void refreshBindState() {
        // With nothing bound, the tips banner is shown and the phone item sits flush under it.
        // Once anything is bound, the banner goes and the item gets a 7dp top margin. In the
        // unbound branch the three items' info texts are left as they were.
        if (!UserSession.isBound()) {
            mBinding.unboundTips.setVisibility(View.VISIBLE);
            ((LinearLayout.LayoutParams) mBinding.phoneItem.getLayoutParams()).topMargin = DensityUtil.dp2px(0.0F);
        } else {
            mBinding.unboundTips.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) mBinding.phoneItem.getLayoutParams()).topMargin = DensityUtil.dp2px(7.0F);
            // Each item shows either its bound value in the normal text color or the unbound label
            // in the tips color. The phone item shows the number itself rather than a bound label.
            if (UserSession.hasMobile()) {
                mBinding.phoneItem.setInfoTextColorRes(R.color.colorText_4c4c4c);
                mBinding.phoneItem.setInfo(UserSession.getUser().mobile);
            } else {
                mBinding.phoneItem.setInfoTextColorRes(R.color.account_safety_tips);
                mBinding.phoneItem.setInfo(R.string.unbound);
            }
            if (UserSession.hasWeixinBind()) {
                mBinding.wechatItem.setInfoTextColorRes(R.color.colorText_4c4c4c);
                mBinding.wechatItem.setInfo(R.string.bound);
            } else {
                mBinding.wechatItem.setInfoTextColorRes(R.color.account_safety_tips);
                mBinding.wechatItem.setInfo(R.string.unbound);
            }
            if (UserSession.hasQqBind()) {
                mBinding.qqItem.setInfoTextColorRes(R.color.colorText_4c4c4c);
                mBinding.qqItem.setInfo(R.string.bound);
            } else {
                mBinding.qqItem.setInfoTextColorRes(R.color.account_safety_tips);
                mBinding.qqItem.setInfo(R.string.unbound);
            }
        }
    }

    private void showErrorDialog(String err) {
        ConfirmDialog dialog = DialogHelper.createConfirmDialog(this, err, getResources().getString(R.string.confirm), new DialogClickListener() {
            @Override
            public void onClick(int position, Dialog dialog) {
                dialog.dismiss();
            }
        });
        // DialogHelper may return null, in which case no dialog is shown.
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the authorize calls, releasing ShareManager for this activity before the base
        // class runs its own teardown.
        ShareManager.INSTANCE.release(this);
        super.onDestroy();
    }
}
