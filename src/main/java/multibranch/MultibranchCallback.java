/*
 * Handles the environment list request for the selector screen, fetching the activity through the
 * presenter's view.
 */
package multibranch;

import java.util.List;

import app.network.NetUtilsKt;
import edu.renvedex.eureka.modules.welcome.MultibranchSelectorActivity;
import edu.renvedex.eureka.pojos.multibranch.Multibranch;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the environment selector with the listed environments, or shows the error. Progress is
 * hidden either way.
 */
public class MultibranchCallback implements Callback<List<Multibranch>> {

    public final MultibranchPresenter presenter;

    public MultibranchCallback(MultibranchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<List<Multibranch>> call, Response<List<Multibranch>> response) {
        // The cast requires the presenter's view to be a MultibranchSelectorActivity, because its
        // adapter is set directly.
        MultibranchSelectorActivity activity = (MultibranchSelectorActivity) presenter.view;
        activity.showProgress(false);
        // A non-2xx status or an empty body takes the error branch, with the message parsed from
        // the response.
        if (response.isSuccessful() && response.body() != null) {
            activity.adapter.multibranches = response.body();
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.showError(NetUtilsKt.parseApiError(response).getError());
        }
    }

    @Override
    public void onFailure(Call<List<Multibranch>> call, Throwable t) {
        // On failure only the view interface is used, and the throwable's localized message is
        // shown.
        presenter.view.showProgress(false);
        presenter.view.showError(t.getLocalizedMessage());
    }
}
