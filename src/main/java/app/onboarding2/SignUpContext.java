package app.onboarding2;

import app.network.ApiEnvironment;
import views.SignUpView;

/**
 * Class to reference common objects related with
 * navigating between screens. It is used as parameter (to share between
 * the different callbacks involved)
 *
 * Contains:
 * presenter and view related objects
 */
public class SignUpContext {

    // view and presenter references
    public SignUpView view;
    public ApiEnvironment presenter;

    // constructor to init all the objects
    public SignUpContext(SignUpView view, ApiEnvironment presenter) {
        // The fields are not final, so a callback sharing this context sees any later reassignment
        // of view or presenter.
        this.view = view;
        this.presenter = presenter;
    }
}
