/*
 * Wraps a HotWordView in a dialog pinned to the bottom of the screen at full display width. create
 * builds the view, stores the chat listener, then runs setupDialog, which hands that listener to
 * the view and sizes the window. show displays the dialog and reapplies the stored room id so the
 * view can ask for hot words. dismiss does nothing once the ActivityHandler is null or reports
 * itself destroyed.
 */
package com.cymevio.claw.widget.input;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.quararen.base.ActivityHandler;
import com.cymevio.claw.R;

/**
 * 底部对话栏
 */
public class BottomSheetBar {
    public static final String TAG = "BottomSheetBar";
    private Dialog dialog;
    private HotWordView hotWordView;
    private HotWordPresenter.ChatListener chatListener;
    private ActivityHandler activityHandler;
    private int roomId;

    private BottomSheetBar(ActivityHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    @SuppressLint("InflateParams")
    public static BottomSheetBar create(@NonNull ActivityHandler activityHandler, HotWordPresenter.ChatListener listener) {
        BottomSheetBar theBar = new BottomSheetBar(activityHandler);

        theBar.hotWordView = new HotWordView(activityHandler.getActivityContext());
        theBar.chatListener = listener;
        // setupDialog reads hotWordView and chatListener, so both must be assigned before this
        // call.
        theBar.setupDialog();

        return theBar;
    }

    private void setupDialog() {

        dialog = new Dialog(activityHandler.getActivityContext(), R.style.share_dialog);
        dialog.setContentView(hotWordView);
        Window window = dialog.getWindow();
        hotWordView.setChatLocalListener(chatListener);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            Display d = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Setting the width to the display width and clearing the decor view padding makes the
            // sheet span the whole screen width.
            lp.width = d.getWidth();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(lp);
        }

    }

    public void setRoomId(int id){
        this.roomId = id;
        if (hotWordView != null) {
            hotWordView.setUpWithId(id);
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            // The stored id is reapplied on every show. If setRoomId was never called, the id is
            // the int default 0.
            setRoomId(this.roomId);
        }
    }

    public void dismiss() {
        if (!isContextDestroyed() && dialog != null) {
            dialog.dismiss();
        }
    }

    protected boolean isContextDestroyed(){
        // A missing handler counts as destroyed, so dismiss is skipped.
        return activityHandler == null || activityHandler.isDestroyed();
    }


}
