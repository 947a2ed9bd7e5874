/*
 * Hosts any content inside a dialog window: a view or a child fragment goes into a frame container
 * inflated from a shared layout. The factory methods and the builder pass style, gravity and a
 * full-screen flag through the fragment arguments, and onCreate reads them back. onStart then
 * sizes and places the window from those values and picks a slide animation from the gravity. A
 * view given to show before the view exists waits in pendingView until onCreateView adds it, while
 * a fragment is committed to the child fragment manager from a background thread once onAttach has
 * set isAttach. The static dismissDialog helpers walk up from the content to the owning dialog,
 * and onDismiss empties the container and calls the registered listeners.
 */
package com.cymevio.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.quararen.util.Logger;

import com.cymevio.base.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 对话框基类
 */
public class CommonDialogFragment extends DialogFragment {

    /**
     * dialog style
     */
    private int mStyle = R.style.TranslucentDialog;
    /**
     * dialog gravity location.see Gravity value.
     */
    private int mGravity = Gravity.CENTER;
    /**
     * Full: the window fills the screen whatever the gravity.
     */
    private boolean mFull;
    /**
     * Saved in onCreateView so showLayout can inflate; it stays null until the view has been
     * created.
     */
    private LayoutInflater mInflater;
    /**
     * container layout
     */
    private FrameLayout mContainer;

    /**
     * Set true in onAttach and false in onDetach; the threads started by showFragment and
     * showFragmentStateLoss read it before they touch getActivity, and being atomic, a change made
     * on the main thread is seen by those threads.
     */
    private AtomicBoolean isAttach = new AtomicBoolean(false);
    /** A view handed to {@link #show(FragmentManager, View)}, added once the container exists. */
    private View pendingView;
    /**
     * Called in insertion order on dismiss; addDismissListener filters out null, so the list never
     * holds one.
     */
    private final List<DialogInterface.OnDismissListener> dismissListeners = new ArrayList<>();

    /**
     * you can use this method to create dialog.
     *
     * @return CommonDialogFragment
     */
    public static CommonDialogFragment newInstance(int gravity) {
        // Only gravity is stored, so onCreate keeps the default translucent style and full stays
        // false.
        Bundle bundle = new Bundle();
        bundle.putInt("gravity", gravity);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CommonDialogFragment newInstance(@StyleRes int style, int gravity) {
        Bundle bundle = new Bundle();
        bundle.putInt("style", style);
        bundle.putInt("gravity", gravity);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CommonDialogFragment newInstance(@StyleRes int style, boolean full) {
        return newInstance(style, Gravity.CENTER, full);
    }

    /**
     * Reuses the two-argument factory and adds the flag to the same bundle; for example
     * newInstance(style, Gravity.BOTTOM, true) still fills the screen, because onStart tests mFull
     * before gravity.
     */
    public static CommonDialogFragment newInstance(@StyleRes int style, int gravity, boolean full) {
        CommonDialogFragment fragment = newInstance(style, gravity);
        fragment.getArguments().putBoolean("full", full);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取传入的参数
        Bundle bundle = getArguments();
        // Keys absent from the bundle fall back to the field defaults, so a fragment from
        // newInstance(gravity) keeps the translucent style.
        if (bundle != null) {
            mStyle = bundle.getInt("style", mStyle);
            mGravity = bundle.getInt("gravity", mGravity);
            mFull = bundle.getBoolean("full", false);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // onCreate runs before this, so mStyle already holds the style from the arguments.
        return new Dialog(getActivity(), mStyle);
    }

    /**
     * Final so subclasses supply content through showView, showLayout or showFragment; the root
     * always holds the dialog_content frame that both views and child fragments are placed in.
     */
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        View root = inflater.inflate(R.layout.layout_common_dialog, container, false);
        mContainer = root.findViewById(R.id.dialog_content);
        // Lets dismissDialog(View) find this dialog from any view inside it.
        root.setTag(R.id.dialog_content, this);
        // A view passed to show(FragmentManager, View) arrives before mContainer exists, so it is
        // added here, and clearing it keeps a later view creation from adding it again.
        if (pendingView != null) {
            showView(pendingView);
            pendingView = null;
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Touches outside the window cancel the dialog; the show listener forwards to the onShow
        // hook for subclasses.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CommonDialogFragment.this.onShow();
            }
        });
    }

    /** The dialog's dismiss: DialogFragment.onActivityCreated makes this fragment its listener. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // super lets DialogFragment remove this fragment; the no-argument hook then clears the
        // content and notifies listeners.
        super.onDismiss(dialog);
        onDismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        // Full wins over gravity; CENTER wraps both sides, LEFT or RIGHT span the height, and any
        // other value, such as BOTTOM or TOP|LEFT, spans the width, so Gravity.BOTTOM gives a
        // full-width strip.
        if (mFull) {
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (mGravity == Gravity.CENTER) {
            win.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (mGravity == Gravity.LEFT || mGravity == Gravity.RIGHT) {
            //窗口充满——高
            win.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Writing the gravity into the window attributes places the sized window at that edge, and
        // the animation is chosen from the same value.
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = mGravity;
        win.setAttributes(params);
        win.setWindowAnimations(getWindowAnimation());
    }

    @StyleRes
    protected int getWindowAnimation() {
        int styleResId;
        // Matching is on exact values, so CENTER or a combination such as TOP|LEFT falls to the
        // bottom animation; subclasses may override this.
        switch (mGravity) {
            case Gravity.LEFT:
                styleResId = R.style.DialogLeftAnim;
                break;
            case Gravity.RIGHT:
                styleResId = R.style.DialogRightAnim;
                break;
            case Gravity.TOP:
                styleResId = R.style.DialogTopAnim;
                break;
            case Gravity.BOTTOM:
                styleResId = R.style.DialogBottomAnim;
                break;
            default:
                styleResId = R.style.DialogBottomAnim;
                break;
        }
        return styleResId;
    }

    /**
     * show a custom layout.
     *
     * @param resource layout id
     * @return CommonDialogFragment
     */
    public CommonDialogFragment showLayout(@LayoutRes int resource) {
        // Needs mInflater, which exists only after onCreateView; inflating without a parent means
        // the layout's root layout params are not applied from the container.
        showView(mInflater.inflate(resource, null));
        return this;
    }

    /**
     * must call add/show CommonDialogFragment first.
     *
     * @param v the custom view.
     * @return CommonDialogFragment
     */
    public CommonDialogFragment showView(View v) {
        // Needs mContainer, which exists only after onCreateView; show(FragmentManager, View) is
        // the way to supply a view before that.
        mContainer.addView(v);
        mContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                Logger.log("parent:" + parent.getClass().getName() + " child:" + child.getClass().getName());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                Logger.log("parent:" + parent.getClass().getName() + " child:" + child.getClass().getName());
                if (parent == mContainer) {
                }
            }
        });
        return this;
    }

    public CommonDialogFragment showFragment(final Fragment fragment) {
        // The transaction needs an attached fragment, so a worker thread waits for isAttach and
        // then posts the replace to the UI thread; if the activity is gone by then, nothing is
        // committed. replace drops any earlier child in dialog_content, and the tag is the
        // content's simple class name.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 等待 attach 完成后再提交事务
                while (!isAttach.get()) {
                }
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.replace(R.id.dialog_content, fragment, fragment.getClass().getSimpleName());
                        transaction.commit();
                    }
                });
            }
        }).start();
        return this;
    }

    public CommonDialogFragment showFragmentStateLoss(final Fragment fragment) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isAttach.get()) {
                }
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.replace(R.id.dialog_content, fragment, fragment.getClass().getSimpleName());
                        // Same as showFragment, but the commit goes ahead after state was saved,
                        // so the change may be lost if the activity is restored.
                        transaction.commitAllowingStateLoss();
                    }
                });
            }
        }).start();
        return this;
    }

    protected void onShow() {

    }

    /**
     * Iterates over a copy so a listener that adds or replaces listeners does not disturb the
     * loop; each listener receives getDialog().
     */
    protected void onDismiss() {
        // Called from onDismiss(DialogInterface). Overrides should call super so the container
        // is emptied.
        mContainer.removeAllViews();
        for (DialogInterface.OnDismissListener listener : new ArrayList<>(dismissListeners)) {
            listener.onDismiss(getDialog());
        }
    }

    /** Replaces the listeners added before with this one; null leaves none. */
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // After two addDismissListener calls, setOnDismissListener(x) leaves only x.
        dismissListeners.clear();
        addDismissListener(listener);
    }

    public void addDismissListener(DialogInterface.OnDismissListener listener) {
        if (listener != null) {
            dismissListeners.add(listener);
        }
    }

    /** Shows the dialog with the fragment as its content. */
    public CommonDialogFragment show(FragmentManager manager, Fragment content) {
        // show only schedules the transaction, so showFragment waiting on isAttach keeps the child
        // commit from running before the dialog is attached.
        show(manager, getClass().getSimpleName());
        return showFragment(content);
    }

    /** Shows the dialog with the view as its content. */
    public CommonDialogFragment show(FragmentManager manager, View content) {
        // Stored before show because onCreateView, which consumes it, runs later, when the
        // transaction executes.
        pendingView = content;
        show(manager, getClass().getSimpleName());
        return this;
    }

    public CommonDialogFragment showFragment(FragmentManager manager, Fragment content) {
        return show(manager, content);
    }

    public CommonDialogFragment showContent(FragmentManager manager, View content) {
        return show(manager, content);
    }

    /** Dismisses the dialog that holds the fragment as its content; nothing when there is none. */
    public static void dismissDialog(Fragment content) {
        // Walks up through parent fragments, so content nested several levels deep still finds the
        // nearest dialog ancestor, content itself included.
        for (Fragment f = content; f != null; f = f.getParentFragment()) {
            if (f instanceof CommonDialogFragment) {
                ((CommonDialogFragment) f).dismissAllowingStateLoss();
                return;
            }
        }
    }

    public static void dismiss(Fragment content) {
        dismissDialog(content);
    }

    public static void dismissFragment(Fragment content) {
        dismissDialog(content);
    }

    /** Dismisses the dialog whose content holds the view; nothing when there is none. */
    public static void dismissDialog(View content) {
        // Walks up the view parents to the first one carrying the tag set on the dialog root in
        // onCreateView; the walk stops at a parent that is not a View.
        for (View v = content; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Object tag = v.getTag(R.id.dialog_content);
            if (tag instanceof CommonDialogFragment) {
                ((CommonDialogFragment) tag).dismissAllowingStateLoss();
                return;
            }
        }
    }

    @Override
    public void dismiss() {
        // Dismissing removes the container's children, so the logging listener is cleared first;
        // mContainer is null when the view was never created.
        if (mContainer != null) {
            mContainer.setOnHierarchyChangeListener(null);
        }
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (mContainer != null) {
            mContainer.setOnHierarchyChangeListener(null);
        }
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Releases the threads waiting in showFragment; onDetach resets it, so a later show waits
        // again.
        isAttach.set(true);
    }

    @Override
    public void onDetach() {
        isAttach.set(false);
        super.onDetach();
    }

    /** Builds a dialog: centred, of the translucent style and cancelable unless set otherwise. */
    public static class DialogFragmentBuilder {
        private int style = R.style.TranslucentDialog;
        private int gravity = Gravity.CENTER;
        private boolean cancelable = true;

        public DialogFragmentBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogFragmentBuilder gravity(int gravity) {
            return setGravity(gravity);
        }

        public DialogFragmentBuilder setStyle(@StyleRes int style) {
            this.style = style;
            return this;
        }

        public DialogFragmentBuilder setTheme(@StyleRes int style) {
            return setStyle(style);
        }

        public DialogFragmentBuilder theme(@StyleRes int style) {
            return setStyle(style);
        }

        public DialogFragmentBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogFragmentBuilder cancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        /**
         * Cancelable is applied through DialogFragment.setCancelable rather than the arguments
         * bundle, so onCreate does not read it.
         */
        public CommonDialogFragment build() {
            CommonDialogFragment dialog = newInstance(style, gravity);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }

    /**
     * Adds nothing; it offers the same setters under a shorter name.
     */
    public static class Builder extends DialogFragmentBuilder {
    }
}
