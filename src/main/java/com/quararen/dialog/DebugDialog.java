/*
 * Lists every ServerConfig.EnvType by name in a single-choice dialog and pre-checks the type
 * AppConfig holds. Picking one saves it to AppConfig, shows a toast and closes the dialog.
 */
package com.quararen.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.cymevio.claw.R;
import com.cymevio.claw.cache.util.AppConfig;
import com.cymevio.claw.utils.ServerConfig;
import com.quararen.toast.ToastUtil;

/**
 * The debug build's server switch: picks the environment that {@link AppConfig} keeps for the
 * next start.
 */
public class DebugDialog {
    private final AlertDialog dialog;

    public DebugDialog(Activity activity) {
        ServerConfig.EnvType[] types = ServerConfig.EnvType.values();
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i].name();
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.debug_server_type)
                .setSingleChoiceItems(names, AppConfig.getInstance().getSerType().ordinal(), (d, which) -> {
                    // which indexes types in the same order as names, so the picked row maps back
                    // to its enum constant.
                    AppConfig.getInstance().setSerType(types[which]);
                    ToastUtil.show(activity, R.string.debug_server_type_saved);
                    d.dismiss();
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
