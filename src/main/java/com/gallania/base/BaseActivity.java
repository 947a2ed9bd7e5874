package com.gallania.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.braberex.nexus.eventstream.component.EventStreamActivity;
import com.cymevio.base.event.EventBusTop;
import com.quararen.base.ActivityHandler;
import com.quararen.permission.PermissionHelper;
import com.quararen.toast.ToastUtil;

/**
 * The base of every screen. onCreate runs, in order: {@link #changeTheme()}, {@link #checkData}
 * (a refusal shows {@link #showCheckDataToast()} and finishes), {@link #invokeTheme()}, the
 * layout of {@link #requestLayoutId()} bound into {@link #mBinding} under the base toolbar when
 * {@link #isToolBarEnable()}, then {@link #initView(View)} and {@link #setViewData(Bundle)}.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends EventStreamActivity
        implements ActivityHandler, Toolbar.OnMenuItemClickListener {

    protected B mBinding;
    /** Holds the bound layout, below the toolbar. */
    protected ViewGroup mContainer;
    /** Runs on the main thread; what is still queued is dropped in onDestroy. */
    protected final Handler baseHandler = new Handler(Looper.getMainLooper());

    private View rootView;
    private Toolbar toolbar;
    private PermissionHelper permissionHelper;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeTheme();
        super.onCreate(savedInstanceState);
        if (!checkData(savedInstanceState)) {
            showCheckDataToast();
            finish();
            return;
        }
        invokeTheme();
        rootView = getLayoutInflater().inflate(R.layout.sy_base_activity, null);
        mContainer = rootView.findViewById(R.id.sy_base_container);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), requestLayoutId(), mContainer, true);
        setContentView(rootView);
        Toolbar baseToolbar = rootView.findViewById(R.id.sy_base_toolbar);
        if (isToolBarEnable()) {
            setToolbar(baseToolbar);
        } else {
            baseToolbar.setVisibility(View.GONE);
        }
        // A layout with no binding class gives no binding; its views are in the container.
        initView(mBinding != null ? mBinding.getRoot() : mContainer.getChildAt(0));
        setViewData(savedInstanceState);
    }

    protected abstract int requestLayoutId();

    /** Whether the start data is usable; false finishes the screen before its layout is made. */
    protected boolean checkData(Bundle savedInstanceState) {
        return true;
    }

    protected void showCheckDataToast() {
        ToastUtil.show(this, R.string.sy_check_data_error);
    }

    /** Runs before super.onCreate, where setTheme still applies. */
    protected void changeTheme() {
    }

    /** Runs before the layout is set, for window flags. */
    protected void invokeTheme() {
    }

    protected boolean isToolBarEnable() {
        return true;
    }

    protected void initView(View rootView) {
    }

    protected void setViewData(Bundle savedInstanceState) {
    }

    /** The menu shown in the toolbar, or 0 for none. */
    public int requestMenuId() {
        return 0;
    }

    /** The toolbar's back icon, or 0 for the theme's. */
    protected int requestNavigationIcon() {
        return 0;
    }

    /** The toolbar's background, or 0 for the theme's primary colour. */
    protected int requestToolBarBackgroundRes() {
        return 0;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Makes the toolbar the action bar, with a back button that acts as back; a toolbar it
     * replaces is hidden. Null leaves the screen without one.
     */
    public void setToolbar(Toolbar toolbar) {
        if (this.toolbar != null && this.toolbar != toolbar) {
            this.toolbar.setVisibility(View.GONE);
        }
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        if (toolbar == null) {
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (requestNavigationIcon() != 0) {
            toolbar.setNavigationIcon(requestNavigationIcon());
        }
        if (requestToolBarBackgroundRes() != 0) {
            toolbar.setBackgroundResource(requestToolBarBackgroundRes());
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (requestMenuId() != 0) {
            getMenuInflater().inflate(requestMenuId(), menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return onMenuItemClick(item) || super.onOptionsItemSelected(item);
    }

    /** Colours the status bar with a colour resource, where the system lets an app do so (API 21). */
    public void setStatusBarColor(@ColorRes int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /** The window's background, behind toolbar and content; may be set before the layout is. */
    public void setBackground(@DrawableRes int resId) {
        getWindow().setBackgroundDrawableResource(resId);
    }

    /** The whole screen: toolbar and content. */
    public View getRootView() {
        return rootView;
    }

    /** The bound layout's root. */
    public View getContentView() {
        return mBinding != null ? mBinding.getRoot() : mContainer == null ? null : mContainer.getChildAt(0);
    }

    public PermissionHelper getPermissionHelper() {
        if (permissionHelper == null) {
            permissionHelper = new PermissionHelper(this);
        }
        return permissionHelper;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissionHelper == null || !permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage(getString(R.string.sy_loading));
            loadingDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideSoftInputView() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Registers the subscriber on the app's event bus, once. */
    public void registerEventBus(Object subscriber) {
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
        return this;
    }

    @Override
    public LayoutInflater getLayInflater() {
        return getLayoutInflater();
    }

    @Override
    public FragmentManager getSupportFM() {
        return getSupportFragmentManager();
    }

    @Override
    protected void onDestroy() {
        baseHandler.removeCallbacksAndMessages(null);
        hideLoading();
        super.onDestroy();
    }
}
