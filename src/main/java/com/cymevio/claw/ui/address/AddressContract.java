/*
 * Declares the MVP contracts for the address screens. A list view and a presenter load addresses;
 * a manager pair adds setting the default and deleting by address id. Results are reported back by
 * row position.
 */
package com.cymevio.claw.ui.address;

import com.quararen.frame.mvp.MvpPresenter;
import com.quararen.frame.mvp.MvpView;
import com.cymevio.claw.models.AddressItem;

import java.util.List;

/**
 * 地址选择，管理的view和presenter
 */

public class AddressContract {

    interface AddressListView extends MvpView {

        void showAddresses(List<AddressItem> data);
    }

    interface ListPresenter<V extends AddressListView> extends MvpPresenter<V> {

        void loadAddresses();
    }


    interface ManagerPresenter extends ListPresenter<ManagerView> {

        /**
         * The position is carried through the request so the view can update the same row when the
         * result arrives.
         */
        void setDefaultAddress(String addressId, int position);

        void deleteAddress(String addressId, int position);
    }


    interface ManagerView extends AddressListView {

        void updateDefault(boolean success, int position);

        void removeAddress(int position);
    }

}
