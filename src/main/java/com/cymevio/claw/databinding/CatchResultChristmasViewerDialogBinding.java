/*
 * Declares typed handles for the views of the dialog_catch_result_viewer_christmas layout and the
 * dialog variable it binds, plus static factories that inflate or bind that layout. The overloads
 * without a component supply DataBindingUtil's default component and delegate to the fuller
 * overloads. Those pass the layout id to DataBindingUtil.inflate or ViewDataBinding.bind and cast
 * the result to this type. The view fields are fixed in the constructor by a subclass that has
 * already found the views, and mDialog is the one mutable field, changed only through the abstract
 * setDialog.
 */
package com.cymevio.claw.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.ui.dialog.result.CatchResultChristmasViewerDialog;

import pl.droidsonroids.gif.GifImageView;

/**
 * CatchResultChristmasViewerDialog 布局绑定类
 *
 * {@link CatchResultChristmasViewerDialog}
 */
public abstract class CatchResultChristmasViewerDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView resultBgIv;

    @NonNull
    public final GifImageView resultGifIv;

    @NonNull
    public final ImageView triggerIv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final LinearLayout openingLayout;

    @NonNull
    public final TextView playerNameTv;

    @NonNull
    public final LinearLayout resultLayout;

    @Bindable
    protected CatchResultChristmasViewerDialog mDialog;

    /**
     * The view arguments must already be located under root because the fields are final;
     * localFieldCount is how many observable fields the subclass tracks.
     */
    protected CatchResultChristmasViewerDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView resultBgIv
        , GifImageView resultGifIv
        , ImageView triggerIv
        , TextView nameTv
        , LinearLayout openingLayout
        , TextView playerNameTv
        , LinearLayout resultLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.resultBgIv = resultBgIv;

        this.resultGifIv = resultGifIv;

        this.triggerIv = triggerIv;

        this.nameTv = nameTv;

        this.openingLayout = openingLayout;

        this.playerNameTv = playerNameTv;

        this.resultLayout = resultLayout;

    }

    /**
     * Subclasses store the dialog and schedule a rebind; passing null detaches it.
     */
    public abstract void setDialog(@Nullable CatchResultChristmasViewerDialog Dialog);

    @Nullable
    public CatchResultChristmasViewerDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static CatchResultChristmasViewerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatchResultChristmasViewerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CatchResultChristmasViewerDialogBinding) DataBindingUtil.<CatchResultChristmasViewerDialogBinding>inflate(inflater, com.cymevio.claw.R.layout.dialog_catch_result_viewer_christmas, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static CatchResultChristmasViewerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatchResultChristmasViewerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a window or container itself.
        return (CatchResultChristmasViewerDialogBinding) DataBindingUtil.<CatchResultChristmasViewerDialogBinding>inflate(inflater, com.cymevio.claw.R.layout.dialog_catch_result_viewer_christmas, null, false, bindingComponent);
    }

    @NonNull
    public static CatchResultChristmasViewerDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatchResultChristmasViewerDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects which binding class is built for view, so view must come from this
        // layout.
        return (CatchResultChristmasViewerDialogBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.dialog_catch_result_viewer_christmas);
    }
}
