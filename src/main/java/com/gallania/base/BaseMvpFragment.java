package com.gallania.base;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.base.mvp.IBaseView;
import com.cymevio.base.mvp.MvpTypeUtil;
import com.quararen.base.ActivityHandler;
import com.quararen.util.Logger;

/**
 * A fragment with a presenter of the type P named in its class declaration. The presenter is
 * created and attached in onCreate and reads the arguments as intent extras; when it refuses
 * them the view is left empty. It is detached in onDestroy.
 */
public abstract class BaseMvpFragment<P extends BaseMvpPresenter, B extends ViewDataBinding> extends BaseFragment<B>
        implements IBaseView {

    protected P presenter;
    private boolean dataAccepted;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            presenter = (P) MvpTypeUtil.findParamsTypeClass(getClass()).newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create the presenter of " + getClass().getName(), e);
        }
        presenter.attach(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle arguments) {
        Intent intent = new Intent();
        if (arguments != null) {
            intent.putExtras(arguments);
        }
        dataAccepted = presenter.initData(intent);
        if (!dataAccepted) {
            Logger.warn("BaseMvpFragment", getClass().getSimpleName() + " refused its arguments");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (dataAccepted) {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public ActivityHandler getActivityHandler() {
        return this;
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
