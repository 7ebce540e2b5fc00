package app.presenter;

import app.activity.callbacks.ActivityStepListener;
import app.network.ApiClientFactory;
import app.network.ApiEnvironment;
import app.ui.EurekaBaseActivity;

/**
 * Keeps the view typed as ActivityStepListener. docuSignView and the inherited view are the same
 * object.
 */
public class DocuSignPresenter extends TaskPresenter {

  public final ActivityStepListener docuSignView;

  public DocuSignPresenter(ActivityStepListener viewDocuSign, ApiEnvironment service) {
    super(viewDocuSign, service);
    this.docuSignView = viewDocuSign;
  }

  /**
   * Asks for the signing document of the template. DocuSignCallback builds the description and
   * signing pages from it and hides the progress again.
   */
  public void getDocuSignDocuments(int studyId, String templateName) {
    ((EurekaBaseActivity) docuSignView).showProgress(true);
    ApiClientFactory.createAuthenticatedService(false, null).getDocuSignDocument(studyId, templateName)
        .enqueue(new DocuSignCallback(this));
  }

  /**
   * Asks for the study's next e-visit activity once the document is signed. EvisitActivityCallback
   * opens it.
   */
  public void retrieveEvisitId(int studyId) {
    ((EurekaBaseActivity) docuSignView).showProgress(true);
    ApiClientFactory.createAuthenticatedService(false, null).getEvisitActivity(studyId)
        .enqueue(new EvisitActivityCallback(this, studyId));
  }

}
