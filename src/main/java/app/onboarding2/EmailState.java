package app.onboarding2;

import app.repositories.CountryRepository;
import app.views.EmailView;

/**
 * Holder for the email screen's view and CountryRepository, used by its callbacks.
 */
public class EmailState
{
  public EmailView view;
  public CountryRepository presenter;

  public EmailState(EmailView view, CountryRepository presenter)
  {
    this.view = view;
    this.presenter = presenter;
  }
}
