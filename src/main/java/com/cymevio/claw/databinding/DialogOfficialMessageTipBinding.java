/*
 * Binds dialog_official_message_tip to a MessageTipDialog and exposes the title and message
 * TextViews as public fields. Unlike the other dialog bindings, it extends ViewDataBinding
 * directly, so those views are declared here. executeBindings writes no text into them; it only
 * attaches the close button's listener on the full-rebind pass. A click on that button dismisses
 * whichever MessageTipDialog is set at the time.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.listener.IndexedClickListener;
import com.cymevio.claw.ui.dialog.MessageTipDialog;

/**
 * Binding of dialog_official_message_tip: title and message of an official notice; the close button
 * dismisses it.
 */
public class DialogOfficialMessageTipBinding extends ViewDataBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_text, 1);
        sViewsWithIds.put(R.id.title_text, 2);
    }

    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    @Nullable
    private MessageTipDialog messageTip;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageButton closeButton;
    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * One bit per variable, then 0x2 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public DialogOfficialMessageTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, message_text at 1, title_text at 2, and the close button, which
        // has no id entry, at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogOfficialMessageTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageText = (TextView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton = (ImageButton) bindings[3];
        this.closeButton.setTag(null);
        setRootTag(root);
        // Position 1 is the only case onItemClick handles.
        this.mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (19 == variableId) {
            setMessageTip((MessageTipDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Public, unlike the private setDialog methods in the novice bindings, so callers can set the
     * dialog without going through setVariable. It sets only 0x1, which executeBindings ignores,
     * so the listener stays and the new dialog is read at click time.
     */
    public void setMessageTip(@Nullable MessageTipDialog messageTip) {
        this.messageTip = messageTip;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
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
        // Reached only with 0x2, which invalidateAll sets, so the first pass after construction
        // attaches the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
        }
    }

    /**
     * Click callbacks by the position given to each IndexedClickListener.
     */
    @Override
    public void onItemClick(int position, View view) {
        switch (position) {
            case 1:
                if (messageTip != null) {
                    messageTip.dismiss();
                }
                break;
        }
    }
}
