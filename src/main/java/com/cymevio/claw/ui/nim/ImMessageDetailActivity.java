/*
 * Pages through a system account's message history from /user/im/msgList, using the systemUid
 * extra as the key and the user extra as the title. setViewData loads the current page. It is
 * called again with a higher page number each time the list is pulled from the start, until a
 * response comes back empty or incomplete. Each page is stamped with the system user's portrait
 * and placed ahead of the messages already shown.
 */
package com.cymevio.claw.ui.nim;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.quararen.http.HttpCallback;
import com.quararen.http.HttpClient;
import com.quararen.request.RequestParams;
import com.gallania.base.BaseActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.models.ImMsgDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ImMessageDetailActivity extends BaseActivity {

    private MessageListView listView;

    private MsgDetailAdapter adapter;
    private List<ImMsgDetailBean.MsgListDetailBean> messages;
    private String systemUid;
    /**
     * Page number sent to the server, starting at 1 and raised before each further request.
     */
    private int page = 1;
    /**
     * Once true, pulling from the start no longer requests pages.
     */
    private boolean noMoreData = false;

    public static void start(Context context, String systemUid, String user) {
        Intent intent = new Intent(context, ImMessageDetailActivity.class);
        intent.putExtra("systemUid", systemUid);
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_common_listview;
    }

    @Override
    protected void initView(View view) {
        systemUid = getIntent().getStringExtra("systemUid");
        listView = findViewById(R.id.recycler_view);
        listView.requestDisallowInterceptTouchEvent(true);
        // Refreshing only from the start fits pages being inserted at the top of the list.
        listView.setMode(AutoRefreshListView.Mode.START);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        setTitle(getIntent().getStringExtra("user"));
        messages = new ArrayList<>();
        adapter = new MsgDetailAdapter(this, messages);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new AutoRefreshListView.OnRefreshListener() {
            @Override
            public void onRefreshFromStart() {
                // Reuses setViewData as the page loader; it never reads the null bundle.
                if (!noMoreData) {
                    page++;
                    setViewData(null);
                }
            }

            @Override
            public void onRefreshFromEnd() {

            }
        });

    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        RequestParams params = new RequestParams();
        params.put("systemUid", systemUid);
        params.put("page", page);
        HttpClient.request("/user/im/msgList", params, new HttpCallback<ImMsgDetailBean>() {
            @Override
            public void onSuccess(ImMsgDetailBean response) {
                handleMessageList(response);
            }

            public void handleMessageList(Object response) {
                ImMsgDetailBean bean = (ImMsgDetailBean) response;
                // A missing list, a missing system user or an empty page all count as the end of
                // the history, and the shown list is left as it was.
                if (bean == null || bean.getList() == null || bean.getSystemUser() ==null || bean.getList().isEmpty()) {
                    noMoreData = true;
                } else {
                    for (ImMsgDetailBean.MsgListDetailBean b : bean.getList()) {
                        // Every message receives the system user's portrait; a null entry ends
                        // handling of this page before anything is added.
                        if(b !=null){
                            b.setPortrait(bean.getSystemUser().getPortrait());
                        }else{
                            return;
                        }
                    }
                    if (messages.isEmpty()) {
                        messages.addAll(bean.getList());
                    } else {
                        // The new page goes first: with 20 messages shown and a new page of 20,
                        // the result is the new 20 followed by the old 20. messages now refers to
                        // the list object from the response.
                        bean.getList().addAll(messages);
                        messages = bean.getList();
                    }
                    // The adapter is given the list again because messages may now be a different
                    // object from the one passed to its constructor.
                    adapter.setData(messages);
                }
            }
        });
    }
}
