package com.cymevio.base.mvp;

import com.quararen.base.ActivityHandler;

public interface IBasePresenter<V extends IBaseView> {
    /** 绑定视图
     * @see #detach() 解除绑定
     * @param view View
     * */
    void attach(V view);

    /** 与视图解绑 */
    void detach();

    ActivityHandler getActivityHandler();
}
