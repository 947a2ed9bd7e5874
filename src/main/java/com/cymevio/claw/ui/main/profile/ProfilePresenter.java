/*
 * Fetches the signed-in user's data and task overview for the profile screen and pushes the
 * results to its view. User and balance are saved to UserSession before the view is touched, so
 * the session holds the new values even when no view is attached. Each view call first checks that
 * a view is present.
 */
package com.cymevio.claw.ui.main.profile;

import android.content.Intent;

import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.TaskApi;
import com.cymevio.claw.api.UserApi;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.TaskNoReceiveModel;
import com.cymevio.claw.models.user.User;

/**
 * 个人中心逻辑处理类
 *
 */
public class ProfilePresenter extends BaseMvpPresenter<ProfileContract.View2> implements ProfileContract.Presenter {

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    void loadUserInfo() {
        UserApi.getSelfInfo(new HttpCallback<User>() {
            @Override
            public void onSuccess(User data) {
                onUserLoaded(data);
            }

            public void onUserLoaded(User user){
                UserSession.saveUser(user);
                UserSession.saveRich(user.rich);

                if (view != null) {
                    view.showUser(user);
                    view.showRich(user.rich);
                }
            }


            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                if(view!=null){
                    view.onLoadFinished();
                }

            }
        });
    }

    void loadTaskStatus() {
        TaskApi.getTaskOverview(new HttpCallback<TaskNoReceiveModel>() {
            @Override
            public void onSuccess(TaskNoReceiveModel data) {
                onTaskStatusLoaded(data);
            }

            public void onTaskStatusLoaded(TaskNoReceiveModel task){
                if (view != null) {
                    // The badge shows the count of completed tasks.
                    view.showUnreadBadge(task.completed);
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                // On failure the badge is reset to zero, which hides it.
                if (!info.isSuccess()) {
                    if (view != null) {
                        view.showUnreadBadge(0);
                    }
                }
            }
        });
    }


}
