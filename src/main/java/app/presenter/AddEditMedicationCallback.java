/*
 * Handles the reply to a medication save made from the add/edit medication screen reached through
 * MedicationListPresenter.view. On success it sends a local broadcast and closes the screen. An
 * HTTP error shows a message parsed from the response. A transport failure shows the throwable's
 * localized message. The view is cast to both AddEditMedicationActivity and EurekaBaseActivity, so
 * it must be both.
 */
package app.presenter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.app.Activity;
import android.content.Intent;

import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;
import edu.renvedex.eureka.pojos.medications.AddEditMedicationResponse;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

/**
 * Callback for saving a medication. When response.isSuccessful() is true, it broadcasts
 * "reload-medication-list" and finishes the screen. Otherwise it shows the parsed error. Progress
 * is hidden on every path.
 */
public class AddEditMedicationCallback implements Callback<AddEditMedicationResponse> {

    /**
     * The presenter's view field is read each time a callback runs, so the screen that is updated
     * is whatever presenter.view holds when the reply arrives.
     */
    public final MedicationListPresenter presenter;

    public AddEditMedicationCallback(MedicationListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<AddEditMedicationResponse> call, Response<AddEditMedicationResponse> response) {
        if (response.isSuccessful()) {
            // This cast requires presenter.view to be an AddEditMedicationActivity; any other view
            // type throws ClassCastException here, before anything is broadcast.
            Activity activity = (AddEditMedicationActivity) presenter.view;
            // tells the medication list to refresh
            Intent intent = new Intent("reload-medication-list");
            // LocalBroadcastManager delivers only to receivers registered in this app process for
            // the same action string.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            activity.finish();
            activity.finish();
        } else {
            // Non-2xx replies carry an error body, and parseBaseError turns that body into the
            // text the user sees.
            String errorToShow = NetUtilsKt.parseBaseError(response);
            ((EurekaBaseActivity) presenter.view).showError(errorToShow);
        }
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }

    @Override
    public void onFailure(Call<AddEditMedicationResponse> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
    }
}
