package com.cymevio.pick.ui.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import com.cymevio.pick.api.SelectionApi;
import com.cymevio.pick.models.ProductBean;
import com.cymevio.pick.ui.mine.MineChooseTasteActivity;
import com.quararen.data.model.HttpListData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 64: the product voting list, opened by its deep link, where a like is a vote; from it the
 * user's own products with their product and followed tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductVoteTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void deepLinkOpensTheVoteListWhereALikeCountsAndMineOpensTheUsersOnlineProduct() throws Exception {
        session.loginByMobile("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cymevio://app/selection/index?category=1"));
        Robolectric.buildActivity(SchemeHandlerActivity.class, link).create();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ProductVoteActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("category"));

        ProductVoteActivity vote = Robolectric.buildActivity(ProductVoteActivity.class, opened).setup().get();
        RecyclerView list = vote.findViewById(R.id.recycler_view);
        BaseQuickAdapter<ProductBean, ?> products = (BaseQuickAdapter<ProductBean, ?>) list.getAdapter();
        StandInSession.await(() -> products.getData().size() == 3
                && list.findViewHolderForAdapterPosition(products.getHeaderLayoutCount() + 1) != null);
        assertEquals(View.GONE, vote.findViewById(R.id.empty_view).getVisibility());
        ProductBean spaceDog = products.getData().get(1);
        assertEquals("Space Dog", spaceDog.getName());
        list.findViewHolderForAdapterPosition(products.getHeaderLayoutCount() + 1).itemView
                .findViewById(R.id.iv_like).performClick();
        StandInSession.await(() -> spaceDog.isThumbUp());
        assertTrue(spaceDog.isThumbUp());

        vote.jumpMyChoose(null);
        Intent mine = shadowOf(vote).getNextStartedActivity();
        MineChooseTasteActivity choose = Robolectric.buildActivity(MineChooseTasteActivity.class, mine).setup().get();
        TabLayout tabs = choose.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        RecyclerView named = choose.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        BaseQuickAdapter<ProductBean, ?> mineAdapter = (BaseQuickAdapter<ProductBean, ?>) named.getAdapter();
        View point = tabs.getTabAt(0).getCustomView().findViewById(R.id.taste_tab_point);
        StandInSession.await(() -> point.getVisibility() == View.VISIBLE
                && named.findViewHolderForAdapterPosition(mineAdapter.getHeaderLayoutCount() + 1) != null);
        assertEquals(2, mineAdapter.getData().size());
        assertEquals("Brown Bear", mineAdapter.getData().get(1).getName());

        // The user's product now in a room: opening it clears its mark and asks for its room.
        named.findViewHolderForAdapterPosition(mineAdapter.getHeaderLayoutCount() + 1).itemView.performClick();
        StandInSession.await(() -> point.getVisibility() == View.GONE);
        assertEquals(View.GONE, point.getVisibility());
        StandInSession.Answer<HttpListData<ProductBean>> after = new StandInSession.Answer<HttpListData<ProductBean>>() {};
        SelectionApi.getMySelectionList(1, after);
        assertFalse(after.get().list.get(1).isPushed());
    }
}
