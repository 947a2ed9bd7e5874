package com.gallania.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.base.mvp.IBaseView;
import com.cymevio.base.mvp.MvpTypeUtil;
import com.quararen.base.ActivityHandler;

/**
 * A screen with a presenter of the type P named in its class declaration. The presenter is
 * created and attached before onCreate, reads the start intent as the screen's
 * {@link #checkData}, and is detached in onDestroy.
 */
public abstract class BaseMvpActivity<P extends BaseMvpPresenter, B extends ViewDataBinding> extends BaseActivity<B>
        implements IBaseView {

    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            presenter = (P) MvpTypeUtil.findParamsTypeClass(getClass()).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create the presenter of " + getClass().getName(), e);
        }
        presenter.attach(this);
        super.onCreate(savedInstanceState);
    }

    /** The presenter's reading of the start intent. */
    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        return presenter.initData(getIntent());
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public ActivityHandler getActivityHandler() {
        return this;
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
