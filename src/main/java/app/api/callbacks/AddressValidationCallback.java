/*
 * Handles the server's verdict on an entered address for the AddressInputActivity behind
 * AddressListLoader.view. A valid address goes straight to the activity's saveAddress. An invalid
 * one hides progress and opens a dialog that shows the normalized address between two explanatory
 * strings. Its OK button is wired to the activity's regionClickListener and its Cancel button to
 * DialogClickAction.DISMISS_ADDRESS. HTTP errors and network failures hide progress and show the
 * error text, while the valid path leaves progress on.
 */
package app.api.callbacks;

import androidx.core.content.ContextCompat;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import app.ui.dialogs.DialogClickAction;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.AddressInputActivity;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.AddressValidation;
import edu.renvedex.eureka.utils.FontUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback which checks the validation status for an address
 */
public class AddressValidationCallback implements Callback<AddressValidation> {

    /**
     * The loader's view is cast to EurekaBaseActivity on every path and to AddressInputActivity
     * when a body arrives.
     */
    public final AddressListLoader presenter;

    public AddressValidationCallback (AddressListLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<AddressValidation> call, Throwable t) {
        ((EurekaBaseActivity) presenter.view).showError(t.getLocalizedMessage());
        ((EurekaBaseActivity) presenter.view).showProgress(false);
    }

    @Override
    public void onResponse(Call<AddressValidation> call, Response<AddressValidation> response) {
        // The body is read only when response.isSuccessful() is true. In every other case the error is parsed
        // from the response itself.
        if (response.isSuccessful()){
            AddressValidation addressValidation = response.body();
            if (addressValidation != null) {
                // Every run of whitespace, line breaks included, collapses to one space, so "12
                // Main St\n  Apt 4" becomes "12 Main St Apt 4". The cleaned text is stored back,
                // so the dialog below shows it.
                addressValidation.setAddress(addressValidation.getAddress().replaceAll("\\s+"," "));

                final AddressInputActivity _this = (AddressInputActivity) presenter.view;
                // All four spans use the same font asset. The title uses the charcoal color
                // resource, the address uses the current color of the activity's title text, and
                // both buttons use the activity's mainColor. They are built before the isSuccess
                // check, so they are created even when no dialog follows.
                SpannableString alertTitle = FontUtils.getSpanText(_this, _this.getResources().getString(R.string.shipping_address_review_address_title), "fonts/FreigSanProSem.otf", ContextCompat.getColor(_this, R.color.eureka_charcoal));
                int textColor = _this.txt_address_title.getCurrentTextColor();
                SpannableString validatedAddress = FontUtils.getSpanText(_this, addressValidation.getAddress(), "fonts/FreigSanProSem.otf", textColor);
                SpannableString acceptButtonTitle = FontUtils.getSpanText(_this, _this.getResources().getString(R.string.dialog_button_ok), "fonts/FreigSanProSem.otf", _this.mainColor);
                SpannableString cancelButtonTitle = FontUtils.getSpanText(_this, _this.getResources().getString(R.string.dialog_button_cancel), "fonts/FreigSanProSem.otf", _this.mainColor);

                // The message is assembled as the first invalid-address string, a space, the
                // styled address, a space, then the second string.
                SpannableStringBuilder message = new SpannableStringBuilder();

                if (!addressValidation.isSuccess()) {
                    _this.showProgress(false);
                    message.append(_this.getResources().getString(R.string.shipping_address_invalid_first));
                    message.append(" ");
                    message.append(validatedAddress);
                    message.append(" ");
                    message.append(_this.getResources().getString(R.string.shipping_address_invalid_second));

                    // Because setCancelable(true) is set, back or an outside tap closes the dialog
                    // without running either button's listener.
                    AlertDialog eurekaDialog = new AlertDialog.Builder(_this)
                            .setMessage(message)
                            .setTitle(alertTitle)
                            .setCancelable(true)
                            .setPositiveButton(acceptButtonTitle, _this.regionClickListener)
                            .setNegativeButton(cancelButtonTitle, DialogClickAction.DISMISS_ADDRESS)
                            .create();
                    // The background is set on the created dialog's window before show(), so the
                    // rounded drawable is applied from the first display.
                    eurekaDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(_this, R.drawable.rounded_corner_solid_background));
                    eurekaDialog.show();
                } else {
                    // On the valid path progress is not hidden here. The save takes over from this
                    // point.
                    _this.saveAddress();
                }
            }
        } else {
            // The body is not read on this path. The message comes from the parsed error body.
            APIError apiErr = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) presenter.view).showError(apiErr.getError());
            ((EurekaBaseActivity) presenter.view).showProgress(false);

        }
    }
}
