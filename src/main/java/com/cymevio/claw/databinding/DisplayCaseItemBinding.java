package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds item_display_case: one shelf row with a left, centre and right slot.
 */
public abstract class DisplayCaseItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView centerCount;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final FrameLayout centerSlot;
    @NonNull
    public final TextView leftCount;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final FrameLayout leftSlot;
    @NonNull
    public final TextView rightCount;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final FrameLayout rightSlot;

    protected DisplayCaseItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView centerCount, ImageView centerIcon, FrameLayout centerSlot, TextView leftCount,
            ImageView leftIcon, FrameLayout leftSlot, TextView rightCount, ImageView rightIcon,
            FrameLayout rightSlot) {
        super(bindingComponent, root, localFieldCount);
        this.centerCount = centerCount;
        this.centerIcon = centerIcon;
        this.centerSlot = centerSlot;
        this.leftCount = leftCount;
        this.leftIcon = leftIcon;
        this.leftSlot = leftSlot;
        this.rightCount = rightCount;
        this.rightIcon = rightIcon;
        this.rightSlot = rightSlot;
    }
}
