/*
 * Adapter callback object that holds only the emergency contacts activity; RetryDialogListener
 * reaches that activity's presenter through this public field.
 */
package app.listeners2;

import edu.renvedex.eureka.modules.settings.EmergencyContactsActivity;
import edu.renvedex.eureka.modules.settings.adapters.EmergencyContactsAdapter;

public class EmergencyContactsListener implements EmergencyContactsAdapter.EmergencyContactsListener {

    public final EmergencyContactsActivity activity;

    public EmergencyContactsListener(EmergencyContactsActivity activity) {
        this.activity = activity;
    }
}
