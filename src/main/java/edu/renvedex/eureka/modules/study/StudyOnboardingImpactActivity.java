/*
 * Shows the study impact onboarding screen: a ring-shaped pie chart of two fixed slices, fixed
 * level, causes and data-point figures, and two tutorial overlays over the chart area and the
 * causes list. onCreate inflates the layout, binds the views, and reads the study and next-step
 * ids from the launching intent. It then styles the chart, fills it through setData, and hands
 * both overlays to an OverlayManager to show.
 */
package edu.renvedex.eureka.modules.study;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import edu.renvedex.eureka.R;

import formatters.DecimalValueFormatter;

import onboarding.ImpactOverlayBinder;
import onboarding.OnboardingBaseActivity;

import overlay.Overlay;

import queue.OverlayManager;

import java.util.ArrayList;

public class StudyOnboardingImpactActivity extends OnboardingBaseActivity {

    @BindView(R.id.chart)
    public PieChart pieChart;

    @BindView(R.id.causes_list)
    public ListView causes_list_view;

    @BindView(R.id.level_txt)
    public TextView level_txt;

    @BindView(R.id.data_points_txt)
    public TextView data_points_txt;

    @BindView(R.id.causes_value_txt)
    public TextView causes_value_txt;

    @BindView(R.id.chart_container)
    public RelativeLayout chart_container;

    /**
     * Both ids come from intent extras and fall back to 0 when absent.
     */
    public int studyId;
    public int nextOnboardingStepId;

    public Overlay chartOverlay;
    public Overlay causesListOverlay;

    public static final int defaultValue = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impact);
        // Binding must follow setContentView because the views are looked up in the inflated decor
        // view; every bound field is null before this call.
        ButterKnife.bind(this, getWindow().getDecorView());

        studyId = getIntent().getIntExtra("study_id", 0);
        nextOnboardingStepId = getIntent().getIntExtra("NEXT_ONBOARDING_STEP_ID", defaultValue);

        // With percent values on, slices show shares of the total rather than raw numbers.
        pieChart.setUsePercentValues(true);
        Description d = new Description();
        d.setText("");
        pieChart.setDescription(d);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        // The shown figures are constants, not values read from the study.
        level_txt.setText("1");
        causes_value_txt.setText(String.valueOf(1));
        data_points_txt.setText(String.valueOf(100));

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.TRANSPARENT);
        // A hole of 85 percent of the radius leaves a thin ring, and the transparent fill lets the
        // container show through the centre.
        pieChart.setHoleRadius(85f);
        pieChart.setDrawCenterText(false);
        // 270 degrees starts the first slice at the top; rotation and tap highlighting are off, so
        // the chart stays still.
        pieChart.setRotationAngle(270);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);

        Legend l = pieChart.getLegend();
        l.setEnabled(false);

        setData();

        // onboarding overlays over the chart and the causes list
        chartOverlay = new Overlay(
                this,
                this.chart_container,
                null, null, null, -1, 0, -1, -1, 1.0,
                ContextCompat.getColor(this, R.color.transparentOverlay),
                0, 0,
                R.layout.overlay_impact_1,
                new ImpactOverlayBinder(this, 0),
                null, null, null, false, false, false, 2, null, 60, 0, 0, 0, 0, 0, true, 20, 0, 0L, null
        );

        causesListOverlay = new Overlay(
                this,
                this.causes_list_view,
                null, null, null, -1, 0, -1, -1, 1.0,
                ContextCompat.getColor(this, R.color.transparentOverlay),
                0, 0,
                R.layout.overlay_impact_2,
                new ImpactOverlayBinder(this, 1),
                null, null, null, false, false, false, 2, null, 60, 0, 0, 0, 0, 0, true, 20, 0, 0L, null
        );

        OverlayManager manager = new OverlayManager(7);
        manager.add(chartOverlay);
        manager.add(causesListOverlay);
        manager.show();
    }

    /**
     * Builds a two-slice data set and installs it on the chart: 60 and 140 of a 200 total draw as
     * 30% and 70%. The first slice takes fadedYellow and the second almostWhite, in setColors
     * order.
     */
    private void setData() {

        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(60));
        entries.add(new PieEntry(140));

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setColors(ContextCompat.getColor(this, R.color.fadedYellow), ContextCompat.getColor(this, R.color.almostWhite));

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new DecimalValueFormatter(8));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        pieChart.highlightValues(null);

        // toggle drawing of the values and the entry labels
        for (IDataSet<?> set : pieChart.getData().getDataSets())
            set.setDrawValues(!set.isDrawValuesEnabled());

        pieChart.setDrawEntryLabels(!pieChart.isDrawEntryLabelsEnabled());

        // Redraws with the new data, then grows the slices vertically over 1000 ms on an
        // ease-in-out curve.
        pieChart.invalidate();

        pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);

    }

}
