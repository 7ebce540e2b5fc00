/*
 * Adapts a list of GraphAnswer objects for a ListView. getView builds or reuses a row with two
 * text views, one for the date and one for the value. A click sends the answer and the tracker
 * details to AddEditSymptomTrackerActivity, started from the owning GraphAnswersActivity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.answers.AddEditSymptomTrackerActivity;
import edu.renvedex.eureka.modules.answers.GraphAnswersActivity;
import edu.renvedex.eureka.pojos.studies.graph_answers.GraphAnswer;

import java.util.ArrayList;

/**
 * Answers of a symptom tracker listed under its chart: one row per day with its value ("-" when
 * the day has none). Tapping a row opens the entry screen for that day, to add or edit its value.
 */
public class MeasurementListAdapter extends BaseAdapter {

    public final ArrayList<GraphAnswer> answers;
    public final GraphAnswersActivity activity;
    public final String trackerAccessName;
    public final String trackerSlug;

    public MeasurementListAdapter(ArrayList<GraphAnswer> answers, GraphAnswersActivity activity,
                                  String trackerAccessName, String trackerSlug) {
        this.answers = answers;
        this.activity = activity;
        this.trackerAccessName = trackerAccessName;
        this.trackerSlug = trackerSlug;
    }

    @Override
    public int getCount() {
        // A null list shows as empty rather than failing. getItem and getView still expect a
        // non-null list.
        return answers == null ? 0 : answers.size();
    }

    @Override
    public GraphAnswer getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        // Only a LinearLayout built below is reused, and it always holds the date view at index 0
        // and the value view at index 1.
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(padding, padding, padding, padding);
            // The date view takes all spare width (weight 1), so the value sits at the right edge.
            row.addView(new TextView(activity), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(new TextView(activity), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final GraphAnswer answer = answers.get(position);
        // Shows "-" when the tracker info is null, its answer is null, or its answer is empty.
        String value = answer.getTrackerInfo() != null && answer.getTrackerInfo().getAnswer() != null
                && !answer.getTrackerInfo().getAnswer().isEmpty() ? answer.getTrackerInfo().getAnswer() : "-";
        ((TextView) row.getChildAt(0)).setText(answer.getDate());
        ((TextView) row.getChildAt(1)).setText(value);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddEditSymptomTrackerActivity.class);
                // The entry screen receives the answer itself along with the tracker's access name
                // and slug.
                intent.putExtra("GRAPH_ANSWER_OBJ", answer);
                intent.putExtra("tracker_access_name", trackerAccessName);
                intent.putExtra("tracker_slug", trackerSlug);
                // True only when the tracker's access name equals the weight report name string in
                // the current locale.
                intent.putExtra("IS_WEIGHT_REPORT_SCREEN",
                        activity.getString(R.string.weight_parent_report_name).equals(trackerAccessName));
                activity.startActivity(intent);
            }
        });
        return row;
    }
}
