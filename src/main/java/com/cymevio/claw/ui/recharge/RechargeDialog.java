/*
 * Shows the recharge screen as a bottom-sheet DialogFragment that embeds a RechargeFragment as a
 * child. The again flag travels through the arguments. It is forwarded to that fragment and, when
 * true, also makes the dialog occupy the current game room and switch its title and hint once the
 * server agrees. Callers can attach a dismiss listener that runs after the normal dismissal, and
 * dismissSafely closes the dialog even after the state has been saved.
 */
package com.cymevio.claw.ui.recharge;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.quararen.http.HttpCallback;
import com.cymevio.claw.data.EmptyResponse;
import com.cymevio.claw.R;
import com.cymevio.claw.api.GameApi;
import com.cymevio.claw.databinding.RechargeDialogBinding;
import com.cymevio.claw.ui.live.GameStateManager;
import com.cymevio.claw.ui.web.BrowserActivity;

public class RechargeDialog extends DialogFragment {

    private DialogInterface.OnDismissListener dismissListener;
    private RechargeDialogBinding binding;

    /**
     * Returns null without showing anything when fm is null or its state is already saved, because
     * committing a show then would throw; callers must handle a null result.
     */
    public static RechargeDialog showRechargeDialog(FragmentManager fm, boolean isAgain) {
        RechargeDialog dialog = null;
        if (fm != null && !fm.isStateSaved()) {
            dialog = new RechargeDialog();
            dialog.show(fm, dialog.getClass().getSimpleName());
            // The arguments are read only in onViewCreated and loadAgainPrompt, which run after
            // the committed show transaction executes.
            Bundle bundle = new Bundle();
            bundle.putBoolean("again", isAgain);
            dialog.setArguments(bundle);
        }
        return dialog;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with the dimmed bottom style; onStart then stretches it to full width and
        // anchors it at the bottom.
        return new Dialog(getActivity(), R.style.BottomViewWhiteWithDim);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RechargeDialogBinding.inflate(inflater, container, false);
        // The binding's handler is this fragment, so the layout's bindings can reach its public
        // methods.
        binding.setHandler(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog closes on back and on a touch outside it.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Bundle arguments = getArguments();
        boolean isAgain = false;
        if (arguments != null) {
            isAgain = arguments.getBoolean("again", false);
        }

        // The child fragment manager ties the RechargeFragment to this dialog's lifecycle.
        // commitAllowingStateLoss keeps the replace from throwing if state was saved in the
        // meantime.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, RechargeFragment.newInstanceWithAgain(isAgain));
        transaction.commitAllowingStateLoss();
        loadAgainPrompt();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is sized in onStart, when the dialog window exists: full width, height
        // wrapping the content, gravity at the bottom.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    /**
     * Reads the same again flag as onViewCreated; only a true value occupies the room.
     */
    private void loadAgainPrompt() {
        Bundle arguments = getArguments();
        boolean isAgain = false;
        if (arguments != null) {
            isAgain = arguments.getBoolean("again", false);
        }
        if (isAgain) {
            occupyRoom();
        }
    }

    private void occupyRoom() {
        // Uses the room id that GameStateManager holds at the moment of the call.
        GameApi.occupyRoom(GameStateManager.getInstance().getRoomId(), new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse data) {
                showAgainPrompt(data);
            }

            public void showAgainPrompt(EmptyResponse data) {
                // The response can arrive after the dialog is gone, so the texts change only while
                // the fragment is not detached and the binding exists.
                if (!isDetached() && binding != null) {
                    binding.titleText.setText(R.string.machine_prepaid_phone);
                    binding.hintText.setVisibility(View.VISIBLE);
                    binding.hintText.setText(R.string.stay_with_thrid_seconds);
                }
            }

            @Override
            public void onError(Throwable err) {
                // Errors go only to the base callback, and the dialog keeps its default texts.
                super.onError(err);
            }
        });
    }

    public void openCustomerService() {
        BrowserActivity.start(getActivity(), "https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs after the base dismissal and receives the same DialogInterface.
        super.onDismiss(dialog);
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }

    public void dismissSafely() {
        // dismissAllowingStateLoss tolerates a saved state; any other exception is printed and
        // ignored.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
