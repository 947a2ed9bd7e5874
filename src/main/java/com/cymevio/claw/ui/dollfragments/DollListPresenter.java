/*
 * Loads page 1 of the doll-fragment depot into an in-memory cache and shows it; later loadDolls
 * calls show the cache without a request while it has entries. Loaded beans have their score
 * filled in before display. Failed requests send the finish message to the view. A helper can also
 * build randomly scored sample dolls.
 */
package com.cymevio.claw.ui.dollfragments;

import android.content.Intent;

import com.quararen.data.model.HttpListData;
import com.quararen.http.HttpCallback;
import com.quararen.base.http.HttpFinishInfo;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.api.SplinterApi;
import com.cymevio.claw.models.doll.DollFragmentsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DollListPresenter extends BaseMvpPresenter<DollListContract.View2> implements DollListContract.Presenter {
    private List<DollFragmentsBean> dolls=new ArrayList<>();
    /**
     * Filled by a successful load; while non-empty it stands in for the network.
     */
    private List<DollFragmentsBean> cachedDolls=new ArrayList<>();

    @Override
    public boolean initData(Intent data) {
        return true;
    }



    @Override
    public void loadDolls() {
        // Always asks for page 1 and passes the cache, so results are appended to it.
        loadPage(1,cachedDolls);
    }

    private void loadPage(final int idx, final List<DollFragmentsBean> list) {
        // An empty cache, including one left empty by a load that returned no items, sends a new
        // request.
        if(list.size()>0){
            view.showDolls(list);
        }else {
        SplinterApi.getDebrisDepot(idx, new HttpCallback<HttpListData<DollFragmentsBean>>() {
            @Override
            public void onSuccess(HttpListData<DollFragmentsBean> dollFragmentsBeanHttpListData) {
                onPageLoaded(dollFragmentsBeanHttpListData);
            }

            public void onPageLoaded(HttpListData<DollFragmentsBean> dollFragmentsBeanHttpListData) {
                // A null list leaves the cache unchanged and does not update the view.
                if (dollFragmentsBeanHttpListData.list != null) {
                    list.addAll(dollFragmentsBeanHttpListData.list);
                        fillScores(list);
                        // Skipped when no view is attached by the time the response arrives.
                        if (view != null) {
                            view.showDolls(list);
                        }
                }
            }

            @Override
            public void onFinish(HttpFinishInfo finishInfo) {
                // The base handling runs first; a message is shown only when the request did not
                // succeed.
                super.onFinish(finishInfo);
                if (!finishInfo.isSuccess() && view != null) {
                    view.showMessage(finishInfo.getMessage());
                }
            }
        }).onStart();
        }
    }

    /**
     * A bean with a score of 0 but a positive wawa count gets its full total; for example, a score
     * of 0, a count of 2 and a total of 4 gives a score of 4, while a count of 0 leaves the score
     * at 0.
     */
    private void fillScores(List<DollFragmentsBean> list) {
        for (DollFragmentsBean bean : list) {
            if(bean.getHasScore()==0&&bean.getWawaNum()>0){
                bean.setHasScore(bean.getTotalScore());
            }
        }
    }

    // Builds randomly scored sample dolls when the list is null.
    private void createMockDolls() {
        if(dolls==null) {
            dolls = new ArrayList<>();
            // Twelve names, and one bean is built per name.
            String[] dollNames = new String[]{
                    "斯克鼠", "布朗熊", "萌萌虎", "抱抱兔", "起司猫", "黄嘴鸭",
                    "萌萌虎", "懒羊羊", "吉祥猴", "米其鹅", "玩玩狗", "皮皮猪"
            };
            Random random = new Random();
            for (int i = 0; i < dollNames.length; i++) {

                DollFragmentsBean bean = new DollFragmentsBean();

                int score = 0;

                // Points are chained: each point can only be earned if the one before it was, at
                // chances of 8, 7, 6 and 5 in 10, so scores run from 0 to 4 and a full 4 comes out
                // about 0.8*0.7*0.6*0.5 = 16.8% of the time.
                boolean has0 = random.nextInt(10) < 8;
                if (has0) {
                    score++;
                }
                boolean has1 = false;
                if (has0) {
                    has1 = random.nextInt(10) < 7;
                }
                if (has1) {
                    score++;
                }
                boolean has2 = false;
                if (has1) {
                    has2 = random.nextInt(10) < 6;
                }
                if (has2) {
                    score++;
                }
                boolean has3 = false;
                if (has2) {
                    has3 = random.nextInt(10) < 5;
                }
                if (has3) {
                    score++;
                }
                bean.setHasScore(score);
                bean.setName(dollNames[i]);
                // Levels cycle in pairs: indexes 0–1 give 0, 2–3 give 1, 4–5 give 2, 6–7 give 3,
                // then 8–9 give 0 and 10–11 give 1.
                bean.setLevel((i / 2) % 4);
                if (!bean.isNone()) {
                    // A first draw from 0 to 3 decides whether the bean has any; if it is
                    // non-zero, a second draw from 0 to 19 sets the count, and that draw can
                    // itself be 0.
                    bean.setWawaNum(random.nextInt(4));
                    if (bean.getWawaNum() > 0) {
                        bean.setWawaNum(random.nextInt(20));
                    }
                }
                dolls.add(bean);
            }
        }
    }
}
