/*
 * Continues the cause-selection flow after the server accepts a multiple enrollment. On success it
 * adds up the available studies of every cause whose id appears in the activity's comma-separated
 * selected ids. If that total is above zero it opens the study selector; otherwise it returns to
 * the home screen opened on the impact tab. Failures and unsuccessful responses show an error, and
 * progress is hidden on every path.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;

import app.callbacks2.CausesView;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import androidx.core.app.TaskStackBuilder;
import edu.renvedex.eureka.modules.causes.StudiesSelectorActivity;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.modules.home.ImpactChooseCausesActivity;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.causes.multiple_enroll.MultipleEnroll;
import edu.renvedex.eureka.pojos.error.APIError;

public class MultipleEnrollCallback implements Callback<MultipleEnroll> {

    public final CausesContext causesContext;

    public MultipleEnrollCallback(CausesContext causesContext) {
        this.causesContext = causesContext;
    }

    @Override
    public void onFailure(Call<MultipleEnroll> call, Throwable t) {
        ((EurekaBaseActivity) causesContext.view).showError(t.getMessage() != null ? t.getMessage() : t.toString());
        ((EurekaBaseActivity) causesContext.view).showProgress(false);
    }

    @Override
    public void onResponse(Call<MultipleEnroll> call, Response<MultipleEnroll> response) {
        if (response.isSuccessful()) {
            // go to studies
            ImpactChooseCausesActivity activity = (ImpactChooseCausesActivity) causesContext.view;
            // selectedCauseIds must be a comma-separated list of integers; an empty or non-numeric
            // part makes parseInt throw NumberFormatException.
            String[] selectedIds = activity.selectedCauseIds.split(",");
            for (Cause cause : activity.causes) {
                for (String selectedId : selectedIds) {
                    if (cause.getId().intValue() == Integer.parseInt(selectedId)) {
                        // Adds to the current selectedCount, which this callback never resets. For
                        // example, ids "3,7" with cause 3 offering 2 studies and cause 7 offering
                        // 1 raise a count of 0 to 3, and a repeated id is counted twice.
                        int count = activity.selectedCount;
                        activity.selectedCount = cause.getAvailableStudies().size() + count;
                    }
                }
            }
            if (activity.selectedCount > 0) {
                Intent intent = new Intent(activity, StudiesSelectorActivity.class);
                intent.putExtra("ONBOARDING_SELECTED_CAUSES_ARRAY", activity.selectedCauseIds.split(","));
                intent.putExtra("HOME_REDIRECT_TO_IMPACT", true);
                // Started for a result so that the choose-causes activity receives the selector's
                // outcome.
                activity.startActivityForResult(intent, 3);
            } else {
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("HOME_REDIRECT_TO_IMPACT", true);
                TaskStackBuilder launcher = TaskStackBuilder.create(activity);
                // startActivities launches the stack as a fresh task, so back navigation goes
                // through HomeActivity's declared parents rather than back to this screen.
                launcher.addNextIntentWithParentStack(intent);
                launcher.startActivities();
            }
        } else {
            // Some error happened here
            APIError apiError = NetUtilsKt.parseApiError(response);
            CausesView causesView = causesContext.view;
            ((EurekaBaseActivity) causesView).showError(apiError.getError());
            ((EurekaBaseActivity) causesContext.view).showProgress(false);
        }
        ((EurekaBaseActivity) causesContext.view).showProgress(false);
    }
}
