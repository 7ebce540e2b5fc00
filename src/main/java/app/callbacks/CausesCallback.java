/*
 * Fills the choose-causes screen from the list of causes returned by the server. Each cause first
 * has its available studies replaced by what Utils.removeNonAndroidStudies returns. The activity
 * then gets the list, a selection map with every cause unselected, and a new CausesAdapter on its
 * list view. An empty list shows an error and stores a flag in SharedPrefs instead, and every
 * response path ends by hiding progress.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.BaseAdapter;

import app.adapters.CausesAdapter;
import app.callbacks2.CausesView;
import app.listeners.MultiCallbackHandler;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.ImpactChooseCausesActivity;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class CausesCallback implements Callback<ArrayList<Cause>> {

    public final CausesContext causesContext;

    public CausesCallback(CausesContext causesContext) {
        this.causesContext = causesContext;
    }

    @Override
    public void onFailure(Call<ArrayList<Cause>> call, Throwable t) {
        // Failure handling needs only EurekaBaseActivity, while a populated response needs the
        // concrete ImpactChooseCausesActivity.
        EurekaBaseActivity activity = (EurekaBaseActivity) causesContext.view;
        activity.showProgress(false);
        activity.showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<ArrayList<Cause>> call, Response<ArrayList<Cause>> response) {
        if (response.isSuccessful()) {
            ArrayList<Cause> causes = response.body();
            // A successful response with a null body changes nothing on screen; only progress is
            // hidden afterwards.
            if (causes != null) {
                // We have data from server
                for (Cause cause : causes) {
                    // Filtering runs before the list reaches the activity, so
                    // MultipleEnrollCallback later counts only the filtered study lists.
                    cause.setAvailableStudies(Utils.removeNonAndroidStudies(cause.getAvailableStudies()));
                }
                // We populate the view
                ImpactChooseCausesActivity activity = (ImpactChooseCausesActivity) causesContext.view;
                activity.causes = causes;
                if (causes.size() > 0) {
                    // Rebuilt on each load, keyed by cause id, with every entry FALSE; causes that
                    // share an id collapse into one entry.
                    activity.causeSelections = new HashMap<>();
                    for (Cause cause : activity.causes) {
                        activity.causeSelections.put(cause.getId(), Boolean.FALSE);
                    }
                    // The adapter is given the activity's own list and map instances plus a
                    // MultiCallbackHandler bound to the activity.
                    BaseAdapter adapter = new CausesAdapter(activity, activity.causes, activity.causeSelections,
                            new MultiCallbackHandler(activity));
                    activity.causes_list_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    activity.showError(activity.getString(R.string.home_impact_choose_causes_error));
                    // The flag is set only when the server returns an empty list; nothing in this
                    // callback sets it back to false.
                    SharedPrefs.getInstance().saveBoolean(true, "HIDE_VIEW_OTHER_CAUSES_BUTTON");
                }
            }
        } else {
            // Some error happened here
            APIError apiError = NetUtilsKt.parseApiError(response);
            CausesView causesView = causesContext.view;
            ((EurekaBaseActivity) causesView).showError(apiError.getError());
        }
        ((EurekaBaseActivity) causesContext.view).showProgress(false);
    }
}
