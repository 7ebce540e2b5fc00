/*
 * Runs the last onboarding screen. onCreate draws one icon for each cause whose id appears in the
 * ONBOARDING_SELECTED_CAUSES_ARRAY extra, using the cause list shared through UtilsSingleton, and
 * onDestroy empties that shared list. The user leaves either through
 * LoginPresenter.continueSession or by a new activity started with its parent stack via
 * TaskStackBuilder. hideLoading2 and showStudyList have empty bodies.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.TaskStackBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.causes.StudiesSelectorActivity;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.modules.welcome.WelcomeScreenActivity;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.utils.UtilsSingleton;

import app.home.listeners.ActivityFlowBaseActivity;

import java.util.List;

import app.account.sync.LoginPresenter;

import app.referral.ReferralStudyView;

import app.network.ApiEnvironment;

public class OnboardingFinishActivity extends ActivityFlowBaseActivity implements ReferralStudyView {
    @BindView(R.id.icons_container_1)
    public LinearLayout icons_container_1;
    @BindView(R.id.icons_container_2)
    public LinearLayout icons_container_2;
    @BindView(R.id.relativelayout_parent)
    public RelativeLayout relativelayout_parent;
    /**
     * Built in onCreate with ApiEnvironment(1); goToHomeActivity relies on it existing.
     */
    public LoginPresenter presenter;

    @Override
    public void hideLoading2() {

    }

    public void goToHomeActivity(View view) {

        Analytics analytics = Analytics.with(OnboardingFinishActivity.this);
        Properties properties = new Properties();
        properties.putValue("category_id", 2).putValue("category_name", "settings_page");
        // Logs the "not now" choice under category 2, settings_page, before asking the presenter
        // to continue the session with true and null.
        analytics.track("RegisterUserConfirmation_NotNow", properties);
        presenter.continueSession(true,null);
    }



    @Override
    public void showStudyList() {

    }

    @Override
    public void showStudyDetail(ReferralStudy referralStudy) {

        Intent intent = new Intent(this, WelcomeScreenActivity.class);
        TaskStackBuilder activityLauncher = TaskStackBuilder.create(this);
        // addNextIntentWithParentStack also queues the parents declared for the target, so Back
        // walks up those parents and does not return here.
        activityLauncher.addNextIntentWithParentStack(intent);
        activityLauncher.startActivities();
    }

    public void goToStudiesActivity(View view) {

        Intent intent = new Intent(this, StudiesSelectorActivity.class);
        intent.putExtra("ONBOARDING_SELECT_STUDIES_FLOW", true);
        TaskStackBuilder activityLauncher = TaskStackBuilder.create(this);
        activityLauncher.addNextIntentWithParentStack(intent);
        activityLauncher.startActivities();

    }

    @Override
    public void onStudySelected(ReferralStudy referralStudy) {
        Intent intent = new Intent(this, HomeActivity.class);
        TaskStackBuilder activityLauncher = TaskStackBuilder.create(this);
        activityLauncher.addNextIntentWithParentStack(intent);
        activityLauncher.startActivities();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_finish);

        ButterKnife.bind(this, getWindow().getDecorView());

        rootView = relativelayout_parent;

        presenter = new LoginPresenter(this, new ApiEnvironment(1));

        // Ids arrive as strings and are parsed with Integer.parseInt, which throws
        // NumberFormatException on a non-numeric id.
        String[] selectedCausesIds = getIntent().getStringArrayExtra("ONBOARDING_SELECTED_CAUSES_ARRAY");
        List<Cause> partnerslist = UtilsSingleton.getInstance().getOnboardingCausesList();

        // Running total of icons added across both loops; it decides which row each new icon
        // joins.
        int count = 0;

        // Icon order follows the shared cause list, not the selected ids. For example, list 1..5
        // with ids {"5","2"} selected gives the diabetes icon first, then mental illness.
        for (Cause partner : partnerslist) {

            // A repeated id adds a second icon and counts twice.
            for (String s : selectedCausesIds) {
                if (partner.getId() == (Integer.parseInt(s))) {
                    count++;
                    ImageView causeIconImgv = new ImageView(this);
                    // An id outside 1 to 5 still gets an ImageView and still counts toward the row
                    // split, but no image is set on it.
                    switch (partner.getId()) {
                        case 1:
                            causeIconImgv.setImageResource(R.mipmap.ic_heart_disease_cause);
                            break;
                        case 2:
                            causeIconImgv.setImageResource(R.mipmap.ic_diabetes_cause);
                            break;
                        case 3:
                            causeIconImgv.setImageResource(R.mipmap.ic_asthma_cause);
                            break;
                        case 4:
                            causeIconImgv.setImageResource(R.mipmap.ic_cancer_cause);
                            break;
                        case 5:
                            causeIconImgv.setImageResource(R.mipmap.ic_mental_illness_cause);
                            break;
                    }

                    // The first three icons go in the top row, the rest below
                    if (count <= 3) {
                        icons_container_1.addView(causeIconImgv);
                    } else {
                        icons_container_2.addView(causeIconImgv);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Empties the shared list when this screen is destroyed, after onCreate has already read
        // it.
        UtilsSingleton.getInstance().clearOnboardingCausesList();
    }
}
