package ui.countrycodes;

import edu.renvedex.eureka.pojos.verification_phones.CountryCode;

import java.util.List;

/**
 * Screen contract for country codes. The list and popup methods take the same List of CountryCode,
 * and errors arrive as message strings.
 */
public interface CountryCodeView {

    /**
     * Method used to hide the loading screen
     */
    void hideLoading();

    /**
     * Method to show the country codes on the list
     *
     * @param countryCodes  List of the country codes
     */
    void updateCountryCodes(List<CountryCode> countryCodes);

    /**
     * Method used to show the country codes on a popup
     *
     * @param countryCodes  country codes to show
     */
    void showCountryCodes(List<CountryCode> countryCodes);

    /**
     * Method used as a callback for the errors on the verification screen
     *
     * @param error String message with the specific error on the verification screen
     */
    void showError(String error);

}
