/*
 * Shows a user's trophy display case: a header with stats over a paged list of rows, each holding
 * up to three items. initView reads the DisplayTransBean from the intent, finishes when it is
 * missing or its uid is not positive, and builds the list. setViewData then asks DisplayPresenter
 * for page 1. For each page, the presenter calls showListData, which refreshes the header and
 * spoils count, and then appendWardrobes, which packs the items into rows. A share menu item and a
 * delayed share guide appear only for the viewer's own case when it holds spoils.
 */
package com.cymevio.claw.ui.displaycase;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.gallania.base.BaseMvpActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.databinding.DisplayActivityBinding;
import com.cymevio.claw.databinding.DisplayTopViewBinding;
import com.cymevio.claw.models.display.DisplayListData;
import com.cymevio.claw.models.display.LevelModel;
import com.cymevio.claw.models.doll.DisplayTransBean;
import com.cymevio.claw.models.doll.Wardrobe3Model;
import com.cymevio.claw.models.doll.WardrobeModel;
import com.cymevio.claw.ui.displaycase.share.ShareDisplayActivity;
import com.cymevio.claw.ui.fragment.detail.DollDetailsFragment;
import com.cymevio.claw.utils.AsyncUtils;
import com.cymevio.claw.utils.guide.GuideHelper;
import com.cymevio.claw.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示柜
 */

public class DisplayActivity extends BaseMvpActivity<DisplayPresenter, DisplayActivityBinding> implements DisplayContract.View2 {

    public static final String EXTRA_DISPLAY_BEAN = "displayTransBean";

    /**
     * The bean travels as a Serializable extra under EXTRA_DISPLAY_BEAN, which initView reads
     * back.
     */
    public static Intent getStartIntent(Context context, DisplayTransBean transBean) {
        Intent intent = new Intent(context, DisplayActivity.class);
        intent.putExtra(EXTRA_DISPLAY_BEAN, transBean);
        return intent;
    }

    private DisplayCaseAdapter adapter;
    private DisplayTopViewBinding topViewBinding;

    private DisplayTransBean transBean;
    private boolean isOtherUser;
    /**
     * Copied from the latest valid stats and handed to ShareDisplayActivity.
     */
    private int spoils; // 总战利品数
    private GuideHelper guideHelper;
    private MenuItem shareMenuItem;
    /**
     * Set by updateTopView from stats.spoils > 0. It gates the share item and the guide.
     */
    private boolean hasSpoils; // 是否拥有战利品

    /**
     * Posted with a delay, so it rechecks its conditions when it actually runs. The header may
     * have changed during the wait.
     */
    private Runnable showGuideRunnable = new Runnable() {
        @Override
        public void run() {
            if (guideHelper != null && !isOtherUser && hasSpoils) {
                guideHelper.showViewGuide(mBinding.guideAnchor, R.layout.guide_display_share);
            }
        }
    };

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_display;
    }

    @Override
    protected void initView(View rootView) {
        // The helper exists only when the config asks for the share guide. Otherwise it stays null
        // and the runnable does nothing.
        if (guideHelper == null && AppConfig.getInstance().shouldShowDisplayShareGuide()) {
            guideHelper = new GuideHelper(this);
        }

        transBean = (DisplayTransBean) getIntent().getSerializableExtra(EXTRA_DISPLAY_BEAN);
        if (transBean == null || transBean.uid <= 0) {
            finish();
            return;
        }

        // Hides the base toolbar and installs the layout's own toolbar in its place.
        if (getToolbar() != null) {
            getToolbar().setVisibility(View.GONE);
        }
        setupToolbar();

        // With no item animator, the notifyItemChanged in appendWardrobes redraws the last row
        // without a change animation.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DisplayCaseAdapter(new ArrayList<Wardrobe3Model>());
        // Lets the adapter request the next page while 10 rows are still left to scroll.
        adapter.setPreLoadNumber(10);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Requests the presenter's currentPage, which it increments after each loaded page. The
        // isLastPage check stops requests once a short page has arrived.
        adapter.setOnLoadMoreListener(() -> {
            if (!presenter.isLastPage()) {
                presenter.loadDisplayList(transBean.uid, presenter.getCurrentPage());
            }
        }, mBinding.recyclerView);

        // row is the index into the adapter data and column is the slot (0, 1, 2). The picked
        // item's wawaId opens the details dialog.
        adapter.setOnWardrobeClickListener((row, column) -> {
            Wardrobe3Model wardrobe3Model = adapter.getItem(row);
            if (wardrobe3Model != null) {
                WardrobeModel wardrobeModel = wardrobe3Model.get(column);
                if (wardrobeModel != null) {
                    DollDetailsFragment.showAsDialog(getSupportFM(), wardrobeModel.wawaId, true);
                }
            }

        });

        // Compares with the session uid to decide between the own and the other-user title. For
        // another user the menu is refreshed so the share item stays hidden.
        if (transBean.uid == UserSession.getUid()) {
            setTitle(getString(R.string.my_war_reward));
            isOtherUser = false;
        } else {
            isOtherUser = true;
            setTitle(getString(R.string.other_war_reward, transBean.nickname));
            invalidateOptionsMenu();
        }

        mBinding.recyclerView.setAdapter(adapter);

        // An empty LevelModel puts the header in place with spoils 0, so the empty-case text shows
        // before page 1 arrives.
        updateTopView(new LevelModel());
    }

    private void setupToolbar() {
        setToolbar(mBinding.toolbar);
    }

    @Override
    protected int requestToolBarBackgroundRes() {
        return R.drawable.background_display_toolbar;
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // The first request is page 1, which matches the presenter's initial currentPage.
        presenter.loadDisplayList(transBean.uid, 1);
    }


    @Override
    public void appendWardrobes(List<WardrobeModel> list) {
        // The first batch replaces the data, grouped into rows of three.
        if (adapter.getData().isEmpty()) {
            adapter.setNewData(Wardrobe3Model.getWardrobe3ModelList(list));
        } else {
            // Later batches first fill the last row's gaps by removing items from the front of the
            // list. For example, if the last row holds only a left item and 5 items arrive, the
            // first goes to center, the second to right, and the other 3 form one new row. If the
            // last row is full, every item goes into new rows. The changed row's adapter position
            // is offset by the header count.
            int index = adapter.getData().size() - 1;
            Wardrobe3Model last = adapter.getData().get(index);
            if (last != null && last.rightModel == null) {
                if (last.centerModel == null && list.size() > 0) {
                    last.centerModel = list.remove(0);
                }

                if (list.size() > 0) {
                    last.rightModel = list.remove(0);
                }

                // notify update last item
                adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + index);
            }

            adapter.addData(Wardrobe3Model.getWardrobe3ModelList(list));
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showListData(DisplayListData<WardrobeModel> listData) {
        // Spoils and the header change only when the stats pass isAvailable.
        if (listData != null && listData.isAvailable(listData.stats)) {

            spoils = listData.stats.spoils;
            updateTopView(listData.stats);
        }
    }

    private void updateTopView(LevelModel levelModel) {
        // The header is inflated once and attached to the adapter. Later calls only rebind its
        // model. The scroll to 0 keeps the new header in view.
        if (topViewBinding == null) {
            topViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_display_top_view, null, false);
            if (adapter != null) {
                adapter.setHeaderView(topViewBinding.getRoot());
            }
            mBinding.recyclerView.scrollToPosition(0);

        }

        // Picks one of four strings: own case or another user's, and zero or non-zero spoils. For
        // another user with 3 spoils, display_other_doll_num is filled with "3".
        if (isOtherUser) {
            if (levelModel.spoils == 0) {
                levelModel.setSpoilsString(getString(R.string.display_other_doll_num_empty));
            } else {
                levelModel.setSpoilsString(getString(R.string.display_other_doll_num, levelModel.spoils + ""));
            }
        } else {
            if (levelModel.spoils == 0) {
                levelModel.setSpoilsString(getString(R.string.display_doll_num_empty));
            } else {
                levelModel.setSpoilsString(getString(R.string.display_doll_num, levelModel.spoils + ""));

            }
        }

        topViewBinding.setModel(levelModel);
        topViewBinding.executePendingBindings();

        // Must be set before invalidateOptionsMenu, because onPrepareOptionsMenu reads it.
        hasSpoils = levelModel.spoils > 0;

        invalidateOptionsMenu();

        // Removing before posting keeps at most one guide pending, due 1000 ms after the latest
        // header update.
        if (AppConfig.getInstance().shouldShowDisplayShareGuide()) {
            AsyncUtils.removeCallbacks(showGuideRunnable);
            AsyncUtils.postDelayed(showGuideRunnable, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The item is visible and enabled only for the viewer's own case with at least one spoil.
        shareMenuItem = menu.findItem(R.id.action_share);
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(hasSpoils && !isOtherUser);
            shareMenuItem.setEnabled(hasSpoils && !isOtherUser);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public int requestMenuId() {
        return R.menu.menu_display_share;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean consume = false;
        if (item.getItemId() == R.id.action_share) {
            // Passes the current rows and the total spoils count to the share screen.
            ShareDisplayActivity.start(getActivityContext(), adapter.getData(), spoils);
            consume = true;
        } else {

            consume = super.onMenuItemClick(item);
        }
        return consume;
    }

    @Override
    protected void onDestroy() {
        // Drops a pending guide so it does not run after the activity is destroyed.
        AsyncUtils.removeCallbacks(showGuideRunnable);
        super.onDestroy();
    }
}
