/*
 * Shows queued level-change dialogs one at a time on the activity supplied by an ActivityHandler.
 * showUpgradeDialog polls a single entry from the shared LevelChangeQueue; when that dialog is
 * dismissed, the listener reports completion once the queue is empty and, unless a game is active
 * in player mode, asks for the next entry, so the queue drains dialog by dialog. suspend blocks
 * further dialogs and notifies the static listeners; resume or checkPending allow them again and
 * try to show one.
 */
package com.cymevio.claw.utils.gradient;

import android.content.DialogInterface;
import android.view.Gravity;

import com.quararen.base.ActivityHandler;
import com.quararen.util.task.TaskDispatcher;
import com.cymevio.base.widget.dialog.CommonDialogFragment;
import com.cymevio.claw.proto.gateway.Msg;
import com.cymevio.claw.ui.level.upgrade.LevelUpgradeFragment;
import com.cymevio.claw.ui.live.GameStateManager;

import java.util.ArrayList;
import java.util.List;

public class LevelUpgradeManager {

    private ActivityHandler activityHandler;

    /**
     * Read only by the dismiss listener: while false, dismissing a dialog does not open the next
     * one.
     */
    private boolean canShow = true;

    /**
     * Static, so listeners registered through any instance are shared by all of them; duplicates
     * are not rejected, and a listener added twice is notified twice.
     */
    private static List<UpgradeListener> listeners = new ArrayList<>();

    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(final DialogInterface dialog) {
            // The last level popup closed: the start-up popups' step 8 is done.
            if (LevelChangeQueue.getInstance().isEmpty()) {
                TaskDispatcher.getInstance().complete(8);
            }
            // During an active game in player mode no further dialog opens here; remaining entries
            // wait for resume or checkPending.
            if (!GameStateManager.getInstance().isGameActive()|| !GameStateManager.getInstance().isPlayerMode()) {
                showUpgradeDialog(canShow);
            }
        }
    };

    public LevelUpgradeManager(ActivityHandler activityHandler) {
        if (activityHandler == null) {
            throw new IllegalArgumentException("IActivityHandler must be initialize first");
        }

        this.activityHandler = activityHandler;
    }

    public void suspend() {
        canShow = false;
        for (UpgradeListener listener : listeners) {
            listener.onUpgradeStart();
        }
    }

    public void resume() {
        canShow = true;
        showUpgradeDialog(true);
    }

    public void checkPending() {
        if (!LevelChangeQueue.getInstance().isPaused()) {
            return ;
        }
        
        canShow = true;
        showUpgradeDialog(true);
    }

    /**
     * Synchronized so two callers on this manager cannot poll and show at once; a false isResume
     * returns before polling and leaves the queue untouched.
     */
    public synchronized void showUpgradeDialog(final boolean isResume) {
        if (isUnavailable()) {
            return ;
        }
        
        if (!isResume) {
            return ;
        }

        final Msg.LevelChange levelChange = LevelChangeQueue.getInstance().poll();
        if (levelChange == null) {
            return ;
        }
        
        final CommonDialogFragment df = new CommonDialogFragment.DialogFragmentBuilder()
                .setGravity(Gravity.CENTER)
                .build();
        df.setOnDismissListener(dismissListener);
        final LevelUpgradeFragment fragment = LevelUpgradeFragment.newInstance(
                levelChange.getPrevLevel(),
                levelChange.getLevel(),
                levelChange.getAction());
        df.show(activityHandler.getSupportFM(), fragment);
    }
    
    /**
     * Checks run left to right, so the handler and its context are tested for null before methods
     * are called on them.
     */
    private boolean isUnavailable() {
        return activityHandler == null ||
                activityHandler.getActivityContext() == null ||
                activityHandler.isDestroyed() ||
                activityHandler.getActivityContext().isFinishing();
    }

    public static void addListener(UpgradeListener listener) {
        if (listeners != null) {
            listeners.add(listener);
        }
    }
    
    public static void removeListener(UpgradeListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }
}
