/*
 * Saving a contact takes two requests. When the save reply carries a body,
 * state.repository.getContacts fetches the whole list, and an inner callback hides progress and
 * hands that list to sendContactsUpdatedBroadcast. A save reply without a body, or a list reply
 * without one, hides progress and shows the error parsed from that response. Progress shown before
 * the save stays visible across both requests until one of them fails or the list arrives.
 */
package app.api.callbacks;

import edu.renvedex.eureka.modules.settings.AddEditEmergencyContactActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContact;
import app.ui.EurekaBaseActivity;
import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Handles the reply to saving one emergency contact. It reports to state.contactView, not
 * state.view. When the list reload succeeds, contactView must be an
 * AddEditEmergencyContactActivity.
 */
public class EmergencyContactAddCallback implements Callback<EmergencyContact> {

    public final EmergencyContactsHolder state;

    public EmergencyContactAddCallback(EmergencyContactsHolder state) {
        this.state = state;
    }

    @Override
    public void onFailure(Call<EmergencyContact> call, Throwable t) {
        ((EurekaBaseActivity) state.contactView).showProgress(false);
        ((EurekaBaseActivity) state.contactView).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<EmergencyContact> call, Response<EmergencyContact> response) {
        // Tests body() rather than isSuccessful(). Retrofit gives a null body for every error
        // status, so errors land in the else branch, and so does a successful reply with no body.
        if (response.body() != null) {
            // Reload the full contact list once the contact was saved
            Callback<ArrayList<EmergencyContact>> callback = new Callback<ArrayList<EmergencyContact>>() {
                @Override
                public void onFailure(Call<ArrayList<EmergencyContact>> call, Throwable t) {
                    ((EurekaBaseActivity) state.contactView).showProgress(false);
                    ((EurekaBaseActivity) state.contactView).showError(t.getLocalizedMessage());
                }

                @Override
                public void onResponse(Call<ArrayList<EmergencyContact>> call, Response<ArrayList<EmergencyContact>> response) {
                    // As in the outer callback, a null body is treated as the error case.
                    if (response.body() != null) {
                        ((EurekaBaseActivity) state.contactView).showProgress(false);
                        ArrayList<EmergencyContact> contacts = response.body();
                        ((AddEditEmergencyContactActivity) state.contactView).sendContactsUpdatedBroadcast(contacts, 999);
                    } else {
                        ((EurekaBaseActivity) state.contactView).showProgress(false);
                        APIError error = NetUtilsKt.parseApiError(response);
                        ((EurekaBaseActivity) state.contactView).showError(error.getError());
                    }
                }
            };
            state.repository.getContacts(callback);
        } else {
            ((EurekaBaseActivity) state.contactView).showProgress(false);
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) state.contactView).showError(error.getError());
        }
    }
}
