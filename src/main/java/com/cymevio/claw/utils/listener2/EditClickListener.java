/*
 * Click callback that receives the clicked view together with an EditText.
 */
package com.cymevio.claw.utils.listener2;

import android.view.View;
import android.widget.EditText;

/**
 * 编辑框控件点击事件
 */
public interface EditClickListener {
    void onClick(View v, EditText editText);
}
