/*
 * Renders headline rows, each with an optional date, a circle-cropped picture and two span lines
 * built from the model's subject items. The first line holds the user items and plain named items.
 * The second line holds the items flagged isWw, each drawn as a medal image followed by its name.
 * A single rankView per row is positioned after a user's name and styled by their level. bind
 * assigns that view before the text is built, because the user-item path writes to it; showDate is
 * read on every bind.
 */
package com.cymevio.claw.ui.main.home.headline;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quararen.util.DensityUtil;
import com.cymevio.claw.utils.SpanUtils;
import com.cymevio.claw.R;
import com.cymevio.claw.cache.util.AppConfigManager;
import com.cymevio.claw.databinding.ListItemHeadLineBinding;
import com.cymevio.claw.models.banner.HeadLineItem;
import com.cymevio.claw.models.banner.HeadLineModel;
import com.cymevio.claw.models.core.Wawa;
import com.cymevio.claw.utils.UrlUtils;
import com.cymevio.claw.utils.gradient.LevelResources;

import java.util.List;

/**
 * Each row shows user names on one line and medal items on a second line.
 */
public class HeadLineAdapter extends BaseQuickAdapter<HeadLineModel, HeadLineAdapter.HeadLineViewHolder> {
    /**
     * Read only inside bind, so the setter affects rows only when they are next bound.
     */
    private boolean showDate;
    /**
     * Pixel height of 14dp, used as the maximum image height in both span lines.
     */
    private float textSize = DensityUtil.dp2px(14);

    public HeadLineAdapter(@Nullable List<HeadLineModel> headLineList) {
        super(R.layout.list_item_head_line, headLineList);
    }


    @Override
    protected void convert(HeadLineViewHolder helper, HeadLineModel item) {
        bindItem(helper, item);
    }

    protected void bindItem(HeadLineViewHolder helper, HeadLineModel item) {
        helper.bind(item);
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    class HeadLineViewHolder extends BaseViewHolder {
        private ListItemHeadLineBinding binding;
        private View rankView;

        public HeadLineViewHolder(View view) {
            super(view);
            try {
                // A failed bind is swallowed, leaving binding null.
                binding = ListItemHeadLineBinding.bindView(view);
            } catch (Exception e) {
            }
        }

        private void bind(HeadLineModel model) {
            // appendLevelTag writes to rankView, so this must be assigned before buildUserText
            // runs.
            rankView = binding.rankView;
            // Hidden by default and shown again only by applyRank; with several user items, the
            // last one's level and offset win, because there is one view per row.
            rankView.setVisibility(View.INVISIBLE);
            CharSequence userNames = buildUserText(model.getSubjectInfo());
            binding.contentTv.setText(userNames);
            userNames = buildWwText(model.getSubjectInfo());
            binding.contentSubTv.setText(userNames);
            if (showDate) {
                binding.timeTv.setVisibility(View.VISIBLE);
                binding.timeTv.setText(model.getDateLine());
            } else {
                binding.timeTv.setVisibility(View.GONE);
            }
            Glide.with(mContext).load(UrlUtils.getFullUrl(model.getPic()))
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_wawa_cover_default).error(R.drawable.ic_wawa_cover_default))
                    .thumbnail(0.1f)
                    .into(binding.headIv);
        }

        private CharSequence buildUserText(List<HeadLineItem> subjectInfo) {
            CharSequence text = null;
            // A null or empty list returns null, which clears the TextView.
            if (subjectInfo != null && !subjectInfo.isEmpty()) {
                SpanUtils.SpanBuilder builder = new SpanUtils.SpanBuilder(mContext).setMaxImageHeight(textSize);
                for (final HeadLineItem user : subjectInfo) {
                    builder.apply(lBuilder -> {
                        // Items flagged isWw are skipped here, because they appear on the second
                        // line instead.
                        if (user.isUser()) {
                            appendLevelTag(lBuilder, user);
                        } else {
                            if (!user.isWw()) {
                                lBuilder.appendColorText(user.getName(), user.getColor());
                            }
                        }
                    });
                }
                text = builder.build();
            }
            return text;
        }

        private CharSequence buildWwText(List<HeadLineItem> subjectInfo) {
            CharSequence text = null;
            if (subjectInfo != null && !subjectInfo.isEmpty()) {
                SpanUtils.SpanBuilder builder = new SpanUtils.SpanBuilder(mContext).setMaxImageHeight(textSize);
                for (final HeadLineItem item : subjectInfo) {
                    builder.apply(lBuilder -> {
                        if (item.isWw()) {
                            appendMedal(lBuilder, item);
                        }
                    });
                }
                text = builder.build();
            }
            return text;
        }

        private void applyRank(View userCard, int level, float maxWidth) {
            // The level is mapped to a rank that picks the background and icon, while the
            // displayed name comes from the level itself.
            int rank = AppConfigManager.getInstance().getRankForLevel(level);
            userCard.setBackgroundResource(LevelResources.getInstance().getUserCardTagBg(rank));
            ImageView ivRank = userCard.findViewById(R.id.iv_rank);
            TextView tvRank = userCard.findViewById(R.id.tv_rank);

            ivRank.setImageResource(LevelResources.getInstance().getSmallIcon(rank));
            tvRank.setText(AppConfigManager.getInstance().getLevelName(level));

            userCard.setTranslationX(maxWidth);
            userCard.setVisibility(View.VISIBLE);
        }

        private void appendLevelTag(@NonNull SpanUtils.SpanBuilder builder, HeadLineItem item) {

            AppConfigManager.getInstance().getRankForLevel(item.getLevel());
            // This empty tag drawable is appended as an image after the name.
            Drawable userCard = mContext.getResources().getDrawable(R.drawable.bg_user_card_tag_empty);

            TextPaint paint = new TextPaint();

            float density = Resources.getSystem().getDisplayMetrics().density;

            // shift the rank tag so it sits just after the user name
            float translationX = paint.measureText(item.getName()) * 14 * density / 12 + 6 * density;

            applyRank(rankView, item.getLevel(), translationX);

            builder.appendColorText(item.getName() + " ", item.getColor());
            builder.appendImage(userCard);

        }

        private void appendMedal(@NonNull SpanUtils.SpanBuilder builder, HeadLineItem item) {
            // Level 1 maps to the first medal; the index is clamped, so levels 0 or below use the
            // first medal and levels past the table use the last.
            int index = item.getLevel() - 1;
            index = Math.min(Math.max(0, index), Wawa.MEDALS.length - 1);
            Drawable drawable = mContext.getResources().getDrawable(Wawa.MEDALS[index]);
            if (drawable != null) {
                builder.appendScaledImage(drawable, 4, -1);
            }
            // The name follows the medal image, so a missing drawable leaves the name alone.
            builder.appendColorText(item.getName(), item.getColor());
        }
    }
}
