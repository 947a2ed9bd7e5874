/*
 * A fixed-height row for the animated catch ticker; the base class supplies the binding for the
 * layout named in getLayoutId. DollCatchedAnimatorView sets a message through setText and reaches
 * the inner text view to start its marquee.
 */
package com.cymevio.claw.ui.widget.dollcatched;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymevio.claw.R;
import com.cymevio.claw.databinding.DollCatchedAnimatorItemBinding;
import com.cymevio.claw.widget.BaseLinearLayout;

public class DollCatchedAnimatorItemView extends BaseLinearLayout<DollCatchedAnimatorItemBinding> {
    public DollCatchedAnimatorItemView(Context context) {
        super(context);
    }

    public DollCatchedAnimatorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DollCatchedAnimatorItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each row fills the parent's width, is dp_20 tall and is centred vertically within the
     * parent.
     */
    @Override
    public LinearLayout.LayoutParams getMyLayoutParams() {
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.dp_20));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_doll_catched_item_animator;
    }

    public void setText(String text) {
        binding.textView.setText(text);
    }

    /**
     * Callers cast the result to AlwaysMarqueeTextView, so the textView in this layout must be of
     * that type or the cast throws.
     */
    public TextView getTextView() {
        return binding.textView;
    }
}
