/*
 * Declares typed handles for the background, result image, title and two LoginImgButton views of
 * the dialog_catch_result_viewer_first layout, and the CatchResultSuccessFirstDialog variable it
 * binds. Inflate and bind overloads without a component use DataBindingUtil's default component
 * and delegate to the overloads that pass the layout id and cast the result. A subclass fixes the
 * views at construction; mDialog changes only through setDialog.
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
import android.widget.TextView;

import com.cymevio.claw.ui.dialog.result.catchfirst.CatchResultSuccessFirstDialog;
import com.cymevio.claw.widget.LoginImgButton;

/**
 * CatchResultSuccessFirstDialog 布局绑定类
 *
 * {@link CatchResultSuccessFirstDialog}
 */
public abstract class CatchResultViewerFirstBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final ImageView resultIv;

    @NonNull
    public final LoginImgButton shareBtn;

    @NonNull
    public final LoginImgButton confirmBtn;

    @NonNull
    public final TextView titleTv;

    @Bindable
    protected CatchResultSuccessFirstDialog mDialog;

    /**
     * Views arrive already located under root; the final fields cannot be reassigned, so binding
     * other views needs a new binding object.
     */
    protected CatchResultViewerFirstBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView bgIv
        , ImageView resultIv
        , LoginImgButton shareBtn
        , LoginImgButton confirmBtn
        , TextView titleTv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bgIv = bgIv;

        this.resultIv = resultIv;

        this.shareBtn = shareBtn;

        this.confirmBtn = confirmBtn;

        this.titleTv = titleTv;

    }

    public abstract void setDialog(@Nullable CatchResultSuccessFirstDialog Dialog);

    @Nullable
    public CatchResultSuccessFirstDialog getDialog() {
        return mDialog;
    }

    @NonNull
    public static CatchResultViewerFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which is null unless the app set one through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatchResultViewerFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CatchResultViewerFirstBinding) DataBindingUtil.<CatchResultViewerFirstBinding>inflate(inflater, com.cymevio.claw.R.layout.dialog_catch_result_viewer_first, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static CatchResultViewerFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatchResultViewerFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the caller must place the returned root view.
        return (CatchResultViewerFirstBinding) DataBindingUtil.<CatchResultViewerFirstBinding>inflate(inflater, com.cymevio.claw.R.layout.dialog_catch_result_viewer_first, null, false, bindingComponent);
    }

    @NonNull
    public static CatchResultViewerFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CatchResultViewerFirstBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For a view already inflated from dialog_catch_result_viewer_first; the layout id selects
        // the binding class to build.
        return (CatchResultViewerFirstBinding)bind(bindingComponent, view, com.cymevio.claw.R.layout.dialog_catch_result_viewer_first);
    }
}
