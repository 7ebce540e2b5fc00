/*
 * Reads the Complete object passed in the intent and fills the screen from it. The causes list
 * goes through CausesImpactAdapter, the level, cause count and points are shown as text, and an
 * animated two-slice ring chart compares the points earned with the points still needed for the
 * next level. When the intent carries no Complete object, the activity finishes without building
 * any of this.
 */
package edu.renvedex.eureka.modules.home;

import androidx.core.content.ContextCompat;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.studies.evisits.complete.Complete;
import edu.renvedex.eureka.pojos.users.impact.Causes;

import formatters.DecimalValueFormatter;


import java.util.ArrayList;


import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;

import app.eureka.callbacks.CausesImpactAdapter;

/*
* View to show user their impact once a study is completed.
* */
public class TransitionImpactActivity extends EurekaBaseActivity {

    @BindView(R.id.chart)
    public PieChart pieChart;
    @BindView(R.id.level_txt)
    public TextView level_txt;
    @BindView(R.id.data_points_txt)
    public TextView data_points_txt;
    @BindView(R.id.causes_value_txt)
    public TextView causes_value_txt;
    @BindView(R.id.causes_list)
    public ListView causes_list_view;
    @BindView(R.id.next_btn)
    public Button next_btn;

    //Impact variables
    public int studyId;
    /**
     * Size of the causes list, or 0 when Complete returns no list; shown in causes_value_txt.
     */
    public int causesCount;

    public Complete complete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transition_impact);

        ButterKnife.bind(this, getWindow().getDecorView());

        //region Get Complete object
        complete = getIntent().getParcelableExtra("ACTIVITY_COMPLETE_OBJ");
        studyId = getIntent().getIntExtra("study_id", 0);

        if (complete != null) {
            //Update next button
            Drawable unwrappedDrawable = ContextCompat.getDrawable(this, R.drawable.green_background_button);
            if (unwrappedDrawable != null) {
                // SRC_ATOP recolors the opaque area of the button drawable almostWhite. The null
                // check covers getDrawable returning null for a resource it cannot resolve.
                unwrappedDrawable.setColorFilter(ContextCompat.getColor(this, R.color.almostWhite), PorterDuff.Mode.SRC_ATOP);
                next_btn.setBackground(unwrappedDrawable);
            }
            next_btn.setOnClickListener(new EurekaClickListener(this));

            //Get Causes List
            ArrayList<Causes> causesArray = complete.getCauseUsers();

            //Set Adapter
            causesCount = 0;
            if (causesArray != null) {
                causesCount = causesArray.size();
            }

            CausesImpactAdapter adapter = new CausesImpactAdapter(this, causesArray);
            causes_list_view.setAdapter(adapter);
            //endregion

            //region Update User Impact info
            int level = complete.getUserImpact().getEurekaLevel();
            int points = complete.getUserImpact().getEurekaPoints();
            float pointsToNextLevel = complete.getUserImpact().getPointsToReachNextLevel();

            //region Update PieChart Impact UI
            pieChart.setUsePercentValues(true);
            //Empty chart description text
            Description description = new Description();
            description.setText("");
            pieChart.setDescription(description);
            // Extra padding around the chart, in the order left 5, top 10, right 5, bottom 5.
            pieChart.setExtraOffsets(5, 10, 5, 5);
            pieChart.setDragDecelerationFrictionCoef(0.95f);

            level_txt.setText(String.valueOf(level));
            causes_value_txt.setText(String.valueOf(causesCount));
            data_points_txt.setText(String.valueOf(points));

            pieChart.setDrawHoleEnabled(true);
            pieChart.setHoleColor(Color.TRANSPARENT);
            // The hole radius is a percentage of the chart radius, so 85 leaves a thin ring around
            // a transparent centre.
            pieChart.setHoleRadius(85);

            pieChart.setDrawCenterText(false);
            // 270 degrees puts the start of the first slice, the earned points, at the top of the
            // ring.
            pieChart.setRotationAngle(270);
            pieChart.getLegend().setEnabled(false);

            pieChart.setRotationEnabled(false);
            pieChart.setHighlightPerTapEnabled(false);

            ArrayList<PieEntry> values = new ArrayList<>();
            // With setUsePercentValues(true), each slice stands for its share of the sum: 30
            // points and 70 to the next level give 30% and 70%.
            values.add(new PieEntry(points));
            values.add(new PieEntry(pointsToNextLevel));

            PieDataSet dataSet = new PieDataSet(values, "");
            dataSet.setSliceSpace(3);
            dataSet.setSelectionShift(5);

            dataSet.setColors(ContextCompat.getColor(this, R.color.fadedYellow),
                    ContextCompat.getColor(this, R.color.almostWhite));

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new DecimalValueFormatter(8));
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            pieChart.setData(data);

            // undo all highlights
            pieChart.highlightValues(null);

            // Each line here flips the current setting instead of setting it, so the result
            // depends on the state at this point. Starting from the library defaults, the slice
            // values and entry labels both end up hidden.
            for (IPieDataSet set : pieChart.getData().getDataSets())
                set.setDrawValues(!set.isDrawValuesEnabled());

            pieChart.setDrawEntryLabels(!pieChart.isDrawEntryLabelsEnabled());

            // Redraws with the new data before the one-second ease-in-out animation along Y
            // starts.
            pieChart.invalidate();

            pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);
            //endregion
        } else {
            // Without the Complete extra there is nothing to show, so the screen closes
            // immediately.
            this.finish();
        }
    }

}
