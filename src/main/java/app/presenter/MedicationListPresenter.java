/*
 * Searches medication strengths by name and loads them into AddEditMedicationActivity's strength
 * spinner. loadMedications shows progress and enqueues an authenticated request. On a successful
 * reply it rebuilds the adapter's list with a placeholder at index 0 and reveals the strength
 * controls when results exist. It also hides the custom-strength field, restores the saved
 * selection on the update screen, and on the add screen starts DelayedKeyboardRunnable on a new
 * thread. The add/edit callbacks read this presenter's public view field.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.os.Handler;
import android.view.View;

import edu.renvedex.eureka.modules.activities.AddEditMedicationActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.medications.Medication;
import edu.renvedex.eureka.pojos.medications.Medications;

import java.util.ArrayList;

import app.ui2.MedicationStrengthAdapter;
import app.activity.callbacks.MedicationView;
import app.listeners.DelayedKeyboardRunnable;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

public class MedicationListPresenter {

  /**
   * The callbacks cast this to EurekaBaseActivity and AddEditMedicationActivity, so the view must
   * be both.
   */
  public MedicationView view;
  public ApiEnvironment service;

  public MedicationListPresenter(MedicationView view, ApiEnvironment service) {
    this.view = view;
    this.service = service;
  }

  /**
   * Method that calls the network API to obtain a list with medications by name.
   *
   * @param searchQueryText holds the text to be searched on the API
   */
  public void loadMedications(String searchQueryText) {
    EurekaBaseActivity baseActivity = (EurekaBaseActivity) view;
    baseActivity.showProgress(true);
    ApiClientFactory.createAuthenticatedService(false, null).getMedicationStrength(searchQueryText).enqueue(new Callback<Medications>() {
      @Override
      public void onResponse(Call<Medications> call, Response<Medications> response) {
        if (response.isSuccessful() && response.body() != null) {
          ArrayList<Medication> medicationList = response.body().getMedicationList();
          AddEditMedicationActivity activity = (AddEditMedicationActivity) view;
          // The placeholder row sits at index 0 so the spinner has a no-choice entry; real results
          // start at index 1.
          Medication medication = new Medication("-- Select strength --");
          ArrayList<Medication> list = new ArrayList<>();
          list.add(medication);
          list.addAll(medicationList);
          MedicationStrengthAdapter strengthAdapter = activity.strengthAdapter;
          // The adapter's list is replaced, not merged, so a new search discards the previous
          // strengths.
          strengthAdapter.strengths = list;
          strengthAdapter.notifyDataSetChanged();
          // With zero results, the label and spinner are neither shown nor hidden here; they keep
          // whatever visibility they already had.
          if (medicationList.size() > 0) {
            activity.strength_label.setVisibility(View.VISIBLE);
            activity.strength_spinner.setVisibility(View.VISIBLE);
          }
          activity.custom_strength_txt.setVisibility(View.GONE);
          // The saved strength is restored only when editing. For example, with results A and B
          // and a saved rxcui equal to B's, the list is [placeholder, A, B] and index 2 is
          // selected. If nothing matches, the selection is left unchanged.
          if (activity.isUpdateScreen) {
            if (activity.medication.getMedicationRxcui() != null) {
              // index 0 holds the placeholder entry
              for (int i = 1; i < list.size(); i++) {
                // Each result must have a non-null rxcui, because equals is called on it.
                if (list.get(i).getRxcui().equals(activity.medication.getMedicationRxcui())) {
                  activity.strength_spinner.setSelection(i);
                  break;
                }
              }
            } else {
              activity.strength_spinner.setSelection(0);
            }
          }
          // A Handler built with no Looper argument binds to the calling thread's looper, which
          // here is the main thread that receives Retrofit callbacks. The handler is passed to the
          // worker-thread runnable.
          Handler handler = new Handler();
          if (activity.isAddScreen) {
            new Thread(new DelayedKeyboardRunnable(activity, handler)).start();
          }
        } else {
          APIError error = NetUtilsKt.parseApiError(response);
          ((EurekaBaseActivity) view).showError(error.getError());
        }
        ((EurekaBaseActivity) view).showProgress(false);
      }

      @Override
      public void onFailure(Call<Medications> call, Throwable t) {
        EurekaBaseActivity baseActivity = (EurekaBaseActivity) view;
        baseActivity.showProgress(false);
        ((EurekaBaseActivity) view).showError(t.getLocalizedMessage());
      }
    });
  }

}
