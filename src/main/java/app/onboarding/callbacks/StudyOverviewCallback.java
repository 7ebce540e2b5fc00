/*
 * Fills the study overview screen once its details arrive: the FAQ list, the toolbar and start
 * button colours, and the button text. It then checks shared preferences for an unfinished
 * onboarding of this same study. It either fetches the saved step, clicks the start button, or
 * just turns progress off. An error reply shows the parsed message and turns progress off.
 */
package app.onboarding.callbacks;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import faq.FaqAdapter;
import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.overview.StudyOverview;
import edu.renvedex.eureka.utils.SharedPrefs;

public class StudyOverviewCallback implements Callback<StudyOverview> {

    public final OnboardingNavigator navigator;

    public StudyOverviewCallback(OnboardingNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onFailure(@NonNull Call<StudyOverview> call, @NonNull Throwable t) {
        ((EurekaBaseActivity) navigator.view).showProgress(false);
        ((StudyOverviewActivity) navigator.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(@NonNull Call<StudyOverview> call, @NonNull Response<StudyOverview> r) {
        if (r.isSuccessful()) {
            StudyOverview body = r.body();
            StudyOverviewActivity activity = (StudyOverviewActivity) navigator.view;
            FaqAdapter adapter = new FaqAdapter(activity, body.getFaqs());
            activity.recyclerView_study_overview_faq_container.setAdapter(adapter);
            // A vertical list read top to bottom, then scrolled back to its first item.
            activity.recyclerView_study_overview_faq_container.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            activity.recyclerView_study_overview_faq_container.scrollToPosition(0);
            String color = activity.mainColor;
            // mainColor must be a colour string Color.parseColor accepts, such as "#1A2B3C", or
            // parseColor throws IllegalArgumentException; null or empty keeps the default colours.
            if (color != null && !color.isEmpty()) {
                activity.toolbar_customizable.setBackgroundColor(Color.parseColor(activity.mainColor));
                activity.button_study_overview_lets_go.setBackgroundColor(Color.parseColor(activity.mainColor));
            }
            // Server button text replaces the default only when non-empty.
            if (body.getButton() != null && !body.getButton().isEmpty()) {
                activity.button_study_overview_lets_go.setText(body.getButton());
            }
            // resume an onboarding that was left unfinished for this study
            int resumeStepId = SharedPrefs.getInstance().getInt("STUDY_ONBOARDING_RESUME_STEP_ID");
            // getId() gives an Integer; unboxing with intValue makes this a numeric comparison
            // rather than a reference check.
            if (SharedPrefs.getInstance().getInt("STUDY_ID_TO_RESUME") == activity.study.getId().intValue()) {
                // Example: stored study 7, screen study 7 and resume step 12 fetch the step for
                // study 7 with progress on. Resume step 0 clicks the start button as if tapped. A
                // stored study other than 7 only turns progress off.
                if (resumeStepId != 0) {
                    activity.showProgress(true);
                    activity.presenter.fetchStep(activity.study.getId());
                } else {
                    activity.button_study_overview_lets_go.performClick();
                }
            } else {
                activity.showProgress(false);
            }
        } else {
            APIError apiError = NetUtilsKt.parseApiError(r);
            ((StudyOverviewActivity) navigator.view).showError(apiError.getError());
            ((EurekaBaseActivity) navigator.view).showProgress(false);
        }
    }

}
