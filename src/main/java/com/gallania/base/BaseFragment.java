package com.gallania.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.braberex.nexus.eventstream.component.EventStreamFragment;
import com.cymevio.base.event.EventBusTop;
import com.quararen.base.ActivityHandler;
import com.quararen.frame.FinalFragment;
import com.quararen.toast.ToastUtil;

/**
 * The base of every fragment. {@link #initData(Bundle)} gets the arguments in onCreate; the
 * layout of {@link #requestLayoutId()} is bound into {@link #mBinding}, then
 * {@link #initView(View)} and {@link #setViewData(Bundle)} run once the view exists.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends EventStreamFragment
        implements ActivityHandler, FinalFragment {

    protected B mBinding;
    private boolean destroyed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, requestLayoutId(), container, false);
        // A layout with no binding class gives no binding; it is inflated as a plain view.
        return mBinding != null ? mBinding.getRoot() : inflater.inflate(requestLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        setViewData(savedInstanceState);
    }

    protected abstract int requestLayoutId();

    /** Reads the arguments; null when none were set. */
    protected void initData(Bundle arguments) {
    }

    protected void initView(View rootView) {
    }

    protected void setViewData(Bundle savedInstanceState) {
    }

    public void setArgumentsData(Bundle arguments) {
        setArguments(arguments);
    }

    public View getRootView() {
        return mBinding == null ? getView() : mBinding.getRoot();
    }

    /** The view of the id under root, typed as the caller's variable. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(View root, int id) {
        return (T) root.findViewById(id);
    }

    public void showToast(int resId) {
        ToastUtil.show(getContext(), resId);
    }

    /** False lets the activity handle the back press. */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void registEventBus(Object subscriber) {
        if (!EventBusTop.getDefault().isRegistered(subscriber)) {
            EventBusTop.getDefault().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        if (EventBusTop.getDefault().isRegistered(subscriber)) {
            EventBusTop.getDefault().unregister(subscriber);
        }
    }

    @Override
    public Activity getActivityContext() {
        return getActivity();
    }

    @Override
    public LayoutInflater getLayInflater() {
        return getLayoutInflater();
    }

    @Override
    public FragmentManager getSupportFM() {
        return getChildFragmentManager();
    }

    @Override
    public Window getWindow() {
        return getActivity() == null ? null : getActivity().getWindow();
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    @Override
    public void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
