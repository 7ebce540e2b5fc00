/*
 * Receives the user's enrollments and shows how many of them belong to the studies of the cause on
 * the cause detail screen. On success it casts context.view to CauseDetailActivity, reads the
 * cause's study list from causesImpact, and writes the count into the studies text view. An error
 * response shows the parsed API error. Progress is hidden after either outcome, and a transport
 * failure hides progress and shows its message.
 */
package app.cause.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.TextView;

import edu.renvedex.eureka.modules.causes.CauseDetailActivity;
import edu.renvedex.eureka.pojos.causes.Study;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.studies.Enrollment;
import edu.renvedex.eureka.pojos.users.studies.Enrollments;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class EnrollmentsCallback implements Callback<Enrollments> {

    public final CauseDetailContext context;

    public EnrollmentsCallback(CauseDetailContext context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<Enrollments> call, Response<Enrollments> response) {
        if (response.isSuccessful()) {
            Enrollments enrollments = response.body();
            CauseDetailActivity activity = (CauseDetailActivity) context.view;
            TextView studiesText = activity.textView_cause_detail_data_studies;
            ArrayList<Enrollment> enrollmentList = enrollments.getEnrollmentList();
            List<Study> studies = activity.causesImpact.getCause().getStudies();
            // Counts the user's enrollments in this cause's studies
            int count = 0;
            // With no enrollments the count stays 0, and the text view still shows "0".
            if (enrollmentList != null && enrollmentList.size() > 0) {
                for (Enrollment enrollment : enrollmentList) {
                    // Each enrollment is compared against every cause study. For example,
                    // enrollments in studies 5 and 9 checked against cause studies 5, 7 and 9 give
                    // a count of 2. Two enrollments in the same study count twice.
                    for (Study study : studies) {
                        if (study.getId() == enrollment.getStudy().getId()) {
                            count++;
                        }
                    }
                }
            }
            studiesText.setText(String.valueOf(count));
        } else {
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) context.view).showError(error.getError());
        }
        ((EurekaBaseActivity) context.view).showProgress(false);
    }

    @Override
    public void onFailure(Call<Enrollments> call, Throwable t) {
        ((EurekaBaseActivity) context.view).showProgress(false);
        ((EurekaBaseActivity) context.view).showError(t.getLocalizedMessage());
    }
}
