/*
 * On a tap, reaches the screen activity through the holder's listener. If the activity has tracker
 * info, it submits the chosen option against that info's id; otherwise it sends a new TrackerInfo
 * built from the option and the answer's formatted date.
 */
package edu.renvedex.eureka.modules.answers.adapters;

import android.view.View;

import app.ui.listeners2.StoolConsistencyHost;
import edu.renvedex.eureka.modules.answers.AddEditSymptomTrackerActivity;
import edu.renvedex.eureka.pojos.studies.graph_answers.TrackerInfo;

/**
 * Click listener that adds or updates the tracker answer with the selected option.
 */

public class OptionClickListener implements View.OnClickListener {

    /**
     * The option's 1-based number, since the adapter passes its position plus one; it is sent as a
     * string.
     */
    public final int position;
    public final StoolConsistencyRVAdapter.ImageOptionViewHolder holder;

    public OptionClickListener(StoolConsistencyRVAdapter.ImageOptionViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's listener must be a StoolConsistencyHost, or this cast throws
        // ClassCastException.
        StoolConsistencyHost host = (StoolConsistencyHost) holder.getListener();
        AddEditSymptomTrackerActivity activity = host.activity;
        if (activity.hasTrackerInfo) {
            activity.presenter.submitAnswer(activity.trackerType, activity.trackerSlug,
                    activity.graphAnswer.getTrackerInfo().getId(), String.valueOf(position));
        } else {
            String date = activity.formatDate(activity.graphAnswer.getDate());
            TrackerInfo info = new TrackerInfo(String.valueOf(position), date);
            activity.presenter.updateTracker(activity.trackerType, activity.trackerSlug, info);
        }
    }

}
