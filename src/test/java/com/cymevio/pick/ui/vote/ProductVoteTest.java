package com.cymevio.pick.ui.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymevio.claw.R;
import com.cymevio.claw.StandInServers;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.pick.models.ProductBean;
import com.cymevio.pick.ui.mine.MineChooseTasteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The product vote page its link opens, with the round's schedule, where a like follows a
 * product; the user's own page lists their products and the followed one, and a product deleted
 * there stays gone.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductVoteTest extends StandInServers {

    @Test
    public void aLikedProductIsFollowedAndOneDeletedStaysGone() {
        SessionUser.keepMobileLogin("13800000001");
        ProductVoteActivity vote = open("cymevio://app/selection/index?category=1", ProductVoteActivity.class);
        RecyclerView list = vote.findViewById(R.id.recycler_view);
        BaseQuickAdapter<ProductBean, ?> products = (BaseQuickAdapter<ProductBean, ?>) list.getAdapter();
        // The page's head and its products come in two answers, in either order: a head that comes
        // second is put above the products in sight, and the user scrolls up to it.
        Screens.runClockUntil(() -> products.getHeaderLayoutCount() > 0 && products.getData().size() > 1);
        list.scrollToPosition(0);
        Screens.runClockUntil(() -> vote.findViewById(R.id.tv_end_time) != null
                && list.findViewHolderForAdapterPosition(products.getHeaderLayoutCount() + 1) != null);
        assertEquals("Round 1: the votes close on Sunday",
                ((TextView) vote.findViewById(R.id.tv_end_time)).getText().toString());
        ProductBean spaceDog = products.getData().get(1);
        assertEquals("Space Dog", spaceDog.getName());
        list.findViewHolderForAdapterPosition(products.getHeaderLayoutCount() + 1).itemView
                .findViewById(R.id.iv_like).performClick();
        Screens.runClockUntil(spaceDog::isThumbUp);

        MineChooseTasteActivity mine = open("cymevio://app/selection/mine/", MineChooseTasteActivity.class);
        RecyclerView named = tab(mine, 0), followed = tab(mine, 1);
        Screens.runClockUntil(() -> named.getChildCount() == 2 && followed.getChildCount() == 1);
        assertEquals(2, named.getChildCount());
        assertEquals("Space Dog", ((BaseQuickAdapter<ProductBean, ?>) followed.getAdapter()).getData().get(0).getName());
        followed.getChildAt(0).findViewById(R.id.iv_share_delete).performClick();
        Screens.inDialog(R.id.confirm_tv).performClick();
        Screens.runClockFor(1);

        // Opened again, the page has the followed product no more: its list loads empty.
        MineChooseTasteActivity again = open("cymevio://app/selection/mine/", MineChooseTasteActivity.class);
        View empty = again.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.error_view);
        Screens.runClockUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(((BaseQuickAdapter<?, ?>) tab(again, 1).getAdapter()).getData().isEmpty());
    }

    private static <T extends android.app.Activity> T open(String link, Class<T> screen) {
        Robolectric.buildActivity(SchemeHandlerActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create();
        return Screens.opened(screen);
    }

    private static RecyclerView tab(MineChooseTasteActivity mine, int position) {
        return mine.getSupportFragmentManager().getFragments().get(position).getView().findViewById(R.id.recycler_view);
    }
}
