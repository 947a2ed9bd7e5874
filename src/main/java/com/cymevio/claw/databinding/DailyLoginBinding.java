package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cymevio.claw.R;
import com.cymevio.claw.widget.DailyItemView;
import com.cymevio.claw.widget.OffsetImageView;

/**
 * Binding of dialog_daily_login: the seven days of the sign-in and the receive button.
 */
public class DailyLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_receive, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.daily_button, 3);
        sViewsWithIds.put(R.id.day1, 4);
        sViewsWithIds.put(R.id.day2, 5);
        sViewsWithIds.put(R.id.day3, 6);
        sViewsWithIds.put(R.id.day4, 7);
        sViewsWithIds.put(R.id.day5, 8);
        sViewsWithIds.put(R.id.day6, 9);
        sViewsWithIds.put(R.id.day7, 10);
        sViewsWithIds.put(R.id.header_image, 11);
        sViewsWithIds.put(R.id.item_container, 12);
        sViewsWithIds.put(R.id.ll_days, 13);
    }

    @NonNull
    public final Button btnReceive;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final Button dailyButton;
    @NonNull
    public final DailyItemView day1;
    @NonNull
    public final DailyItemView day2;
    @NonNull
    public final DailyItemView day3;
    @NonNull
    public final DailyItemView day4;
    @NonNull
    public final DailyItemView day5;
    @NonNull
    public final DailyItemView day6;
    @NonNull
    public final DailyItemView day7;
    @NonNull
    public final OffsetImageView headerImage;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final LinearLayout llDays;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * One bit per variable, then 0x1 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public DailyLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DailyLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.btnReceive = (Button) bindings[1];
        this.contentLayout = (LinearLayout) bindings[2];
        this.dailyButton = (Button) bindings[3];
        this.day1 = (DailyItemView) bindings[4];
        this.day2 = (DailyItemView) bindings[5];
        this.day3 = (DailyItemView) bindings[6];
        this.day4 = (DailyItemView) bindings[7];
        this.day5 = (DailyItemView) bindings[8];
        this.day6 = (DailyItemView) bindings[9];
        this.day7 = (DailyItemView) bindings[10];
        this.headerImage = (OffsetImageView) bindings[11];
        this.itemContainer = (LinearLayout) bindings[12];
        this.llDays = (LinearLayout) bindings[13];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * dialog_daily_login is not in the app's mapper, so the binding is built here from the inflated
     * root instead of through DataBindingUtil.
     */
    @NonNull
    public static DailyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.dialog_daily_login, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new DailyLoginBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
