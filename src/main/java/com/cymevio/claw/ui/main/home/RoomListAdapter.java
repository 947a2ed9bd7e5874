/*
 * Binds Room items into a RecyclerView either as grid cards (viewType 1) or as list rows, and each
 * holder picks its data binding once, at construction, from that same viewType. Grid cards size
 * themselves from the cover image's aspect ratio and load the cover. List rows show status, cover,
 * price and an optional sale countdown. The countdown's CountDownTimer is kept as the tag of
 * timerTv, so it can be cancelled both on every rebind and when the holder is recycled.
 * serverTime, set from outside, acts as a lower bound on "now" when the remaining sale time is
 * computed.
 */
package com.cymevio.claw.ui.main.home;

import android.os.CountDownTimer;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quararen.image.ImageLoader;
import com.quararen.image.option.ImageScaleType;
import com.quararen.util.DensityUtil;
import com.quararen.util.TimeUtil;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemPinballBinding;
import com.cymevio.claw.databinding.ItemRoomListBinding;
import com.cymevio.claw.models.core.ImageInfo;
import com.cymevio.claw.models.core.Room;
import com.cymevio.claw.utils.RoomStatusUtils;
import com.cymevio.claw.utils.UrlUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

class RoomListAdapter extends BaseQuickAdapter<Room, RoomListAdapter.RoomViewHolder> {
    /**
     * Seconds, since it is compared with System.currentTimeMillis() / 1000; at its default of zero
     * the device clock alone decides the countdown.
     */
    private long serverTime;
    /**
     * 1 selects the grid binding and grid layout logic, any other value the list one; it must
     * match the layout passed to the constructor, because each holder binds its view with the
     * binding for this value.
     */
    private int viewType;

    RoomListAdapter(@LayoutRes int layoutResId, @Nullable List<Room> roomList, int viewType) {
        super(layoutResId, roomList);
        this.viewType = viewType;
    }

    @Override
    public void onViewRecycled(RoomViewHolder holder) {
        // Cancels the row's running countdown before the base recycle handling, so an old timer
        // stops writing into a view that is about to show another room.
        releaseHolder(holder);
    }

    @Override
    protected void convert(RoomViewHolder helper, Room item) {
        bindItem(helper, item);
    }

    protected void bindItem(RoomViewHolder helper, Room item) {
        if (viewType == 1) {
            helper.bindGrid(item);
        } else {
            helper.bindList(item);
        }
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public int getRoomPosition(Room room) {
        // indexOf matches by equals and returns -1 for a room not in the data, which makes the
        // result the header count minus one.
        return getHeaderLayoutCount() + mData.indexOf(room);
    }

    public void releaseHolder(RoomViewHolder helper) {
        helper.cancelTimer();
        super.onViewRecycled(helper);
    }

    public class RoomViewHolder extends BaseViewHolder {
        /**
         * Center-crops the list cover and then rounds only its top corners by 3dp.
         */
        private MultiTransformation roundedTransform = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DensityUtil.dp2px(3f), 0, RoundedCornersTransformation.CornerType.TOP));
        private ItemRoomListBinding listBinding;
        private ItemPinballBinding gridBinding;

        public RoomViewHolder(View view) {
            super(view);
            // If binding throws, the throwable is swallowed and the binding field for this view
            // type stays null.
            try {
                if (viewType == 1) {
                    gridBinding = ItemPinballBinding.bind(view);
                } else {
                    listBinding = ItemRoomListBinding.bind(view);
                }
            } catch (Throwable throwable) {
            }
        }

        void bindGrid(Room item) {
            // Unavailable rooms return early, so the holder keeps whatever it showed before.
            if (!Room.available(item)) {
                return;
            }
            String ratioUrl = null;
            ImageInfo imageInfo = item.wawa.getPicInfo();
            if (imageInfo != null) {
                ratioUrl = imageInfo.getUrl();
            }
            // Ratio is width over height, e.g. 300x400 gives 0.75; it is skipped when either side
            // is zero to avoid dividing by zero, leaving the previous ratio on a reused card.
            if (imageInfo != null && imageInfo.getHeight() != 0 && imageInfo.getWidth() != 0) {
                float ratio = imageInfo.getWidth() * 1.0f / (imageInfo.getHeight() * 1.0f);
                gridBinding.rootLayout.setAspectRatio(ratio);
            }
            // Falls back to the plain picture URL when there is no picture info or its URL is
            // empty.
            if (TextUtils.isEmpty(ratioUrl)) {
                ratioUrl = item.wawa.getPicUrl();
            }
            gridBinding.executePendingBindings();
            ImageLoader.with(mContext)
                    .load(UrlUtils.resolveImageUrl(ratioUrl))
                    .scaleType(ImageScaleType.FIT_CENTER)
                    .placeholder(R.mipmap.img_pinball_default_cover)
                    .error(R.mipmap.img_pinball_default_cover)
                    .thumbnail(0.1f)
                    .into(gridBinding.coverImg);
        }

        void bindList(Room item) {
            if (!Room.available(item)) {
                return;
            }
            listBinding.setRoom(item);
            listBinding.executePendingBindings();
            // The text colour is looked up from the room state through RoomStatusUtils.
            listBinding.statusTv.setTextColor(mContext.getResources().getColor(RoomStatusUtils.getStatusColor(item.state)));
            RequestOptions options = RequestOptions.bitmapTransform(roundedTransform);
            options.error(R.mipmap.ic_wawa_cover_default).placeholder(R.mipmap.ic_wawa_cover_default);
            Glide.with(mContext).load(UrlUtils.resolveImageUrl(item.wawa.getPicUrl()))
                    .thumbnail(0.1f)
                    .apply(options)
                    .into(listBinding.coverImg);

            // Stops any timer left from this holder's previous room before a new one may start;
            // otherwise two timers could alternate writing into the same timerTv.
            cancelTimer();
            String pricePerTry = item.wawa.coin + mContext.getString(R.string.coin_per_time);

            if (item.wawa.sale > 0) {
                // The later of device time and server time counts as now: with saleTime 1000,
                // device 900 and server 950, the countdown runs for 50 seconds.
                long nowSeconds = System.currentTimeMillis() / 1000l;
                if (serverTime > nowSeconds) {
                    nowSeconds = serverTime;
                }
                long saleCountDownTime = item.wawa.saleTime - nowSeconds;
                // Weekend rooms never show the countdown, even while the sale is still running.
                if (saleCountDownTime > 0 && !item.isWeekendRoom()) {
                    CountDownTimer timer = createTimer(saleCountDownTime);
                    timer.start();
                    // Stored as the tag so that cancelTimer can find and stop it later.
                    listBinding.timerTv.setTag(timer);
                    listBinding.timerTv.setVisibility(View.VISIBLE);
                } else {
                    listBinding.timerTv.setVisibility(View.GONE);
                }
                // sale price followed by the struck-through regular price
                String salePrice = item.wawa.sale + mContext.getString(R.string.coin_per_time);
                // For sale 8 and coin 10, the text is the sale string followed by the regular one;
                // the first salePrice.length() characters get the highlight colour, and the rest
                // is greyed and struck through.
                SpannableString priceSpanString = new SpannableString(salePrice + pricePerTry);
                priceSpanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ff5763)), 0, salePrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                priceSpanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_855d5d5d)), salePrice.length(), priceSpanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                priceSpanString.setSpan(new StrikethroughSpan(), salePrice.length(), priceSpanString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                listBinding.priceTv.setText(priceSpanString);
                listBinding.cornerIv.setVisibility(TextUtils.isEmpty(item.wawa.corner) ? View.GONE : View.VISIBLE);
            } else {
                // Without a sale, only the regular price is shown and the countdown is hidden.
                listBinding.priceTv.setText(pricePerTry);
                listBinding.timerTv.setVisibility(View.GONE);
                listBinding.cornerIv.setVisibility(TextUtils.isEmpty(item.wawa.corner) ? View.GONE : View.VISIBLE);
            }
            // Runs in both branches; when corner is empty the view is already gone but the load is
            // still issued.
            ImageLoader.with(mContext).scaleType(ImageScaleType.CENTER_INSIDE).load(UrlUtils.resolveImageUrl(item.wawa.corner)).into(listBinding.cornerIv);
        }

        private CountDownTimer createTimer(long seconds) {
            // Counts seconds * 1000 ms and ticks once a second; onTick shows whole seconds left,
            // truncated, so 3,599,999 ms is shown as 3599 seconds.
            return new CountDownTimer((seconds) * 1000, 1000) {
                public void onTick(long millisUntilFinished) {

                    listBinding.timerTv.setText(TimeUtil.formatSeconds(millisUntilFinished / 1000));
                }

                public void onFinish() {
                    listBinding.timerTv.setText("00:00:00");
                }
            };
        }

        private void cancelTimer() {
            // Grid holders have no list binding, so there is nothing to cancel; the tag is left in
            // place after cancel, and a second cancel is harmless.
            View view = null;
            if (listBinding != null) {
                view = listBinding.timerTv;
            } else {
                return;
            }
            if (view == null)
                return;
            Object tag = view.getTag();
            if (tag != null && tag instanceof CountDownTimer)
                ((CountDownTimer) tag).cancel();
        }
    }
}
