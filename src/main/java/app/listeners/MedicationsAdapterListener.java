/*
 * Binds a MedicationsActivity to the adapter's MedicationListener interface, keeping the activity
 * in a final field and adding no behaviour of its own.
 */
package app.listeners;

import edu.renvedex.eureka.modules.activities.MedicationsActivity;
import edu.renvedex.eureka.modules.activities.adapters.MedicationsRVAdapter;

public class MedicationsAdapterListener implements MedicationsRVAdapter.MedicationListener {
    public final MedicationsActivity activity;

    public MedicationsAdapterListener(MedicationsActivity activity) {
        this.activity = activity;
    }
}
