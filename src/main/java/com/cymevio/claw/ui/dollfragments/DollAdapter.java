/*
 * Binds doll-fragment beans to list items, loading each item's image or a placeholder and marking
 * one item as selected by scaling its layout up. Selection is tracked in two places: the adapter's
 * selectedPosition and selectedView fields, which every inner view holder reads and writes, and
 * the isChecked flag on each bean. bindItem reapplies the scale from isChecked on every bind, so
 * reused views show the right state. A click on an unselected item moves the flag and the enlarged
 * scale from the old item to the new one, then notifies the item click listener.
 */
package com.cymevio.claw.ui.dollfragments;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.gallania.base.adapter.BindingListAdapter;
import com.gallania.base.adapter.BindingViewHolder;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemDollfragmentsDetailBinding;
import com.cymevio.claw.models.doll.DollFragmentsBean;
import com.cymevio.claw.utils.UrlUtils;

import java.util.List;

public class DollAdapter extends BindingListAdapter {

    /**
     * Index of the currently selected item, or -1 when nothing is selected; the click handler only
     * clears a bean's flag when this is 0 or more.
     */
    private int selectedPosition = -1;
    /**
     * Layout view last scaled up, kept so the next click can animate it back to normal size.
     */
    private View selectedView = null;

    public DollAdapter(@Nullable List data) {
        super(R.layout.item_dollfragments_detail, data);
    }


    /**
     * Inner rather than static so it can update the adapter's selection fields directly.
     */
    class DollViewHolder extends BindingViewHolder {
        /**
         * Selected items are drawn 8% larger than normal on both axes.
         */
        private static final float selectedScale = 1.08f;

        public DollViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Sets the scale at once, without animation, for use during binding; a selected bind also
         * records this view and position as the current selection for later clicks.
         */
        void applyScale(int position, boolean selected) {
            if (null != ((ItemDollfragmentsDetailBinding) mBinding).dollLayout) {
                if (selected) {
                    selectedView = ((ItemDollfragmentsDetailBinding) mBinding).dollLayout;
                    selectedPosition = position;
                    ((ItemDollfragmentsDetailBinding) mBinding).dollLayout.setScaleX(selectedScale);
                    ((ItemDollfragmentsDetailBinding) mBinding).dollLayout.setScaleY(selectedScale);

                } else {
                    ((ItemDollfragmentsDetailBinding) mBinding).dollLayout.setScaleX(1.0f);
                    ((ItemDollfragmentsDetailBinding) mBinding).dollLayout.setScaleY(1.0f);
                }
            }
        }

        /**
         * Bridges the untyped base binding call to the typed bindDoll.
         */
        @Override
        public void bindViewData(Object item) {
            bindDoll((DollFragmentsBean) item);
        }

        /**
         * Runs the base binding first, then the image and the click handler.
         */
        public void bindDoll(DollFragmentsBean item) {
            super.bindViewData(item);
            String shard = item.getShard();
            // A null or whitespace-only shard such as "  " trims to length 0 and shows the
            // placeholder without starting a load.
            if (shard != null && shard.trim().length() > 0) {
                // The placeholder also shows while the resolved URL is loading.
                ImageLoader.with(mContext)
                        .load(UrlUtils.resolveImageUrl(shard))
                        .scaleType(ImageScaleType.FIT_CENTER)
                        .placeholder(R.mipmap.img_doll_empty_small)
                        .into(((ItemDollfragmentsDetailBinding) mBinding).dollImage);
            } else {
                ((ItemDollfragmentsDetailBinding) mBinding).dollImage.setImageResource(R.mipmap.img_doll_empty_small);
            }
            ((ItemDollfragmentsDetailBinding) mBinding).dollLayout.setOnClickListener(v -> {
                // Position is read when the click happens, not at bind time, so it matches the
                // item's current place in the list.
                int position = getLayoutPosition();
                // Clicking the item that is already selected does nothing and does not notify the
                // listener.
                if (position != selectedPosition) {
                    if (selectedPosition >= 0) {
                        ((DollFragmentsBean) getData().get(selectedPosition)).isChecked = false;
                    }
                    if (selectedView != null)
                        selectedView.animate().scaleX(1.0f).scaleY(1.0f).start();
                    ((ItemDollfragmentsDetailBinding) mBinding).dollLayout.animate().scaleX(selectedScale).scaleY(selectedScale).start();
                    ((DollFragmentsBean) getData().get(position)).isChecked = true;
                    // v is the dollLayout itself, because the listener is set on that view.
                    selectedView = v;
                    selectedPosition = position;
                    getOnItemClickListener().onItemClick(DollAdapter.this, v, position);
                }
            });
        }
    }

    /**
     * Both overloads route to bindItem, which casts the holder, so every holder this adapter binds
     * must be a DollViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DollViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem((DollViewHolder) holder, position);
    }


    /**
     * The base binding must run first so the item data is bound before the scale is applied from
     * the bean's isChecked flag.
     */
    public void bindItem(DollViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.applyScale(position, ((DollFragmentsBean) getData().get(position)).isChecked);
    }

}
