/*
 * Keeps the address the edit presenter reports as saved in the public saved field, which stays
 * null until then and which tests poll. Location toggling is ignored, and the handler given at
 * construction is passed back unchanged.
 */
package com.cymevio.claw.ui.address.edit;

import com.cymevio.claw.models.AddressItem;
import com.quararen.base.ActivityHandler;

/** The edit screen's side of its presenter, keeping what it is told. */
public class SavedAddressView implements AddressEditContract.AddressEditView {
    private final ActivityHandler handler;
    public AddressItem saved;

    public SavedAddressView(ActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void setLocationEnabled(boolean enabled) {
    }

    @Override
    public void onAddressSaved(AddressItem address) {
        saved = address;
    }

    @Override
    public ActivityHandler getActivityHandler() {
        return handler;
    }
}
