/*
 * Delivers the study enrollments requested by EnrollmentsBinding.loadEnrollments to the
 * contact-info view, or shows the parsed API error or network message. Progress is hidden
 * afterwards in every case.
 */
package app.api.callbacks;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.pojos.users.studies.Enrollments;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnrollmentsCallback implements Callback<Enrollments> {

    public final EnrollmentsBinding holder;

    public EnrollmentsCallback(EnrollmentsBinding holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(Call<Enrollments> call, Response<Enrollments> response) {
        if (response.isSuccessful()){
            // The body is passed to the view unchecked, so the view receives null if the body is
            // empty.
            holder.view.showEnrollments(response.body());
        } else {
            String error = NetUtilsKt.parseApiError(response).getError();
            ((EurekaBaseActivity) holder.view).showError(error);
        }
        ((EurekaBaseActivity) holder.view).showProgress(false);
    }

    @Override
    public void onFailure(Call<Enrollments> call, Throwable t) {
        ((EurekaBaseActivity) holder.view).showProgress(false);
        ((EurekaBaseActivity) holder.view).showError(t.getLocalizedMessage());
    }
}
