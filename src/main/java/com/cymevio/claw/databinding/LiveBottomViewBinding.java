package com.cymevio.claw.databinding;

import android.databinding.Bindable;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.livebottom.LiveBottomView;

/**
 * Binding of live_bottom_view, the bottom bar of the live room: coins, coupons, the game price
 * and the start and recharge buttons. The layout is not in the app's mapper, so inflate builds
 * it here.
 */
public class LiveBottomViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.tv_coin, 2);
        sViewsWithIds.put(R.id.tv_coupon, 3);
        sViewsWithIds.put(R.id.bottom_panel, 4);
        sViewsWithIds.put(R.id.btn_start, 5);
        sViewsWithIds.put(R.id.tv_cost, 6);
        sViewsWithIds.put(R.id.btn_recharge, 7);
    }

    @NonNull
    public final LinearLayout topBar;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView tvCoupon;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final Button btnStart;
    @NonNull
    public final TextView tvCost;
    @NonNull
    public final Button btnRecharge;

    @Bindable
    protected LiveBottomView view;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LiveBottomViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LiveBottomViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.topBar = (android.widget.LinearLayout) bindings[1];
        this.tvCoin = (android.widget.TextView) bindings[2];
        this.tvCoupon = (android.widget.TextView) bindings[3];
        this.bottomPanel = (android.widget.LinearLayout) bindings[4];
        this.btnStart = (android.widget.Button) bindings[5];
        this.tvCost = (android.widget.TextView) bindings[6];
        this.btnRecharge = (android.widget.Button) bindings[7];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setView((com.cymevio.claw.ui.live.livebottom.LiveBottomView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable com.cymevio.claw.ui.live.livebottom.LiveBottomView View) {
        this.view = View;
    }

    @Nullable
    public LiveBottomView getView() {
        return view;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * live_bottom_view is not in the app's mapper, so the binding is built here on the inflated root.
     */
    @NonNull
    public static LiveBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.live_bottom_view, root, attachToRoot);
        if (root != null && attachToRoot) {
            view = root.getChildAt(root.getChildCount() - 1);
        }
        return new LiveBottomViewBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
