/*
 * Handles deleting an emergency contact from the list screen and then reloads the list. Once the
 * delete returns a body, the full contact list is fetched and pushed into
 * EmergencyContactsActivity. A local "emergency-contacts-reloaded" broadcast then announces the
 * change, and showActionMessage(1000) confirms it. In both steps success means a non-null body,
 * not isSuccessful. Because it uses holder.view, the holder must come from the
 * EmergencyContactsView constructor.
 */
package app.api.callbacks;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import edu.renvedex.eureka.modules.settings.EmergencyContactsActivity;
import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContact;
import edu.renvedex.eureka.pojos.users.emergency_contacts.EmergencyContactDeleteResponse;

import java.util.ArrayList;

public class EmergencyContactDeleteCallback implements Callback<EmergencyContactDeleteResponse> {
    public final EmergencyContactsHolder holder;

    public EmergencyContactDeleteCallback(EmergencyContactsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<EmergencyContactDeleteResponse> call, Response<EmergencyContactDeleteResponse> response) {
        if (response.body() != null) {
            // Progress shown for the delete stays on through this second request and is hidden
            // only when it ends.
            holder.repository.getEmergencyContacts(
                    new Callback<ArrayList<EmergencyContact>>() {
                        @Override
                        public void onResponse(Call<ArrayList<EmergencyContact>> call, Response<ArrayList<EmergencyContact>> response) {
                            if (response.body() != null) {
                                holder.view.showProgress(false);
                                ((EmergencyContactsActivity) holder.view).updateContacts(response.body());
                                // The screen updates its own list first; the broadcast then tells
                                // any local receivers registered for "emergency-contacts-reloaded"
                                // that the list has changed.
                                EmergencyContactsActivity activity = (EmergencyContactsActivity) holder.view;
                                Intent intent = new Intent("emergency-contacts-reloaded");
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                                activity.showActionMessage(1000);
                            } else {
                                holder.view.showProgress(false);
                                String dictionaryKey = NetUtilsKt.parseApiError(response).getError();
                                holder.view.showError(dictionaryKey);
                            }
                        }

                        @Override
                        public void onFailure(Call<ArrayList<EmergencyContact>> call, Throwable t) {
                            holder.view.showProgress(false);
                            holder.view.showError(t.getLocalizedMessage());
                        }
                    }
            );
        } else {
            // A null delete body, whether from an error status or an empty success, skips the
            // reload and shows the parsed error key.
            holder.view.showProgress(false);
            String dictionaryKey = NetUtilsKt.parseApiError(response).getError();
            holder.view.showError(dictionaryKey);
        }
    }

    @Override
    public void onFailure(Call<EmergencyContactDeleteResponse> call, Throwable t) {
        holder.view.showProgress(false);
        holder.view.showError(t.getLocalizedMessage());
    }

}
