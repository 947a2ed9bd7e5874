/*
 * Creates each result dialog on first use and reuses it afterwards; all of them share one listener
 * and the result dialog style. Each show method passes its dialog to showDialog, which copies the
 * current delay, binds the result and shows the window. A dialog already on screen is skipped.
 * Viewer-kind game results go to CatchResultDialog as a fragment instead, and dismissAll does not
 * reach that one.
 */
package com.cymevio.claw.ui.live.result;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.cymevio.claw.R;
import com.cymevio.claw.models.game.CatchResultBean;
import com.cymevio.claw.ui.dialog.result.CatchResultDialog;

/**
 * 游戏弹窗管理器
 */

public class GameResultDialogManager {

    private FragmentActivity activity;
    private GameResultListener listener;
    private ResultBonusDialog bonusDialog;
    private GameResultDialog gameDialog;
    private ResultFailedPresenter failedDialog;
    private ResultDollDialog dollDialog;
    /**
     * Start delay in ms for the countdown, copied into a dialog each time it is shown, so setDelay
     * only affects dialogs shown after the call.
     */
    private long countdownDelay;

    public GameResultDialogManager(@NonNull FragmentActivity activity,
                                   @NonNull GameResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showBonus(CatchResultBean result) {
        if (bonusDialog == null) {
            bonusDialog = new ResultBonusDialog(activity, R.style.ResultDialogStyle, listener);
        }
        showDialog(bonusDialog, result);
    }

    public void showDoll(CatchResultBean result) {
        if (dollDialog == null) {
            dollDialog = new ResultDollDialog(activity, R.style.ResultDialogStyle, listener);
        }
        showDialog(dollDialog, result);
    }

    public void showGame(int dialogKind, CatchResultBean result) {
        if (dialogKind == ResultFailedPresenter.TYPE_VIEWER) {
            CatchResultDialog.show(activity.getSupportFragmentManager(), result, listener, true);
        } else {
            // The kind is fixed when this dialog is first built; a later call with a different
            // dialogKind reuses the dialog built for the first kind.
            if (gameDialog == null) {
                gameDialog = new GameResultDialog(activity, R.style.ResultDialogStyle, listener, dialogKind);
            }
            showDialog(gameDialog, result);
        }
    }

    public void showFailed(int dialogKind, CatchResultBean result) {
        // As with the game dialog, only the first dialogKind passed here ever reaches the
        // constructor.
        if (failedDialog == null) {
            failedDialog = new ResultFailedPresenter(activity, R.style.ResultDialogStyle, listener,
                    dialogKind);
        }
        showDialog(failedDialog, result);
    }

    public void setDelay(long millis) {
        countdownDelay = millis;
    }

    private void showDialog(BaseResultDialog dialog, CatchResultBean result) {
        // A result that arrives while the same dialog is still visible is dropped rather than
        // rebinding the open window.
        if (dialog != null && !dialog.isShowing()) {
            dialog.setCountdownDelay(countdownDelay);
            dialog.bindData(result);
            dialog.show();
        }
    }

    public void dismissAll() {
        // Dialogs that were never built are still null and are skipped in dismissDialogs.
        dismissDialogs(bonusDialog, gameDialog, failedDialog, dollDialog);
    }

    private void dismissDialogs(BaseResultDialog... dialogs) {
        for (BaseResultDialog it : dialogs) {
            if (it != null) {
                it.dismiss();
            }
        }
    }

}
