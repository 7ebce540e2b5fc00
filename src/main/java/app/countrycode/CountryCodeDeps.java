package app.countrycode;

import ui.countrycodes.CountryCodeView;

import app.network.ApiEnvironment;

/**
 * Holds the view and repository used by the country-code callbacks.
 */
public class CountryCodeDeps {
    public final CountryCodeView view;
    public final ApiEnvironment dataSource;

    public CountryCodeDeps(CountryCodeView view, ApiEnvironment dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    // Looks up the base country (e.g. "US"); the first match becomes the view's selection.
    public void getCountryCodesFromApi(String baseCountry) {
        dataSource.getCountryCode(baseCountry, new CountryCodeRetryCallback(this));
    }
}
