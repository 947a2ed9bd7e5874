/*
 * A linear-layout item that shows a cover image and a title for a room entry. bind loads the image
 * with the image loader, crops it to fill the view, shows a default image while loading and on
 * error, and caches it fully on disk. getCoverImg exposes the image view to callers.
 */
package com.cymevio.claw.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ItemRoomBinding;
import com.cymevio.claw.widget.BaseLinearLayout;

import com.quararen.image.ImageLoader;
import com.quararen.image.strategy.CacheStrategy;
import com.quararen.image.option.ImageScaleType;

public class ItemRoomView extends BaseLinearLayout<ItemRoomBinding> {

    public ItemRoomView(Context context) {
        super(context);
    }

    public ItemRoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemRoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call this once the binding exists; a null or failing url falls back to the error drawable.
     */
    public void bind(String url, String text) {
        ImageLoader.with(context).load(url)
                .scaleType(ImageScaleType.CENTER_CROP)
                .placeholder(R.mipmap.ic_dispay_fish_default)
                .error(R.mipmap.ic_dispay_fish_default)
                .diskCacheStrategy(CacheStrategy.ALL)
                .into(binding.coverImg);

        binding.titleText.setText(text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_room;
    }

    public ImageView getCoverImg() {
        // Returns null when the binding has not been created yet.
        return binding != null ? binding.coverImg : null;
    }

}
