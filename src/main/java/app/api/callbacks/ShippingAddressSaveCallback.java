/*
 * After a shipping address is saved, fills the AddressConfirmFragment and moves the
 * AddressActivity's pager to page 1. The footer text combines a string resource with footerLabel,
 * which AvailableStudyCallback sets. The server's thank-you paragraphs are rendered as HTML when
 * present, and otherwise a local string is built from the submitted address. Progress is hidden
 * after either HTTP outcome and on failure.
 */
package app.api.callbacks;

import android.os.Build;
import android.text.Html;
import android.view.View;

import app.network.NetUtilsKt;
import app.ui.EurekaBaseActivity;
import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.settings.AddressActivity;
import edu.renvedex.eureka.modules.settings.AddressConfirmFragment;
import edu.renvedex.eureka.pojos.error.APIError;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.ShippingAddressResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShippingAddressSaveCallback implements Callback<ShippingAddressResponse> {

    public final AddressListPresenter presenter;
    /**
     * The address as submitted. It is used only when the response has no thank-you text.
     */
    public final Address address;

    public ShippingAddressSaveCallback (AddressListPresenter presenter, Address address){
        this.presenter = presenter;
        this.address = address;
    }

    @Override
    public void onResponse(Call<ShippingAddressResponse> call, Response<ShippingAddressResponse> response) {

        if (response.isSuccessful()){

            ShippingAddressResponse shippingResponse = response.body();
            AddressActivity activity = (AddressActivity) presenter.addressView;
            AddressConfirmFragment confirmFragment = activity.addressConfirmFragment;
            // footerLabel is read at this moment, so the footer shows whatever value
            // AvailableStudyCallback has stored by the time this response arrives.
            confirmFragment.footer_txt.setText(confirmFragment.getString(R.string.shipping_address_questions, confirmFragment.footerLabel));

            if (shippingResponse != null &&
                    shippingResponse.getThankYou() != null){
                String firstParagraph = shippingResponse.getThankYou().getFirstParagraph();

                // collapse the separators left behind by empty address parts
                if (firstParagraph.contains(" , , ")){
                    // The replacement is applied to every occurrence, so "12 Main St , ,
                    // Springfield" becomes "12 Main St, Springfield".
                    firstParagraph = firstParagraph.replace(" , , ",", ");
                }

                // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API level
                // 24 (N). Older devices use the single-argument form.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    confirmFragment.paragraph_1_txt.setText(Html.fromHtml(firstParagraph, Html.FROM_HTML_MODE_COMPACT));
                    confirmFragment.paragraph_2_txt.setText(Html.fromHtml(shippingResponse.getThankYou().getSecondParagraph(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    confirmFragment.paragraph_1_txt.setText(Html.fromHtml(firstParagraph));
                    confirmFragment.paragraph_2_txt.setText(Html.fromHtml(shippingResponse.getThankYou().getSecondParagraph()));
                }

            } else {
                // The format arguments fill the resource's placeholders in the order address1,
                // city, state, zipcode. The second paragraph is not set on this path.
                confirmFragment.paragraph_1_txt.setText(confirmFragment.context.getString(R.string.shipping_address_confirm_address,
                        address.getAddress1(), address.getCity(), address.getState(), address.getZipcode()));
            }
            confirmFragment.footer_txt.setVisibility(View.VISIBLE);
            // Switches the pager to page 1 with a smooth scroll only after the fragment's texts
            // are in place.
            activity.mViewPager.setCurrentItem(1, true);
        } else {
            APIError apiErr = NetUtilsKt.parseApiError(response);
            ((EurekaBaseActivity) presenter.addressView).showError(apiErr.getError());
        }
        ((EurekaBaseActivity) presenter.addressView).showProgress(false);
    }

    @Override
    public void onFailure (Call<ShippingAddressResponse> call, Throwable t) {
        ((EurekaBaseActivity) presenter.addressView).showProgress(false);
        ((EurekaBaseActivity) presenter.addressView).showError(t.getLocalizedMessage());
    }
}
