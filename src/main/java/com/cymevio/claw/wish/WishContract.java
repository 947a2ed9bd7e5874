/*
 * Links the wish screen and its presenter. The view receives upload, finish and success callbacks,
 * and the presenter declares no methods of its own.
 */
package com.cymevio.claw.wish;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;

public interface WishContract {

    interface WishView extends MvpView {

        void onImageUploaded(String path);

        void onSubmitFinished();

        void onSubmitSuccess();

    }


    interface WishPresenter extends MvpPresenter<WishView> {

    }

}
