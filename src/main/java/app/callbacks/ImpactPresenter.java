package app.callbacks;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.github.mikephil.charting.charts.PieChart;

import api.ApiService;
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

/**
 * Every callback casts view to ImpactFragment, so any other ImpactView implementation fails with
 * ClassCastException.
 */
public class ImpactPresenter {

    public ImpactView view;
    public ApiService repository;

    public ImpactPresenter(ImpactView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    public void loadImpact(){
        // Throws on a null repository, even though the request itself is built by
        // ApiClientFactory.
        Objects.requireNonNull(repository);
        ApiClientFactory.createAuthenticatedService(false, null).getImpact().A(new zf.b_2<Impact>(){

            @Override
            public void onResponse(zf.a_2<Impact> call, zf.q_2<Impact> response) {
                ((ImpactFragment) view).showProgress(false);
                if (response.b()) {
                    Impact impact = response.b;
                    // A successful response without a body only hides the progress indicator.
                    if (impact != null){
                        ImpactFragment fragment = (ImpactFragment) view;
                        fragment.showCauses(fragment.causes = impact.getCauses());
                        // listener is used here without the null check the error branch makes, so
                        // it must be set before a successful load.
                        fragment.listener.onCausesLoaded(fragment.causes);
                        fragment.impact_all_data_points_txt.setText(String.valueOf(impact.getEurekaPoints()));
                        fragment.impact_causes_txt.setText(String.valueOf(impact.getCauses().size()));
                        String level = String.valueOf(impact.getEurekaLevel());
                        int levelPoints = impact.getLevelPoints();
                        // intValue drops any fractional part before the value is widened to float.
                        float pointsToNextLevel = impact.getPointsToReachNextLevel().intValue();
                        // Slices show as shares of their total: 30 level points and 70 still
                        // needed appear as 30% and 70%.
                        fragment.pieChart.setUsePercentValues(true);
                        f5.c_2 description = new f5.c_2();
                        description.g = "";
                        fragment.pieChart.setDescription(description);
                        fragment.pieChart.getLegend().a = false;
                        fragment.pieChart.r(5.0F, 10.0F, 5.0F, 5.0F);
                        fragment.pieChart.setHorizontalScrollBarEnabled(false);
                        fragment.pieChart.setVerticalScrollBarEnabled(false);
                        fragment.pieChart.setRotationEnabled(false);
                        fragment.pieChart.setDragDecelerationFrictionCoef(0.95F);
                        PieChart pieChart = fragment.pieChart;
                        // Large bold level number followed by a smaller caption
                        SpannableString centerText = new SpannableString(level + "\nImpact\nLevel");
                        // The spans split at level.length(). For level "12", the first two
                        // characters are 3.5 times larger and bold, and the caption after them is
                        // 0.9 times.
                        centerText.setSpan(new RelativeSizeSpan(3.5F), 0, level.length(), 0);
                        centerText.setSpan(new StyleSpan(Typeface.BOLD), 0, level.length(), 0);
                        centerText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, level.length(), 0);
                        centerText.setSpan(new RelativeSizeSpan(0.9F), level.length(), centerText.length(), 0);
                        centerText.setSpan(new StyleSpan(Typeface.NORMAL), level.length(), centerText.length(), 0);
                        centerText.setSpan(new ForegroundColorSpan(Color.WHITE), level.length(), centerText.length(), 0);
                        pieChart.setCenterText(centerText);
                        fragment.pieChart.setDrawHoleEnabled(true);
                        fragment.pieChart.setHoleColor(Color.TRANSPARENT);
                        fragment.pieChart.setHoleRadius(80.0F);
                        fragment.pieChart.setDrawCenterText(true);
                        fragment.pieChart.setRotationAngle(0.0F);
                        // This later call overrides the setRotationEnabled(false) above, so
                        // rotation ends up enabled.
                        fragment.pieChart.setRotationEnabled(true);
                        fragment.pieChart.setHighlightPerTapEnabled(true);
                        // Two slices: points earned in this level and points still needed
                        ArrayList<g5.o_2> entries = new ArrayList<>();
                        entries.add(new g5.o_2(levelPoints));
                        entries.add(new g5.o_2(pointsToNextLevel));
                        g5.n_2 dataSet = new g5.n_2(entries, "");
                        dataSet.M0(3.0F);
                        dataSet.L0(5.0F);
                        ArrayList<Integer> colors = new ArrayList<>();
                        for (int color : Constants.GRAPH_COLORS) {
                            colors.add(Integer.valueOf(color));
                        }
                        colors.add(Integer.valueOf(Color.rgb(51, 181, 229)));
                        dataSet.a = colors;
                        g5.m_2 data = new g5.m_2(dataSet);
                        data.i(new f.q_2(8));
                        data.k(11.0F);
                        data.j(-1);
                        fragment.pieChart.setData(data);
                        fragment.pieChart.o(null);
                        for (k5.d_2 set : ((g5.m_2) fragment.pieChart.getData()).i) {
                            set.i0(!set.X());
                        }
                        PieChart chart = fragment.pieChart;
                        chart.setDrawEntryLabels(!chart.P);
                        fragment.pieChart.invalidate();
                        fragment.pieChart.f(1400, 4);
                        int savedLevel = SharedPrefs.getInstance().getInt("current_impact_level");
                        int savedPoints = SharedPrefs.getInstance().getInt("current_impact_points");
                        // Saves only when both level and points exceed the stored values. Going
                        // from level 3 to 4 with points unchanged at 500 saves nothing.
                        if (savedLevel < impact.getEurekaLevel().intValue() && savedPoints < impact.getEurekaPoints().intValue()) {
                            SharedPrefs.getInstance().saveInt(impact.getEurekaLevel(), "current_impact_level");
                            SharedPrefs.getInstance().saveInt(impact.getEurekaPoints(), "current_impact_points");
                        }
                    }
                }else{
                    // This branch null-checks the listener before showing the error; onFailure
                    // below shows no message at all.
                    APIError apiError = NetUtilsKt.parseApiError(response);
                    String error = apiError.getError();
                    ImpactFragment.ImpactListener listener = ((ImpactFragment) view).listener;
                    if (listener != null) {
                        listener.showError(error);
                    }
                    ((ImpactFragment) view).showProgress(false);
                }

            }

            @Override
            public void onFailure(zf.a_2<Impact> call, Throwable t) {
                ((ImpactFragment) view).showProgress(false);
            }


        });

    }

}
