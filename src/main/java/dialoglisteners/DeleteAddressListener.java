package dialoglisteners;

import android.content.DialogInterface;

import edu.renvedex.eureka.modules.settings.AddressListFragment;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;

/**
 * "Yes" of the delete-address dialog: closes the dialog and asks the hosting activity to delete
 * the address by its id.
 */
public class DeleteAddressListener implements DialogInterface.OnClickListener {

    public final AddressListFragment fragment;
    public final Address address;

    public DeleteAddressListener(AddressListFragment fragment, Address address) {
        this.fragment = fragment;
        this.address = address;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A detached fragment has no host to delete through.
        if (fragment.listener != null) {
            fragment.listener.onAddressDeleted(address.getId());
        }
    }
}
