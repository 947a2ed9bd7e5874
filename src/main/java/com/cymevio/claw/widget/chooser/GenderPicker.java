/*
 * Shows a bottom dialog with two gender options and a cancel option, and reports the chosen Gender
 * through a callback. A choice is reported only when its label differs from the gender string
 * passed to show. showConfirm builds a second dialog that reports a gender only when the confirm
 * button is pressed. It reads the callback field, so it depends on show having stored one.
 */
package com.cymevio.claw.widget.chooser;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quararen.base.callback.Callback;
import com.gallania.base.constant.Gender;
import com.gallania.base.widget.dialog.CommonBottomDialog;
import com.cymevio.claw.R;

import java.lang.ref.WeakReference;

/**
 * 处理性别选择逻辑
 */

public class GenderPicker {

    /**
     * The Activity is held weakly so that the picker does not keep it alive; it is used to build
     * the dialogs.
     */
    WeakReference<Activity> activityRef;

    private Callback<Gender> callback;

    public GenderPicker(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * myGender is compared with Gender.getLabel(); for example, if it equals the male label,
     * tapping view1 only closes the dialog, and a null myGender lets either choice through.
     */
    public void show(String myGender, Callback<Gender> callback) {
        this.callback = callback;
        final CommonBottomDialog dialog = new CommonBottomDialog(
                activityRef.get(),
                R.style.BottomViewWhiteMask);

        dialog.setView(R.layout.dialog_choose_gender);
        View.OnClickListener listener = v -> {
            dialog.dismiss();

            switch (v.getId()) {
                case R.id.view1:
                    Gender male = Gender.male;
                    if (!male.getLabel().equals(myGender))
                        callback.onResult(male);
                    break;
                case R.id.view2:
                    Gender female = Gender.female;
                    if (!female.getLabel().equals(myGender))
                        callback.onResult(female);
                    break;
                // view3 starts nothing, so tapping it only dismisses the dialog.
                case R.id.view3:
                    break;
                default:
                    break;
            }
        };
        View contentView = dialog.getContentView();
        contentView.findViewById(R.id.view1).setOnClickListener(listener);
        contentView.findViewById(R.id.view2).setOnClickListener(listener);
        contentView.findViewById(R.id.view3).setOnClickListener(listener);

        dialog.show();
    }

    /**
     * Uses the callback field stored by show, which must have run before this method.
     */
    private void showConfirm(Gender gender) {
        final CommonBottomDialog dialog = new CommonBottomDialog(
                activityRef.get(),
                R.style.BottomViewWhiteMask);

        dialog.setView(R.layout.dialog_comfirm_gender);

        View contentView = dialog.getContentView();

        TextView contentText = contentView.findViewById(R.id.txt_content);

        View.OnClickListener listener = clickedView -> {
            dialog.dismiss();

            // Both buttons close the dialog, but only confirm delivers the gender.
            if (clickedView.getId() == R.id.confirm) {
                callback.onResult(gender);
            }
        };

        contentView.findViewById(R.id.confirm).setOnClickListener(listener);
        contentView.findViewById(R.id.cancel).setOnClickListener(listener);

        // The prompt embeds the chosen gender's label inside fixed text.
        contentText.setText("您选择了" + gender.getLabel() + "生，性别只可修改一次，确定后不可再修改，确定吗？");

        dialog.show();
    }
}
