package app.onboarding2;

import app.services.CausesService;
import app.views.CausesView;

/**
 * Holder for the causes screen's view and CausesService, shared by its callbacks.
 */
public class CausesState
{
    public final CausesView view;
    public final CausesService presenter;

    public CausesState(CausesView view, CausesService presenter)
    {
        this.view = view;
        this.presenter = presenter;
    }

}
