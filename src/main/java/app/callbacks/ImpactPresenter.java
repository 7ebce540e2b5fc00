/*
 * Fetches the user's impact summary and renders it on an ImpactFragment. Every use of view casts
 * it to that class. On a non-null successful body it stores and displays the causes, notifies the
 * fragment's listener, and fills the point and cause counters. It then configures a donut chart
 * with two slices, points earned against points still needed, with the level in the centre, and
 * records a new high level and points in SharedPrefs. Error responses go to the listener if one is
 * set; transport failures only hide progress.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import formatters.DecimalValueFormatter;

import app.network.ApiEnvironment;
import app.network.ApiClientFactory;
import app.network.NetUtilsKt;
import app.callbacks2.ImpactView;

import edu.renvedex.eureka.modules.home.ImpactFragment;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.impact.Impact;
import edu.renvedex.eureka.utils.Constants;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.Objects;

public class ImpactPresenter {

    public ImpactView view;
    public ApiEnvironment repository;

    public ImpactPresenter(ImpactView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }

    public void loadImpact(){
        Objects.requireNonNull(repository);
        // Progress is hidden at the start of every response, so a successful response with an
        // empty body shows nothing else.
        ApiClientFactory.createAuthenticatedService(false, null).getImpact().enqueue(new Callback<Impact>(){

            @Override
            public void onResponse(Call<Impact> call, Response<Impact> response) {
                ((ImpactFragment) view).showProgress(false);
                if (response.isSuccessful()) {
                    Impact impact = response.body();
                    if (impact != null){
                        ImpactFragment fragment = (ImpactFragment) view;
                        // The causes are assigned to the fragment field first, so the list update
                        // and the listener both receive the same list.
                        fragment.updateCauses(fragment.causes = impact.getCauses());
                        fragment.listener.onCausesLoaded(fragment.causes);
                        fragment.impact_all_data_points_txt.setText(String.valueOf(impact.getEurekaPoints()));
                        fragment.impact_causes_txt.setText(String.valueOf(impact.getCauses().size()));
                        String level = String.valueOf(impact.getEurekaLevel());
                        int levelPoints = impact.getLevelPoints();
                        // This is converted to float because it becomes a pie entry value
                        // alongside levelPoints.
                        float pointsToNextLevel = impact.getPointsToReachNextLevel().intValue();
                        // With percent values on, the slices show shares of the total; for
                        // example, 30 earned and 70 still needed display as 30% and 70%.
                        fragment.pieChart.setUsePercentValues(true);
                        Description description = new Description();
                        description.setText("");
                        fragment.pieChart.setDescription(description);
                        fragment.pieChart.getLegend().setEnabled(false);
                        fragment.pieChart.setExtraOffsets(5.0F, 10.0F, 5.0F, 5.0F);
                        fragment.pieChart.setHorizontalScrollBarEnabled(false);
                        fragment.pieChart.setVerticalScrollBarEnabled(false);
                        fragment.pieChart.setRotationEnabled(false);
                        fragment.pieChart.setDragDecelerationFrictionCoef(0.95F);
                        PieChart pieChart = fragment.pieChart;
                        // Large bold level number followed by a smaller caption
                        SpannableString centerText = new SpannableString(level + "\nImpact\nLevel");
                        // Span ends are exclusive. For level "12" the first two characters are
                        // drawn 3.5 times larger, bold and white, and the rest, "\nImpact\nLevel",
                        // at 0.9 times in normal white.
                        centerText.setSpan(new RelativeSizeSpan(3.5F), 0, level.length(), 0);
                        centerText.setSpan(new StyleSpan(Typeface.BOLD), 0, level.length(), 0);
                        centerText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, level.length(), 0);
                        centerText.setSpan(new RelativeSizeSpan(0.9F), level.length(), centerText.length(), 0);
                        centerText.setSpan(new StyleSpan(Typeface.NORMAL), level.length(), centerText.length(), 0);
                        centerText.setSpan(new ForegroundColorSpan(Color.WHITE), level.length(), centerText.length(), 0);
                        pieChart.setCenterText(centerText);
                        fragment.pieChart.setDrawHoleEnabled(true);
                        fragment.pieChart.setHoleColor(Color.TRANSPARENT);
                        // An 80 percent hole turns the pie into a thin ring, which leaves room for
                        // the centre text.
                        fragment.pieChart.setHoleRadius(80.0F);
                        fragment.pieChart.setDrawCenterText(true);
                        fragment.pieChart.setRotationAngle(0.0F);
                        fragment.pieChart.setRotationEnabled(true);
                        fragment.pieChart.setHighlightPerTapEnabled(true);
                        // Two slices: points earned in this level and points still needed
                        ArrayList<PieEntry> entries = new ArrayList<>();
                        entries.add(new PieEntry(levelPoints));
                        entries.add(new PieEntry(pointsToNextLevel));
                        PieDataSet dataSet = new PieDataSet(entries, "");
                        dataSet.setSliceSpace(3.0F);
                        dataSet.setSelectionShift(5.0F);
                        ArrayList<Integer> colors = new ArrayList<>();
                        // The chart takes colours by slice index, so with two slices only the
                        // first two list entries are used. The appended blue appears only when
                        // GRAPH_COLORS has fewer than two colours.
                        for (int color : Constants.GRAPH_COLORS) {
                            colors.add(Integer.valueOf(color));
                        }
                        colors.add(Integer.valueOf(Color.rgb(51, 181, 229)));
                        dataSet.setColors(colors);
                        PieData data = new PieData(dataSet);
                        data.setValueFormatter(new DecimalValueFormatter(8));
                        data.setValueTextSize(11.0F);
                        // -1 as an ARGB int is opaque white, matching the centre text.
                        data.setValueTextColor(-1);
                        fragment.pieChart.setData(data);
                        // Passing null clears any highlighted slice left from a previous render.
                        fragment.pieChart.highlightValues(null);
                        // These calls toggle rather than set. Each data set is new and draws
                        // values by default, so the values end up hidden. The entry-label flag
                        // belongs to the chart itself, so it flips on every successful load.
                        for (IPieDataSet set : fragment.pieChart.getData().getDataSets()) {
                            set.setDrawValues(!set.isDrawValuesEnabled());
                        }
                        PieChart chart = fragment.pieChart;
                        chart.setDrawEntryLabels(!chart.isDrawEntryLabelsEnabled());
                        fragment.pieChart.invalidate();
                        // The slices animate upward over 1400 ms with ease-in-out.
                        fragment.pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
                        int savedLevel = SharedPrefs.getInstance().getInt("current_impact_level");
                        int savedPoints = SharedPrefs.getInstance().getInt("current_impact_points");
                        // Both stored values must be exceeded before either is saved. For example,
                        // stored level 2 with 150 points and a new level 3 with 140 points saves
                        // nothing.
                        if (savedLevel < impact.getEurekaLevel().intValue() && savedPoints < impact.getEurekaPoints().intValue()) {
                            SharedPrefs.getInstance().saveInt(impact.getEurekaLevel(), "current_impact_level");
                            SharedPrefs.getInstance().saveInt(impact.getEurekaPoints(), "current_impact_points");
                        }
                    }
                }else{
                    APIError apiError = NetUtilsKt.parseApiError(response);
                    String error = apiError.getError();
                    // The listener is null-checked here before use.
                    ImpactFragment.OnImpactFragmentInteractionListener listener = ((ImpactFragment) view).listener;
                    if (listener != null) {
                        listener.showError(error);
                    }
                    ((ImpactFragment) view).showProgress(false);
                }

            }

            // A transport failure shows no message; it only stops the progress indicator.
            @Override
            public void onFailure(Call<Impact> call, Throwable t) {
                ((ImpactFragment) view).showProgress(false);
            }


        });

    }

}
