/*
 * Screen callbacks for referral studies: showing the list, selecting a study, showing its detail,
 * and hiding loading.
 */
package app.referral;

import edu.renvedex.eureka.pojos.referrals.ReferralStudy;

import app.callbacks2.HomeCallbacks;

public interface ReferralStudyView extends HomeCallbacks {
    void showStudyList();

    void onStudySelected(ReferralStudy study);

    void showStudyDetail(ReferralStudy study);

    void hideLoading2();

}
