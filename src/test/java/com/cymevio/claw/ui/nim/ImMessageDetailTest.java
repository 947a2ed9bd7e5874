/*
 * Checks the system-message overview and detail. Overview rows are shown in a RecyclerView with
 * RecentMsgAdapter on the session's screen, and the first row's nickname and unread count are
 * checked. Clicking that row starts an activity, which is rebuilt from the shadow's next started
 * intent; its list must reach two entries. A second call to overview() must then report a count of
 * zero, which depends on the detail screen having marked the messages read.
 */
package com.cymevio.claw.ui.nim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cymevio.base.BaseApplication;
import com.cymevio.claw.R;
import com.cymevio.claw.models.ImMsgListBean;
import com.cymevio.claw.ui.StandInSession;
import com.quararen.http.HttpClient;
import com.quararen.request.RequestParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The system messages: a sender's row of the overview shows its unread count; opening it
 * marks the messages read and shows the sender's message list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ImMessageDetailTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void openingASendersRowMarksItReadAndShowsItsMessages() throws Exception {
        // The rows are hosted on session.screen, so a row click starts its activity from that
        // screen, where getNextStartedActivity can read it back.
        RecyclerView rows = new RecyclerView(session.screen);
        rows.setLayoutManager(new LinearLayoutManager(session.screen));
        RecentMsgAdapter adapter = new RecentMsgAdapter();
        rows.setAdapter(adapter);
        session.screen.setContentView(rows);
        ImMsgListBean overview = overview();
        assertEquals(2, overview.getCount());
        adapter.setNewData(overview.getList());
        // The adapter lays out rows on a later pass, so the test waits for a child view before
        // reading it.
        StandInSession.await(() -> rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals("Claw Club", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.unread_count)).getText().toString());

        row.performClick();
        // setup runs the detail activity through its full lifecycle with the intent the row
        // passed, so it loads that sender's messages.
        ImMessageDetailActivity detail = Robolectric.buildActivity(ImMessageDetailActivity.class,
                shadowOf(session.screen).getNextStartedActivity()).setup().get();
        ListView messages = detail.findViewById(R.id.recycler_view);
        // Two entries match the unread count of 2 seen in the overview.
        StandInSession.await(() -> messages.getAdapter().getCount() == 2);
        assertEquals("Welcome to the claw machines!", ((MsgDetailAdapter) messages.getAdapter()).getDetail(0).getMsg());
        // A fresh request is needed, since the earlier bean holds the counts as they were when
        // fetched.
        assertEquals(0, overview().getCount());
    }

    private ImMsgListBean overview() {
        // The empty braces make an anonymous subclass, which keeps ImMsgListBean as a type
        // argument readable through reflection; get() then yields the parsed answer.
        StandInSession.Answer<ImMsgListBean> overview = new StandInSession.Answer<ImMsgListBean>() {};
        HttpClient.request("/user/im/msgOverview", new RequestParams(), overview);
        return overview.get();
    }
}
