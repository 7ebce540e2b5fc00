/*
 * Fills the add-integration list from the server's available integrations, keeping only those
 * whose category equals the adapter's sourceType. The adapter's list is cleared and refilled in
 * place, the empty-list text is shown when nothing matched and hidden otherwise, and then the
 * adapter is notified. Both holder.view and adapter.listener must be AddIntegrationAccountActivity
 * for the casts to succeed.
 */
package app.api.callbacks;

import android.view.View;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import edu.renvedex.eureka.modules.settings.AddIntegrationAccountActivity;
import edu.renvedex.eureka.modules.settings.adapters.AddIntegrationRVAdapter;
import edu.renvedex.eureka.pojos.users.integrations.available.AvailableIntegration;

import java.util.List;

public class AvailableIntegrationsCallback implements Callback<List<AvailableIntegration>> {

    public final IntegrationsHolder holder;

    public AvailableIntegrationsCallback(IntegrationsHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<List<AvailableIntegration>> call, Response<List<AvailableIntegration>> response) {
        if (response.isSuccessful()) {
            List<AvailableIntegration> integrations = response.body();
            AddIntegrationRVAdapter adapter = ((AddIntegrationAccountActivity) holder.view).adapter;
            // A successful response with no body leaves the current list and the empty-text
            // visibility unchanged.
            if (integrations != null) {
                adapter.integrations.clear();
                // Only integrations of the adapter's category are listed
                for (AvailableIntegration integration : integrations) {
                    // The check uses equals, so the match is exact and case-sensitive; for
                    // example, category "fitness" matches sourceType "fitness" but not "Fitness".
                    if (integration.getCategory().equals(adapter.sourceType)) {
                        adapter.integrations.add(integration);
                    }
                }
                if (adapter.integrations.isEmpty()) {
                    ((AddIntegrationAccountActivity) adapter.listener).empty_list_txt.setVisibility(View.VISIBLE);
                } else {
                    ((AddIntegrationAccountActivity) adapter.listener).empty_list_txt.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            String dictionaryKey = NetUtilsKt.parseApiError(response).getError();
            holder.view.showError(dictionaryKey);
        }
        holder.view.showProgress(false);
    }

    @Override
    public void onFailure(Call<List<AvailableIntegration>> call, Throwable t) {
        holder.view.showProgress(false);
        holder.view.showError(t.getLocalizedMessage());
    }
}
