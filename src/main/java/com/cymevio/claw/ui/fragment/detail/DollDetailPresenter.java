/*
 * Loads one doll's details for the detail view. loadDollDetail requests DollApi.getDollInfo by id
 * and passes the DollBean to showDoll on success. The result is dropped when no view is attached.
 * initData accepts any Intent.
 */
package com.cymevio.claw.ui.fragment.detail;

import android.content.Intent;

import com.quararen.http.HttpCallback;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.DollApi;
import com.cymevio.claw.models.doll.DollBean;

public class DollDetailPresenter extends BaseMvpPresenter<DollDetailContract.DollViewContract> implements DollDetailContract.DollPresenterContract {

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    void loadDollDetail(int dollId) {
        DollApi.getDollInfo(dollId, new HttpCallback<DollBean>() {
            @Override
            public void onSuccess(DollBean dollBean) {
                onDollLoaded(dollBean);
            }

            public void onDollLoaded(DollBean dollBean) {
                if (view != null) {
                    view.showDoll(dollBean);
                }
            }
        });
    }
}
