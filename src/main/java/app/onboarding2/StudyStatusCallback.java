/*
 * Decides where a signed-in user goes after the study-status check. An enrolled user, or one with
 * no referral study, goes to HomeActivity on a rebuilt back stack. A referral study, when present,
 * is forwarded and its id saved. Otherwise the dynamic-link parameter is cleared and the referral
 * study's overview opens for a result. Errors stop the spinner and show a message.
 */
package app.onboarding2;

import android.app.TaskStackBuilder;
import android.content.Intent;

import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.modules.study.StudyOverviewActivity;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.pojos.users.studies.Study;
import edu.renvedex.eureka.pojos.users.studies.StudyStatus;
import edu.renvedex.eureka.utils.DynamicLinkDataSingleton;
import edu.renvedex.eureka.utils.SharedPrefs;
import app.network.NetUtilsKt;
import onboarding.SignUpActivity;
import app.ui.EurekaBaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a signed-in user home when already enrolled or without a referral study, otherwise to the
 * referral study overview.
 */
public class StudyStatusCallback implements Callback<StudyStatus> {

    // view and presenter references
    public final SignUpContext context;


    public StudyStatusCallback(SignUpContext context) {
        this.context = context;
    }

    @Override
    public void onFailure(Call<StudyStatus> call, Throwable t) {
        ((EurekaBaseActivity) context.view).showProgress(false);
        ((SignUpActivity) context.view).showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<StudyStatus> call, Response<StudyStatus> response) {
        if (response.isSuccessful()) {
            StudyStatus status = response.body();
            SignUpActivity activity = (SignUpActivity) context.view;
            // isEnrolled is a nullable Boolean, and null counts as not enrolled. For example, null
            // enrollment with a referral study set goes to the study overview.
            if ((status.isEnrolled() != null && status.isEnrolled()) || activity.referralStudy == null) {
                Intent intent = new Intent(activity, HomeActivity.class);
                ReferralStudy referralStudy = activity.referralStudy;
                // A referral study can still be present here when the user is already enrolled,
                // and it is forwarded to Home along with the status.
                if (referralStudy != null) {
                    intent.putExtra("referral_study_obj", referralStudy);
                    intent.putExtra("STUDY_STATUS_OBJ", status);
                    // The stored main color is removed so no earlier referral skin carries over,
                    // and the study id is kept for later screens.
                    SharedPrefs.getInstance().removeValue("referral_study_main_color");
                    SharedPrefs.getInstance().saveInt(activity.referralStudy.getStudy().getId(), "referral_study_id");
                }
                // addNextIntentWithParentStack adds HomeActivity with its declared parent
                // activities, and the stack is started in one go.
                TaskStackBuilder.create(activity).addNextIntentWithParentStack(intent).startActivities();
            } else {
                // The dynamic-link parameter is cleared before the overview opens, so the same
                // link is not handled again.
                DynamicLinkDataSingleton.getInstance().clearParameter();
                String color = activity.referralStudy.getStudy().getSkin().getColor();
                Study study = activity.referralStudy.getStudy();
                Intent intent = new Intent(activity, StudyOverviewActivity.class);
                intent.putExtra("AVAILABLE_STUDY_OBJECT", new AvailableStudy(study));
                intent.putExtra("ACTIVITY_MAIN_COLOR", color);
                intent.putExtra("HIDE_CAUSE_BADGE", true);
                intent.putExtra("BACK_BUTTON_REDIRECTS_TO_HOME", true);
                // Request code 3 sends the overview's result back to the SignUpActivity.
                activity.startActivityForResult(intent, 3);
            }
        } else {
            ((EurekaBaseActivity) context.view).showProgress(false);
            ((SignUpActivity) context.view).showError(NetUtilsKt.parseApiError(response).getError());
        }
    }
}
