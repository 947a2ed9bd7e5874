/*
 * Lists recent message contacts. initView sets up a RecyclerView with a RecentMsgAdapter and an
 * empty view in EMPTY state, then setViewData requests "/user/im/msgOverview" with no parameters
 * and gives the returned list to the adapter.
 */
package com.cymevio.claw.ui.nim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quararen.request.RequestParams;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.gallania.base.BaseActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.models.ImMsgListBean;
import com.cymevio.claw.widget.EmptyCustomView;

public class NewContactActivity extends BaseActivity {
    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, NewContactActivity.class);
        context.startActivity(intent);
    }

    private RecyclerView recyclerView;
    private RecentMsgAdapter adapter;
    private EmptyCustomView emptyView;

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_common_recycleview;
    }

    @Override
    protected void initView(final View rootView) {

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setTitle(getString(R.string.activity_contact));
        adapter = new RecentMsgAdapter();
        emptyView = new EmptyCustomView(this);
        emptyView.setVisibility(View.VISIBLE);
        // The empty view is created visible and in EMPTY state before it is handed to the adapter.
        emptyView.setErrorType(EmptyCustomView.EMPTY);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {

        // Only onSuccess is overridden, so failures are left to HttpCallback's own handling.
        HttpClient.request("/user/im/msgOverview", new RequestParams(), new HttpCallback<ImMsgListBean>() {
            @Override
            public void onSuccess(ImMsgListBean rsp) {
                // A null response leaves the adapter's data unchanged.
                if (rsp != null) {
                    adapter.setNewData(rsp.getList());
                }
            }
        });
    }

}
