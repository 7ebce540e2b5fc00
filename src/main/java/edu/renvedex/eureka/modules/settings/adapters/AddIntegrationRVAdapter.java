/*
 * Shows a list of available integrations as rows and starts an authorization request when one is
 * tapped. The adapter holds the list, a source type that picks the status text, and a listener
 * that each row holder keeps. onCreateViewHolder inflates a row and passes the listener on,
 * onBindViewHolder fills the name and status, and a tap in the holder looks up the integration by
 * its current adapter position. The tap path reads the presenter from the listener, shows
 * progress, and enqueues a request for that integration's slug, with an AuthorizeUrlCallback to
 * receive the result.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.AddIntegrationAccountActivity;
import edu.renvedex.eureka.pojos.users.integrations.available.AvailableIntegration;

import app.api.callbacks.AuthorizeUrlCallback;
import app.api.callbacks.IntegrationsHolder;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import views.BaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddIntegrationRVAdapter extends
        RecyclerView.Adapter<AddIntegrationRVAdapter.AddIntegrationViewHolder> {

    /**
     * Starts empty from the constructor; a null here gives zero rows in getItemCount rather than
     * an error.
     */
    public List<AvailableIntegration> integrations;
    /**
     * Must be non-null when rows are bound: "device" selects the all-disconnected text, and any
     * other value selects the not-synced text.
     */
    public String sourceType;

    public AddIntegrationListener listener;

    public AddIntegrationRVAdapter(String sourceType, AddIntegrationListener listener){
        this.sourceType = sourceType;
        this.integrations = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return integrations != null ? integrations.size() : 0;
    }

    @Override
    public void onBindViewHolder(AddIntegrationViewHolder holder, int position) {

        AvailableIntegration integration = integrations
                .get(position);

        // Only the name and status text are set here; the icon view is left as the layout inflates
        // it.
        holder.integration_name_txt.setText(integration.getName());

        if(sourceType.equals("device")){
            holder.synced_info_txt.setText(R.string.all_disconnected);
        }
        else{
            holder.synced_info_txt.setText(R.string.not_synced);
        }
    }

    @NonNull
    @Override
    public AddIntegrationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_account_integration, parent, false);

        return new AddIntegrationViewHolder(view, listener);
    }

    public class AddIntegrationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AddIntegrationListener listener;

        @BindView(R.id.linearlayout_row) public LinearLayout linearlayout_row;
        @BindView(R.id.integration_icon) public ImageView integration_icon;
        @BindView(R.id.integration_name_txt) public TextView integration_name_txt;
        @BindView(R.id.synced_info_txt) public TextView synced_info_txt;

        public AddIntegrationViewHolder(View itemView, AddIntegrationListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);

            this.listener = listener;
        }

        /**
         * Needs listener to be an AddIntegrationAccountActivity; otherwise the cast below throws
         * ClassCastException after the position check.
         */
        @Override
        public void onClick(View view) {
            // NO_POSITION (-1) comes back when the holder is no longer tied to an adapter row, as
            // during a pending update or after removal; returning here avoids
            // integrations.get(-1).
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AvailableIntegration integration = integrations.get(position);

            // The listener is the hosting activity; its presenter starts the request for the chosen integration.
            IntegrationsHolder presenter = ((AddIntegrationAccountActivity) listener).presenter;
            // The same slug is passed both to the request and to the callback, so the callback is
            // given the integration its result belongs to.
            String slug = integration.getSlug();
            ((BaseView) presenter.view).showProgress(true);
            // requireNonNull throws NullPointerException before any request is sent if the
            // presenter has no repository.
            ApiEnvironment interactor = presenter.repository;
            AuthorizeUrlCallback callback = new AuthorizeUrlCallback(presenter, slug);
            Objects.requireNonNull(interactor);
            // onClick returns without waiting for the response; the enqueued request delivers its
            // outcome to callback.
            ApiClientFactory.getService(false, null).getAuthorizeUrl(slug).enqueue(callback);
        }
    }

    /**
     * Declares no methods; the tap path uses it only through the cast to
     * AddIntegrationAccountActivity.
     */
    public interface AddIntegrationListener{
    }
}
