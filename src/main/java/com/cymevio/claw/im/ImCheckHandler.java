/*
 * Decides for the NIM UI kit whether a message may be sent, and supplies the dialogs and toasts
 * shown when it may not. check asks the server through ImApi.checkIm and turns the reply into a
 * result code for the kit's callback. It sends 0 when enabled and receive is 1. It sends 1 when
 * disabled or when the request fails. It sends 2 when enabled with any other receive value, or
 * when verify is empty. The banned listener offers an appeal page, and the refused listener only
 * shows the reason.
 */
package com.cymevio.claw.im;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.AppContext;
import com.cymevio.claw.R;
import com.cymevio.claw.api.ImApi;
import com.cymevio.claw.models.nim.ImCheck;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.ui.dialog.DialogHelper;

import javax.annotation.Nullable;

public class ImCheckHandler implements com.netease.nim.uikit.app.ImCheckSender {
    private static final String TAG = ImCheckHandler.class.getSimpleName();

    /**
     * 判断是否允许发消息
     */
    @Override
    public void check(@Nullable final String verify, @NonNull final String icon, @NonNull final com.netease.nim.uikit.app.ImCheckSender.CheckCallback callback) {
        // An empty or null verify answers 2 at once, without a server request.
        if (TextUtils.isEmpty(verify)) {
            callback.onResult(2, "");
            return;
        }

        ImApi.checkIm(verify, icon, new HttpCallback<ImCheck>() {
            @Override
            public void onSuccess(ImCheck data) {
                handleCheck(data);
            }

            public void handleCheck(ImCheck imCheck) {
                // enable is tested first, so a disabled reply gives 1 even when receive is 1.
                if (imCheck.enable == 0) {
                    callback.onResult(1, imCheck.disableReason);
                } else if (imCheck.receive == 1) {
                    callback.onResult(0, imCheck.disableReason);
                } else {
                    callback.onResult(2, imCheck.disableReason);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A failed request gives the same code as a disabled reply, but with a null
                // reason.
                callback.onResult(1, null);
                Log.w(TAG, ", [imCheck]" + t.getMessage());
            }
        });
    }

    /**
     * 获取黑名单对话框处理
     */
    @Override
    public com.netease.nim.uikit.app.ImCheckSender.BannedListener getBannedListener() {
        // The dialog has give-up and appeal buttons. Only the positive one opens APPEAL_URL in
        // BrowserActivity, and any other choice just closes it.
        return (context, reason) -> {
            DialogHelper.createConfirmDialog(context, null, reason, context.getString(R.string.im_banned_give_up),
                    context.getString(R.string.im_banned_appeal), (which, dialog) -> {
                        if (which == DialogHelper.POSITIVE) {
                            BrowserActivity.start(context, AppConstants.WebUrls.APPEAL_URL);
                        }
                    }).show();
        };
    }

    /**
     * 获取不能发消息提示处理
     */
    @Override
    public com.netease.nim.uikit.app.ImCheckSender.RefusedListener getRefusedListener() {
        return (context, reason) -> {
            // The toast uses the application context from AppContext, not the context passed in.
            ToastUtil.show(AppContext.get(), reason);
        };
    }
}
