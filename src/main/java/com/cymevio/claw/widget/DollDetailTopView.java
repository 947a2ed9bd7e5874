/*
 * Inflates the DollDetailTopBinding layout into this LinearLayout from every constructor, and
 * shows a DollBean through that data binding when setData is called.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cymevio.claw.databinding.DollDetailTopBinding;
import com.cymevio.claw.models.doll.DollBean;

public class DollDetailTopView extends LinearLayout {
    private DollDetailTopBinding binding;

    public DollDetailTopView(Context context) {
        super(context);
        initBinding(context);
    }

    public DollDetailTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public DollDetailTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DollDetailTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBinding(context);
    }

    /**
     * Passing this view with attachToParent true makes the inflated layout a child of the
     * LinearLayout; every constructor calls this, so binding is set once construction ends.
     */
    private void initBinding(Context context) {
        binding = DollDetailTopBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(DollBean dollBean) {
        if (binding != null) {
            // executePendingBindings applies the new bean now instead of on the next frame, so the
            // views show it as soon as setData returns.
            binding.setBean(dollBean);
            binding.executePendingBindings();
        }
    }
}
