/*
 * View contract exposing the ActivityHandler that presenters reach through the view.
 */
package com.cymevio.base.mvp;

import com.quararen.base.ActivityHandler;

public interface IBaseView {
    ActivityHandler getActivityHandler();
}
