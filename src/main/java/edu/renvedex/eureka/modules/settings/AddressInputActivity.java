/*
 * Collects a shipping address and sends it to the API, either editing an Address passed in the
 * intent or creating a new one. onCreate binds the views, builds the AddressListLoader presenter,
 * fills or defaults the form and starts a country-code request whose callback gets the presenter.
 * Save only asks the presenter to validate; saveAddress, reached through
 * addAddressDialogPositiveClick, sends the update or the new address. Both paths read
 * countryCode's id, so it must be assigned first; onActivityResult assigns it from the region
 * picker and switches the zipcode input to suit the country.
 */
package edu.renvedex.eureka.modules.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.api.callbacks.AddressListLoader;
import app.api.callbacks.AddressSaveCallback;
import app.api.callbacks.AddressUpdateCallback;
import app.api.callbacks.CountryCodesCallback;
import app.api.callbacks.DefaultCountryCodeCallback;
import app.listeners.DialogClickListener2;
import app.listeners2.AddressInputZipcodeWatcher;
import app.network.ApiClientFactory;
import app.ui.EurekaBaseActivity;
import views.AddressInputView;

import butterknife.BindView;
import butterknife.ButterKnife;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.geolocation.AddressComponent;
import edu.renvedex.eureka.pojos.studies.shipping.addresses.Address;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.List;

import app.network.ApiEnvironment;

public class AddressInputActivity extends EurekaBaseActivity implements AddressInputView, View.OnClickListener, View.OnFocusChangeListener {


    /**
     * Built in onCreate with this activity as its view; the country-code, save and update
     * callbacks all receive it.
     */
    public AddressListLoader presenter;

    @BindView(R.id.constraint_layout_parent)
    public ConstraintLayout constraint_layout_parent;

    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;

    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;

    @BindView(R.id.txt_address_title)
    public TextView txt_address_title;

    @BindView(R.id.txt_address_subtitle)
    public TextView txt_address_subtitle;

    @BindView(R.id.layout_region)
    public RelativeLayout layout_region;

    @BindView(R.id.txt_region)
    public TextView txt_region;

    @BindView(R.id.layout_address_1)
    public RelativeLayout layout_address_1;

    @BindView(R.id.txt_address_1)
    public EditText txt_address_1;

    @BindView(R.id.layout_address_2)
    public RelativeLayout layout_address_2;

    @BindView(R.id.txt_address_2)
    public EditText txt_address_2;

    @BindView(R.id.layout_zipcode)
    public RelativeLayout layout_zipcode;

    @BindView(R.id.txt_zipcode)
    public EditText txt_zipcode;

    @BindView(R.id.layout_city)
    public RelativeLayout layout_city;

    @BindView(R.id.txt_city)
    public EditText txt_city;

    @BindView(R.id.layout_state)
    public RelativeLayout layout_state;

    @BindView(R.id.txt_state)
    public EditText txt_state;

    @BindView(R.id.btn_save)
    public Button btn_save;

    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * From the intent extra ADDRESS_IS_SETTINGS_PAGE, default false; it picks where mainColor
     * comes from.
     */
    public boolean isSettingsPage;
    public int mainColor;

    /**
     * Fixed to "US" in onCreate: it is the default country for a new address and the code
     * onActivityResult checks for the numeric zipcode input.
     */
    public String countryIsoCode;
    public String countryName;

    /**
     * Null when adding; when editing, saveAddress writes the form into this same object and sends
     * it as the update.
     */
    public Address address;

    /**
     * Both save steps read this through getId(), so it must be non-null when save is tapped.
     */
    public CountryCode countryCode;

    public DialogInterface.OnClickListener regionClickListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_input);

        // Must run first: every @BindView field is null until this call fills it from the decor
        // view.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        rootView = constraint_layout_parent;

        presenter = new AddressListLoader(this, new ApiEnvironment(3));

        isSettingsPage = getIntent().getBooleanExtra("ADDRESS_IS_SETTINGS_PAGE", false);

        //check if we're getting an existing address to edit or a new one...
        address = getIntent().getParcelableExtra("ADDRESS_OBJ");

        countryIsoCode = "US";
        countryName = "United States";

        toolbar_teal_back_button_imgv.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        // The tap starts validation of the country id, first line and zipcode; saving itself
        // follows through addAddressDialogPositiveClick.
        btn_save.setOnClickListener(v-> {
            presenter.validateAddress(countryCode.getId(), txt_address_1.getText().toString(), txt_zipcode.getText().toString());
        });


        if(address != null) { //editing an existing address
            toolbar_white_title.setText(R.string.address_edit_title);

            txt_region.setText(address.getCountry());
            txt_address_1.setText(address.getAddress1());
            txt_address_2.setText(address.getAddress2());
            txt_zipcode.setText(address.getZipcode());
            txt_city.setText(address.getCity());
            txt_state.setText(address.getState());

            ((EurekaBaseActivity) presenter.view).showProgress(true);
            // Editing requests the whole country-code list, with the flag false, after progress is
            // shown.
            presenter.repository.getCountryCodes(new CountryCodesCallback(presenter, false));
        }

        else { //adding a new address

            toolbar_white_title.setText(R.string.address_add_title);

            //default will be set to US
            txt_region.setText(countryName);

            ((EurekaBaseActivity) presenter.view).showProgress(true);
            // Adding requests just the code for countryIsoCode while progress shows; the label
            // already reads countryName.
            presenter.repository.getCountryCode(countryIsoCode, new DefaultCountryCodeCallback(presenter));

            txt_address_1.requestFocus();
        }

        // Attached after the edit-mode setText calls above, so filling an existing zipcode does
        // not reach the watcher.
        txt_zipcode.addTextChangedListener(new AddressInputZipcodeWatcher(this));

        // Tapping anywhere on a row goes to onClick, which focuses that row's field.
        layout_address_1.setOnClickListener(this);
        layout_address_2.setOnClickListener(this);
        layout_zipcode.setOnClickListener(this);
        layout_city.setOnClickListener(this);
        layout_state.setOnClickListener(this);

        txt_address_1.setOnFocusChangeListener(this);
        txt_address_2.setOnFocusChangeListener(this);
        txt_zipcode.setOnFocusChangeListener(this);
        txt_city.setOnFocusChangeListener(this);
        txt_state.setOnFocusChangeListener(this);

        layout_region.setOnClickListener(v -> {

            Intent intent = new Intent(this, CountryListActivity.class);
            // Request code 18 must match the check in onActivityResult, or the pick is ignored.
            startActivityForResult(intent, 18);
        });

        regionClickListener = new DialogClickListener2(this);

        //set colors
        if (!isSettingsPage) {

            // An empty stored value falls back to "#5ad1d8"; any other value must be a string
            // Color.parseColor accepts, or it throws IllegalArgumentException.
            String colorStr = SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");
            colorStr = colorStr.isEmpty() ? "#5ad1d8" : SharedPrefs.getInstance().getString("ACTIVITY_MAIN_COLOR");

            mainColor = Color.parseColor(colorStr);

            btn_save.setBackgroundColor(mainColor);
            toolbar_teal_back_button_imgv.getDrawable().setColorFilter(mainColor, PorterDuff.Mode.SRC_ATOP);
        }

        else {

            // The settings page only records seafoamBlue; the button and back arrow keep their
            // layout colors.
            mainColor = ContextCompat.getColor(this, R.color.seafoamBlue);
        }
    }

    /**
     * Shows progress, then enqueues the request and returns at once; AddressUpdateCallback or
     * AddressSaveCallback gets the outcome through the presenter. Whether address is null is the
     * only thing that decides update versus add.
     */
    public final void saveAddress() {

        if(address != null) { //if the above object is not null, this means that we're editing

            // The passed-in Address is changed in place, country id included, so its id is still
            // there for the update call.
            address.setAddress1(txt_address_1.getText().toString());
            address.setAddress2(txt_address_2.getText().toString());
            address.setZipcode(txt_zipcode.getText().toString());
            address.setCity(txt_city.getText().toString());
            address.setCountryId(countryCode.getId());
            address.setState(txt_state.getText().toString());

            ((EurekaBaseActivity) presenter.view).showProgress(true);
            AddressUpdateCallback callback = new AddressUpdateCallback(presenter);
            ApiClientFactory.getApiService(false, "application/vnd.eureka.v2").updateShippingAddress(address.getId(), address).enqueue(callback);
        }

        else {

            String address1 = txt_address_1.getText().toString();
            String address2 = txt_address_2.getText().toString();
            String zipCode = txt_zipcode.getText().toString();
            String city = txt_city.getText().toString();
            int countryId = countryCode.getId();
            String state = txt_state.getText().toString();

            // Arguments go as address1, address2, zipCode, countryId, state, city: state comes
            // before city here.
            Address newAddress = new Address(address1, address2, zipCode, countryId, state, city);
            ((EurekaBaseActivity) presenter.view).showProgress(true);
            AddressSaveCallback callback = new AddressSaveCallback(presenter);
            ApiClientFactory.getApiService(false, "application/vnd.eureka.v2").addShippingAddress(newAddress).enqueue(callback);
        }
    }

    /**
     * "OK" of the address review dialog: the address is saved as the user typed it.
     */
    public void addAddressDialogPositiveClick() {
        saveAddress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or data-less pick leaves countryCode and the zipcode input unchanged.
        if(requestCode == 18 && resultCode == RESULT_OK && data != null) {

            countryCode = data.getParcelableExtra("COUNTRY_CODE_OBJ");
            txt_region.setText(countryCode.getName());

            //check the zip code
            if (countryCode.getIsoCode().equals(countryIsoCode)) {
                txt_zipcode.setInputType(InputType.TYPE_CLASS_NUMBER);
                txt_zipcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

            } else {
                txt_zipcode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
                txt_zipcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            }
        }
    }


    @Override
    public void onClick(View v) {

        if(v.equals(layout_address_1))
            txt_address_1.requestFocus();
        else if(v.equals(layout_address_2))
            txt_address_2.requestFocus();
        else if(v.equals(layout_zipcode))
            txt_zipcode.requestFocus();
        else if(v.equals(layout_city))
            txt_city.requestFocus();
        else if(v.equals(layout_state))
            txt_state.requestFocus();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // hasFocus is not checked, so losing focus also moves that field's cursor to the end of
        // its text.
        if(v.equals(txt_address_1))
            txt_address_1.setSelection(txt_address_1.getText().length());
        else if(v.equals(txt_address_2))
            txt_address_2.setSelection(txt_address_2.getText().length());
        else if(v.equals(txt_zipcode))
            txt_zipcode.setSelection(txt_zipcode.getText().length());
        else if(v.equals(txt_city))
            txt_city.setSelection(txt_city.getText().length());
        else if(v.equals(txt_state))
            txt_state.setSelection(txt_state.getText().length());
    }


    /**
     * Clears region, state and city, then sets them from each component's first type. "country"
     * and "locality" use the long name and "administrative_area_level_1" uses the short name, so
     * types ["administrative_area_level_1", "political"] with short name "CA" give state "CA".
     * Other types are skipped, each component needs at least one type, and countryCode is not
     * changed.
     */
    public void populateAddressFields(List<AddressComponent> addressComponents) {

        txt_region.setText("");
        txt_state.setText("");
        txt_city.setText("");

        for(AddressComponent component: addressComponents) {

            switch (component.getTypes().get(0)) {
                case "country":
                    txt_region.setText(component.getLongName());
                    break;

                case "administrative_area_level_1":
                    txt_state.setText(component.getShortName());
                    break;

                case "locality":
                    txt_city.setText(component.getLongName());
                    break;
            }
        }
    }
}
