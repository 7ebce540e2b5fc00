/*
 * Handles the response to a request for the studies a user can join, and turns each returned study
 * into a swipe card on the studies selector screen. On success it filters the list through
 * Utils.removeOtherPlatformStudies and wraps each Study in an AvailableStudy. It then picks a card
 * image and appends the study, its card and a pending count to fields of the activity that
 * context.view is cast to. An unsuccessful response shows the parsed API error. Progress is hidden
 * after either outcome, and a transport failure also hides progress and shows its message.
 */
package app.cause.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import edu.renvedex.eureka.common.swipe.StudyCardOnboarding;
import edu.renvedex.eureka.modules.causes.StudiesSelectorActivity;
import edu.renvedex.eureka.pojos.causes.AvailableStudy;
import edu.renvedex.eureka.pojos.causes.Cause;
import edu.renvedex.eureka.pojos.causes.Images;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.users.studies.AvailableStudies;
import edu.renvedex.eureka.pojos.users.studies.Study;
import edu.renvedex.eureka.utils.Utils;
import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AvailableStudiesCallback implements Callback<AvailableStudies> {

    /**
     * Its view must be a StudiesSelectorActivity for the success path and an EurekaBaseActivity
     * for progress and errors.
     */
    public final StudiesSelectorContext context;

    public AvailableStudiesCallback(StudiesSelectorContext context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<AvailableStudies> call, Response<AvailableStudies> response) {
        if (response.isSuccessful()) {
            // A null or empty list adds no cards, but the flow still reaches the progress hiding
            // at the end of the method.
            List studyList = response.body().getStudyList();
            StudiesSelectorActivity activity = (StudiesSelectorActivity) context.view;
            if (studyList != null && studyList.size() > 0) {
                List<Study> list = Utils.removeOtherPlatformStudies(studyList);
                ArrayList<AvailableStudy> availableStudies = new ArrayList<>();
                for (Study study : list) {
                    availableStudies.add(new AvailableStudy(study));
                }
                for (AvailableStudy study : availableStudies) {
                    // A missing Images object is replaced by an empty one, so the banner and type1
                    // lookups below have an object to call.
                    if (study.getSkin().getImages() == null) {
                        study.getSkin().setImages(new Images());
                    }
                    // Prefer the banner image, fall back to type1
                    String banner;
                    if (study.getSkin().getImages().getBanner() != null) {
                        banner = study.getSkin().getImages().getBanner();
                    } else {
                        banner = study.getSkin().getImages().getType1();
                    }
                    // A null image becomes an empty string. The cause image comes from the study's
                    // first cause, so each study is expected to carry at least one cause.
                    StudyCardOnboarding card = new StudyCardOnboarding(study,
                            banner == null ? "" : banner, study.getDescription(),
                            study.getCauses().get(0).getSkin().getImage(), study.getLength(), study.getTime(),
                            study.getReward(), activity);
                    // The studies list, the swipeView children and pendingCardCount grow together,
                    // one step per study, in the same order.
                    activity.studies.add(study);
                    activity.swipeView.addView(card);
                    activity.pendingCardCount++;
                }
            }
        } else {
            // The text shown comes from the error body of the failed response, as read by
            // parseApiError.
            APIError error = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) context.view).showError(error.getError());
        }
        ((EurekaBaseActivity) context.view).showProgress(false);
    }

    @Override
    public void onFailure(Call<AvailableStudies> call, Throwable t) {
        ((EurekaBaseActivity) context.view).showProgress(false);
        ((EurekaBaseActivity) context.view).showError(t.getLocalizedMessage());
    }
}
