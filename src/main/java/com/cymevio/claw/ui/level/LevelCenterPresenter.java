/*
 * Loads the level privilege list over HTTP and passes its list field to the attached view.
 * initData accepts any intent. Only the success callback is handled, and the result is dropped if
 * no view is attached.
 */
package com.cymevio.claw.ui.level;

import android.content.Intent;

import com.quararen.http.HttpCallback;
import com.quararen.data.model.HttpListData;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.LevelPrivilegeApi;
import com.cymevio.claw.models.level.LevelPrivilege;

public class LevelCenterPresenter extends BaseMvpPresenter<LevelContract.View2> {

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    public void loadPrivileges() {
        LevelPrivilegeApi.getLevelPrivilege(new HttpCallback<HttpListData<LevelPrivilege>>() {
            @Override
            public void onSuccess(HttpListData<LevelPrivilege> data) {
                if (view != null) {
                    view.showPrivileges(data.list);
                }
            }
        });
    }
}
