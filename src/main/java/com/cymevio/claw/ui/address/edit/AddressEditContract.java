/*
 * Declares the view callbacks that the address-edit presenter drives, plus an empty presenter
 * contract that binds a presenter to that view.
 */
package com.cymevio.claw.ui.address.edit;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.AddressItem;

public class AddressEditContract {
    interface AddressEditView extends MvpView {
        void setLocationEnabled(boolean enabled);
        void onAddressSaved(AddressItem address);
    }

    interface AddressEditPresenterContract extends MvpPresenter<AddressEditView> {

    }
}
