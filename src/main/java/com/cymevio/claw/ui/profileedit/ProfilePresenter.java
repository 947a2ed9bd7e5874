/*
 * Sends profile changes to the server through UserApi.modifyUserInfo and, on success, updates and
 * saves the session user. uploadAvatar chains three steps: it fetches one upload token, uploads
 * the file with it, then calls updateProfile with the returned URL prefixed by "a:" as the
 * portrait. ModifyCallback runs the caller's callback on the session user before saving that user,
 * and on any failed request shows the server message, or the caller's failure text when that
 * message is empty.
 */
package com.cymevio.claw.ui.profileedit;

import android.content.Intent;
import android.text.TextUtils;

import com.quararen.data.model.HttpListData;
import com.quararen.api.upload.UploadApi;
import com.quararen.api.upload.UploadToken;
import com.quararen.api.upload.Uploader;
import com.quararen.base.ActivityHandler;
import com.quararen.base.callback.Callback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.AppContext;
import com.videogo.util.Utils;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.data.EmptyResponse;
import com.gallania.base.util.RxUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.user.User;

import io.reactivex.functions.Consumer;

import java.io.File;

public class ProfilePresenter extends BaseMvpPresenter<ProfileEditContract.View2> implements ProfileEditContract.Presenter {


    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    public void uploadAvatar(final File avatar) {
        // Asks for one token and uses the first entry of the returned list.
        UploadApi.getUploadTokens(1, new HttpCallback<HttpListData<UploadToken>>() {
            @Override
            public void onSuccess(HttpListData<UploadToken> datas) {
                UploadToken token = datas.list.get(0);
                // A null token ends the flow with the failure toast and no upload.
                if (token != null) {
                    RxUtil.toSubscribeMain(Uploader.upload(token.token, token.key, avatar), new Consumer<String>() {
                        @Override
                        public void accept(final String url) throws Exception {
                            // The portrait is stored as "a:" followed by the uploaded URL; e.g. a
                            // URL "x/y.jpg" is sent as "a:x/y.jpg", and the same string is written
                            // to the session user on success.
                            updateProfile(null, "a:" + url, null, null, null, null, null, null,
                                    AppContext.get().getString(R.string.profile_upload_avatar_fail),
                                    new Callback<User>() {
                                        @Override
                                        public void onResult(User user) {
                                            String portrait = "a:" + url;
                                            user.portrait = portrait;
                                            // The view may have been detached by the time the
                                            // upload and save finish, so it is only refreshed when
                                            // still attached.
                                            if (view != null) {
                                                view.updateAvatar();
                                            }
                                            ToastUtil.show(getActivityHandler().getActivityContext(), R.string.profile_upload_avatar_success);
                                        }
                                    });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Utils.showToast(getActivityHandler().getActivityContext(), R.string.profile_upload_avatar_fail);
                        }
                    });
                } else {
                    Utils.showToast(getActivityHandler().getActivityContext(), R.string.profile_upload_avatar_fail);
                }
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                // Token request failures get the same avatar failure toast as a failed upload.
                Utils.showToast(getActivityHandler().getActivityContext(), R.string.profile_upload_avatar_fail);
            }
        });
    }

    /**
     * Callers pass null for every field they are not changing; failKey is the text shown when a
     * failed request carries no message, and callback runs only on success.
     */
    public void updateProfile(String nickname, String portrait, Integer gender, String profession,
                              Integer emotion, String birthday, String description, Integer location,
                              String failKey, Callback<User> callback) {
        UserApi.modifyUserInfo(nickname, portrait, gender, profession, emotion, birthday, description, location,
                new ModifyCallback(getActivityHandler(), failKey, callback));
    }

    private class ModifyCallback extends HttpCallback<EmptyResponse> {
        Callback<User> callback;
        String failKey;

        public ModifyCallback(ActivityHandler activityHandler, String failKey, Callback<User> callback) {
            super(activityHandler);
            this.failKey = failKey;
            this.callback = callback;
        }

        @Override
        public void onSuccess(EmptyResponse emptyResponse) {
            // The callback runs before saveUser, so any field it assigns on the session user is
            // what gets persisted.
            User user = UserSession.getUser();
            if (callback != null) {
                callback.onResult(user);
            }
            UserSession.saveUser(user);
        }

        @Override
        public void onFinish(HttpFinishInfo info) {
            super.onFinish(info);
            if (!info.isSuccess()) {
                // The server message takes precedence; failKey is shown only when that message is
                // empty.
                Utils.showToast(getActivityHandler().getActivityContext(), TextUtils.isEmpty(info.getMessage()) ? failKey : info.getMessage());
            }
        }
    }
}
