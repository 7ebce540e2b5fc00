package presenters;

import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.ui.EurekaBaseActivity;
import causeviews.StudiesSelectorView;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Looks up the study behind a study key (referral code). A found study goes to
 * onReferralStudyConfirmed with its key; an unknown key to showStudyNotFound.
 */
public class StudyKeyPresenter {

    public final StudiesSelectorView view;
    public final ApiEnvironment repository;

    public StudyKeyPresenter(StudiesSelectorView view, ApiEnvironment repository) {
        this.view = view;
        this.repository = repository;
    }

    public void loadStudy(final String studyKey) {
        ((EurekaBaseActivity) view).showProgress(true);
        ApiClientFactory.getPublicApi(false, null).getReferral(studyKey).enqueue(new Callback<ReferralStudy>() {
            @Override
            public void onResponse(Call<ReferralStudy> call, Response<ReferralStudy> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The view turns the progress off once it has opened the study.
                    view.onReferralStudyConfirmed(response.body(), studyKey);
                } else {
                    ((EurekaBaseActivity) view).showProgress(false);
                    view.showStudyNotFound();
                }
            }

            @Override
            public void onFailure(Call<ReferralStudy> call, Throwable t) {
                ((EurekaBaseActivity) view).showProgress(false);
                ((EurekaBaseActivity) view).showError(t.getLocalizedMessage());
            }
        });
    }
}
