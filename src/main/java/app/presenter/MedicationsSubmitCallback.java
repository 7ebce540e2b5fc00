/*
 * Handles the reply to a medication submission. Success opens the thank-you screen, passing the
 * study id and accent color from the MedicationsActivity. Any other status records the error body
 * with Crashlytics, builds a message from the server's errors.base array and shows it.
 */
package app.presenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import edu.renvedex.eureka.modules.activities.MedicationsActivity;
import edu.renvedex.eureka.modules.activities.MedicationsThankYouActivity;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.EurekaBaseActivity;

/**
 * Callback for submitting medications
 */
public class MedicationsSubmitCallback implements Callback<Void> {

    public final MedicationsPresenter presenter;

    public MedicationsSubmitCallback(MedicationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showProgress(false);
        ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        if (response.isSuccessful()) {
            // launch the thank u activity
            MedicationsActivity activity = (MedicationsActivity) presenter.view;
            // The thank-you screen receives the study id and the accent color as extras; progress
            // is cleared after it is started.
            Intent intent = new Intent(activity, MedicationsThankYouActivity.class);
            intent.putExtra("study_id", activity.studyId);
            intent.putExtra("ACTIVITY_MAIN_COLOR", activity.mainColor);
            activity.startActivity(intent);
        } else {
            // error stays null if the body cannot be read or has no errors.base array, because the
            // catch below does nothing, and showError then receives null.
            String error = null;
            try {
                if (response.errorBody() != null) {
                    // Crashlytics gets a non-fatal record before the body is read by string()
                    // below.
                    FirebaseCrashlytics.getInstance().recordException(new Throwable(response.errorBody().toString()));
                }

                // string() consumes the body, which can be read only once.
                String strJSONerror = response.errorBody().string();

                JSONObject jsonObject = new JSONObject(strJSONerror);
                JSONObject errorsObject = jsonObject.getJSONObject("errors");
                // The expected shape is {"errors":{"base":[...]}}; a missing key throws
                // JSONException, which leaves error null.
                JSONArray baseJSON = errorsObject.getJSONArray("base");

                StringBuilder strError = new StringBuilder();
                // get the base error list
                for (int i = 0; i < baseJSON.length(); i++) {
                    strError.append(baseJSON.getString(i));
                    if (i < baseJSON.length() - 1) {
                        strError.append(". ");
                    }
                }
                error = strError.toString();
            } catch (IOException | JSONException e) {
            }

            ((EurekaBaseActivity) presenter.view).showError(error);
            ((EurekaBaseActivity) presenter.view).showProgress(false);
        }

        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }
}
