package app.onboarding2;

import app.services.CausesService;
import app.views.ImpactView;

/**
 * Holder for the impact screen's view and CausesService. Both fields can be reassigned.
 */
public class ImpactState
{
    public ImpactView view;
    public CausesService presenter;


    public ImpactState(ImpactView view, CausesService presenter)
    {
        this.view = view;
        this.presenter = presenter;
    }
}
