package app.onboarding2;

import data.CountryRepository;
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
    public CountryRepository presenter;

    // constructor to init all the objects
    public SignUpContext(SignUpView view, CountryRepository presenter) {
        // The fields are not final, so a callback sharing this context sees any later reassignment
        // of view or presenter.
        this.view = view;
        this.presenter = presenter;
    }
}
