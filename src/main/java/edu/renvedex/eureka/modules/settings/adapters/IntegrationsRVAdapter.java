/*
 * Shows one row per Integration in a RecyclerView, with the provider name and a connected or
 * disconnected label. onCreateViewHolder inflates a row, and ButterKnife fills the holder's
 * fields. onBindViewHolder then writes the item at that position into those fields. The list is a
 * public field that callers fill or replace before the RecyclerView asks for its size.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.view.LayoutInflater;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.users.integrations.Integration;

import java.util.ArrayList;
import java.util.List;

/**
 * This class populates the list of integrated accounts available for a participant
 * to integrate with. Interactions are not enabled.
 */

public class IntegrationsRVAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Integration> integrations = new ArrayList<>();

    public IntegrationsRVAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing, so callers may set integrations to
        // null.
        return integrations != null ? integrations.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        IntegrationsViewHolder viewHolder = ((IntegrationsViewHolder) holder);
        Integration item = integrations.get(position);

        // Hidden on every bind, so no row shows the navigation arrow even though the layout
        // contains one.
        viewHolder.arrow_icon.setVisibility(View.GONE);
        viewHolder.integration_name_txt.setText(item.getServiceProvider());
        // Both labels are looked up through the adapter's context, which must stay usable for as
        // long as rows are being bound.
        viewHolder.synced_info_txt.setText(item.getConnected() ? context.getString(R.string.all_connected) : context.getText(R.string.all_disconnected));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_integration, parent, false);
        return new IntegrationsViewHolder(itemView);
    }

    public static class IntegrationsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.arrow_icon)
        public ImageView arrow_icon;
        @BindView(R.id.integration_icon)
        public ImageView integration_icon;
        @BindView(R.id.integration_name_txt)
        public TextView integration_name_txt;
        @BindView(R.id.synced_info_txt)
        public TextView synced_info_txt;

        public IntegrationsViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
