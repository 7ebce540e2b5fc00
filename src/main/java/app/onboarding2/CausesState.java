/*
 * Pairs the causes screen with its ApiEnvironment; CausesCallback and EnrollCallback cast view to
 * concrete activity types.
 */
package app.onboarding2;

import app.network.ApiEnvironment;
import app.callbacks2.CausesView;

public class CausesState
{
    public final CausesView view;
    public final ApiEnvironment presenter;

    public CausesState(CausesView view, ApiEnvironment presenter)
    {
        this.view = view;
        this.presenter = presenter;
    }

}
