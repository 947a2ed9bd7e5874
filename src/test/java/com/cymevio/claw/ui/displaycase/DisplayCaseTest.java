package com.cymevio.claw.ui.displaycase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.cymevio.claw.models.display.DisplayListData;
import com.cymevio.claw.models.doll.Wardrobe3Model;
import com.cymevio.claw.models.doll.WardrobeModel;
import com.cymevio.claw.ui.StandInSession;
import com.google.gson.JsonObject;
import com.quararen.http.HttpClient;
import com.quararen.base.ActivityHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 55: a user's display case, its won dolls counted and laid out three to a row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DisplayCaseTest implements DisplayContract.View2 {
    @Rule
    public final StandInSession session = new StandInSession();
    private DisplayListData<WardrobeModel> stats;
    private List<WardrobeModel> dolls;

    @Test
    public void wonDollsAreShownWithTheirCount() throws Exception {
        session.winPrizes(2);
        DisplayPresenter presenter = new DisplayPresenter();
        presenter.attach(this);
        StandInSession.Answer<JsonObject> me = new StandInSession.Answer<JsonObject>() {};
        HttpClient.get("user/info/get", me);
        presenter.loadDisplayList(me.get().get("uid").getAsInt(), 1);
        StandInSession.await(() -> dolls != null);
        assertEquals(2, stats.stats.spoils);
        assertEquals(1, dolls.size());
        assertEquals(2, dolls.get(0).total);
        assertTrue(dolls.get(0).wawa.getIconUrl().endsWith(".png"));
        // A short page is the last one: no more is asked for.
        assertTrue(presenter.isLastPage());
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

    @Override
    public void showListData(DisplayListData<WardrobeModel> listData) {
        stats = listData;
    }

    @Override
    public void appendWardrobes(List<WardrobeModel> list) {
        dolls = list;
    }

    @Override
    public ActivityHandler getActivityHandler() {
        return session;
    }
}
