package edu.renvedex.eureka.modules.settings;

import app.api.callbacks.EnrollmentsBinding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.app.TaskStackBuilder;

import views.ContactInfoView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.causes.StudiesSelectorActivity;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.modules.settings.adapters.StudiesJoinedRVAdapter;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.pojos.users.studies.Enrollments;
import edu.renvedex.eureka.pojos.users.studies.Study;
import edu.renvedex.eureka.utils.SharedPrefs;

import app.ui.EurekaBaseActivity;

import java.util.ArrayList;

import app.network.ApiEnvironment;

import app.listeners.MultiCallbackHandler;

import app.listeners2.MultiClickListener;

/**
 * Activity to show the list of studies the user has joined.
 * <p>
 * Uses the {@link app.api.callbacks.EnrollmentsBinding} as presenter helper, see {@link ContactInfoView}.
 */
public class StudiesJoinedActivity extends EurekaBaseActivity implements ContactInfoView {

    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title) public TextView toolbar_white_title;
    @BindString(R.string.settings_studies_title) public String activityTitle;

    @BindView(R.id.recyclerview_studies_joined) public RecyclerView rvStudiesJoined;
    @BindView(R.id.linearlayout_parent) public LinearLayout linearLayoutParent;
    @BindView(R.id.find_another_study_btn) public Button find_another_study_btn;

    public static final int defaultValue = 0;
    public ArrayList<Study> availableStudies;
    public EnrollmentsBinding presenter;
    public StudiesJoinedRVAdapter adapter;

    /**
     * Launches the {@link StudiesSelectorActivity} to find another study,
     * passing the list of available studies as an intent extra.
     * @param v The find another study button view.
     */
    public void goToFindAnotherStudy(final View v) {

        Intent intent = new Intent(this, StudiesSelectorActivity.class);
        intent.putExtra("HOME_SCREEN_STUDY_SELECTOR", true);
        // This passes on the same list this activity received under the same key in onCreate. It
        // is null if that extra was absent.
        intent.putParcelableArrayListExtra("HOME_SCREEN_AVAILABLE_STUDIES", availableStudies);
        // Request code 3 must match the check in onActivityResult, or the study picked in the
        // selector is dropped.
        startActivityForResult(intent, 3);
    }

    /**
     * Updates the data displayed in the adapter with the loaded enrollments.
     * @param enrollments Contains a User's list of enrollments associated.
     */
    @Override
    public void showEnrollments(final Enrollments enrollments) {

        // This replaces the adapter's list instead of merging into it. The adapter must already
        // exist, which onCreate ensures by creating it before loadEnrollments runs.
        adapter.enrollments = enrollments.getEnrollmentList();
        adapter.notifyDataSetChanged();
    }

    /**
     * The Referral Study object received from the {@link StudiesSelectorActivity} results is passed to {@link HomeActivity} launcher.
     * @param requestCode The request code 3 is set inside {@link #goToFindAnotherStudy(View)} method.
     * @param resultCode Only RESULT_OK is handled.
     * @param data Data intent containing the referral study object of the selected Study.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results for other request codes fall through without navigating.
        if(resultCode == Activity.RESULT_OK) {

            if (requestCode == 3) {

                if (data != null) {

                    // This is null if the selector set no REFERRAL_STUDY extra; HomeActivity then
                    // receives that null unchanged.
                    ReferralStudy referralStudy = data.getParcelableExtra("REFERRAL_STUDY");
                    Intent homeIntent = new Intent(this, HomeActivity.class);
                    homeIntent.putExtra("referral_study_obj", referralStudy);
                    // launch new activity
                    TaskStackBuilder.create(this).addNextIntentWithParentStack(homeIntent).startActivities();
                }
            }
        }
    }

    /**
     * Sets up the views and the presenter, then loads the enrollments.
     *
     * @param savedInstanceState Parameters to be loaded when activity is recreated.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studies_joined);
        // This must follow setContentView, because the bindings look the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        // This is only valid after binding; before it, linearLayoutParent is null.
        rootView = linearLayoutParent;

        presenter = new EnrollmentsBinding(this, new ApiEnvironment(5));

        // back button listener
        toolbar_teal_back_button_imgv.setOnClickListener(new MultiClickListener(this));

        toolbar_white_title.setText(activityTitle);

        // list of available studies passed on to the study selector
        availableStudies = getIntent().getParcelableArrayListExtra("HOME_SCREEN_AVAILABLE_STUDIES");

        // recyclerview setup for appending all studies joined
        rvStudiesJoined.setHasFixedSize(true);
        LinearLayoutManager derp = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        derp.setOrientation(RecyclerView.VERTICAL);
        rvStudiesJoined.setLayoutManager(derp);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvStudiesJoined.getContext(),
                derp.getOrientation());
        adapter = new StudiesJoinedRVAdapter(this, new MultiCallbackHandler(this));
        rvStudiesJoined.setAdapter(adapter);
        rvStudiesJoined.addItemDecoration(dividerItemDecoration);

        // Hide the find another study button if an exclusive study is present.
        if(SharedPrefs.getInstance().getBoolean("exclusive_study_present")) {

            // The button is only ever hidden here, never shown again, so the flag takes effect
            // once each time this screen is created.
            find_another_study_btn.setVisibility(View.GONE);
        }

        // get the enrollments list from the backend
        presenter.loadEnrollments();
    }
}
