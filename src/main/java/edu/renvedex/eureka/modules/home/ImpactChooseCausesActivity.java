package edu.renvedex.eureka.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.network.ApiEnvironment;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.callbacks.CausesCallback;
import app.callbacks.CausesContext;
import app.callbacks.MultipleEnrollCallback;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.causes.Cause;

import java.util.ArrayList;
import java.util.HashMap;

import app.network.ApiClientFactory;

import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;

import app.callbacks2.CausesView;

public class ImpactChooseCausesActivity extends EurekaBaseActivity implements CausesView {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.toolbar_teal)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;
    @BindString(R.string.home_impact_choose_causes_title)
    public String activityTitle;
    @BindView(R.id.causes_list_view)
    public ListView causes_list_view;
    @BindView(R.id.next_causes_selector_btn)
    public Button nextBtn;
    @BindView(R.id.linearlayout_parent)
    public LinearLayout linearLayoutParent;

    public CausesContext presenter;
    public ArrayList<Cause> causes;
    public HashMap<Integer, Boolean> causeSelections;
    public int selectedCount = 0;
    public String selectedCauseIds;

    /**
     * Sends the selected cause ids as one enroll request. The last character of selectedCauseIds
     * is cut off first, so the field must be non-null and hold at least one character, or
     * substring throws. The field itself is left as is, so a further call sends the same list.
     */
    public void enrollToCauses(View view) {
        // Drop the trailing character of the id list before sending it
        String trimmedCauseIds = selectedCauseIds.substring(0, selectedCauseIds.length() - 1);
        ((EurekaBaseActivity) presenter.view).showProgress(true);
        // The callback gets the presenter, so the enroll response goes back through the same
        // context that owns this view.
        MultipleEnrollCallback callback = new MultipleEnrollCallback(presenter);
        ApiClientFactory.getApi(false, null).enrollMultipleCauses(trimmedCauseIds).enqueue(callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 3 that carries data is handled. Any other
        // result leaves this screen open and sets no result.
        if (requestCode == 3 && resultCode == RESULT_OK && data != null) {
            Intent returnIntent = new Intent();
            // The consent flag is copied onto a new intent, defaulting to false when the extra is
            // absent.
            returnIntent.putExtra("consent_agree", data.getBooleanExtra("consent_agree", false));
            setResult(RESULT_OK, returnIntent);

            // Tell the impact screen to refresh its data
            Intent intent = new Intent("reloadImpact");
            // The broadcast goes out before finish() so the impact screen reloads while this
            // activity is still valid.
            LocalBroadcastManager.getInstance(ImpactChooseCausesActivity.this).sendBroadcast(intent);

            // Close the ImpactChooseCausesActivity
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_impact_choose_causes);
        ButterKnife.bind(this, getWindow().getDecorView());
        // rootView is set only after ButterKnife.bind has filled linearLayoutParent.
        rootView = linearLayoutParent;
        // The presenter must exist before the progress call and the causes request below, since
        // both go through it.
        presenter = new CausesContext(this ,  new ApiEnvironment(4));

        toolbar_teal_back_button_imgv.setOnClickListener(new EurekaClickListener(ImpactChooseCausesActivity.this));

        toolbar_white_title.setText(activityTitle);

        // Remove the shadow between the toolbar and the activity content
        toolbar.setElevation(0);

        ((EurekaBaseActivity) presenter.view).showProgress(true);
        CausesCallback callback = new CausesCallback(presenter);
        ApiClientFactory.getApi(false, null).getCauses().enqueue(callback);

        // Next stays disabled until some code enables it, so enrolling cannot start with no causes
        // chosen.
        nextBtn.setEnabled(false);
    }

}
