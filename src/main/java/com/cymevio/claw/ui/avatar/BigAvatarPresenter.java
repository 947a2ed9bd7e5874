/*
 * Uploads a new avatar and records it on the user profile in three asynchronous steps. It requests
 * one upload token, uploads the file with that token, then calls modifyUserInfo with the upload
 * result prefixed by "a:" as the portrait. On success, the session user gets the new portrait and
 * is saved, the view shows it, and a success toast appears; each failing step shows the
 * upload-failure toast instead. ModifyCallback runs the caller's callback on the session user and
 * then persists that user.
 */
package com.cymevio.claw.ui.avatar;

import android.content.Intent;

import com.quararen.data.model.HttpListData;
import com.quararen.api.upload.Uploader;
import com.quararen.api.upload.UploadApi;
import com.quararen.api.upload.UploadToken;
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

public class BigAvatarPresenter extends BaseMvpPresenter<BigAvatarContract.AvatarView2>
        implements BigAvatarContract.AvatarPresenter {

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    public void uploadAvatar(final File imageFile) {
        // Asks the server for exactly one upload token.
        UploadApi.getUploadTokens(1, new HttpCallback<HttpListData<UploadToken>>() {
            @Override
            public void onSuccess(HttpListData<UploadToken> list) {
                success(list);
            }

            public void success(HttpListData<UploadToken> list) {
                // A null or empty token list ends the flow with the failure toast.
                if (null != list && !list.isEmpty()) {
                    UploadToken token = list.list.get(0);
                    // Uploads the file with the first token's token and key; the first consumer
                    // receives the upload result and the second receives any error.
                    RxUtil.toSubscribeMain(Uploader.upload(token.token, token.key, imageFile),
                            new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    success((String) o);
                                }

                                public void success(final String result) throws Exception {
                                    // Only the portrait argument is set; every other field is
                                    // passed as null. An upload result of "xyz" becomes the
                                    // portrait "a:xyz".
                                    modifyUser(null, "a:" + result, null, null, null, null, null, null,
                                            AppContext.get()
                                                    .getString(R.string.profile_upload_avatar_fail),
                                            new Callback<User>() {
                                                @Override
                                                public void onResult(User user) {
                                                    // Sets the portrait on the session user passed in by
                                                    // ModifyCallback, which saves that same object right
                                                    // after this callback returns.
                                                    user.portrait = "a:" + result;
                                                    if (null != view) {
                                                        view.showAvatar(user.portrait);
                                                    }
                                                    ToastUtil.show(BigAvatarPresenter.this.getActivityHandler().getActivityContext(), R.string.profile_upload_avatar_success);
                                                }
                                            });
                                }
                            },
                            new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    success((Throwable) o);
                                }

                                public void success(Throwable throwable) throws Exception {
                                    ToastUtil.show(BigAvatarPresenter.this.getActivityHandler().getActivityContext(), R.string.profile_upload_avatar_fail);
                                }
                            });
                } else {
                    ToastUtil.show(BigAvatarPresenter.this.getActivityHandler().getActivityContext(), R.string.profile_upload_avatar_fail);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed token request also shows the upload-failure toast.
                super.onError(throwable);
                ToastUtil.show(BigAvatarPresenter.this.getActivityHandler().getActivityContext(), R.string.profile_upload_avatar_fail);
            }
        });
    }

    /**
     * Sends a profile update through UserApi with the given fields. ModifyCallback shows
     * failureMessage if the request fails and, on success, runs successCallback with the session
     * user before saving it.
     */
    public void modifyUser(String nickname, String portrait, Integer gender, String profession, Integer emotion,
            String birthday, String description, Integer location, String failureMessage, final Callback<User> successCallback) {

        ModifyCallback req = new ModifyCallback(getActivityHandler(), failureMessage, successCallback);
        UserApi.modifyUserInfo(nickname,
                portrait,
                gender,
                profession,
                emotion,
                birthday,
                description,
                location,
                req);
    }

    private class ModifyCallback extends HttpCallback<EmptyResponse> {

        String failureMessage;
        Callback<User> userCallback;

        public ModifyCallback(ActivityHandler handler, String failureMessage,
                Callback<User> callback) {
            super(handler);
            this.failureMessage = failureMessage;
            this.userCallback = callback;
        }

        @Override
        public void onSuccess(EmptyResponse emptyResponse) {
            success(emptyResponse);
        }

        /**
         * The callback runs before saveUser, so any change it makes to the user, such as the new
         * portrait, is included in what gets saved.
         */
        public void success(EmptyResponse data) {
            User user = UserSession.getUser();
            if (null != userCallback) {
                userCallback.onResult(user);
            }
            UserSession.saveUser(user);
        }

        @Override
        public void onFinish(HttpFinishInfo info) {
            super.onFinish(info);
            // Failures are reported with the message supplied by the caller rather than the
            // server's message.
            if (!info.isSuccess()) {
                Utils.showToast(BigAvatarPresenter.this.getActivityHandler().getActivityContext(), failureMessage);
            }
        }
    }
}
