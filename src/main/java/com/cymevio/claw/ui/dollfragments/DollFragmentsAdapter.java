/*
 * Binds doll fragment cards for a two-column grid and registers a per-item countdown in a shared
 * listener list. The constructor derives all card sizes once from the screen width.
 * calculateItemWidth sets the cover size and returns the top width, and computeSizes turns that
 * into the top size and the marker offset. Each bind applies those sizes and writes a listener or
 * null into the list slot at the holder's position. It also loads the shard image, fills the
 * progress bar and sets a click that opens the detail screen.
 */
package com.cymevio.claw.ui.dollfragments;

import android.content.res.Resources;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.quararen.util.AppContext;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemDollfragmentsBinding;
import com.cymevio.claw.models.doll.DollFragmentsBean;
import com.cymevio.claw.utils.UrlUtils;

import java.util.List;

public class DollFragmentsAdapter extends BindingListAdapter<DollFragmentsBean, DollFragmentsAdapter.DollFragmentsViewHolder> {

    /**
     * Pixel sizes computed once in the constructor and reused on every bind.
     */
    private Point topSize;
    private Point pointOffset;
    private Point coverSize;
    /**
     * Set by reference from the activity, which owns the list; slots are replaced by position as
     * holders bind. While it is null, no countdown is registered.
     */
    private List<CountdownListener> countdownListeners;

    public void setCountdownListeners(List<CountdownListener> countdownListeners) {
        this.countdownListeners = countdownListeners;
    }

    public DollFragmentsAdapter(@Nullable List<DollFragmentsBean> data) {
        super(R.layout.item_dollfragments, data);
        // calculateItemWidth must run before computeSizes, and it also sets coverSize as a side
        // effect.
        int itemWidth = calculateItemWidth();
        computeSizes(itemWidth);
    }

    @Override
    public DollFragmentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public int calculateItemWidth() {
        Resources resources = AppContext.get().getResources();
        int marginList = resources.getDisplayMetrics().widthPixels - resources.getDimensionPixelSize(R.dimen.margin_doll_fragments_list) * 2;
        int dividerWidth = resources.getDimensionPixelSize(R.dimen.margin_doll_fragments_item) * 4;
        // On a 1080 px wide screen with a 30 px list margin and a 10 px item margin: 1080 - 60 =
        // 1020, minus 40 leaves 980, which gives 490 per column.
        int itemWidth = (marginList - dividerWidth) / 2;
        // The cover keeps a 175:215 ratio, so a width of 490 gives 490 * 215 / 175 = 602 high.
        coverSize = new Point(itemWidth, itemWidth * 215 / 175);
        // The top width is 152/175 of the column: 490 gives 425 after integer division.
        return itemWidth * 152 / 175;
    }

    private void computeSizes(int topWidth) {
        // The top keeps a 152:192 ratio, so 425 wide gives 536 high.
        topSize = new Point(topWidth, topWidth * 192 / 152);
        // The marker's left and top margins are 6/152 of the top width and 6/192 of its height:
        // 425 x 536 gives 16 and 16.
        pointOffset = new Point(topSize.x * 6 / 152, topSize.y * 6 / 192);
    }

    class DollFragmentsViewHolder extends BindingViewHolder {

        public DollFragmentsViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindViewData(Object obj) {
            DollFragmentsBean bean = (DollFragmentsBean) obj;

            bindItem(bean);


        }

        public void bindItem(DollFragmentsBean bean) {

            // The sizes are reapplied on every bind, because a recycled view may carry other
            // layout params.
            ViewGroup.LayoutParams topParams = ((ItemDollfragmentsBinding) mBinding).layoutTop.getLayoutParams();
            topParams.width = topSize.x;
            topParams.height = topSize.y;
            ((ItemDollfragmentsBinding) mBinding).layoutTop.setLayoutParams(topParams);

            ViewGroup.LayoutParams coverParams = ((ItemDollfragmentsBinding) mBinding).layoutCover.getLayoutParams();
            coverParams.width = coverSize.x;
            coverParams.height = coverSize.y;
            ((ItemDollfragmentsBinding) mBinding).layoutCover.setLayoutParams(coverParams);

            // The cast requires ivPoint's parent to be a FrameLayout; any other parent type throws
            // ClassCastException.
            FrameLayout.LayoutParams pointParams = (FrameLayout.LayoutParams) ((ItemDollfragmentsBinding) mBinding).ivPoint.getLayoutParams();
            pointParams.setMargins(pointOffset.x, pointOffset.y, 0, 0);
            ((ItemDollfragmentsBinding) mBinding).ivPoint.setLayoutParams(pointParams);

            ((ItemDollfragmentsBinding) mBinding).tvCountdown.setText("");
            // A slot is written only when the list has one for this position, since set() past the
            // end throws IndexOutOfBoundsException.
            if (countdownListeners != null
                    && countdownListeners.size() > getLayoutPosition()) {

                if (bean.isCollect()) {

                    // The listener reads the bean from the binding on each tick instead of
                    // capturing bean, so it follows whatever this holder currently shows. For
                    // example, an expire of 3600 with 10 seconds elapsed passes 3590 to
                    // getExpireStr; at zero or below the default time text is shown.
                    CountdownListener countdownListener = elapsed -> {
                        if (mBinding == null
                                || ((ItemDollfragmentsBinding) mBinding).tvCountdown == null
                                || !((ItemDollfragmentsBinding) mBinding).getBean().isCollect()) {
                            return;
                        }
                        int remaining = ((ItemDollfragmentsBinding) mBinding).getBean().getExpire() - elapsed;
                        if (remaining > 0) {
                            String timeText = DollFragmentsBean.getExpireStr(remaining);
                            ((ItemDollfragmentsBinding) mBinding).tvCountdown.setText(timeText);
                        } else {
                            ((ItemDollfragmentsBinding) mBinding).tvCountdown.setText(R.string.format_time_default);
                        }
                    };
                    countdownListeners.set(getLayoutPosition(), countdownListener);

                } else {
                    // A non-collecting item gets null, so the ticker skips it, and any earlier
                    // listener at this position stops receiving ticks.
                    countdownListeners.set(getLayoutPosition(), null);
                }
            }

            String imageUrl = bean.getShard();
            // Null, empty or whitespace-only URLs show the empty-doll image directly.
            if (imageUrl != null && imageUrl.trim().length() > 0) {
                ImageLoader.with(mContext)
                        .load(UrlUtils.resolveImageUrl(imageUrl))
                        .scaleType(ImageScaleType.FIT_CENTER)
                        .placeholder(R.mipmap.img_doll_empty)
                        .into(((ItemDollfragmentsBinding) mBinding).ivShard);
            } else {
                ((ItemDollfragmentsBinding) mBinding).ivShard.setImageResource(R.mipmap.img_doll_empty);
            }

            ((ItemDollfragmentsBinding) mBinding).progressBar.getBuilder()
                    .setProgress((int) (bean.getPercent() * 100))
                    .setText(bean.getHasScore() + "/" + bean.getTotalScore())
                    .build();

            ((ItemDollfragmentsBinding) mBinding).getRoot().setOnClickListener(v -> {

                // The click opens the detail screen with the bean bound here.
                DollFragmentsDetailActivity.start(mContext, bean);

            });
            super.bindViewData(bean);
        }

        @Override
        public BaseViewHolder addOnClickListener(int... viewId) {
            return super.addOnClickListener(viewId);
        }
    }
}
