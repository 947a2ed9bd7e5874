/*
 * Concrete ActivityGameDetailBinding with no bound variables: it locates fourteen views by
 * resource id plus the root scroll view and hands them to the superclass. Construction runs
 * mapBindings first, then the superclass constructor, then tags the root and calls invalidateAll.
 * The dirty-flag methods only track whether a rebind is pending; executeBindings clears the flag
 * and writes nothing to the views.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.base.widget.ScaleFrameLayout;
import com.cymevio.claw.R;

public class GamePinballBinding extends ActivityGameDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * these slots run from 1 to 14 and the array needs 15 entries.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.doll_iv, 1);
        viewIds.put(R.id.doll_name_tv, 2);
        viewIds.put(R.id.time_tv, 3);
        viewIds.put(R.id.coin_count_tv, 4);
        viewIds.put(R.id.state_tv, 5);
        viewIds.put(R.id.game_id_tv, 6);
        viewIds.put(R.id.ll_pinball_layout, 7);
        viewIds.put(R.id.game_betting_con_tv, 8);
        viewIds.put(R.id.pinball_result_tv, 9);
        viewIds.put(R.id.complain_btn, 10);
        viewIds.put(R.id.share_btn, 11);
        viewIds.put(R.id.game_video_container, 12);
        viewIds.put(R.id.game_video_face_iv, 13);
        viewIds.put(R.id.game_video_play_btn, 14);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final NestedScrollView rootScrollView;
    public GamePinballBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
    }

    private GamePinballBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so their order must match the superclass constructor's
        // parameters. Each cast fails with ClassCastException if the view at that slot has another
        // type.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (Button) bindings[10]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (ScaleFrameLayout) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[9]
                , (ImageButton) bindings[11]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root, so
        // DataBindingUtil.getBinding on that view returns this instance.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, since this binding holds no variable
        // fields; callers get true for every id.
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
            // Swaps the flags to zero under the same lock invalidateAll uses, so a concurrent
            // invalidate is either cleared here or survives for the next pass. No view is updated
            // afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
