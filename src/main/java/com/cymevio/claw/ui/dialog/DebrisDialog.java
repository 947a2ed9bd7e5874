/*
 * Builds, shows and returns a ConfirmDialog from the dialog_debris layout, filled with the doll's
 * name and picture.
 */
package com.cymevio.claw.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.models.debris.DebrisItem;
import com.cymevio.claw.utils.UrlUtils;
import com.quararen.image.ImageLoader;

/**
 * Tells the user that fragments made a doll: its picture and name.
 */
public class DebrisDialog {

    /**
     * No instances are made; only the static show is used.
     */
    private DebrisDialog() {
    }

    public static ConfirmDialog show(Activity activity, DebrisItem item, DialogInterface.OnDismissListener dismissListener) {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setContentLayout(R.layout.dialog_debris);
        // Non-null here because setContentLayout has just set it.
        View view = dialog.getContentView();
        ((TextView) view.findViewById(R.id.content_tv)).setText(activity.getString(R.string.debris_synthesized, item.getName()));
        ImageLoader.with(activity).load(UrlUtils.resolveImageUrl(item.getShard())).into((ImageView) view.findViewById(R.id.debris_iv));
        view.findViewById(R.id.confirm_tv).setOnClickListener(v -> dialog.dismiss());
        // Runs on every dismissal, whether it comes from the confirm button or from elsewhere,
        // such as the back key.
        dialog.setDismissCallback(dismissListener);
        dialog.show();
        return dialog;
    }
}
