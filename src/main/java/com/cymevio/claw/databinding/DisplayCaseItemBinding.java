/*
 * Gives callers final references to the eighteen views of one display case shelf row, assigned
 * once in the constructor and never reassigned. For each naming family, each position (left,
 * centre and right) has a container LinearLayout, an ImageView and a count TextView. No bindable
 * variable is declared, so these views change only when callers write to them directly.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds item_display_case: one shelf row with a left, centre and right slot. The display case and its
 * share page read the same views under two sets of names.
 */
public abstract class DisplayCaseItemBinding extends ViewDataBinding {
    /**
     * The count TextViews of this family (centerCount, leftCount, rightCount) pair with the icons
     * and slots that share their prefix.
     */
    @NonNull
    public final TextView centerCount;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final LinearLayout centerSlot;
    @NonNull
    public final ImageView ivCenter;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final LinearLayout layoutCenter;
    @NonNull
    public final LinearLayout layoutLeft;
    @NonNull
    public final LinearLayout layoutRight;
    @NonNull
    public final TextView leftCount;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final LinearLayout leftSlot;
    @NonNull
    public final TextView rightCount;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearLayout rightSlot;
    @NonNull
    public final TextView tvCenterCount;
    @NonNull
    public final TextView tvLeftCount;
    @NonNull
    public final TextView tvRightCount;

    /**
     * The subclass must pass every view in this exact parameter order, which is alphabetical by
     * field name. Swapping two arguments of the same type, such as ivLeft and ivRight, would still
     * compile but would silently cross the slots. localFieldCount goes to ViewDataBinding as the
     * number of observable fields it tracks.
     */
    protected DisplayCaseItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView centerCount, ImageView centerIcon, LinearLayout centerSlot, ImageView ivCenter,
            ImageView ivLeft, ImageView ivRight, LinearLayout layoutCenter, LinearLayout layoutLeft,
            LinearLayout layoutRight, TextView leftCount, ImageView leftIcon, LinearLayout leftSlot,
            TextView rightCount, ImageView rightIcon, LinearLayout rightSlot, TextView tvCenterCount,
            TextView tvLeftCount, TextView tvRightCount) {
        super(bindingComponent, root, localFieldCount);
        this.centerCount = centerCount;
        this.centerIcon = centerIcon;
        this.centerSlot = centerSlot;
        this.ivCenter = ivCenter;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.layoutCenter = layoutCenter;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.leftCount = leftCount;
        this.leftIcon = leftIcon;
        this.leftSlot = leftSlot;
        this.rightCount = rightCount;
        this.rightIcon = rightIcon;
        this.rightSlot = rightSlot;
        this.tvCenterCount = tvCenterCount;
        this.tvLeftCount = tvLeftCount;
        this.tvRightCount = tvRightCount;
    }
}
