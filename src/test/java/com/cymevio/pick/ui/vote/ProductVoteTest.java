package com.cymevio.pick.ui.vote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymevio.claw.R;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.StandInSession;
import com.cymevio.pick.ui.mine.MineChooseTasteActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 64: the product voting list, opened by its deep link, and from it the user's own choices
 * with their product and followed tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductVoteTest {
    private StandInSession session;

    @After
    public void tearDown() {
        session.server.stop();
    }

    @Test
    public void deepLinkOpensTheVoteListAndItsMineScreen() throws Exception {
        session = new StandInSession();
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cymevio://app/selection/index?category=1"));
        Robolectric.buildActivity(SchemeHandlerActivity.class, link).create();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductVoteActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("category"));

        ProductVoteActivity vote = Robolectric.buildActivity(ProductVoteActivity.class, opened).setup().get();
        View empty = vote.findViewById(R.id.empty_view);
        RecyclerView list = vote.findViewById(R.id.recycler_view);
        StandInSession.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        vote.jumpMyChoose(null);
        Intent mine = shadowOf(vote).getNextStartedActivity();
        MineChooseTasteActivity choose = Robolectric.buildActivity(MineChooseTasteActivity.class, mine).setup().get();
        TabLayout tabs = choose.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
    }
}
