/*
 * Wraps activity_game_complain and routes its clicks. The constructor maps nine slots, keeps the
 * views with ids public and the name text and two buttons private, and creates three
 * IndexedClickListener instances numbered 1 to 3 that call back into onItemClick. Two variables
 * feed it: the GameComplainActivity handler (bit 0x1) and the GameHistoryBean history (bit 0x2),
 * with 0x4 for a full rebind. executeBindings writes the doll name from the history and attaches
 * the listeners on a full rebind. onItemClick turns each number into a handler call, reading the
 * handler at click time.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.listener.IndexedClickListener;
import com.cymevio.claw.models.game.GameHistoryBean;
import com.cymevio.claw.ui.game.complain.GameComplainActivity;

/**
 * Binding of activity_game_complain. The history names the doll; the handler takes the clicks on the
 * history row, the submit button and the video button.
 */
public class ActivityGameComplainBinding extends ViewDataBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are array slots 1 to 5. Slot 0 is the root, and slots 6 to 8 hold the name
        // text and the two buttons, which have no ids in this map.
        sViewsWithIds.put(R.id.coin_count_tv, 1);
        sViewsWithIds.put(R.id.doll_iv, 2);
        sViewsWithIds.put(R.id.reason_edit, 3);
        sViewsWithIds.put(R.id.reason_list, 4);
        sViewsWithIds.put(R.id.select_history_layout, 5);
    }

    @NonNull
    public final TextView coinCountTv;
    @NonNull
    public final ImageView dollIv;
    @NonNull
    public final EditText reasonEdit;
    @NonNull
    public final RecyclerView reasonList;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout selectHistoryLayout;
    @Nullable
    private GameComplainActivity handler;
    @Nullable
    private GameHistoryBean history;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView dollNameText;
    @NonNull
    private final Button submitButton;
    @NonNull
    private final Button videoButton;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    /**
     * One bit per variable, then 0x4 for a full rebind.
     */
    private long mDirtyFlags = -1;

    public ActivityGameComplainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the five ids, the name text and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityGameComplainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.coinCountTv = (TextView) bindings[1];
        this.dollIv = (ImageView) bindings[2];
        this.reasonEdit = (EditText) bindings[3];
        this.reasonList = (RecyclerView) bindings[4];
        // rootLayout and mboundView0 both take slot 0, so they refer to the same root
        // LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.selectHistoryLayout = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dollNameText = (TextView) bindings[6];
        this.submitButton = (Button) bindings[7];
        this.videoButton = (Button) bindings[8];
        this.dollNameText.setTag(null);
        this.submitButton.setTag(null);
        this.videoButton.setTag(null);
        setRootTag(root);
        // Each listener carries its own number, which onItemClick uses to tell the three clicks
        // apart. They are created once and reused on every full rebind.
        this.mCallback1 = new IndexedClickListener(this, 1);
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback3 = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 makes executeBindings both refresh the name (mask 0x6) and reattach the
            // listeners (mask 0x4).
            mDirtyFlags = 0x4L;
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
        // Ids 19 and 12 go to the handler and the history. Any other id returns false, and a value
        // of the wrong type under either id fails its cast.
        if (19 == variableId) {
            setHandler((GameComplainActivity) variable);
        } else if (12 == variableId) {
            setHistory((GameHistoryBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable GameComplainActivity handler) {
        this.handler = handler;
        synchronized (this) {
            // Only bit 0x1 is set, and neither mask in executeBindings tests it. The listeners
            // already in place read the new handler when clicked, so no view needs updating.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setHistory(@Nullable GameHistoryBean history) {
        this.history = history;
        synchronized (this) {
            // Bit 0x2 falls inside the mask 0x6, so the next pass rewrites the doll name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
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
        GameHistoryBean history = this.history;
        // Example: setHistory alone leaves the flags at 0x2. 0x2 & 0x6 is 2, so the name is set,
        // while 0x2 & 0x4 is 0, so the listeners are left alone. A null history or a null
        // getWawa() passes null as the text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(dollNameText, history != null && history.getWawa() != null
                    ? history.getWawa().getName() : null);
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // provides for the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.selectHistoryLayout.setOnClickListener(mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
            this.videoButton.setOnClickListener(mCallback3);
        }
    }

    /**
     * Click callbacks by the position given to each IndexedClickListener.
     */
    @Override
    public void onItemClick(int position, View view) {
        // Each case checks the handler for null, because a click can come before setHandler or
        // after it is set to null; such a click is ignored. A number outside 1 to 3 matches no
        // case and does nothing.
        switch (position) {
            case 1:
                if (handler != null) {
                    handler.openHistoryForResult();
                }
                break;
            case 2:
                if (handler != null) {
                    handler.submitComplaint();
                }
                break;
            case 3:
                if (handler != null) {
                    handler.openVideo();
                }
                break;
        }
    }
}
