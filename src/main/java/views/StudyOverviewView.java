package views;

import edu.renvedex.eureka.pojos.docusign.DocuSign;
import edu.renvedex.eureka.pojos.studies.consents.ConsentByID;
import edu.renvedex.eureka.pojos.users.studies.Timeline;
import edu.renvedex.eureka.researchstack.tasks.SurveyorEligibilityTask;

/**
 * The study overview screen, which runs a study's onboarding steps (OnboardingNavigator and its
 * callbacks open each step's screen through it).
 */
public interface StudyOverviewView extends BaseView {

    void clearDynamicLinkData();

    void startConsent(ConsentByID consentById);

    void startDocuSign(String documentId, DocuSign docuSign);

    void startEligibilityTask(SurveyorEligibilityTask eligibilityTask);

    void showNotEligible();

    void openTimeline(Timeline timelineObject);
}
