package app.onboarding2;

import app.repositories.CountryRepository;
import app.views.SharingView;

/**
 * SignUpContext that also keeps the view typed as SharingView in view7.
 */
public class ImpactStateHolder extends SignUpContext
{
  public SharingView view7;

  public ImpactStateHolder(SharingView view, CountryRepository presenter)
  {
    super(view, presenter);
    view7 = view;
  }
}
