/*
 * Lists study resources in a RecyclerView that mixes header rows with clickable resource rows,
 * chosen per item by its row type. getItemViewType passes getRowType() to onCreateViewHolder,
 * which inflates a header layout for type 1 and a resource layout for any other type.
 * onBindViewHolder then casts the holder according to the same row type. Resource rows get a fresh
 * click listener on each bind, and onViewRecycled removes it, so a reused holder carries none
 * until it is bound again.
 */
package edu.renvedex.eureka.modules.settings.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import android.view.LayoutInflater;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.StudyResource;

import java.util.ArrayList;

public class LtfResourcesRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ResourceListener listener;
    /**
     * Read directly by getItemCount, so the list passed in must not be null.
     */
    public ArrayList<StudyResource> resources;

    public interface ResourceListener {
    }


    public LtfResourcesRVAdapter(ArrayList<StudyResource> resources,  ResourceListener listener) {
        this.listener = listener;
        this.resources = resources;
    }

    public class StudyResourceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearlayout_parent) public LinearLayout linearLayout_parent;
        @BindView(R.id.resource_name_txt) public TextView resourceName;
        @BindView(R.id.divider_1)
        public View divider;

        public StudyResourceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class StudyResourceHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.settings_header_title_txt) public TextView headerTitle;
        @BindView(R.id.settings_header_subtitle_txt) public TextView headerSubitle;

        public StudyResourceHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return resources.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type doubles as the view type, so the holder class for a position follows
        // entirely from its StudyResource.
        return resources.get(position).getRowType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        StudyResource studyResource = resources.get(position);

        // Row type 0 binds as a resource row, and any other value binds as a header, so the holder
        // must have been created for that type.
        if (studyResource.getRowType() == 0) {

            StudyResourceViewHolder viewHolder = ((StudyResourceViewHolder) holder);
            viewHolder.resourceName.setText(resources.get(position).getTitle());

            // Position 0 hides the divider, and any later position, say 3, shows it. Both cases
            // are set explicitly because a recycled holder keeps its last visibility.
            if (position > 0)
                viewHolder.divider.setVisibility(View.VISIBLE);
            else
                viewHolder.divider.setVisibility(View.GONE);



            String url = studyResource.getUrl();
            String title = studyResource.getTitle();
            // A new listener is built on each bind with this row's url and title, so a recycled
            // holder never fires with an earlier row's data.
            viewHolder.linearLayout_parent.setOnClickListener(new LtfResourceClickListener(viewHolder, url, title));

        } else {

            StudyResourceHeaderViewHolder viewHolder = (StudyResourceHeaderViewHolder) holder;
            viewHolder.headerTitle.setText(resources.get(position).getTitle());
            viewHolder.headerSubitle.setVisibility(View.GONE);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_settings_header, parent, false);
            return new LtfResourcesRVAdapter.StudyResourceHeaderViewHolder(itemView);
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_resource_study, parent, false);
        return new LtfResourcesRVAdapter.StudyResourceViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

        if (holder instanceof LtfResourcesRVAdapter.StudyResourceViewHolder) {
            LtfResourcesRVAdapter.StudyResourceViewHolder viewHolder = ((LtfResourcesRVAdapter.StudyResourceViewHolder) holder);
            // Removing the listener means a pooled holder keeps no reference to the last row's url
            // and title until onBindViewHolder sets a new one.
            viewHolder.linearLayout_parent.setOnClickListener(null);
        }

    }
}
