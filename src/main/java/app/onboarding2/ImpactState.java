/*
 * Holds the impact screen and its ApiEnvironment; ImpactCallback casts view to ImpactActivity when
 * data arrives.
 */
package app.onboarding2;

import app.network.ApiEnvironment;
import app.callbacks2.ImpactView;

public class ImpactState
{
    public ImpactView view;
    public ApiEnvironment presenter;


    public ImpactState(ImpactView view, ApiEnvironment presenter)
    {
        this.view = view;
        this.presenter = presenter;
    }
}
