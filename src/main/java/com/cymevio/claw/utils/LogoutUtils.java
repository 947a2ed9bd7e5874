/*
 * Logs the user out. showLogoutConfirm builds a confirm dialog whose confirm button calls logout.
 * logout asks the server and, only on success, calls clearLoginState, which tears down IM,
 * session, socket and stored preferences, then resets navigation to the login screen.
 */
package com.cymevio.claw.utils;

import android.view.View;
import android.widget.TextView;

import com.braberex.socket.core.SocketCenter;
import com.quararen.base.ActivityHandler;
import com.quararen.frame.activity.ActivityManager;
import com.quararen.http.HttpCallback;
import com.quararen.util.AppContext;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.R;
import com.cymevio.claw.api.LoginApi2;
import com.cymevio.claw.cache.session.SessionPrefs;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.ui.dialog.ConfirmDialog;
import com.cymevio.claw.ui.login.LoginActivity;

public class LogoutUtils {

    public static void showLogoutConfirm(ActivityHandler activityHandler) {
        ConfirmDialog confirmDialog=new ConfirmDialog(activityHandler.getActivityContext());
        confirmDialog.setContentLayout(R.layout.dialog_center_confirm);
        View contentView=confirmDialog.getContentView();
        // Resource 0 removes the layout root's background.
        contentView.findViewById(R.id.rl_root).setBackgroundResource(0);
        TextView contentTv = contentView.findViewById(R.id.content_tv);
        View cancel = contentView.findViewById(R.id.cancel_tv);
        cancel.setOnClickListener(v -> confirmDialog.dismiss());
        View confirmBtn = contentView.findViewById(R.id.confirm_tv);
        // The dialog is dismissed before the request starts; cancel only dismisses.
        confirmBtn.setOnClickListener(v -> {
            confirmDialog.dismiss();
            logout();
        });
        contentTv.setText(R.string.confirm_exit);
        confirmDialog.show();
    }

    public static void logout() {
        // Only onSuccess is handled, so a failed logout request leaves all local login state in
        // place.
        LoginApi2.logout(new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse emptyResponse) {
                onLogoutResponse(emptyResponse);
            }

            public void onLogoutResponse(EmptyResponse response) {
                clearLoginState();
            }
        });
    }

    public static void clearLoginState() {
        NimLoginManager.getInstance().logout();
        UserSession.logout();
        SocketCenter.getInstance().stop(); //关闭socket
        SessionPrefs.getInstance().clear();

        // The login activity is started before finishAllExcept runs, so it is the one activity
        // left afterwards.
        LoginActivity.startClearTask(AppContext.get());
        AppConfig.getInstance().resetLocationPosition();
        ActivityManager.getInstance().finishAllExcept(LoginActivity.class);
    }
}
