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
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.widget.voice.VoiceAnimView;

/**
 * Binding of player_card, the card of the player at the machine: portrait, nickname and voice
 * wave. The two player card views read the portrait and the nickname under different names and
 * both bind themselves as view, so view is typed as a View. The layout is not in the app's
 * mapper, so inflate builds it here.
 */
public class PlayerCardBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.nickname, 2);
        sViewsWithIds.put(R.id.voice_wave, 3);
    }

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView portraitImage;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final VoiceAnimView voiceWave;

    @Bindable
    protected View view;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PlayerCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PlayerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.portraitImage = (android.widget.ImageView) bindings[1];
        this.nickname = (android.widget.TextView) bindings[2];
        this.nicknameText = (android.widget.TextView) bindings[2];
        this.voiceWave = (com.cymevio.claw.widget.voice.VoiceAnimView) bindings[3];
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
            setView((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable android.view.View View) {
        this.view = View;
    }

    @Nullable
    public View getView() {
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
     * player_card is not in the app's mapper, so the binding is built here on the inflated root.
     */
    @NonNull
    public static PlayerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        View view = inflater.inflate(R.layout.player_card, root, attachToRoot);
        if (root != null && attachToRoot) {
            view = root.getChildAt(root.getChildCount() - 1);
        }
        return new PlayerCardBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
