/*
 * A clickable login option: icon and title come from XML attributes, and a second text is shown
 * only when the login type stored in AppConfig matches this item's loginType attribute.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cymevio.claw.R;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.databinding.LoginItemViewLayoutBinding;

public class LoginItemView extends FrameLayout {
    private LoginItemViewLayoutBinding binding;

    public LoginItemView(@NonNull Context context) {
        this(context,null);
    }

    public LoginItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LoginItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clickable so the frame itself consumes taps and takes the pressed state, not only its
        // inner views.
        setClickable(true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoginItemView);
        int defImgResId = typedArray.getResourceId(R.styleable.LoginItemView_loginIcon, 0);
        String title = typedArray.getString(R.styleable.LoginItemView_loginTitle);
        // loginType defaults to 0 when absent, so such an item counts as selected whenever the
        // stored last record is 0.
        int itemLoginType = typedArray.getInt(R.styleable.LoginItemView_loginType, 0);

        typedArray.recycle();
        initView(context, defImgResId, title,itemLoginType);

    }

    private void initView(Context context,  int defImgResId, String title, int itemLoginType) {
        binding = LoginItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.animButton.setImageResource(defImgResId);
        binding.firstTv.setText(title);
        // Example: an item with loginType 2 shows secondTv only while getLoginLastRecord() returns
        // 2; the state is read once here and changes later only through setSelectedState.
        setSelectedState(AppConfig.getInstance().getLoginLastRecord() == itemLoginType);
    }

    public void setSelectedState(boolean isSelected){
        if (null != binding){
            binding.secondTv.setVisibility(isSelected?VISIBLE : GONE);
        }
    }

}
