/*
 * Declares typed handles for the views of the dialog_catch_result layout, including the confirm,
 * award count and time text views, and the CatchResultDialog variable that the layout's clicks are
 * routed to. Static inflate and bind overloads that lack a component fill in DataBindingUtil's
 * default one and delegate to the versions that name the layout id and cast the result. A subclass
 * locates the views and passes them to the constructor, after which only mDialog can change,
 * through the abstract setDialog.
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

import com.cymevio.claw.ui.dialog.result.CatchResultDialog;

import pl.droidsonroids.gif.GifImageView;

/**
 * CatchResultDialog 布局绑定类
 *
 * {@link CatchResultDialog}
 */
public abstract class CatchResultDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final TextView awardNumTv;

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
    public final LinearLayout resultLayout;

    @NonNull
    public final TextView timeTv;

    /**
     * Null until setDialog is called; while null, clicks routed through the binding do nothing.
     */
    @Bindable
    protected CatchResultDialog mDialog;

    /**
     * Argument order must match the order the subclass passes views in; swapping two of the same
     * type would still compile but bind the wrong view.
     */
    protected CatchResultDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView confirmTv
        , TextView awardNumTv
        , ImageView resultBgIv
        , GifImageView resultGifIv
        , ImageView triggerIv
        , TextView nameTv
        , LinearLayout openingLayout
        , LinearLayout resultLayout
        , TextView timeTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmTv = confirmTv;

        this.awardNumTv = awardNumTv;

        this.resultBgIv = resultBgIv;

        this.resultGifIv = resultGifIv;

        this.triggerIv = triggerIv;

        this.nameTv = nameTv;

        this.openingLayout = openingLayout;

        this.resultLayout = resultLayout;

        this.timeTv = timeTv;

    }

    /**
     * The subclass records the dialog, marks it dirty and requests a rebind.
     */
    public abstract void setDialog(@Nullable CatchResultDialog Dialog);

    @Nullable
    public CatchResultDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static CatchResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given and attachToRoot is false, root only supplies layout parameters for
        // the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatchResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CatchResultDialogBinding) DataBindingUtil.<CatchResultDialogBinding>inflate(inflater, com.cymevio.claw.R.layout.dialog_catch_result, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static CatchResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatchResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates against a null parent without attaching, so the root view gets no layout
        // parameters from a container.
        return (CatchResultDialogBinding) DataBindingUtil.<CatchResultDialogBinding>inflate(inflater, com.cymevio.claw.R.layout.dialog_catch_result, null, false, bindingComponent);
    }

    @NonNull
    public static CatchResultDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatchResultDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated dialog_catch_result view instead of inflating a new one.
        return (CatchResultDialogBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.dialog_catch_result);
    }
}
