package app.api.callbacks;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.pojos.users.studies.Enrollments;
import app.network2.a_2;
import app.network2.b_2;
import app.network2.q_2;

/**
 * Shows the enrollments on the contact-info view, which must also be a EurekaBaseActivity.
 */
public class EnrollmentsCallback implements b_2<Enrollments> {

    public final EnrollmentsBinding holder;

    public EnrollmentsCallback(EnrollmentsBinding holder) {
        this.holder = holder;
    }

    @Override
    public void onResponse(a_2<Enrollments> call, q_2<Enrollments> response) {
        // Progress is hidden after either branch finishes.
        if (response.b()){
            // The body is passed on as it is, null included.
            holder.view.showEnrollments(response.b);
        } else {
            String error = NetUtilsKt.parseApiError(response).getError();
            ((EurekaBaseActivity) holder.view).showError(error);
        }
        ((EurekaBaseActivity) holder.view).showProgress(false);
    }

    @Override
    public void onFailure(a_2<Enrollments> call, Throwable t) {
        ((EurekaBaseActivity) holder.view).showProgress(false);
        ((EurekaBaseActivity) holder.view).showError(t.getLocalizedMessage());
    }
}
