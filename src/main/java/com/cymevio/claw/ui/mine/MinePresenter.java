/*
 * Fetches the signed-in user's profile and purse in two separate requests and hands each to the
 * view when it arrives. The profile is wrapped in the SDK's UserInfo shape before display. The
 * purse is also saved to the session. The two loads share no state, so either can be called first,
 * and a detached view only skips the display step.
 */
package com.cymevio.claw.ui.mine;

import android.content.Intent;

import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.user.Rich;
import com.cymevio.claw.models.user.User;
import com.prinonix.lib.sdk.user.UserInfoProvider;
import com.quararen.http.HttpCallback;

/**
 * Loads the signed-in user's card and purse from the server for the TV profile screen.
 */
public class MinePresenter extends BaseMvpPresenter<MineContract.MineView> {

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    public void loadUserInfo() {
        UserApi.getSelfInfo(new HttpCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // The view may have detached while the request was in flight; then nothing is
                // shown.
                if (view != null) {
                    // Adapts the app's User model to the SDK interface the view expects; each
                    // getter reads the response object when it is called.
                    view.showUserInfo(new UserInfoProvider.UserInfo() {
                        public int getWUid() {
                            return user.uid;
                        }

                        public String getNickName() {
                            return user.nickname;
                        }

                        public String getPortrait() {
                            return user.portrait;
                        }

                        public int getSpoils() {
                            return 0;
                        }

                        public int getGender() {
                            return user.gender;
                        }
                    });
                }
            }
        });
    }

    public void loadRich() {
        UserApi.getRichInfo(new HttpCallback<Rich>() {
            @Override
            public void onSuccess(Rich rich) {
                // The purse is saved before the view check, so the session gets it even when the
                // screen has gone.
                UserSession.saveRich(rich);
                if (view != null) {
                    view.showRich(rich);
                }
            }
        });
    }
}
