/*
 * Impact screen of onboarding. onCreate inflates activity_impact and binds the chart, list and
 * text views with ButterKnife. It then creates an ImpactState presenter with this activity as its
 * view. It reads the onboarding causes from UtilsSingleton and the selected cause ids from the
 * launching intent. Last, it shows progress and enqueues an asynchronous impact request whose
 * ImpactCallback reports to that presenter.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.network.ApiEnvironment;
import overlay.Overlay;
import app.network.ApiClientFactory;
import app.onboarding2.ImpactCallback;
import app.onboarding2.ImpactState;
import app.ui.EurekaBaseActivity;
import app.callbacks2.ImpactView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.utils.UtilsSingleton;

import java.util.ArrayList;

/**
 * Activity that shows the impact a user's activity achieves on the causes selected
 */

public class ImpactActivity extends EurekaBaseActivity implements ImpactView {

    //Defaults
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in onCreate with this activity as its view; the ImpactCallback handed to the network
     * request is built around this same instance.
     */
    public ImpactState presenter;

    //Data
    public String[] selectedCausesArray;

    /**
     * Read from UtilsSingleton in onCreate, so it holds whatever list the earlier onboarding
     * screens stored there.
     */
    public ArrayList<Cause> onboardingCauses;

    public Overlay primaryHelper;
    public Overlay secondaryHelper;

    //UI Elements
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
    @BindView(R.id.relativelayout_parent)
    public RelativeLayout relativelayout_parent;

    @BindView(R.id.chart_container)
    public RelativeLayout chart_container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impact);

        // Binds against the decor view after setContentView, so the @BindView fields resolve from
        // the inflated activity_impact layout; each of them is still null before this line.
        ButterKnife.bind(this, getWindow().getDecorView());

        // Gives the base class's rootView the bound parent layout; this has to follow the bind
        // call, because relativelayout_parent is null until then.
        rootView = relativelayout_parent;

        presenter = new ImpactState(this, new ApiEnvironment(7));

        // Get the selected causes passed on from previous screen
        onboardingCauses = UtilsSingleton.getInstance().getOnboardingCausesList();
        // Null when the launching intent carried no extra under this key.
        selectedCausesArray = getIntent().getStringArrayExtra("ONBOARDING_SELECTED_CAUSES_ARRAY");
        getIntent().getStringExtra("ONBOARDING_SELECTED_CAUSES_NAMES");

        // Show progress and request the user's impact; the callback reports back to the presenter
        ImpactState impactPresenter = presenter;
        ((EurekaBaseActivity) impactPresenter.view).showProgress(true);
        // The callback holds the presenter, so the response reaches the activity only through it;
        // progress is switched on first so it shows while the request is pending.
        ImpactCallback callback = new ImpactCallback(impactPresenter);
        // enqueue returns at once and runs the request in the background, so onCreate completes
        // before any impact data arrives.
        ApiClientFactory.create(false, null).getImpact().enqueue(callback);
    }
}
