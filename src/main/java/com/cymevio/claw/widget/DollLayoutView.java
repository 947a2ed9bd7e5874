/*
 * A LinearLayout that inflates DollLayoutViewBinding into itself from each of its four
 * constructors and does nothing else; the binding field is package-visible, so classes in this
 * package can reach the inflated views.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cymevio.claw.databinding.DollLayoutViewBinding;

public class DollLayoutView extends LinearLayout {
    DollLayoutViewBinding binding;

    public DollLayoutView(Context context) {
        super(context);
        initBinding(context);
    }

    public DollLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    public DollLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBinding(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DollLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBinding(context);
    }

    /**
     * Inflating with attachToParent true adds the layout as this view's child, so no separate
     * addView call is needed.
     */
    private void initBinding(Context context) {
        binding = DollLayoutViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

}
