/*
 * Static helpers that place content in a CommonDialogFragment. Each show method builds the dialog
 * with newInstance from the style plus, where given, a gravity or a true flag, shows it on the
 * FragmentManager, and then hands it a layout id, a View or a Fragment. Dismissing works the other
 * way round: a View is detached from its parent, while a Fragment is traced up its parent chain to
 * the CommonDialogFragment that holds it, and that dialog is dismissed.
 */
package com.cymevio.base.widget.dialog;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.quararen.base.ActivityHandler;

/**
 * 在 CommonDialogFragment 中显示布局、View 或 Fragment；FragmentManager 已保存状态时不显示并返回 null
 */

@Deprecated
public class CommonDialogHelper {

    /*---------------layout---------------*/
    public static CommonDialogFragment showDialog(@NonNull ActivityHandler context, @LayoutRes int layout, int style) {
        // The ActivityHandler overloads only take its support FragmentManager and behave like the
        // manager versions.
        return showDialog(context.getSupportFM(), layout, style);
    }

    public static CommonDialogFragment showDialog(@NonNull FragmentManager manager, @LayoutRes int layout, int style) {

        // isStateSaved turns true once the manager has saved its state, and a plain commit from
        // show would then throw IllegalStateException. This is why the check comes before
        // newInstance and show. Callers get null and must check for it; each show method below
        // repeats this guard.
        if (manager.isStateSaved()) {
            return null;
        }
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(style);
        // The tag is the simple name of the runtime class, so when newInstance returns the plain
        // class every dialog shown here gets the same tag.
        dialogFragment.show(manager, dialogFragment.getClass().getSimpleName());
        // show only schedules an asynchronous commit, so showLayout runs before the dialog's view
        // has been created; the overloads below keep this same order of show first, then content.
        dialogFragment.showLayout(layout);
        return dialogFragment;
    }

    public static CommonDialogFragment showDialog(@NonNull ActivityHandler context, @LayoutRes int layout, int style, int gravity) {
        return showDialog(context.getSupportFM(), layout, style, gravity);
    }

    public static CommonDialogFragment showDialog(@NonNull FragmentManager fragmentManager, @LayoutRes int layout, int style, int gravity) {

        if (fragmentManager.isStateSaved()) {
            return null;
        }
        // The gravity variants pass it to newInstance and are otherwise identical to the
        // three-argument forms.
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(style, gravity);
        dialogFragment.show(fragmentManager, dialogFragment.getClass().getSimpleName());

        dialogFragment.showLayout(layout);
        return dialogFragment;
    }


    /*---------------View---------------*/

    public static CommonDialogFragment showDialog(@NonNull ActivityHandler context, View view, int style) {
        return showDialog(context.getSupportFM(), view, style);
    }

    public static CommonDialogFragment showDialog(@NonNull FragmentManager fragmentManager, View view, int style) {
        if (fragmentManager.isStateSaved()) {
            return null;
        }
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(style);
        dialogFragment.show(fragmentManager, dialogFragment.getClass().getSimpleName());
        // The sequence is the same as in the layout form, with showView as the content call; the
        // View is passed on as is, and nothing here checks it for null.
        dialogFragment.showView(view);
        return dialogFragment;
    }

    public static CommonDialogFragment showDialog(@NonNull ActivityHandler context, View view, int style, int gravity) {
        return showDialog(context.getSupportFM(), view, style, gravity);
    }

    public static CommonDialogFragment showDialog(@NonNull FragmentManager fragmentManager, View view, int style, int gravity) {
        if (fragmentManager.isStateSaved()) {
            return null;
        }
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(style, gravity);
        dialogFragment.show(fragmentManager, dialogFragment.getClass().getSimpleName());
        dialogFragment.showView(view);
        return dialogFragment;
    }


    /*---------------Fragment---------------*/
    public static CommonDialogFragment showDialog(@NonNull ActivityHandler context, @NonNull Fragment fragment, int style) {
        return showDialog(context.getSupportFM(), fragment, style);
    }

    public static CommonDialogFragment showDialog(@NonNull FragmentManager manager, @NonNull Fragment fragment, int style) {

        if (manager.isStateSaved()) {
            return null;
        }
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(style);
        dialogFragment.show(manager, dialogFragment.getClass().getSimpleName());
        dialogFragment.showFragment(fragment);
        return dialogFragment;
    }

    public static CommonDialogFragment showDialog(@NonNull ActivityHandler context, @NonNull Fragment fragment, int style, int gravity) {
        return showDialog(context.getSupportFM(), fragment, style, gravity);
    }

    public static CommonDialogFragment showDialog(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int style, int gravity) {

        if (fragmentManager.isStateSaved()) {
            return null;
        }
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(style, gravity);
        dialogFragment.show(fragmentManager, dialogFragment.getClass().getSimpleName());
        dialogFragment.showFragment(fragment);
        return dialogFragment;
    }


    /**
     * Uses the same guard and show call as the four-argument Fragment showDialog; only the content
     * call differs, going through showFragmentStateLoss.
     */
    public static CommonDialogFragment showFragmentStateLoss(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int style, int gravity) {
        if (fragmentManager.isStateSaved()) {
            return null;
        }
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(style, gravity);
        dialogFragment.show(fragmentManager, dialogFragment.getClass().getSimpleName());
        dialogFragment.showFragmentStateLoss(fragment);
        return dialogFragment;
    }

    public static CommonDialogFragment showFullDialog(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int style) {

        if (fragmentManager.isStateSaved()) {
            return null;
        }
        // Differs from the three-argument Fragment showDialog only in passing true as the extra
        // newInstance argument.
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(style, true);
        dialogFragment.show(fragmentManager, dialogFragment.getClass().getSimpleName());
        dialogFragment.showFragment(fragment);
        return dialogFragment;
    }

    public static CommonDialogFragment showFullDialog(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int style, int gravity) {

        if (fragmentManager.isStateSaved()) {
            return null;
        }
        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(style, gravity, true);
        dialogFragment.show(fragmentManager, dialogFragment.getClass().getSimpleName());
        dialogFragment.showFragment(fragment);
        return dialogFragment;
    }

    /**
     * Only removes the view from its parent and dismisses no dialog. The parent must be a
     * ViewGroup; a detached view gives a null container, and removeView then throws
     * NullPointerException.
     */
    public static void dismiss(@NonNull View view) {
        ViewGroup container = (ViewGroup) view.getParent();
        container.removeView(view);
    }

    public static void dismiss(@NonNull Fragment fragment) {
        // The lookup starts at the fragment's parent and never checks the passed fragment itself,
        // so pass the content fragment, not the dialog. If no ancestor is a CommonDialogFragment,
        // nothing happens.
        Fragment commonDialogFragment = findSuitFragment(fragment);

        if (commonDialogFragment != null && commonDialogFragment instanceof CommonDialogFragment) {
            ((CommonDialogFragment) commonDialogFragment).dismiss();
        }
    }

    public static void dismissAllowingStateLoss(@NonNull Fragment fragment) {
        // Uses the same lookup as dismiss. dismissAllowingStateLoss does not throw once the
        // manager has saved its state, so this form can run after onSaveInstanceState.
        Fragment commonDialogFragment = findSuitFragment(fragment);

        if (commonDialogFragment != null && commonDialogFragment instanceof CommonDialogFragment) {
            ((CommonDialogFragment) commonDialogFragment).dismissAllowingStateLoss();
        }
    }


    // 沿父 Fragment 向上查找，返回第一个 CommonDialogFragment，找不到时返回 null
    private static Fragment findSuitFragment(@NonNull Fragment fragment) {
        // The recursion moves up one level per call. Example: for dialog > A > B, a call with B
        // finds parent A, which is not a dialog, so it recurses on A, whose parent is the dialog,
        // and that dialog is returned. A top-level fragment has no parent and yields null.
        Fragment commonDialogFragment = fragment.getParentFragment();

        if (commonDialogFragment != null && !(commonDialogFragment instanceof CommonDialogFragment)) {
            return findSuitFragment(commonDialogFragment);
        }

        return commonDialogFragment;
    }


}
