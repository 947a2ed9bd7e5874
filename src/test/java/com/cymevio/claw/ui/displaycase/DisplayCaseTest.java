package com.cymevio.claw.ui.displaycase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.models.doll.Wardrobe3Model;
import com.cymevio.claw.models.doll.WardrobeModel;
import com.cymevio.claw.ui.SchemeHandlerActivity;
import com.cymevio.claw.ui.GuestOnMainScreen;
import com.cymevio.claw.ui.Screens;
import com.cymevio.claw.ui.SessionUser;
import com.cymevio.claw.ui.displaycase.share.ShareDisplayActivity;
import com.cymevio.claw.ui.live.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The profile's display case shows the dolls won, and the share in its toolbar at the top
 * opens the share card with them; another winner's case, opened by its link, shows theirs and
 * offers no share.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayCaseTest extends GuestOnMainScreen {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ownCaseSharesItsDollsAndAnotherUsersCaseShowsTheirs() {
        int winner = UserSession.getUid();
        SessionUser.playUntilCaught(104);
        SessionUser.keepMobileLogin("13800000001");
        SessionUser.playUntilCaught(104);
        SessionUser.playUntilCaught(101);
        openProfileTab();
        // The profile's display-case row counts the two dolls caught.
        TextView caught = main.get().findViewById(R.id.reward_tv);
        Screens.runClockUntil(() -> "2".contentEquals(caught.getText()));
        assertEquals("2", caught.getText().toString());
        main.get().findViewById(R.id.ll_display_case).performClick();
        DisplayActivity own = Screens.opened(DisplayActivity.class);
        RecyclerView list = own.findViewById(R.id.recycler_view);
        Screens.runClockUntil(() -> shows(list, 1));
        assertTrue(shows(list, 1));
        // The first time, the share's guide comes over the case, and a finger on it closes it.
        String guide = own.getString(R.string.guide_display_share);
        assertTrue(Screens.shows(own, guide));
        Screens.tap(Screens.shownText(own.getWindow().getDecorView(), guide));
        assertNull(Screens.shownText(own.getWindow().getDecorView(), guide));
        // The doll's picture (the stand-in's Lucky Monkey is of one colour) shows inside its medal frame.
        View icon = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.left_icon);
        Screens.runClockUntil(() -> middleColour(icon) == 0xff6a994e);
        assertEquals(0xff6a994e, middleColour(icon));
        // A finger on the doll opens its sheet, and one on the sheet's detail picture opens the viewer at that
        // picture while the sheet stays.
        Screens.tap(icon);
        RecyclerView pictures = (RecyclerView) Screens.inDialog(R.id.recycler_view);
        Screens.runClockUntil(() -> pictures.findViewHolderForAdapterPosition(1) != null && pictures.findViewHolderForAdapterPosition(1).itemView.getHeight() > 0);
        Screens.tap(pictures.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(0, Screens.started(ImagePagerActivity.class).getIntExtra(ImagePagerActivity.ENTER_INDEX, -1));
        assertNotNull(Screens.shownInDialog(R.id.recycler_view));
        // The pictures lie at the bottom of the screen, and a finger on the dimmed mask above them closes the sheet.
        Rect sheet = Screens.shownOnScreen(pictures);
        assertEquals(own.getResources().getDisplayMetrics().heightPixels, sheet.bottom);
        Screens.tap(pictures.getRootView(), sheet.centerX(), sheet.top / 2f);
        assertNull(Screens.shownInDialog(R.id.recycler_view));
        // The toolbar with the share lies at the top of the screen, above the dolls.
        assertTrue(Screens.shownOnScreen(own.getToolbar()).bottom <= Screens.shownOnScreen(list).top);
        assertTrue(own.getToolbar().getMenu().findItem(R.id.action_share).isVisible());

        Screens.tap(own.findViewById(R.id.action_share));
        ShareDisplayActivity share = Screens.opened(ShareDisplayActivity.class);
        RecyclerView card = share.findViewById(R.id.recycler_view);
        Screens.runClockUntil(() -> shows(card, 0));
        assertTrue(shows(card, 0));
        assertEquals("x 2", ((TextView) share.findViewById(R.id.tv_count)).getText().toString());
        // The share buttons lie beside the count and the doll.
        Screens.assertApart(share.findViewById(R.id.tv_count), share.findViewById(R.id.share_bottom_view));
        Screens.assertApart(card.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.left_icon), share.findViewById(R.id.share_bottom_view));

        // The other winner's case, opened by its link.
        Robolectric.buildActivity(SchemeHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("cymevio://app/displaycase?uid=" + winner))).create();
        DisplayActivity other = Screens.opened(DisplayActivity.class);
        RecyclerView theirs = other.findViewById(R.id.recycler_view);
        Screens.runClockUntil(() -> shows(theirs, 1));
        assertTrue(shows(theirs, 1));
        assertFalse(other.getToolbar().getMenu().findItem(R.id.action_share).isVisible());
    }

    /** Whether the row at the position shows one doll won. */
    private static boolean shows(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row != null && row.itemView.findViewById(R.id.left_count) != null
                && "x1".contentEquals(((TextView) row.itemView.findViewById(R.id.left_count)).getText());
    }

    /** The colour drawn at the middle of the view (native graphics draw it). */
    private static int middleColour(View view) {
        return Screens.drawFrames(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    @Test
    public void dollsArePackedThreeToARowInOrder() {
        List<WardrobeModel> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            WardrobeModel doll = new WardrobeModel();
            doll.wawaId = i;
            list.add(doll);
        }
        List<Wardrobe3Model> rows = Wardrobe3Model.getWardrobe3ModelList(list);
        assertEquals(2, rows.size());
        assertSame(list.get(2), rows.get(0).get(2));
        assertSame(list.get(3), rows.get(1).get(0));
        assertSame(list.get(4), rows.get(1).get(1));
        assertNull(rows.get(1).get(2));
        assertNull(rows.get(0).get(3));
    }
}
