package causeviews;

import android.content.Context;

import edu.renvedex.eureka.pojos.referrals.ReferralStudy;

/**
 * Screen that looks up a study by its key (welcome screen, studies selector): it hosts the study
 * key dialog and gets the result of StudyKeyPresenter's lookup.
 */
public interface StudiesSelectorView {

    Context getContext();

    void onStudyKeySubmitted(String studyKey);

    void showStudyNotFound();

    void onStudiesLoaded();

    void onReferralStudyConfirmed(ReferralStudy referralStudy, String referralKey);
}
