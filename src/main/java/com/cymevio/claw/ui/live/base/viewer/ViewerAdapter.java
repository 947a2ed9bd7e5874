/*
 * Keeps the viewer list in its own viewers list and pushes each change to the displayed data
 * through DiffUtil. Rows are matched by uid, and exp, verified and isChristmas decide whether a
 * row is rebound. addViewer moves a viewer to the head, setViewers replaces the list and
 * appendViewers adds a page, and each then calls updateDiff. ViewerHolder draws a circular small
 * avatar, a rank badge, and either a random hero background or a seasonal hat.
 */
package com.cymevio.claw.ui.live.base.viewer;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.session.UserSession;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.models.user.User;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.widget.LevelGradientView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ViewerAdapter extends BaseQuickAdapter<User, ViewerAdapter.ViewerHolder> {

    private boolean heroLive;

    /**
     * The master list; mData is a separate copy that updateDiff brings up to date.
     */
    private List<User> viewers = new ArrayList<>();

    public ViewerAdapter(int layoutResId, boolean heroLive) {
        super(layoutResId, new ArrayList<>());
        this.heroLive = heroLive;
    }

    public synchronized void addSelf() {
        addViewer(UserSession.getUser());
    }

    public synchronized void addViewer(User viewer) {
        // 去重后用户出现在列表的头部
        viewers.remove(viewer);
        viewers.add(0, viewer);

        updateDiff();
    }

    public void setViewers(List<User> users) {
        viewers.clear();
        viewers.addAll(users);

        updateDiff();
    }

    public void appendViewers(List<User> users) {
        viewers.addAll(users);

        updateDiff();
    }

    private synchronized void updateDiff() {
        onViewersChanged(viewers);

        // 优化更新逻辑
        List<User> data = getData();
        // Detecting moves lets a viewer moved to the head show as a move rather than a removal
        // plus an insert.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ViewerDiffCallback(data, viewers), true);
        setNewData(viewers);
        result.dispatchUpdatesTo(this);
    }

    private void onViewersChanged(List<User> viewers) {
    }

    @Override
    public void setNewData(@Nullable List<User> data) {
        // The list is copied into mData without a notify call, because dispatchUpdatesTo sends the
        // changes; data must not be null.
        mData.clear();
        mData.addAll(data);
    }

    @Override
    protected void convert(ViewerHolder helper, User item) {
        bindViewer(helper, item);
    }

    protected void bindViewer(ViewerHolder holder, User u) {
        holder.bind(u);
    }

    private class ViewerDiffCallback extends DiffUtil.Callback {

        private List<User> oldViewers;
        private List<User> newViewers;

        public ViewerDiffCallback(List<User> oldViewers, List<User> newViewers) {
            this.oldViewers = oldViewers;
            this.newViewers = newViewers;
        }

        @Override
        public int getOldListSize() {
            return oldViewers != null ? oldViewers.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return newViewers != null ? newViewers.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows count as the same viewer whenever their uid values match.
            return oldViewers.get(oldItemPosition).uid == newViewers.get(newItemPosition).uid;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            User oldItem = oldViewers.get(oldItemPosition);
            User newItem = newViewers.get(newItemPosition);

            // Changes to other fields, such as the portrait, do not cause a rebind.
            if(oldItem.exp != newItem.exp) {
                return false;
            }

            if(oldItem.verified != newItem.verified) {
                return false;
            }

            return oldItem.isChristmas == newItem.isChristmas;
        }
    }

    public class ViewerHolder extends BaseViewHolder {

        public ImageView avatarView;
        public ImageView christmasHatView;
        public LevelGradientView rankView;

        private int[] heroBackgrounds = new int[]{R.drawable.herolive_viewer_bg1, R.drawable.herolive_viewer_bg2, R.drawable.herolive_viewer_bg3, R.drawable.herolive_viewer_bg4};

        public ViewerHolder(View itemView) {
            super(itemView);
            avatarView = getView(R.id.avatar_iv);
            christmasHatView = getView(R.id.christmas_hat_iv);
            rankView = getView(R.id.iv_rank);
        }

        public void bind(User u) {
            ImageLoader.with(mContext)
                    .load(UrlUtils.toSmallImageUrl(u.portrait))
                    .placeholder(R.mipmap.pic_portrait)
                    .error(R.mipmap.pic_portrait)
                    .fallback(R.mipmap.pic_portrait)
                    .scaleType(ImageScaleType.CIRCLE_CROP)
                    .into(avatarView);
            // INVISIBLE hides the badge for ranks below 3 but keeps its space, so avatars stay
            // aligned.
            if(AppConfigManager.getInstance().getRankForLevel(u.getLevel()) < 3) {
                rankView.setVisibility(View.INVISIBLE);
            } else {
                rankView.setVisibility(View.VISIBLE);
                rankView.setLevel(u.getLevel());
            }

            // The hero branch picks a new background on each bind and does not change visibility;
            // otherwise the hat shows only when Christmas is active and the user isInActive.
            if(heroLive) {
                // 背景随机
                christmasHatView.setImageResource(randomHeroBackground());
            } else if (AppConfigManager.getInstance().isChristmasActive() && u.isInActive()) {
                christmasHatView.setVisibility(View.VISIBLE);
            } else {
                christmasHatView.setVisibility(View.GONE);
            }
        }

        // 4张图片
        private int randomHeroBackground() {
            Random random = new Random();
            // nextInt(4) yields 0 to 3, matching the four backgrounds.
            int selectIndex = random.nextInt(4);
            return heroBackgrounds[selectIndex];
        }
    }
}
