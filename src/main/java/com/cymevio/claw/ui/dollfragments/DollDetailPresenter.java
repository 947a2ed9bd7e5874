/*
 * Presenter for the doll detail screen. selectDoll stores the chosen bean and sets its status
 * text. loadDetail then requests that doll's detail by its wawa id and copies the returned count,
 * expiry and tips onto the stored bean. It shows the bean, then rebuilds dollList from the bean
 * plus one entry per returned date. When the response's share switch is 1, it also fetches share
 * info and turns it into ShareContent for the view. The selectedDoll, dollList and shareParams
 * fields are shared between these callbacks.
 */
package com.cymevio.claw.ui.dollfragments;

import android.content.Intent;

import com.quararen.http.HttpCallback;
import com.quararen.share.ShareContent;
import com.quararen.util.AppContext;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.R;
import com.cymevio.claw.api.SplinterApi;
import com.cymevio.claw.models.ShareInfo;
import com.cymevio.claw.models.doll.DollFragmentsBean;

import java.util.ArrayList;
import java.util.List;

public class DollDetailPresenter extends BaseMvpPresenter<DollDetailContract.View2> implements DollDetailContract.Presenter {
    /**
     * Null until selectDoll runs; loadDetail and loadShareInfo both read its wawa id.
     */
    private DollFragmentsBean selectedDoll;

    @Override
    public boolean initData(Intent data) {
        // Accepts any intent without reading it.
        return true;
    }

    @Override
    public void selectDoll(DollFragmentsBean item) {
        String collecting = AppContext.get().getString(R.string.collecting);
        // Status text is the not_has string for a bean whose isNone is true, otherwise the
        // collecting string.
        item.setDateStr(item.isNone() ? AppContext.get().getString(R.string.not_has) : collecting);
        selectedDoll = item;
    }

    @Override
    public void loadDetail() {
        SplinterApi.getDebrisInfo(selectedDoll.getWawaId(), new HttpCallback<DollFragmentsBean>() {
            @Override
            public void onSuccess(DollFragmentsBean dollFragmentsBean) {
                onDetailLoaded(dollFragmentsBean);
            }

            public void onDetailLoaded(DollFragmentsBean dollFragmentsBean) {
                // Cleared first so a repeated load replaces the list instead of appending to it.
                dollList.clear();
                selectedDoll.isChecked = true;
                // Only count, expiry and tips come from the response; name, level, shard and the
                // other fields stay those of the selected bean.
                selectedDoll.setAllNum(dollFragmentsBean.getAllNum());
                selectedDoll.setExpire(dollFragmentsBean.getExpire());
                selectedDoll.setTips(dollFragmentsBean.getTips());
                view.showDetail(selectedDoll);
                //set doll data
                if (!selectedDoll.isDisplay()) {
                    // The selected doll heads the list only when its display flag is false.
                    dollList.add(selectedDoll);
                }
                //load share info
                if (dollFragmentsBean.getShareSwitch() == 1) {
                    loadShareInfo();
                }

                // A null or empty date list leaves only the selected doll in the list, or nothing
                // at all if it was skipped above.
                if (dollFragmentsBean.getDate() != null && dollFragmentsBean.getDate().size() > 0) {
                    int len = dollFragmentsBean.getDate().size();
                    for (int i = 0; i < len; i++) {
                        DollFragmentsBean item = new DollFragmentsBean();
                        item.setName(selectedDoll.getName());
                        item.setLevel(selectedDoll.getLevel());
                        item.setShard(selectedDoll.getShard());
                        // Each date entry becomes a copy with a fixed score of 4 of 4; for
                        // example, three dates give three copies, each showing its own dateline as
                        // the date text.
                        item.setTotalScore(4);
                        item.setHasScore(4);
                        item.setWawaNum(selectedDoll.getWawaNum());
                        item.setAllNum(selectedDoll.getAllNum());
                        item.setDateStr(dollFragmentsBean.getDate().get(i).getDateline());
                        dollList.add(item);
                    }
                }
                // Shown even when the list is empty.
                view.showDolls(dollList);
            }
        }).onStart();

    }

    /**
     * The same list instance is reused and passed to the view on every load.
     */
    private List<DollFragmentsBean> dollList = new ArrayList<>();
    private ShareContent shareParams;

    @Override
    public void exchange(String type) {
        // Sends the share type to operateShare; the success callback takes no action.
        SplinterApi.operateShare(type, new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }
        });
    }

    private void loadShareInfo() {
        SplinterApi.shareDebris(selectedDoll.getWawaId(), new HttpCallback<ShareInfo>() {
            @Override
            public void onSuccess(ShareInfo shareInfo) {
              onShareInfoLoaded(shareInfo);
            }

            public void onShareInfoLoaded(ShareInfo shareInfo) {
                // A null response leaves the share content unchanged and the view is not told.
                if (null != shareInfo) {
                    shareParams = new ShareContent();
                    // The title defaults to the app name and is replaced only by a non-null server
                    // title; the description stays unset when the server gives none, and the URL
                    // is copied as is.
                    shareParams.title = AppContext.get().getString(R.string.app_name);
                    if (shareInfo.title != null) {
                        shareParams.title = shareInfo.title;
                    }
                    shareParams.iconRes = R.mipmap.ic_logo_share;
                    if (shareInfo.description != null) {
                        shareParams.description = shareInfo.description;
                    }
                    shareParams.url = shareInfo.shareUrl;
                    view.showShare(shareParams);
                }
            }
        }).onStart();
    }
}
