/*
 * Lists a study's StudyTask items as rows showing the activity name, its time to complete and its
 * points. HomeStudyCardRVAdapter creates one instance per card and may assign the public listener
 * afterwards. Each row's parent layout gets an EurekaClickListener built around this adapter.
 */
package edu.renvedex.eureka.modules.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.EurekaClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.activities.tasks.StudyTask;

import java.util.ArrayList;

public class PendingTaskRVAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The task list is kept by reference and may be null, in which case the row count is 0.
     */
    public final ArrayList<StudyTask> tasks;
    public PendingTaskListener listener;

    public PendingTaskRVAdapter(Context context, ArrayList<StudyTask> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public int getItemCount() {
        return tasks != null ? tasks.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PendingTaskViewHolder viewHolder = (PendingTaskViewHolder)holder;
        StudyTask studyTask = tasks.get(position);
        viewHolder.pendingTaskName.setText(studyTask.getActivity().getName());

        // The minutes string is chosen by count: a time of 1 or less uses all_min, and more than 1
        // uses all_mins. For example, 1 uses all_min and 5 uses all_mins. A non-empty range such
        // as "5-10" replaces it and always uses all_mins.
        String timeToComplete = context.getString(studyTask.getActivity().getTimeToComplete() > 1 ? R.string.all_mins : R.string.all_min,
                String.valueOf(studyTask.getActivity().getTimeToComplete()));

        String rangeToComplete = studyTask.getActivity().getTimeRangeToComplete();

        if (rangeToComplete != null && !rangeToComplete.isEmpty())
            timeToComplete = context.getString(R.string.all_mins, rangeToComplete);

        viewHolder.pendingTaskDuration.setText(timeToComplete);

        String pointsText = context.getString(R.string.home_points, String.valueOf(studyTask.getActivity().getPoints()));
        viewHolder.pendingTaskPoints.setText(pointsText);
        // The click listener is built from the adapter alone, not from the row's holder or task.
        viewHolder.layoutParent.setOnClickListener(new EurekaClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View causeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_pending_task, parent, false);
        return new PendingTaskViewHolder(causeView);
    }

    public class PendingTaskViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_layout_parent)
        public LinearLayout layoutParent;

        @BindView(R.id.textView_pending_task_name)
        public TextView pendingTaskName;

        @BindView(R.id.textView_pending_task_duration)
        public TextView pendingTaskDuration;

        @BindView(R.id.textView_pending_task_points)
        public TextView pendingTaskPoints;

        public PendingTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface PendingTaskListener {

    }
}
