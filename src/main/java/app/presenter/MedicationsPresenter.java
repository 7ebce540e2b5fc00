/*
 * Loads a study's medication list and lays out the medications screen from the result.
 * loadMedications turns on both the progress indicator and the pull-to-refresh state, then
 * enqueues the request. The callback picks an accent color and switches between the list and the
 * empty-state views, styling the next button for each case. It then gives the list to the activity
 * and a fresh copy to its adapter. The add, edit, delete and submit callbacks in this package
 * reach the view through the public view field and call loadMedications to refresh.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.activities.MedicationsActivity;
import edu.renvedex.eureka.modules.activities.adapters.MedicationsRVAdapter;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.medications.Medication;
import edu.renvedex.eureka.pojos.medications.Medications;

import java.util.ArrayList;

import app.activity.callbacks.MedicationsView;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

/**
 * Presenter for the Medications Activity
 */
public class MedicationsPresenter {

    /**
     * Cast to both EurekaBaseActivity and MedicationsActivity, so it must be a
     * MedicationsActivity.
     */
    public MedicationsView view;

    public ApiEnvironment apiClient;

    public MedicationsPresenter(MedicationsView view, ApiEnvironment apiClient) {
        this.view = view;
        this.apiClient = apiClient;
    }

    /**
     * Loads the medications for this study
     *
     * @param studyId the study id
     */
    public void loadMedications(final int studyId) {
        ((EurekaBaseActivity) view).showProgress(true);
        ((MedicationsActivity) view).setRefreshing(true);

        //create the callback
        Callback<Medications> callback = new Callback<Medications>() {
            // A network failure resets both indicators before the message is shown.
            @Override
            public void onFailure(Call<Medications> call, Throwable t) {
                ((EurekaBaseActivity) view).showProgress(false);
                ((MedicationsActivity) view).setRefreshing(false);
                ((EurekaBaseActivity) view).showError(t.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call<Medications> call,
                    Response<Medications> response) {
                // Both branches stop the refresh spinner, and progress is cleared in
                // both branches.
                if (response.isSuccessful()) {
                    ArrayList<Medication> medicationList = response.body().getMedicationList();
                    MedicationsActivity activity = (MedicationsActivity) view;
                    activity.setRefreshing(false);
                    String mainColor = activity.mainColor;
                    int color;
                    // mainColor must be in a form Color.parseColor accepts, such as "#1ABC9C";
                    // null or empty falls back to the seafoamBlue resource, and an unparsable
                    // value makes parseColor throw IllegalArgumentException.
                    if (mainColor != null && !mainColor.isEmpty()) {
                        color = Color.parseColor(activity.mainColor);
                    } else {
                        color = ContextCompat.getColor(activity, R.color.seafoamBlue);
                    }
                    // A non-empty list hides the empty-state texts, shows the list with fading
                    // edges, and fills the next button with the accent color drawn over the green
                    // background through SRC_ATOP, with white text.
                    if (medicationList.size() > 0) {
                        activity.no_meds_title.setVisibility(View.GONE);
                        activity.no_meds_subtitle.setVisibility(View.GONE);
                        activity.rvMedications.setVisibility(View.VISIBLE);
                        activity.rvMedications.setVerticalFadingEdgeEnabled(true);
                        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.green_background_button);
                        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        activity.next_btn.setBackground(drawable);
                        activity.next_text.setText(R.string.medications_submit_button);
                        activity.next_text.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    } else {
                        // An empty list shows the empty-state texts and uses an outlined button
                        // tinted with the accent color, with the text in that color; the list's
                        // visibility is left as it was.
                        activity.no_meds_title.setVisibility(View.VISIBLE);
                        activity.no_meds_subtitle.setVisibility(View.VISIBLE);
                        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.no_background_outlined_button);
                        drawable.setTint(color);
                        activity.next_btn.setBackground(drawable);
                        activity.next_text.setText(R.string.medications_submit_button_no_meds);
                        activity.next_text.setTextColor(color);
                    }
                    // The activity keeps the list instance from the response, and the adapter gets
                    // its own copy below; DeleteMedicationCallback relies on this to edit the
                    // activity list and copy it again.
                    activity.medications = medicationList;
                    activity.setupRecyclerView();
                    // The adapter is read after setupRecyclerView, so it must be set by the time
                    // that call returns.
                    MedicationsRVAdapter adapter = activity.adapter;
                    (adapter.medications = new ArrayList<>()).addAll(medicationList);
                    adapter.notifyDataSetChanged();
                    // The button container is made visible only after a successful load.
                    activity.button_link_container.setVisibility(View.VISIBLE);
                } else {
                    ((MedicationsActivity) view).setRefreshing(false);
                    // Only the refresh state is reset in this branch; progress is cleared after
                    // the if/else for both outcomes.
                    APIError error = NetUtilsKt.parseApiError(response);
                    ((EurekaBaseActivity) view).showError(error.getError());
                }
                ((EurekaBaseActivity) view).showProgress(false);
            }
        };

        // Both indicators were switched on before this call, and each callback path turns them off
        // again.
        ApiClientFactory.getApiClient(false, null).getMedications(studyId).enqueue(callback);
    }

}
