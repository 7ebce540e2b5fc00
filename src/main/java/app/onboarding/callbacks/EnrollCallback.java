/*
 * Handles the enrollment reply and, once enrolled, hands control to the navigator's fetchStep to
 * begin onboarding. The branch depends on the HTTP code. 201 with a body and 200 both clear the
 * screen's dynamic link data and fetch the step. 422 skips that clearing but still fetches the
 * step. Any other error turns progress off and shows the parsed message. A successful code other
 * than 200 or 201 does nothing.
 */
package app.onboarding.callbacks;

import androidx.annotation.NonNull;

import app.network.NetUtilsKt;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.ui.EurekaBaseActivity;

import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.users.studies.Enroll;
import edu.renvedex.eureka.pojos.users.studies.Enrollment;

public class EnrollCallback implements Callback<Enroll> {
    public final OnboardingNavigator navigator;
    /**
     * Study to continue with when the reply carries no enrollment, that is for 200 and 422.
     */
    public final int studyId;

    public EnrollCallback(OnboardingNavigator navigator, int studyId){
        this.navigator = navigator;
        this.studyId = studyId;
    }

    @Override
    public void onFailure(@NonNull Call<Enroll> call, @NonNull Throwable t) {
        ((StudyOverviewActivity) navigator.view).showError(t.getLocalizedMessage());
        ((EurekaBaseActivity) navigator.view).showProgress(false);
    }

    @Override
    public void onResponse(@NonNull Call<Enroll> call, @NonNull Response<Enroll> r) {
        if(r.isSuccessful()) {
            if(r.code()==201&&r.body()!=null){
                ((StudyOverviewActivity) navigator.view).clearDynamicLinkData();
                Enrollment enrollment = r.body().getEnrollment();
                // On 201 the study id comes from the server's enrollment, not from the studyId
                // field.
                navigator.fetchStep(enrollment.getStudy().getId());

            } else if(r.code()==200){
                ((StudyOverviewActivity) navigator.view).clearDynamicLinkData();
                navigator.fetchStep(studyId);
            }
        } else {
            String error = NetUtilsKt.parseApiError(r).getError();
            // 422 is not shown as an error; onboarding goes on as for 200, but dynamic link data
            // is kept.
            if(r.code()==422){
                navigator.fetchStep(studyId);
            } else {
                ((EurekaBaseActivity) navigator.view).showProgress(false);
                ((StudyOverviewActivity) navigator.view).showError(error);
            }
        }
    }
}
