/*
 * Shows the user's connected integration accounts. A successful list replaces the adapter's list
 * reference and notifies the adapter, and the empty-list text is shown unless the list has at
 * least one entry. Errors show the parsed key, and progress is hidden on every outcome.
 */
package app.api.callbacks;

import android.view.View;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import edu.renvedex.eureka.modules.settings.IntegrationAccountsActivity;
import edu.renvedex.eureka.modules.settings.adapters.IntegrationsRVAdapter;
import edu.renvedex.eureka.pojos.users.integrations.Integration;

import java.util.List;

public class IntegrationAccountsCallback implements Callback<List<Integration>> {

    public final IntegrationAccountsHolder holder;

    public IntegrationAccountsCallback(IntegrationAccountsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<List<Integration>> call, Response<List<Integration>> response) {
        if (response.isSuccessful()) {
            List<Integration> integrations = response.body();
            IntegrationAccountsActivity activity = (IntegrationAccountsActivity) holder.view;
            IntegrationsRVAdapter adapter = activity.adapter;
            if (integrations != null) {
                // Unlike the available-integrations callback, this points the adapter at the
                // response list itself instead of copying into its existing list.
                adapter.integrations = integrations;
                adapter.notifyDataSetChanged();
            }
            // A successful response with a null body keeps the old adapter data but still shows
            // the empty-list text.
            if (integrations != null && integrations.size() > 0) {
                activity.empty_list_txt.setVisibility(View.GONE);
            } else {
                activity.empty_list_txt.setVisibility(View.VISIBLE);
            }
        } else {
            String dictionaryKey = NetUtilsKt.parseApiError(response).getError();
            holder.view.showError(dictionaryKey);
        }
        holder.view.showProgress(false);
    }

    @Override
    public void onFailure(Call<List<Integration>> call, Throwable t) {
        holder.view.showProgress(false);
        holder.view.showError(t.getLocalizedMessage());
    }
}
