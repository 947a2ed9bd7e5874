/*
 * Adapter for the recommended-room list. createBaseViewHolder returns a RoomHolder for every row,
 * which is what lets convert cast the holder safely. Each bind fills the data-binding layout, then
 * sets the status color, a sale or normal coin price, and the cover and corner images. The server
 * time set by the view is stored in a field.
 */
package com.cymevio.claw.widget.recommend;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemRecommendRoomBinding;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.utils.RoomStatusUtils;
import com.cymevio.claw.utils.UrlUtils;

import java.util.List;

class RoomAdapter extends BaseQuickAdapter<Room, BaseViewHolder> {

    private long serverTime;

    @Override
    protected void convert(BaseViewHolder helper, Room item) {
        // The cast holds because createBaseViewHolder only ever creates RoomHolder.
        bindRoom((RoomHolder) helper, item);
    }

    RoomAdapter(@Nullable List<Room> data) {
        super(R.layout.item_recommend_room, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new RoomHolder(view);
    }

    protected void bindRoom(RoomHolder holder, Room room) {
        holder.bind(room);
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public class RoomHolder extends BaseViewHolder {


        private ItemRecommendRoomBinding binding;

        public RoomHolder(View view) {
            super(view);
            try {
                binding = ItemRecommendRoomBinding.bind(view);
            } catch (Throwable throwable) {
            }
        }

        void bind(Room room) {
            // Unavailable rooms return early, so nothing in the holder is updated for them.
            if (!Room.available(room)) return;
            binding.setRoom(room);
            binding.executePendingBindings();
            binding.subtitleText.setTextColor(mContext.getResources().getColor(RoomStatusUtils.getStatusColor(room.state)));
            String coinStr = room.wawa.coin + mContext.getString(R.string.coin_per_time);
            // A positive sale price is shown in place of the normal coin price, with a different
            // color.
            if (room.wawa.sale > 0) {
                String coinSale = room.wawa.sale + mContext.getString(R.string.coin_per_time);
                binding.countText.setTextColor(mContext.getResources().getColor(R.color.color_ff5763));
                binding.countText.setText(coinSale);
            } else {
                binding.countText.setTextColor(mContext.getResources().getColor(R.color.color_5e5e5e));
                binding.countText.setText(coinStr);
            }
            // The corner image is hidden when the room has no corner value; the load below still
            // runs.
            binding.avatarImage.setVisibility(TextUtils.isEmpty(room.wawa.corner) ? View.GONE : View.VISIBLE);
            // The default cover is shown while loading and stays if loading fails.
            ImageLoader.with(mContext).load(UrlUtils.resolveImageUrl(room.wawa.pic))
                    .placeholder(R.mipmap.ic_wawa_cover_default)
                    .error(R.mipmap.ic_wawa_cover_default)
                    .into(binding.badgeImage);
            ImageLoader.with(mContext).scaleType(ImageScaleType.CENTER_INSIDE).load(UrlUtils.resolveImageUrl(room.wawa.corner)).into(binding.avatarImage);
        }


    }
}
