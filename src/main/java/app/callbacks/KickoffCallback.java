/*
 * Handles the kickoff request for an e-visit task at the stored index. A kickoff body is shown and
 * progress is hidden. A successful response without a body goes straight to loading the activity,
 * and so does a 422 response after the view shows the count for the index. Other errors hide
 * progress and show the parsed message.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.network.NetUtilsKt;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.evisits.activity.Kickoff;

public class KickoffCallback implements Callback<Kickoff> {
    public final EvisitPresenter kickoffPresenter;
    public final int index;

    public KickoffCallback(EvisitPresenter kickoffPresenter, int index) {
        this.kickoffPresenter = kickoffPresenter;
        this.index = index;
    }

    @Override
    public void onFailure(Call<Kickoff> call, Throwable t) {
        kickoffPresenter.kickoffView.showProgress(false);
        kickoffPresenter.kickoffView.showError(t.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call<Kickoff> call, Response<Kickoff> response) {
        if (response.isSuccessful()) {
            // When the activity load follows, progress stays on; EvisitPresenter.loadActivity
            // hides it on its error and empty paths.
            if (response.body() != null) {
                kickoffPresenter.kickoffView.showKickoff(response.body());
                kickoffPresenter.kickoffView.showProgress(false);
            } else {
                kickoffPresenter.loadActivity(this.index);
            }
        } else if (response.code() == 422) {
            kickoffPresenter.kickoffView.showCount(this.index);
            kickoffPresenter.loadActivity(this.index);
        } else {
            // Some error happened here
            kickoffPresenter.kickoffView.showProgress(false);

            APIError apiError = NetUtilsKt.parseApiError(response);
            kickoffPresenter.kickoffView.showError(apiError.getError());
        }
    }
}
