/*
 * Delivers the contact list to state.view, not state.contactView, and that view must be both an
 * EmergencyContactsActivity and an EurekaBaseActivity. A successful reply passes the list to
 * updateContacts before hiding progress; an error status or a network failure hides progress and
 * shows a message.
 */
package app.api.callbacks;

import edu.renvedex.eureka.modules.settings.EmergencyContactsActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContact;
import app.ui.EurekaBaseActivity;
import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class EmergencyContactsCallback implements Callback<ArrayList<EmergencyContact>> {

    public final EmergencyContactsHolder state;

    public EmergencyContactsCallback(EmergencyContactsHolder state) {
        this.state = state;
    }

    @Override
    public void onFailure(Call<ArrayList<EmergencyContact>> call, Throwable t) {
        ((EurekaBaseActivity) state.view).showProgress(false);
        ((EurekaBaseActivity) state.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<ArrayList<EmergencyContact>> call, Response<ArrayList<EmergencyContact>> response) {
        if (response.isSuccessful()) {
            // Success is judged by status alone, so a successful reply with no body passes null to
            // updateContacts.
            ArrayList<EmergencyContact> contacts = response.body();
            ((EmergencyContactsActivity) state.view).updateContacts(contacts);
            ((EurekaBaseActivity) state.view).showProgress(false);
        } else {
            ((EurekaBaseActivity) state.view).showProgress(false);
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) state.view).showError(error.getError());
        }
    }
}
