/*
 * An abstract vertical-by-default LinearLayout that inflates a data-binding layout into itself
 * during construction and keeps the generated binding for subclasses. Each constructor funnels
 * into initLayout, which applies orientation and layout params from overridable hooks, inflates
 * the layout named by getLayoutId, then reapplies padding from getMyPadding. These hooks run
 * inside the superclass constructor, so subclass fields are not yet initialized when a subclass
 * override executes.
 */
package com.cymevio.claw.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cymevio.claw.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLinearLayout<T extends ViewDataBinding> extends LinearLayout {

    protected Context context;
    protected T binding;

    protected abstract int getLayoutId();


    public BaseLinearLayout(Context context) {
        super(context);
        // The one-argument and two-argument constructors pass -1 as defStyleAttr; initLayout does
        // not read that value.
        initLayout(context, null, -1);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs, -1);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, attrs, defStyleAttr);
    }


    protected void initLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        setOrientation(getMyOrientation());
        // Returning null from getMyLayoutParams skips setLayoutParams and leaves whatever params
        // the parent assigns.
        if (getMyLayoutParams() != null) {
            setLayoutParams(getMyLayoutParams());
        }

        // attachToRoot true adds the inflated views as children of this layout, and the returned
        // binding of type T is stored for subclasses.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                getLayoutId(),
                this, true);

        // The list must hold four entries in the order left, top, right, bottom, matching
        // setPadding's arguments.
        List<Integer> padding = getMyPadding();
        if (getMyPadding() != null) {
            setPadding(padding.get(0), padding.get(1), padding.get(2), padding.get(3));
        }
    }


    /**
     * Returns a color resource id, not a resolved color value.
     */
    protected int getBackgroundColor() {
        return R.color.white;
    }


    public int getMyOrientation() {
        return VERTICAL;
    }


    public LayoutParams getMyLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }

    /**
     * The default reads back the current padding, so reapplying it in initLayout changes nothing
     * unless a subclass overrides this.
     */
    protected List<Integer> getMyPadding() {
        return new ArrayList<Integer>() {{
            add(getPaddingLeft());
            add(getPaddingTop());
            add(getPaddingRight());
            add(getPaddingBottom());
        }};
    }


}
