/*
 * Concrete binding for the fragment_personal profile layout, which declares no variables. It maps
 * thirty-five ids to slots 2 to 36, takes the refresh layout as the root in slot 0 and an inner
 * LinearLayout from slot 1 by tag, and passes thirty-six views to the parent constructor. Dirty
 * tracking uses one invalidate-all bit, and executeBindings only takes and clears it, so a rebind
 * pass updates no view.
 */
package com.cymevio.claw.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class PersonalFragmentBindingImpl extends PersonalFragmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cymevio.claw.R.id.layout_top_background, 2);
        sViewsWithIds.put(com.cymevio.claw.R.id.img_edit, 3);
        sViewsWithIds.put(com.cymevio.claw.R.id.iv_message, 4);
        sViewsWithIds.put(com.cymevio.claw.R.id.fl_head_layout, 5);
        sViewsWithIds.put(com.cymevio.claw.R.id.avatar_iv, 6);
        sViewsWithIds.put(com.cymevio.claw.R.id.iv_person_decoration, 7);
        sViewsWithIds.put(com.cymevio.claw.R.id.name_tv, 8);
        sViewsWithIds.put(com.cymevio.claw.R.id.gender_iv, 9);
        sViewsWithIds.put(com.cymevio.claw.R.id.tv_zyno, 10);
        sViewsWithIds.put(com.cymevio.claw.R.id.ll_display_case, 11);
        sViewsWithIds.put(com.cymevio.claw.R.id.reward_tv, 12);
        sViewsWithIds.put(com.cymevio.claw.R.id.layout_level, 13);
        // The id profile_level_icon_iv feeds the field profileLevelIcon, so the field name and the
        // id differ.
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_level_icon_iv, 14);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_level_tv, 15);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_experience_tv, 16);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_level_center_tv, 17);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_progress_bar, 18);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_account, 19);
        sViewsWithIds.put(com.cymevio.claw.R.id.icon, 20);
        sViewsWithIds.put(com.cymevio.claw.R.id.content_tv, 21);
        sViewsWithIds.put(com.cymevio.claw.R.id.recharge_tv, 22);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_my_doll, 23);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_my_back_pack, 24);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_doll_fragments, 25);
        sViewsWithIds.put(com.cymevio.claw.R.id.doll_fragments_num_tv, 26);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_game_record, 27);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_task_center, 28);
        sViewsWithIds.put(com.cymevio.claw.R.id.icon_task, 29);
        sViewsWithIds.put(com.cymevio.claw.R.id.task_num_tv, 30);
        sViewsWithIds.put(com.cymevio.claw.R.id.enter, 31);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_invitation, 32);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_invitation_number, 33);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_fish_balls_mall, 34);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_feedback, 35);
        sViewsWithIds.put(com.cymevio.claw.R.id.profile_setting, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PersonalFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-seven slots: slots 0 and 1 plus the thirty-five ids, from 2 to 36.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private PersonalFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot numbers. For example,
        // the avatar comes from slot 6, the content text from slot 21 and the refresh layout from
        // slot 0. A new view needs a slot here, an id entry and a parameter in the same position.
        super(bindingComponent, root, 0
            , (la.shanggou.live.widget.FinalCircleImageView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (com.cymevio.claw.widget.CustomItemView) bindings[35]
            , (com.cymevio.claw.widget.CustomItemView) bindings[34]
            , (com.cymevio.claw.widget.CustomItemView) bindings[27]
            , (com.cymevio.claw.widget.CustomItemView) bindings[32]
            , (com.cymevio.claw.widget.CustomItemView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (com.cymevio.claw.widget.LevelGradientView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.cymevio.claw.widget.CustomItemView) bindings[24]
            , (com.cymevio.claw.widget.CustomItemView) bindings[23]
            , (com.gallania.base.widget.progress.RoundProgressBar) bindings[18]
            , (com.cymevio.claw.widget.CustomItemView) bindings[36]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            );
        // The inner LinearLayout in slot 1 is the only child with a binding tag. It is held
        // privately, and its tag is cleared once it is held.
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // The root refresh layout also had a tag, which is cleared now that the field holds it.
        this.refreshLayout.setTag(null);
        // Links this binding to the root view so a later bind on that view resolves it.
        setRootTag(root);
        // Replaces the all-ones starting value with bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment is enough because 0x1 is the only bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or after any invalidateAll, until a pass clears the bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable backs this layout. Nothing is stored, and the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock as invalidateAll keeps a request made
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
