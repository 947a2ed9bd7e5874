/*
 * Displays a circular avatar loaded from a URL, with an extra image view for a level badge. The
 * three-argument constructor reads border width, border color, overlay and fill color from XML
 * attributes. Unset attributes fall back to a zero-width black border and a transparent fill. It
 * then inflates the layout and passes those values to the circular image view; the one- and
 * two-argument constructors delegate to it.
 */
package com.cymevio.claw.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quararen.image.ImageLoader;
import com.cymevio.claw.R;

import la.shanggou.live.widget.FinalCircleImageView;

/**
 * 头像组件
 */
public class AvatarView extends FrameLayout {
    private static final int DEFAULT_BORDER_WIDTH = 0;
    private static final int DEFAULT_BORDER_COLOR = Color.BLACK;
    private static final int DEFAULT_FILL_COLOR = Color.TRANSPARENT;
    private static final boolean DEFAULT_BORDER_OVERLAY = false;
    /**
     * Circular image view from the inflated layout; it receives the border settings and the loaded
     * avatar.
     */
    private FinalCircleImageView avatarView;
    private ImageView levelView;

    // border
    private int borderColor = DEFAULT_BORDER_COLOR;
    private int borderWidth = DEFAULT_BORDER_WIDTH;
    private int fillColor = DEFAULT_FILL_COLOR;
    private boolean borderOverlay;

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before initView because initView pushes these fields to the child
        // view; reading them later would leave the defaults applied.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AvatarView, defStyleAttr, 0);
        borderWidth = ta.getDimensionPixelSize(R.styleable.AvatarView_avatarBorderWidth, DEFAULT_BORDER_WIDTH);
        borderColor = ta.getColor(R.styleable.AvatarView_avatarBorderColor, DEFAULT_BORDER_COLOR);
        borderOverlay = ta.getBoolean(R.styleable.AvatarView_avatarBorderOverlay, DEFAULT_BORDER_OVERLAY);
        fillColor = ta.getColor(R.styleable.AvatarView_avatarFillColor, DEFAULT_FILL_COLOR);
        // The TypedArray is recycled once all four values have been stored in fields.
        ta.recycle();

        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AvatarView(@NonNull Context context) {
        this(context, null);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's views directly under this FrameLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_avatar, this);
        avatarView = view.findViewById(R.id.iv_avatar);
        levelView = view.findViewById(R.id.iv_level);

        avatarView.setBorderWidth(borderWidth);
        avatarView.setBorderColor(borderColor);
        avatarView.setBorderOverlay(borderOverlay);
        avatarView.setFillColor(fillColor);
    }

    /**
     * 头像url
     *
     * @param url url 字符串
     */
    public void setAvatarUrl(String url) {
        // A null or empty URL is ignored, so the image already shown stays. Otherwise the portrait
        // placeholder is shown while loading and also on error.
        if (!TextUtils.isEmpty(url) && avatarView != null) {
            ImageLoader.with(avatarView).load(url).placeholder(R.mipmap.pic_portrait).error(R.mipmap.pic_portrait).into(avatarView);
        }
    }

    /**
     * 用户等级 level
     *
     * @param level level
     */
    public void setLevel(int level) {

    }
}
