package app.countrycode;

import ui.countrycodes.CountryCodeView;

import x5.CountryRepository;

/**
 * Holds the view and repository used by the country-code callbacks.
 */
public class CountryCodeDeps {
    public final CountryCodeView view;
    public final CountryRepository dataSource;

    public CountryCodeDeps(CountryCodeView view, CountryRepository dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }
}
