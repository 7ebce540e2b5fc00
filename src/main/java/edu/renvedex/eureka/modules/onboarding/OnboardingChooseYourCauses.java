/*
 * Cause-selection step of onboarding. onCreate binds the list, toolbar and next button, and
 * creates a CausesState presenter with this activity as its CausesView. It then shows progress and
 * enqueues an asynchronous request for the causes, whose CausesCallback reports to that presenter.
 * The back and next buttons share CausesClickListener, told apart by the integer given to each.
 * The next button starts disabled.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.network.ApiEnvironment;
import app.network.ApiClientFactory;
import app.onboarding.CausesClickListener;
import app.onboarding2.CausesCallback;
import app.onboarding2.CausesState;
import app.ui.EurekaBaseActivity;
import app.callbacks2.CausesView;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;

import java.util.HashMap;

/**
 * Activity that shows list of causes supported by Eureka and lets user pick which they want to support
 */

public class OnboardingChooseYourCauses extends EurekaBaseActivity implements CausesView {

    //UI Elements
    @BindView(R.id.causes_list_view)
    public ListView causes_list_view;

    @BindView(R.id.next_causes_selector_btn)
    public Button nextBtn;

    //Toolbar
    @BindView(R.id.toolbar_teal)
    public Toolbar toolbar_teal;
    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;

    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;

    @BindView(R.id.activity_sign_up_first)
    public RelativeLayout activity_sign_up_first;

    //Defaults
    public String causesNames;
    public boolean causesSelected = false;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in onCreate before the request, because the CausesCallback is built around it.
     */
    public CausesState presenter;
    public HashMap<Integer, Boolean> selectedCauses;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_choose_your_causes);

        ButterKnife.bind(this, getWindow().getDecorView());

        // Follows the bind call, since activity_sign_up_first is null until then.
        rootView = (activity_sign_up_first);

        presenter = new CausesState(this, new ApiEnvironment(7));

        // Show progress and request the list of causes; the callback reports back to the presenter
        showProgress(true);
        // Progress is switched on first so it shows while the request is pending; the callback
        // holds only the presenter.
        CausesCallback callback = new CausesCallback(presenter);
        // enqueue returns at once, so the toolbar and button setup below runs before any causes
        // arrive.
        ApiClientFactory.create(false, null).getCauses().enqueue(callback);

        toolbar_teal.setElevation(0);

        toolbar_white_title.setVisibility(View.INVISIBLE);

        // The back button is given 0 and the next button 1, so the shared CausesClickListener can
        // tell the two clicks apart.
        toolbar_teal_back_button_imgv.setOnClickListener(new CausesClickListener(this, 0));

        nextBtn.setOnClickListener(new CausesClickListener(this, 1));

        // Disabled only after its listener is attached, so it starts out unusable until other code
        // enables it.
        nextBtn.setEnabled(false);
    }
}
