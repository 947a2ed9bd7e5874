/*
 * Shows a product badge: an image plus an optional text label from a data-bound layout. The badge
 * stays hidden until setData gets a product. setData picks the image from the product's status
 * flags and calls setDescTv to show or hide the label. setImgResource and setDescTv can also be
 * called on their own.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cymevio.claw.R;
import com.cymevio.claw.databinding.AngleViewBinding;
import com.cymevio.pick.models.ProductBean;

/**
 * 角标组件
 */

public class AngleView extends FrameLayout {

    private AngleViewBinding binding;

    public AngleView(@NonNull Context context) {
        this(context, null);
    }

    public AngleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AngleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Starts hidden so an unbound badge takes no space; only setData with a non-null product
        // makes it visible.
        setVisibility(View.GONE);
        binding = AngleViewBinding.inflateBinding(LayoutInflater.from(context), this, true);
    }

    /**
     * 设置显示的资源文件
     *
     * @param drawableId 资源id
     */
    public void setImgResource(@DrawableRes int drawableId) {
        binding.image.setImageResource(drawableId);
    }

    /**
     * 配置角标
     */
    public void setData(ProductBean productBean) {
        if (productBean == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Clears any label left from a previous product first, since only the short-list
            // branch sets one.
            setDescTv(null);
            // Flags are checked in a fixed order: online, short list, no token, assessment,
            // stocking. Only the first true one applies, and if none is true the image from the
            // last call stays.
            if (productBean.isOnline()) {
                setImgResource(R.drawable.ic_online);//正在游戏
            } else if (productBean.isShortList()) {
                /**必购清单*/
                setImgResource(productBean.isNew() ? R.drawable.ic_shortlisted  : R.drawable.ic_short_list_before);
                // The support rate is turned into a string, placed into the string resource's
                // format and shown as the label.
                setDescTv(String.format(getResources().getString(R.string.taste_support_rate), productBean.getSupportRate() + ""));
            } else if (productBean.isNotToken()) {
                setImgResource(R.drawable.ic_no_token);//没有游戏币
            } else if (productBean.isAssessment()) {
                setImgResource(R.drawable.ic_assessment);//正在挑选
            } else if (productBean.isStocking()){
                setImgResource(R.drawable.ic_stocking);//缺货
            }
        }
    }

    /**
     * 角标显示的文案
     */
    public void setDescTv(String desc) {
        // Null and empty text both hide the label instead of showing a blank one.
        if (TextUtils.isEmpty(desc))
            binding.label.setVisibility(View.GONE);
        else {
            binding.label.setVisibility(View.VISIBLE);
            binding.label.setText(desc);
        }
    }
}
