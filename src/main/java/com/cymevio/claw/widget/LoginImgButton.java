/*
 * An AnimationImageButton that may animate only while enabled and disables itself when its out
 * animation ends, so after one out animation it stays still until something enables it again.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.cymevio.claw.widget.anim.view.AnimationImageButton;

public class LoginImgButton extends AnimationImageButton {


    public LoginImgButton(Context context) {
        super(context);
    }


    public LoginImgButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginImgButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canAnimate() {
        return isEnabled();
    }

    @Override
    public void onAnimationOutEnd() {
        setEnabled(false);

    }
}
