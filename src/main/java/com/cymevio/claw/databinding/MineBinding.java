/*
 * Maps an inflated layout into eighteen slots and keeps seventeen of them as public typed fields,
 * declaring and assigning them in this one class. With no variables and no observed fields, the
 * binding only tags the root and runs an empty rebind cycle. Callers read and write the views
 * directly through the fields.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Binding of activity_mine, the TV profile screen: user card, balance, the three tabs and the
 * fragment container.
 */
public class MineBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids fill slots 1 to 17 in field order, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.iv_gender, 3);
        sViewsWithIds.put(R.id.tv_octopus_number, 4);
        sViewsWithIds.put(R.id.tv_fish_ball, 5);
        sViewsWithIds.put(R.id.tv_balance, 6);
        sViewsWithIds.put(R.id.btn_coin, 7);
        sViewsWithIds.put(R.id.btn_web, 8);
        sViewsWithIds.put(R.id.iv_wifi, 9);
        sViewsWithIds.put(R.id.tv_version, 10);
        sViewsWithIds.put(R.id.ll_tabs, 11);
        // Each tab is a LinearLayout slot followed by its TextView slot: 12 and 13, 14 and 15, 16
        // and 17.
        sViewsWithIds.put(R.id.ll_mine_game_record, 12);
        sViewsWithIds.put(R.id.tv_game_record, 13);
        sViewsWithIds.put(R.id.ll_mine_my_doll, 14);
        sViewsWithIds.put(R.id.tv_my_doll, 15);
        sViewsWithIds.put(R.id.ll_mine_fish_ball_shop, 16);
        sViewsWithIds.put(R.id.tv_fish_ball_shop, 17);
    }

    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final TextView tvOctopusNumber;
    @NonNull
    public final TextView tvFishBall;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final Button btnCoin;
    @NonNull
    public final Button btnWeb;
    @NonNull
    public final ImageView ivWifi;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final LinearLayout llTabs;
    @NonNull
    public final LinearLayout llMineGameRecord;
    @NonNull
    public final TextView tvGameRecord;
    @NonNull
    public final LinearLayout llMineMyDoll;
    @NonNull
    public final TextView tvMyDoll;
    @NonNull
    public final LinearLayout llMineFishBallShop;
    @NonNull
    public final TextView tvFishBallShop;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen is the root plus the seventeen ids, which is the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private MineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the views are assigned below instead of passed to super.
        super(bindingComponent, root, 0);
        this.ivAvatar = (android.widget.ImageView) bindings[1];
        this.tvNickname = (android.widget.TextView) bindings[2];
        this.ivGender = (android.widget.ImageView) bindings[3];
        this.tvOctopusNumber = (android.widget.TextView) bindings[4];
        this.tvFishBall = (android.widget.TextView) bindings[5];
        this.tvBalance = (android.widget.TextView) bindings[6];
        // Both buttons are cast to Button, so the views at these ids must be Button or a subclass.
        this.btnCoin = (android.widget.Button) bindings[7];
        this.btnWeb = (android.widget.Button) bindings[8];
        this.ivWifi = (android.widget.ImageView) bindings[9];
        this.tvVersion = (android.widget.TextView) bindings[10];
        this.llTabs = (android.widget.LinearLayout) bindings[11];
        this.llMineGameRecord = (android.widget.LinearLayout) bindings[12];
        this.tvGameRecord = (android.widget.TextView) bindings[13];
        // R.id.ll_mine_my_doll was mapped to slot 14, so bindings[14] becomes llMineMyDoll.
        this.llMineMyDoll = (android.widget.LinearLayout) bindings[14];
        this.tvMyDoll = (android.widget.TextView) bindings[15];
        this.llMineFishBallShop = (android.widget.LinearLayout) bindings[16];
        this.tvFishBallShop = (android.widget.TextView) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the plain tag that the root carried for mapBindings.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view for later lookup by DataBindingUtil.getBinding.
        setRootTag(root);
        // Ends construction with bit 0x1 set and a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites all bits with 0x1, the only bit this class sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and ignores the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen together under the lock; after clearing, no view is
            // written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
