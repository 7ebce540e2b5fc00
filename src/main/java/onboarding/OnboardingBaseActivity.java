/*
 * Joins the app base activity with ProgressCapable and declares no members of its own.
 */
package onboarding;

import progress.ProgressCapable;
import app.ui.EurekaBaseActivity;

public abstract class OnboardingBaseActivity extends EurekaBaseActivity implements ProgressCapable {

}
