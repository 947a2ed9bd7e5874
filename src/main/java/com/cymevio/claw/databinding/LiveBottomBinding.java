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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.ui.live.game.LiveBottomView;

/**
 * Binding of live_bottom, the bottom panel of the game room: balance, price, start button and
 * the account and action buttons. The layout is not in the app's mapper, so inflate builds it
 * here.
 */
public class LiveBottomBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.balance_layout, 1);
        sViewsWithIds.put(R.id.balance_text, 2);
        sViewsWithIds.put(R.id.account_button, 3);
        sViewsWithIds.put(R.id.login_only_view, 4);
        sViewsWithIds.put(R.id.start_panel, 5);
        sViewsWithIds.put(R.id.start_layout, 6);
        sViewsWithIds.put(R.id.start_button, 7);
        sViewsWithIds.put(R.id.start_text, 8);
        sViewsWithIds.put(R.id.price_text, 9);
        sViewsWithIds.put(R.id.action_button, 10);
    }

    @NonNull
    public final LinearLayout balanceLayout;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final ImageButton accountButton;
    @NonNull
    public final View loginOnlyView;
    @NonNull
    public final FrameLayout startPanel;
    @NonNull
    public final LinearLayout startLayout;
    @NonNull
    public final Button startButton;
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ImageButton actionButton;

    @Bindable
    protected LiveBottomView view;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LiveBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LiveBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.balanceLayout = (android.widget.LinearLayout) bindings[1];
        this.balanceText = (android.widget.TextView) bindings[2];
        this.accountButton = (android.widget.ImageButton) bindings[3];
        this.loginOnlyView = (android.view.View) bindings[4];
        this.startPanel = (android.widget.FrameLayout) bindings[5];
        this.startLayout = (android.widget.LinearLayout) bindings[6];
        this.startButton = (android.widget.Button) bindings[7];
        this.startText = (android.widget.TextView) bindings[8];
        this.priceText = (android.widget.TextView) bindings[9];
        this.actionButton = (android.widget.ImageButton) bindings[10];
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
            setView((com.cymevio.claw.ui.live.game.LiveBottomView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable com.cymevio.claw.ui.live.game.LiveBottomView View) {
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
     * live_bottom is not in the app's mapper, so the binding is built here on the inflated root.
     */
    @NonNull
    public static LiveBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.live_bottom, root, attachToRoot);
        if (root != null && attachToRoot) {
            view = root.getChildAt(root.getChildCount() - 1);
        }
        return new LiveBottomBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
