package app.presenter;

import app.activity.callbacks.ActivityStepListener;
import app.network.ApiEnvironment;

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

}
