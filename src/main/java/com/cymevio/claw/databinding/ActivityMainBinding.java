/*
 * Abstract binding for activity_main. It combines two child bindings, one for each included layout
 * (bottom bar and centered toolbar), with a ViewPager and a MarqueeLayoutView. The constructor
 * registers each child through setContainedBinding, so the child's rebind requests go through this
 * binding. The static factories end in DataBindingUtil.inflate or bind with
 * R.layout.activity_main, and use the default DataBindingComponent when none is passed.
 */
package com.cymevio.claw.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cymevio.claw.R;
import com.cymevio.claw.widget.notice.MarqueeLayoutView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Child binding of an included layout. The views inside that layout are reached through this
     * object, not as direct fields here.
     */
    @NonNull
    public final BottomBarBinding bottomBar;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final MarqueeLayoutView notice;
    @NonNull
    public final IncludeToolbarCenterBinding includeToolbarCenter;
    /**
     * The child bindings arrive already built by mapBindings in the subclass.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BottomBarBinding bottomBar, ViewPager viewPager, MarqueeLayoutView notice
        , IncludeToolbarCenterBinding includeToolbarCenter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        // Registered right after assignment, so that rebind requests from the child go through
        // this parent.
        setContainedBinding(this.bottomBar);
        this.viewPager = viewPager;
        this.notice = notice;
        this.includeToolbarCenter = includeToolbarCenter;
        setContainedBinding(this.includeToolbarCenter);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params.
        return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the tree comes back detached.
        return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view was inflated from activity_main.
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
