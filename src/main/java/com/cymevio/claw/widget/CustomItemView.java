/*
 * Builds a list-style row from an inflated binding, inside a padded container. The row holds an
 * optional leading icon, a title, an append label beside it, an info text that can carry a
 * trailing drawable, and an enter arrow. init reads the XML attributes into locals, recycles the
 * TypedArray, then applies each value through the same public setters callers use later, so XML
 * and code follow one set of visibility rules. A theme press background becomes the foreground,
 * and the row gets a minimum height from a dimension resource. Text setters taking a CharSequence
 * hide their view for empty text, while the title and append resource-id setters always show it.
 */
package com.cymevio.claw.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.databinding.CustomItemBinding;

public class CustomItemView extends FrameLayout {
    private CustomItemBinding binding;

    public CustomItemView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CustomItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public CustomItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int
            defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = CustomItemBinding.inflate(LayoutInflater.from(context), this, true);
        // With null attrs, as from the one-argument constructor, every read below falls back to
        // its default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomItemView);
        // 0 when unset, which setIcon treats as no icon.
        int iconSrc = a.getResourceId(R.styleable.CustomItemView_itemIcon, 0);
        String title = a.getString(R.styleable.CustomItemView_itemTitle);
        String append = a.getString(R.styleable.CustomItemView_itemAppend);
        int appendColor = a.getColor(R.styleable.CustomItemView_itemAppendColor, ContextCompat
                .getColor
                        (context, R.color.colorPrimary));

        // Read as a plain float and passed to setAppendTextSize, where TextView interprets it in
        // sp; the default is 12sp.
        float appendTextSize = a.getFloat(R.styleable.CustomItemView_itemAppendTextSize, 12);
        String info = a.getString(R.styleable.CustomItemView_itemInfo);
        int infoTextColor = a.getColor(R.styleable.CustomItemView_itemInfoTextColor,
                ContextCompat
                        .getColor
                                (context, R.color.colorText_878787));
        // 0 by default, which shows the enter arrow; any other value hides it.
        int enableEnterIcon = a.getInt(R.styleable.CustomItemView_itemEnterIcon, 0);
        // The default 0 equals View.VISIBLE, so the content area shows unless the attribute gives
        // another visibility.
        int contentVisibility = a.getInt(R.styleable.CustomItemView_itemContentVisibility, 0);
        int contentMarginStart = a.getDimensionPixelSize(R.styleable.CustomItemView_itemContentMarginStart,
                0);
        int contentMarginEnd = a.getDimensionPixelSize(R.styleable.CustomItemView_itemContentMarginEnd,
                0);
        // Offset truncates the dimension, while the margins above use Size, which rounds and keeps
        // a nonzero value at least one pixel.
        int paddingLeft = a.getDimensionPixelOffset(
                R.styleable.CustomItemView_itemPaddingLeft, 0);
        int paddingTop = a.getDimensionPixelOffset(
                R.styleable.CustomItemView_itemPaddingTop, 0);
        int paddingRight = a.getDimensionPixelOffset(
                R.styleable.CustomItemView_itemPaddingRight, 0);
        int paddingBottom = a.getDimensionPixelOffset(
                R.styleable.CustomItemView_itemPaddingBottom, 0);
        a.recycle();

        setContentMargins(contentVisibility, contentMarginStart, contentMarginEnd);
        setEnterIcon(enableEnterIcon);
        setIcon(iconSrc);
        // title is a String, so this picks the CharSequence overload, and a missing attribute
        // hides the title.
        setTitle(title);
        setAppend(append);
        setAppendTextColor(appendColor);
        setAppendTextSize(appendTextSize);
        // A missing itemInfo still makes the info text visible, with empty text, because this
        // overload does not check for empty.
        setInfo(info);
        setInfoTextColor(infoTextColor);
        setItemPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // Resolves the theme's selectableItemBackground and installs the drawable read from it as
        // the foreground, so the whole row shows press feedback drawn above its children.
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(
                android.R.attr.selectableItemBackground, value, true);
        TypedArray array = getContext().getTheme().obtainStyledAttributes(
                value.resourceId, new int[]{android.R.attr.selectableItemBackground});
        Drawable foreground = array.getDrawable(0);
        setForeground(foreground);
        array.recycle();

        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.height_mine_item));
    }

    private void setItemPadding(int left, int top, int right, int bottom) {
        binding.paddingView.setPadding(left, top, right, bottom);
    }

    private void setEnterIcon(int enableEnterIcon) {
        if (enableEnterIcon == 0) {
            binding.enterIcon.setVisibility(VISIBLE);
        } else {
            binding.enterIcon.setVisibility(GONE);
        }
    }

    /**
     * @param visibility      see {@link View#VISIBLE}, see {@link View#INVISIBLE}, see {@link
     *                        View#GONE}
     * @param contentMarginStart
     * @param contentMarginEnd
     */
    public void setContentMargins(int visibility, int contentMarginStart, int contentMarginEnd) {
        // Only VISIBLE shows the content; INVISIBLE and GONE both collapse it to GONE.
        if (visibility == VISIBLE) {
            binding.contentView.setVisibility(VISIBLE);
        } else {
            binding.contentView.setVisibility(GONE);
        }
        // The cast requires the content view's parent to be a FrameLayout, otherwise a
        // ClassCastException is thrown.
        FrameLayout.LayoutParams params = (LayoutParams) binding.contentView.getLayoutParams();
        params.leftMargin = contentMarginStart;
        params.rightMargin = contentMarginEnd;
        binding.contentView.setLayoutParams(params);
    }

    public void setIcon(@DrawableRes int resId) {
        // A zero or negative id hides the icon. A positive id sets the image and shows the icon.
        if (resId <= 0) {
            binding.iconView.setVisibility(GONE);
        } else {
            binding.iconView.setVisibility(VISIBLE);
            binding.iconView.setImageResource(resId);
        }
    }

    /**
     * Same rule as the id overload: a null drawable hides the icon.
     */
    public void setIcon(Drawable drawable) {
        if (drawable == null) {
            binding.iconView.setVisibility(GONE);
        } else {
            binding.iconView.setVisibility(VISIBLE);
            binding.iconView.setImageDrawable(drawable);
        }
    }

    /**
     * Always shows the title, unlike the CharSequence overload, which hides it for empty text.
     */
    public void setTitle(@StringRes int title) {
        binding.titleText.setVisibility(VISIBLE);
        binding.titleText.setText(title);
    }

    public void setTitle(CharSequence title) {
        if (TextUtils.isEmpty(title)) {
            binding.titleText.setVisibility(GONE);
        } else {
            binding.titleText.setVisibility(VISIBLE);
            binding.titleText.setText(title);
        }
    }

    public void setAppend(@StringRes int append) {
        binding.appendText.setVisibility(VISIBLE);
        binding.appendText.setText(append);
    }

    public void setAppend(CharSequence append) {
        if (TextUtils.isEmpty(append)) {
            binding.appendText.setVisibility(GONE);
        } else {
            binding.appendText.setVisibility(VISIBLE);
            binding.appendText.setText(append);
        }
    }

    public void setAppendTextColor(@ColorInt int color) {
        binding.appendText.setTextColor(color);
    }

    public void setAppendTextSize(float size) {
        binding.appendText.setTextSize(size);
    }

    /**
     * Exposes the info TextView for changes the setters here do not cover.
     */
    public TextView getInfoTextView() {
        return binding.infoText;
    }

    /**
     * Leaves the info view's visibility unchanged, whereas the CharSequence overload forces it
     * visible.
     */
    public void setInfo(@StringRes int info) {
        binding.infoText.setText(info);
    }

    public void setInfo(CharSequence info) {
        binding.infoText.setVisibility(VISIBLE);
        binding.infoText.setText(info);
    }

    public void setInfoResourceId(@DrawableRes int resId) {
        setInfoDrawable(getResources().getDrawable(resId));
    }

    /**
     * The drawable goes on the end side with its intrinsic bounds, and only on API 17 and above.
     * Below that, a non-null drawable changes nothing but visibility. A null drawable clears the
     * compound drawables but does not hide the text.
     */
    public void setInfoDrawable(Drawable drawable) {
        if (drawable == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                binding.infoText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        null, null);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                binding.infoText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        drawable, null);
            }
            binding.infoText.setVisibility(VISIBLE);
        }
    }

    public void setDividerVisible(boolean visible) {
    }

    /**
     * Converts the color resource through the view's resources and delegates to setInfoTextColor.
     */
    public void setInfoTextColorRes(@ColorRes int infoTextColor) {
        setInfoTextColor(getResources().getColor(infoTextColor));
    }

    public void setInfoTextColor(int infoTextColor) {
        binding.infoText.setTextColor(infoTextColor);
    }

}
