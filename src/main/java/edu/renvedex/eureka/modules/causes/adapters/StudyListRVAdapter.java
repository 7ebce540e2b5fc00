/*
 * Shows studies as rows that each display a study's name and respond to taps. onCreateViewHolder
 * inflates row_study into a StudyViewHolder, onBindViewHolder fills it from the studies list and
 * attaches a fresh StudyItemClickListener carrying the study's id and main color, and
 * onViewRecycled detaches that listener again.
 */
package edu.renvedex.eureka.modules.causes.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import listeners.StudyItemClickListener;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.causes.Study;

import java.util.List;

public class StudyListRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Study> studies;
    public StudyClickListener listener;

    public interface StudyClickListener {
    }

    public StudyListRVAdapter(StudyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // studies has to be assigned before the RecyclerView asks for a count; the constructor
        // only stores the listener.
        return studies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates only StudyViewHolder, whatever the
        // view type.
        StudyViewHolder holder_ = (StudyViewHolder) holder;

        // Reads the study at the position being bound.
        Study study = studies.get(position);

        holder_.study_name_txt.setText(study.getName());
        // A study with no causes gets the fixed fallback color; otherwise the first cause's skin
        // color is used.
        int study_id = study.getId();

        // get study's main color
        String main_color = study.getCauses().size() > 0 ? study.getCauses().get(0).getSkin().getColor() : "#5ad1d8";

        // A new listener is made on every bind, so a reused holder carries the current study's id
        // and color, not an earlier one's.
        View.OnClickListener clickListener = new StudyItemClickListener(holder_, study_id, main_color);
        holder_.linearlayout_parent.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_study, parent, false);
        return new StudyViewHolder(view);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        StudyViewHolder holder_ = (StudyViewHolder) holder;
        super.onViewRecycled(holder_);
        // Removing the listener on recycle keeps an idle holder from keeping the last study's
        // click handler.
        holder_.linearlayout_parent.setOnClickListener(null);
    }

    public class StudyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearlayout_parent) public LinearLayout linearlayout_parent;
        @BindView(R.id.study_name_txt) public TextView study_name_txt;
        @BindView(R.id.study_status_txt) public TextView study_status_txt;

        public StudyViewHolder(View view) {
            super(view);
            // Binding fills the three fields through the matching _ViewBinding class and throws if
            // the row lacks one of the ids.
            ButterKnife.bind(StudyViewHolder.this, view);
        }
    }
}
