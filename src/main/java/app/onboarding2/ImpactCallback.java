/*
 * Fills the impact screen when the user's impact data arrives. It writes level, chosen-cause count
 * and points into text views, and draws a two-slice ring chart. It also lists only the causes the
 * user picked and queues two help overlays over the chart and the causes list. Progress is hidden
 * first in every outcome, and errors or failures show a message instead. holder.view must be an
 * ImpactActivity whose views are already bound.
 */
package app.onboarding2;

import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.onboarding.ImpactActivity;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.users.impact.Impact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.ImpactCausesAdapter;
import app.network.NetUtilsKt;
import app.onboarding.ImpactOverlayViewInitializer;
import app.ui.EurekaBaseActivity;
import com.github.mikephil.charting.animation.Easing;
import formatters.DecimalValueFormatter;
import overlay.Overlay;
import queue.OverlayManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImpactCallback implements Callback<Impact>
{
    public final ImpactState holder;

    public ImpactCallback(ImpactState holder)
    {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<Impact> call, Response<Impact> response)
    {
        ((EurekaBaseActivity) holder.view).showProgress(false);

        // Progress is hidden before the result is checked. An unsuccessful response leaves the
        // screen unfilled and shows the parsed API message.
        if(response.isSuccessful())
        {
            Impact impact = response.body();

            String level = String.valueOf(impact.getEurekaLevel());
            int points = impact.getEurekaPoints();
            // intValue drops any fraction of the remaining-points number before it is widened to
            // float for the chart.
            float pointsToNextLevel = impact.getPointsToReachNextLevel().intValue();
            ImpactActivity activity = (ImpactActivity) holder.view;

            // With percent values on, slice values are shown as shares of the ring's total rather
            // than raw numbers.
            activity.pieChart.setUsePercentValues(true);
            Description description = new Description();
            description.setText("");
            activity.pieChart.setDescription(description);
            activity.pieChart.setExtraOffsets(5.0F, 10.0F, 5.0F, 5.0F);
            activity.pieChart.setDragDecelerationFrictionCoef(0.95F);
            activity.level_txt.setText(level);
            // The causes count is the length of selectedCausesArray, the ids the user picked.
            activity.causes_value_txt.setText(String.valueOf(activity.selectedCausesArray.length));
            activity.data_points_txt.setText(String.valueOf(points));
            activity.pieChart.setDrawHoleEnabled(true);
            // Colour 0 is fully transparent ARGB, so the large hole shows the background and only
            // a thin ring is drawn.
            activity.pieChart.setHoleColor(0);
            activity.pieChart.setHoleRadius(85.0F);
            activity.pieChart.setDrawCenterText(false);
            // A rotation of 270 degrees starts the first slice at the top of the ring.
            activity.pieChart.setRotationAngle(270.0F);
            activity.pieChart.setRotationEnabled(false);
            activity.pieChart.setHighlightPerTapEnabled(false);
            activity.pieChart.getLegend().setEnabled(false);

            ArrayList<PieEntry> entries = new ArrayList<>();
            // The first slice is fixed at 60 and the second is pointsToNextLevel minus 60, so the
            // ring sums to pointsToNextLevel. With 200, the slices are 60 and 140, shown as 30%
            // and 70%.
            entries.add(new PieEntry(60.0F));
            entries.add(new PieEntry(pointsToNextLevel - 60.0F));
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setSliceSpace(3.0F);
            dataSet.setSelectionShift(5.0F);
            // Colours are applied in entry order: the 60 slice gets fadedYellow and the remainder
            // gets almostWhite.
            dataSet.setColors(ContextCompat.getColor(activity, R.color.fadedYellow), ContextCompat.getColor(activity, R.color.almostWhite));
            PieData data = new PieData(dataSet);
            data.setValueFormatter(new DecimalValueFormatter(8));
            data.setValueTextSize(11.0F);
            // -1 is the ARGB int for opaque white.
            data.setValueTextColor(-1);
            activity.pieChart.setData(data);
            activity.pieChart.highlightValues(null);
            // Each data set's value drawing is flipped from its current setting rather than set to
            // a fixed state; entry labels are flipped the same way just below.
            for(IDataSet set : activity.pieChart.getData().getDataSets())
            {
                set.setDrawValues(!set.isDrawValuesEnabled());
            }
            PieChart pieChart = activity.pieChart;
            pieChart.setDrawEntryLabels(!pieChart.isDrawEntryLabelsEnabled());
            // invalidate redraws with the new data, then the animation grows the chart vertically
            // over 1000 ms.
            activity.pieChart.invalidate();
            activity.pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad);

            // list only the causes whose ids were selected
            if(activity.onboardingCauses != null && activity.selectedCausesArray != null)
            {
                ArrayList<Cause> selectedCauses = new ArrayList<>();
                // The selected ids are compared as strings, so each Cause id is converted with
                // toString before the contains lookup.
                List idList = Arrays.asList(activity.selectedCausesArray);
                for(Cause cause : activity.onboardingCauses)
                {
                    if(idList.contains(cause.getId().toString()))
                    {
                        selectedCauses.add(cause);
                    }
                }
                // The adapter receives the filtered causes along with the full selected id array.
                ImpactCausesAdapter causesAdapter = new ImpactCausesAdapter(activity, selectedCauses, activity.selectedCausesArray);
                activity.causes_list_view.setAdapter(causesAdapter);
            }

            RelativeLayout chart_container = activity.chart_container;
            int chartOverlayColor = ContextCompat.getColor(activity, R.color.transparentOverlay);
            ImpactOverlayViewInitializer chartInitializer = new ImpactOverlayViewInitializer(activity, 0);
            // Each overlay is anchored to one view with its own layout and initializer index: 0
            // for the chart and 1 for the causes list.
            activity.primaryHelper = new Overlay(activity, chart_container, null, null, null, -1, 0, -1, -1, 1.0, chartOverlayColor, 0, 0,
                    R.layout.overlay_impact_1, chartInitializer, null, null, null, false, false, false, 2, null, 60, 0, 0, 0, 0, 0,
                    true, 20, 0, 0L, null);
            ListView causes_list_view = activity.causes_list_view;
            int causesOverlayColor = ContextCompat.getColor(activity, R.color.transparentOverlay);
            ImpactOverlayViewInitializer causesInitializer = new ImpactOverlayViewInitializer(activity, 1);
            activity.secondaryHelper = new Overlay(activity, causes_list_view, null, null, null, -1, 0, -1, -1, 1.0, causesOverlayColor, 0, 0,
                    R.layout.overlay_impact_2, causesInitializer, null, null, null, false, false, false, 2, null, 60, 0, 0, 0, 0, 0,
                    true, 20, 0, 0L, null);
            // Both overlays go into one manager in order, chart first, before show is called on
            // it.
            OverlayManager overlayQueue = new OverlayManager(7);
            overlayQueue.add(activity.primaryHelper);
            overlayQueue.add(activity.secondaryHelper);
            overlayQueue.show();
        }
        else
        {
            ((EurekaBaseActivity) holder.view).showError(NetUtilsKt.parseApiError(response).getError());
        }
    }

    /**
     * A transport failure hides progress and shows the throwable's localized message.
     */
    @Override
    public void onFailure(Call<Impact> call, Throwable t)
    {
        ((EurekaBaseActivity) holder.view).showProgress(false);
        ((EurekaBaseActivity) holder.view).showError(t.getLocalizedMessage());
    }
}
