package app.listeners2;

import edu.renvedex.eureka.modules.settings.AddressListFragment;
import edu.renvedex.eureka.modules.settings.adapters.AddressRVAdapter;

/**
 * Adapter listener of the address list; the row listeners reach the hosting fragment through it.
 */
public class AddressAdapterListener implements AddressRVAdapter.AddressListener {

    public final AddressListFragment fragment;

    public AddressAdapterListener(AddressListFragment fragment) {
        this.fragment = fragment;
    }
}
