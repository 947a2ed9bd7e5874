/*
 * Concrete binding for the settings screen. It finds seventeen views with mapBindings: fifteen are
 * located by view ID and passed to SettingsBindingBase, while slots 0 and 1, a scroll view and a
 * linear layout, are kept as private fields. setVariable and onFieldChange do nothing with their
 * arguments. The dirty-flag long, guarded by the instance lock, is set by invalidateAll, reported
 * by hasPendingBindings and cleared by executeBindings.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cymevio.claw.R;

public class SettingsActivityBinding extends SettingsBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsToIndex;
    
    /**
     * Slot 0, the root of the layout; it is held here because the base constructor takes no
     * argument for it.
     */
    @NonNull
    private final ScrollView scrollView;
    /**
     * Slot 1; like the root, it is found through its tag, not through an ID.
     */
    @NonNull
    private final LinearLayout contentLayout;
    
    /**
     * All bits stay set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    static {
        viewIdsToIndex = new SparseIntArray();
        // Slots start at 2 because 0 and 1 belong to the two tagged container views. For example,
        // R.id.give_praise maps to 14, and slot 14 reaches the base as the fourth CustomItemView
        // argument.
        viewIdsToIndex.put(R.id.item_account_safety, 2);
        viewIdsToIndex.put(R.id.toggle_bg_music_view, 3);
        viewIdsToIndex.put(R.id.toggle_bg_music, 4);
        viewIdsToIndex.put(R.id.toggle_operate_music_view, 5);
        viewIdsToIndex.put(R.id.toggle_operate_music, 6);
        viewIdsToIndex.put(R.id.toggle_game_push_view, 7);
        viewIdsToIndex.put(R.id.toggle_game_push, 8);
        viewIdsToIndex.put(R.id.toggle_auto_open_video_view, 9);
        viewIdsToIndex.put(R.id.toggle_auto_open_video, 10);
        viewIdsToIndex.put(R.id.check_update_view, 11);
        viewIdsToIndex.put(R.id.clear_cache_view, 12);
        viewIdsToIndex.put(R.id.about_us_view, 13);
        viewIdsToIndex.put(R.id.give_praise, 14);
        viewIdsToIndex.put(R.id.settings_logout, 15);
        viewIdsToIndex.put(R.id.version_name, 16);
    }

    public SettingsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, indices 0 to 16, one for each mapped or tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIdsToIndex));
    }
    private SettingsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match the view type at its slot.
        super(bindingComponent, root, 0
            , (com.cymevio.claw.widget.CustomItemView) bindings[13]
            , (com.cymevio.claw.widget.CustomItemView) bindings[11]
            , (com.cymevio.claw.widget.CustomItemView) bindings[12]
            , (com.cymevio.claw.widget.CustomItemView) bindings[14]
            , (com.cymevio.claw.widget.CustomItemView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.support.v7.widget.SwitchCompat) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.support.v7.widget.SwitchCompat) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.support.v7.widget.SwitchCompat) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.support.v7.widget.SwitchCompat) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[16]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag that identified this view to mapBindings.
        this.scrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Lets the binding be retrieved later from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true whatever id is passed, without storing the value.
        boolean variableSet = true;
        return variableSet;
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
}
