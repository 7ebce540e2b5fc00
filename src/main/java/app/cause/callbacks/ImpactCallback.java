/*
 * Handles the user's impact response for the cause detail screen. It finds the cause whose id
 * equals the activity's causeId and shows that cause's studies after
 * Utils.removeNonAndroidStudies. It then broadcasts a local "reloadImpact" intent and updates the
 * stored impact level and points. Progress is hidden before the response is examined, so every
 * response path and the failure path leave it off. Error responses show the parsed API error, and
 * transport failures show the throwable's message.
 */
package app.cause.callbacks;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;

import edu.renvedex.eureka.modules.causes.CauseDetailActivity;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.impact.Causes;
import edu.renvedex.eureka.pojos.users.impact.Impact;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

public class ImpactCallback implements Callback<Impact> {

    public final CauseDetailContext context;

    public ImpactCallback(CauseDetailContext context) {
        this.context = context;
    }


    @Override
    public void onResponse(Call<Impact> call, Response<Impact> response) {
        ((EurekaBaseActivity) context.view).showProgress(false);
        if (response.isSuccessful()) {
            Impact impact = response.body();
            CauseDetailActivity activity = (CauseDetailActivity) context.view;
            Cause cause = null;
            // Stops at the first cause with a matching id. If none matches, no studies are shown,
            // but the broadcast and the stored values below are still processed.
            for (Causes causes : impact.getCauses()) {
                if (causes.getCause().getId().intValue() == activity.causeId) {
                    cause = causes.getCause();
                    break;
                }
            }
            if (cause != null) {
                activity.showStudies(Utils.removeNonAndroidStudies(cause.getAvailableStudies()));
            }
            // Sent through LocalBroadcastManager, so only receivers registered in this app process
            // for the "reloadImpact" action get it.
            Intent intent = new Intent("reloadImpact");
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            // These are the values saved under the same keys by the update below on an earlier
            // response.
            int savedLevel = SharedPrefs.getInstance().getInt("current_impact_level");
            int savedPoints = SharedPrefs.getInstance().getInt("current_impact_points");
            // Stored impact is only replaced when both level and points went up
            if (savedLevel < impact.getEurekaLevel().intValue() && savedPoints < impact.getEurekaPoints().intValue()) {
                // For example, a saved level 2 with 100 points and a response of level 3 with 150
                // points saves both. Level 3 with 90 points saves neither.
                SharedPrefs.getInstance().saveInt(impact.getEurekaLevel(), "current_impact_level");
                SharedPrefs.getInstance().saveInt(impact.getEurekaPoints(), "current_impact_points");
            }
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) context.view).showError(error.getError());
        }
    }

    @Override
    public void onFailure(Call<Impact> call, Throwable t) {
        ((EurekaBaseActivity) context.view).showProgress(false);
        ((EurekaBaseActivity) context.view).showError(t.getLocalizedMessage());
    }
}
