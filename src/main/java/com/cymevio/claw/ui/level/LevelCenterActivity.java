/*
 * Shows a level center screen with a horizontal strip of level indicators above a ViewPager of
 * per-level privilege pages. Both are built from AppConfigManager's level configs and are kept in
 * step: tapping an indicator pages the ViewPager, and each page selection moves the snap target
 * and the highlighted indicator. The header is filled from the session user. setViewData asks the
 * presenter for privileges, and showPrivileges later passes them to the pager and scrolls both
 * views to the user's current rank.
 */
package com.cymevio.claw.ui.level;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quararen.image.ImageLoader;
import com.quararen.util.DensityUtil;
import com.quararen.util.ScreenUtils;
import com.quararen.util.anim.AnimatorBuilder;
import com.gallania.base.BaseMvpActivity;
import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.LevelCenterBinding;
import com.cymevio.claw.databinding.LevelIndicatorItemBinding;
import com.cymevio.claw.models.level.LevelConfig;
import com.cymevio.claw.models.level.LevelPrivilege;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.ui.level.adapter.LevelPrivilegePagerAdapter;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.AppConstants;
import com.cymevio.claw.utils.gradient.LevelResources;
import com.cymevio.claw.widget.snap.CenterSnapHelper;

import java.util.List;

public class LevelCenterActivity extends BaseMvpActivity<LevelCenterPresenter, LevelCenterBinding> implements LevelContract.View2 {

    /**
     * The list that backs the indicator strip. The pager adapter gets its own list from a second
     * getLevelConfigs call.
     */
    private List<LevelConfig> levelConfigs;
    private LinearLayoutManager layoutManager;
    private LevelIndicatorAdapter indicatorAdapter;
    private LevelPrivilegePagerAdapter pagerAdapter;
    /**
     * The rank of the session user's level, computed in setViewData. showPrivileges later uses it
     * directly as the adapter position for both the indicator strip and the pager.
     */
    private int currentRank;

    @Override
    protected int requestLayoutId() {
        // Sets the window background as a side effect of supplying the layout id.
        setBackground(R.drawable.level_center_layer_bg);
        return R.layout.activity_level_center;
    }


    @Override
    protected void setViewData(Bundle savedInstanceState) {
        // A transparent toolbar lets the layered level background show behind it.
        getToolbar().setBackgroundColor(Color.TRANSPARENT);
        getRootView().setFitsSystemWindows(true);
        layoutManager = new LinearLayoutManager(getActivityContext(), LinearLayoutManager.HORIZONTAL, false);
        // With no item animator, the notifyItemChanged calls in setSelectedPosition rebind items
        // without a default change animation running on top of the custom scale and translate
        // animations in bindLevel.
        mBinding.indicatorRecycler.setItemAnimator(null);
        // Offsets the first and last items so that both ends of the strip can be scrolled to the
        // center.
        mBinding.indicatorRecycler.addItemDecoration(new LevelItemDecoration());
        mBinding.indicatorRecycler.setLayoutManager(layoutManager);
        levelConfigs = AppConfigManager.getInstance().getLevelConfigs();
        indicatorAdapter = new LevelIndicatorAdapter(levelConfigs);

        // The snap helper is attached before the adapter is set, and each page selection tells it
        // the target position.
        CenterSnapHelper snapHelper = new CenterSnapHelper();

        snapHelper.attachToRecyclerView(mBinding.indicatorRecycler);
        mBinding.indicatorRecycler.setAdapter(indicatorAdapter);
        // Only the pager is moved here. The pager's onPageSelected then updates the snap target
        // and the highlighted indicator, so both directions go through one path.
        indicatorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBinding.viewPager.setCurrentItem(position);
            }
        });
        pagerAdapter = new LevelPrivilegePagerAdapter(AppConfigManager.getInstance().getLevelConfigs());
        // Keeps up to three pages on each side of the current one alive, so nearby privilege pages
        // are not rebuilt while swiping.
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                snapHelper.setTargetPosition(position);
                indicatorAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        User userInfo = UserSession.getUser();
        // Converts the user's level into a rank. Both the header rank icon and the initial scroll
        // position in showPrivileges depend on this value.
        currentRank = AppConfigManager.getInstance().getRankForLevel(userInfo.getLevel());
        ImageLoader.with(LevelCenterActivity.this)
                .placeholder(R.mipmap.pic_portrait)
                .error(R.mipmap.pic_portrait)
                .load(UserSession.getUser().getPortrait()).into(mBinding.avatar);
        mBinding.nicknameText.setText(userInfo.getNickname());
        // A gender of 1 shows the male icon, and every other value shows the female icon.
        mBinding.genderIcon.setImageResource(userInfo.gender == 1 ? R.mipmap.ic_profile_male : R.mipmap.ic_profile_female);
        mBinding.rankBgLayout.setBackground(LevelResources.getInstance().createGradientDrawable(UserSession.getLevel()));
        mBinding.rankIcon.setImageResource(LevelResources.getInstance().getSmallIcon(currentRank));
        mBinding.rankNameText.setText(AppConfigManager.getInstance().getLevelName(userInfo.getLevel()));
        mBinding.expText.setText(userInfo.getExp());
        // The result arrives asynchronously through showPrivileges.
        presenter.loadPrivileges();
        mBinding.levelUpStrategyText.setOnClickListener(v -> {
            BrowserActivity.start(this, AppConstants.WebUrls.LEVEL_RULES_URL);
        });

    }

    @Override
    protected int requestNavigationIcon() {
        return R.mipmap.ic_back;
    }

    /**
     * Starts this screen; no extras are needed because all data comes from the session and the
     * config manager.
     */
    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, LevelCenterActivity.class));
    }


    /**
     * Highlights one position, selectedPosition, which starts at 0 and changes only through
     * setSelectedPosition. Each item is drawn as active or inactive by comparing its rank with the
     * session user's current rank.
     */
    class LevelIndicatorAdapter extends BindingListAdapter<LevelConfig, LevelIndicatorAdapter.IndicatorViewHolder> {

        private int selectedPosition = 0;

        public LevelIndicatorAdapter(@Nullable List<LevelConfig> data) {
            super(R.layout.recycler_item_level_indicator, data);
        }

        /**
         * Both the old and the new position are rebound, so the old item animates into the normal
         * state and the new one into the selected state. When they are equal, the same item is
         * simply rebound twice.
         */
        public void setSelectedPosition(int selectedPosition) {
            int oldPosition = this.selectedPosition;
            this.selectedPosition = selectedPosition;
            notifyItemChanged(oldPosition);
            notifyItemChanged(this.selectedPosition);
        }

        class IndicatorViewHolder extends BindingViewHolder {

            /**
             * 等级显示
             */
            @Override
            public void bindViewData(Object item) {
                this.bindLevel((LevelConfig) item);
            }

            public IndicatorViewHolder(View itemView) {
                super(itemView);
            }


            /**
             * Compares the holder's adapter position with selectedPosition and recomputes the
             * user's rank from the session on every bind. Levels at or below that rank get colored
             * drawables, and higher ones get the inactive background and icon.
             */
            public void bindLevel(LevelConfig level) {
                LevelIndicatorItemBinding binding = (LevelIndicatorItemBinding) mBinding;
                int pos = this.getAdapterPosition();
                int curRank = AppConfigManager.getInstance().getRankForLevel(UserSession.getLevel());
                if (pos == selectedPosition) {
                    if (level.getRank() <= curRank) {
                        binding.ivRankIconBg.setVisibility(View.VISIBLE);
                        binding.ivRankIconBg.setImageResource(R.drawable.level_indicator_selected_bg);
                        binding.ivRankIcon.setBackgroundResource(LevelResources.getInstance().getBgDrawable(level.getRank()));
                        binding.ivRankIcon.setImageResource(LevelResources.getInstance().getLevelDrawable(level.getRank()));
                    } else {
                        binding.ivRankIconBg.setVisibility(View.INVISIBLE);
                        binding.ivRankIcon.setBackgroundResource(R.drawable.level_inactive_bg);
                        binding.ivRankIcon.setImageResource(LevelResources.getInstance().getInactiveIcon(level.getRank()));
                    }


                    // Every animation starts from the view's current scale or translation. A
                    // rebind therefore continues from wherever the previous state left the view:
                    // the background grows back to 1, the name and exp label rise 16dp, the exp
                    // label fades out, and the name and icon grow from 0.6 to 1 over 500 ms.
                    AnimatorBuilder.play(binding.ivRankIconBg, "scaleX", binding.ivRankIconBg.getScaleX(), 1)
                            .with(binding.ivRankIconBg, "scaleY", binding.ivRankIconBg.getScaleY(), 1)
                            .with(binding.tvName, "translationY", binding.tvName.getTranslationY(), -DensityUtil.dpToPx(16))
                            .with(binding.tvRankExp, "translationY", binding.tvRankExp.getTranslationY(), -DensityUtil.dpToPx(16))
                            .with(binding.tvRankExp, "alpha", 1f, 0f)
                            .with(binding.tvName, "scaleX", 0.6f, 1f)
                            .with(binding.tvName, "scaleY", 0.6f, 1f)
                            .with(binding.ivRankIcon, "scaleX", 0.6f, 1f)
                            .with(binding.ivRankIcon, "scaleY", 0.6f, 1f)
                            .duration(500).start();


                } else {
                    if (level.getRank() <= curRank) {
                        binding.ivRankIconBg.setVisibility(View.VISIBLE);
                        binding.ivRankIconBg.setImageResource(R.drawable.level_indicator_normal_bg);
                        binding.ivRankIcon.setImageResource(LevelResources.getInstance().getLevelDrawable(level.getRank()));
                        binding.ivRankIcon.setBackgroundResource(LevelResources.getInstance().getBgDrawable(level.getRank()));
                    } else {
                        binding.ivRankIconBg.setVisibility(View.INVISIBLE);
                        binding.ivRankIcon.setBackgroundResource(R.drawable.level_inactive_bg);
                        binding.ivRankIcon.setImageResource(LevelResources.getInstance().getInactiveIcon(level.getRank()));
                    }

                    // The background is hidden first, so the final then step, which reads its
                    // alpha when the animation is built, fades it in from 0 to 1 only after the
                    // shrink.
                    binding.ivRankIconBg.setAlpha(0f);

                    // The unselected state shrinks the background to 0.3, moves the name and exp
                    // label up by 40dp (8 * 5), fades the exp label in, and shrinks the name and
                    // icon to 0.6.
                    AnimatorBuilder.play(binding.ivRankIconBg, "scaleX", binding.ivRankIconBg.getScaleX(), 0.3f)
                            .with(binding.ivRankIconBg, "scaleY", binding.ivRankIconBg.getScaleY(), 0.3f)
                            .with(binding.tvName, "translationY", binding.tvName.getTranslationY(), -DensityUtil.dpToPx(8 * 5))
                            .with(binding.tvRankExp, "translationY", binding.tvRankExp.getTranslationY(), -DensityUtil.dpToPx(8 * 5))
                            .with(binding.tvRankExp, "alpha", 0f, 1f)
                            .with(binding.tvName, "scaleX", 1f, 0.6f)
                            .with(binding.tvName, "scaleY", 1f, 0.6f)
                            .with(binding.ivRankIcon, "scaleX", 1f, 0.6f)
                            .with(binding.ivRankIcon, "scaleY", 1f, 0.6f)
                            .then(binding.ivRankIconBg, "alpha", binding.ivRankIconBg.getAlpha(), 1f)
                            .duration(500).start();
                }

                //设置等级进度条
                if (level.getRank() < curRank) {
                    // Any level below the user's rank is already completed, so its bar is full.
                    binding.rankProgressBar.setProgress(100);
                } else if (level.getRank() == curRank) {
                    // Progress is the share of the way from this level's first entry exp to its
                    // end exp. For example, start 100, end 600 and cur 350 give 50. The share is
                    // computed only when cur lies strictly between start and end, which also keeps
                    // total above zero. Otherwise the bar is full at or past end, and empty below.
                    long start = level.getList().get(0).getExp();
                    long end = level.getExp();
                    if (end >= 0) {
                        long cur = UserSession.getExp();
                        if (end > cur && cur > start && end > start) {
                            double distance = (cur - start) * 100.0;
                            long total = end - start;
                            // The cast truncates. For example, start 100, end 400 and cur 200 give
                            // 10000 / 300 = 33.3, which shows as 33.
                            binding.rankProgressBar.setProgress((int) (distance / total));
                        } else {
                            binding.rankProgressBar.setProgress(cur >= end ? 100 : 0);
                        }
                    } else {
                        // A negative end exp hides the bar, but the position check below runs
                        // afterwards and decides the final visibility.
                        binding.rankProgressBar.setVisibility(View.GONE);
                    }

                } else {
                    // Levels above the user's rank have not been started, so their bar is empty.
                    binding.rankProgressBar.setProgress(0);
                }

                // Labels each level with its first entry's exp, so every level's getList() must
                // hold at least one entry.
                binding.tvRankExp.setText(level.getList().get(0).getExp() + "XP");
                // Visibility is decided here by position alone, after the progress logic. The last
                // item never shows a bar, and every other item shows one.
                if (pos >= LevelIndicatorAdapter.this.getData().size() - 1) {
                    binding.rankProgressBar.setVisibility(View.GONE);
                } else {
                    binding.rankProgressBar.setVisibility(View.VISIBLE);
                }

                super.bindViewData(level);
            }

        }


    }


    /**
     * The first item gets a left inset of half the screen width, and the last item gets a 35dp
     * right inset.
     */
    class LevelItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int position = linearLayoutManager.getPosition(view);
            // With a single item, only the left inset applies, because position 0 takes the first
            // branch.
            if (position == 0) {
                outRect.left = ScreenUtils.getScreenWidth() / 2;
            } else if (position == linearLayoutManager.getItemCount() - 1) {
                outRect.right = DensityUtil.dpToPx(35);
            }
        }
    }

    @Override
    public void showPrivileges(List<LevelPrivilege> data) {
        if (pagerAdapter != null) {
            pagerAdapter.setPrivileges(data);
            mBinding.indicatorRecycler.smoothScrollToPosition(currentRank);
            mBinding.viewPager.setCurrentItem(currentRank, true);

        }
    }

}
