/*
 * A save from the add/edit screen leads to a second request. A non-null saved contact triggers
 * repository.getEmergencyContacts, and the returned list goes to the activity's
 * sendContactsUpdatedBroadcast with code 998. Success is judged by a non-null body rather than
 * isSuccessful. Progress stays on between the two requests and is hidden when either one ends.
 */
package app.api.callbacks;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import edu.renvedex.eureka.modules.settings.AddEditEmergencyContactActivity;
import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContact;

import java.util.ArrayList;

/**
 * Handles saving one emergency contact. On success it refetches the whole list instead of using
 * the returned contact. It uses holder.contactView, so the holder must come from the
 * AddEditContactView constructor.
 */
public class EmergencyContactCallback implements Callback<EmergencyContact> {
    public final EmergencyContactsHolder holder;

    public EmergencyContactCallback(EmergencyContactsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<EmergencyContact> call, Response<EmergencyContact> response) {
        // Inside the anonymous callback below, the parameters call and response shadow the outer
        // ones, so response there means the list response.
        if (response.body() != null) {
            holder.repository.getEmergencyContacts(
                    new Callback<ArrayList<EmergencyContact>>() {
                        @Override
                        public void onResponse(Call<ArrayList<EmergencyContact>> call, Response<ArrayList<EmergencyContact>> response) {
                            if (response.body() != null) {
                                // Progress is cleared before the broadcast, and the cast needs
                                // contactView to be an AddEditEmergencyContactActivity.
                                holder.contactView.showProgress(false);
                                ((AddEditEmergencyContactActivity) holder.contactView).sendContactsUpdatedBroadcast(response.body(), 998);
                            } else {
                                holder.contactView.showProgress(false);
                                String dictionaryKey = NetUtilsKt.parseApiError(response).getError();
                                holder.contactView.showError(dictionaryKey);
                            }
                        }

                        @Override
                        public void onFailure(Call<ArrayList<EmergencyContact>> call, Throwable t) {
                            holder.contactView.showProgress(false);
                            holder.contactView.showError(t.getLocalizedMessage());
                        }
                    }
            );
        } else {
            // A null body covers error statuses as well as a successful response with no content;
            // both go to parseApiError.
            holder.contactView.showProgress(false);
            String dictionaryKey = NetUtilsKt.parseApiError(response).getError();
            holder.contactView.showError(dictionaryKey);
        }
    }

    @Override
    public void onFailure(Call<EmergencyContact> call, Throwable t) {
        holder.contactView.showProgress(false);
        holder.contactView.showError(t.getLocalizedMessage());
    }

}
