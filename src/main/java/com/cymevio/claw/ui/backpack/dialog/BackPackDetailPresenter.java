/*
 * Loads one item's detail and uses the item through BagApi, forwarding each result to the detail
 * dialog. loadDetail caches the detail that canUse reads, so the fragment's open button calls
 * useItem only after a successful load that allows use. On failure, both requests toast the server
 * message.
 */
package com.cymevio.claw.ui.backpack.dialog;

import android.content.Intent;

import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.toast.ToastUtil;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.BagApi;
import com.cymevio.claw.models.BagUseModel;
import com.cymevio.claw.models.PackDetailModel;

public class BackPackDetailPresenter extends BaseMvpPresenter<BackPackDetailContract.View2> implements BackPackDetailContract.Presenter {
    private PackDetailModel detail;

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    void loadDetail(int id) {
        BagApi.getPropDetail(id, new HttpCallback<PackDetailModel>() {
            @Override
            public void onSuccess(PackDetailModel data) {
                // Cached before the view check, so canUse reflects the latest result even after
                // the view has detached.
                detail = data;
                if (view == null) return;
                view.showDetail(data);
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
                // Failures are shown as a toast only while a view is attached; success needs
                // nothing here because onSuccess handled it.
                if (finishInfo.isSuccess() || view == null) {
                    return;
                }
                ToastUtil.showMessage(getActivityHandler().getActivityContext(), finishInfo.getMessage());
            }
        });
    }

    boolean canUse() {
        return detail != null && detail.isCanUse();
    }

    void useItem(int id) {
        // Calls the view only on success; the view then replaces its detail panel with the result.
        BagApi.usePropItem(id, 1, new HttpCallback<BagUseModel>() {
            @Override
            public void onSuccess(BagUseModel data) {
                if (view == null) return;
                view.showUseResult(data);
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
                if (finishInfo.isSuccess() || view == null) {
                    return;
                }
                ToastUtil.showMessage(getActivityHandler().getActivityContext(), finishInfo.getMessage());
            }
        });
    }
}
