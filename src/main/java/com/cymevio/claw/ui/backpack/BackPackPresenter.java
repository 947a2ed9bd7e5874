/*
 * Fetches the backpack item list through BagApi, pads it with placeholder PackModels so the grid
 * fills evenly, and hands the single reused packs list to the view. loadPacks starts the request
 * and fillPacks builds the list on success or failure. detach sets packs to null, so callbacks
 * that arrive later return before touching the view.
 */
package com.cymevio.claw.ui.backpack;

import android.content.Intent;

import com.quararen.data.model.HttpListData;
import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.BagApi;
import com.cymevio.claw.models.PackModel;

import java.util.ArrayList;
import java.util.List;

public class BackPackPresenter extends BaseMvpPresenter<BackPackContract.View2> implements BackPackContract.Presenter {
    /**
     * Must match the column count of the GridLayoutManager in MyBackPackActivity so that padding
     * completes a visual row.
     */
    private static final int SPAN_COUNT = 4;
    private static final int PAGE_SIZE = 20;
    private List<PackModel> packs = new ArrayList<>();

    @Override
    public boolean initData(Intent intent) {
        return true;
    }

    void loadPacks() {
        BagApi.getBagList(new HttpCallback<HttpListData<PackModel>>() {
            @Override
            public void onSuccess(HttpListData<PackModel> data) {
                if (view == null) return;
                fillPacks(PAGE_SIZE, data.list);
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                super.onFinish(finishInfo);
                if (!finishInfo.isSuccess()) {
                    // On failure the grid still shows a full page of 20 empty cells.
                    fillPacks(PAGE_SIZE, null);
                }
            }
        });
    }

    // Pads the list with empty placeholders up to a full page, or up to a complete grid row when the data exceeds a page.
    public void fillPacks(int pageSize, List<PackModel> data) {
        // Null only after detach.
        if (packs == null) return;
        int itemCount = data != null ? data.size() : 0;

        // The same list object is cleared and refilled on every call.
        packs.clear();
        if (pageSize >= itemCount) {
            if (itemCount > 0) {
                packs.addAll(data);
            }

            // Example: 5 items get 15 placeholders; null data gets all 20.
            for (int i = 1; i <= pageSize - itemCount; i++) {
                packs.add(new PackModel());
            }
        } else {
            if (itemCount > 0) {
                packs.addAll(data);
            }

            // Example: 23 items gives 23 % 4 = 3, so num = (5 + 1) * 4 = 24 and one placeholder is
            // added; 24 items gives num 0 and no padding.
            int num = itemCount % SPAN_COUNT != 0 ? (itemCount / SPAN_COUNT + 1) * SPAN_COUNT : 0;
            if (num > 0) {
                for (int j = 1; j <= num - itemCount; j++) {
                    packs.add(new PackModel());
                }
            }
        }

        view.showPacks(packs);
    }

    @Override
    public void detach() {
        super.detach();
        packs = null;
    }
}
