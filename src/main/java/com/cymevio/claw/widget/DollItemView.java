/*
 * Shows an optional remote icon and an optional title, both taken from XML attributes when the
 * view is built. Each constructor inflates the layout and reads the attributes, then showContent
 * loads the icon through ImageLoader with the default drawable as placeholder and hides whichever
 * part has no value.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.quararen.image.ImageLoader;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.DollItemViewBinding;

public class DollItemView extends LinearLayout {

    DollItemViewBinding binding;

    /**
     * With no AttributeSet the styled attributes fall back to their defaults, so icon URL and
     * title are both null and both views end up GONE.
     */
    public DollItemView(Context context) {
        super(context);
        initFromAttributes(context, null);
    }

    public DollItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs);
    }

    public DollItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DollItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        binding = DollItemViewBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DollItemView);
        // The default icon falls back to 0 when the attribute is absent.
        int defResId = typedArray.getResourceId(R.styleable.DollItemView_dollDefaultIcon, 0);
        String iconUrl = typedArray.getString(R.styleable.DollItemView_dollIconUrl);
        String title = typedArray.getString(R.styleable.DollItemView_dollTitle);
        // Recycle only after all three values are read; the TypedArray must not be touched after
        // this call.
        typedArray.recycle();
        showContent(defResId, iconUrl, title);
    }

    private void showContent( @DrawableRes int defImg, String icon, String text) {
        // TextUtils.isEmpty treats null and zero-length strings alike, so a missing dollIconUrl
        // attribute hides the icon and no placeholder is shown either.
        if (TextUtils.isEmpty(icon)) {
            binding.icon.setVisibility(GONE);
        } else {
            ImageLoader.with(getContext()).load(icon).placeholder(defImg).into(binding.icon);
            binding.icon.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(text)) {
            binding.title.setVisibility(GONE);
        } else {
            binding.title.setVisibility(VISIBLE);
            binding.title.setText(text);
        }
    }
}
