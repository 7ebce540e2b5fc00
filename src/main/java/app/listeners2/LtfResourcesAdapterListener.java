package app.listeners2;

import android.content.Context;

import edu.renvedex.eureka.modules.settings.ContactInfoActivity;
import edu.renvedex.eureka.modules.settings.adapters.LtfResourcesRVAdapter;

/**
 * Listener of the follow-up resource list; LtfResourceClickListener opens the resource page
 * from its context.
 */
public class LtfResourcesAdapterListener implements LtfResourcesRVAdapter.ResourceListener {

    public final Context context;

    public LtfResourcesAdapterListener(ContactInfoActivity activity) {
        this.context = activity;
    }
}
