/*
 * Declares the typed view fields of a headline list row and a static entry point that binds an
 * already inflated row view; a subclass supplies the views from its slot array.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;

/**
 * Binding of list_item_head_line, one headline of the home page: avatar, rank tag, text and
 * time.
 */
public abstract class ListItemHeadLineBinding extends ViewDataBinding {
    /**
     * Each view field is final and is set once in the constructor.
     */
    @NonNull
    public final TextView contentSubTv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final ImageView headIv;
    @NonNull
    public final LinearLayout rankView;
    @NonNull
    public final TextView timeTv;

    /**
     * Stores the five views in the order received; the caller decides which view goes to which
     * parameter.
     */
    protected ListItemHeadLineBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView contentSubTv,
            TextView contentTv,
            ImageView headIv,
            LinearLayout rankView,
            TextView timeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentSubTv = contentSubTv;
        this.contentTv = contentTv;
        this.headIv = headIv;
        this.rankView = rankView;
        this.timeTv = timeTv;
    }

    /**
     * Uses the app-wide default DataBindingComponent and casts the ViewDataBinding that bind
     * returns.
     */
    @NonNull
    public static ListItemHeadLineBinding bindView(@NonNull View view) {
        // view must be the root of a list_item_head_line layout.
        return (ListItemHeadLineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_head_line);
    }
}
