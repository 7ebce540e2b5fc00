/*
 * Phone-number step of onboarding: chooses a country code, lets the user type a number, and asks
 * the server to send a verification code. onCreate starts a country-code lookup. showCountryCodes
 * (first returned code) or hideLoading (fixed United States code) then sets selectedCountryCode,
 * stores its id under SIGN_UP_COUNTRY_CODE_ID and calls setUpViews, which wires the input.
 * selectedCountryCode must be set before setUpViews, updateCountryCodeViews or
 * goToSecurityCodeActivity run, because each of them dereferences it. Choosing another country
 * runs through updateCountryCodes, CountryCodeActivity and onActivityResult with request code 18.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CountryCodeActivity;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;
import edu.renvedex.eureka.pojos.verification_phones.SendCodeRequest;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.onboarding.PhoneFocusListener;
import app.onboarding.PhoneVerificationClickListener;
import app.onboarding2.PhoneVerificationNavigator;
import app.onboarding2.PhoneVerifyCallback;
import app.onboarding2.ProfileCallback;
import app.countrycode.CountryCodeDeps;
import app.countrycode.CountryCodeRetryCallback;
import app.network.ApiClientFactory;
import app.ui.EurekaBaseActivity;
import ui.countrycodes.CountryCodeView;
import views.PhoneView;
import app.network.ApiEnvironment;

public class OnboardingPhoneVerificationActivity extends EurekaBaseActivity implements PhoneView, CountryCodeView {

    public static final int DEFAULT_VALUE = 0;


    public PhoneVerificationNavigator presenter;
    public CountryCodeDeps countryCodeSelector;


    //bind views
    @BindView(R.id.toolbar_teal)
    public Toolbar toolbar_teal;
    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;
    @BindView(R.id.mobile_number_etxt)
    public EditText mobileNumberEtxt;
    @BindView(R.id.next_sign_up_second_btn)
    public Button nextBtn;
    @BindView(R.id.activity_sign_up_first)
    public RelativeLayout activity_sign_up_first;
    @BindView(R.id.country_code_layout)
    public LinearLayout country_code_layout;
    @BindView(R.id.selected_country_emoji)
    public TextView selected_country_emoji;
    @BindView(R.id.selected_country_code)
    public TextView selected_country_code;

    public CountryCode selectedCountryCode;
    public ArrayList<CountryCode> countryCodes;

    public ReferralStudy referralStudy = null;
    public boolean verificationRequired;
    /**
     * Value under SIGN_UP_MOBILE_NUMBER when onCreate ran; setUpViews pre-fills the field with it
     * when it is non-null and non-empty.
     */
    public String savedPhoneNumber;
    /**
     * Kept so updateCountryCodeViews can detach the current formatter before attaching one for the
     * new country; without it the old and new formatters would both rewrite the text.
     */
    private PhoneNumberFormattingTextWatcher phoneFormattingWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_mobile_email);
        ButterKnife.bind(this, getWindow().getDecorView());
        rootView = activity_sign_up_first;

        verificationRequired = getIntent().getBooleanExtra("IS_VERIFICATION_CODE_FLOW_MANDATORY", false);
        savedPhoneNumber = SharedPrefs.getInstance().getString("SIGN_UP_MOBILE_NUMBER");

        presenter = new PhoneVerificationNavigator(this, new ApiEnvironment(2));
        ApiEnvironment countryRepository = new ApiEnvironment(1);
        countryCodeSelector = new CountryCodeDeps(this, countryRepository);
        // Asynchronous; selectedCountryCode stays null until showCountryCodes or hideLoading sets
        // it.
        countryRepository.getCountryCode("US", new CountryCodeRetryCallback(countryCodeSelector));

        nextBtn.setEnabled(false);
        // set toolbar teal
        toolbar_teal.setElevation(DEFAULT_VALUE);
        toolbar_white_title.setVisibility(View.INVISIBLE);
        // The same listener class gets 0 here and 1 for the country-code row in setUpViews.
        toolbar_teal_back_button_imgv.setOnClickListener(new PhoneVerificationClickListener(this, 0));

        if (!SharedPrefs.getInstance().getString("referral_study_main_color").isEmpty()) {
            nextBtn.setBackgroundColor(Color.parseColor(SharedPrefs.getInstance().getString("referral_study_main_color")));
        }

        if (getIntent().getParcelableExtra("referral_study_obj") != null) {
            this.referralStudy = getIntent().getParcelableExtra("referral_study_obj");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the button on return to the screen, counting digits only: "(555) 12" becomes
        // "55512", five digits, so it is enabled, while "+1 2" becomes "12" and it stays disabled.
        String mobileNumber = mobileNumberEtxt.getText().toString().replaceAll("[^\\d]", "");
        nextBtn.setEnabled(mobileNumber.length() > 3);
    }

    @Override
    public void hideLoading() {
        // Sets a fixed United States entry with id 239, saves that id and builds the input views
        // with it, so setUpViews always has a country.
        selectedCountryCode = new CountryCode(239, "United States", "+1", "US", "USA");
        SharedPrefs.getInstance().saveInt(selectedCountryCode.getId(), "SIGN_UP_COUNTRY_CODE_ID");
        setUpViews();

    }

    public void setUpViews() {
        // Both watchers are attached before the pre-fill below, so setText also formats the saved
        // number and updates the button.
        mobileNumberEtxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String mobileNumber = s.toString().replaceAll("[^\\d]", "");
                nextBtn.setEnabled(mobileNumber.length() > 3);
            }
        });

        // Formats for the device's default country until updateCountryCodeViews swaps in a
        // formatter for the selected ISO code.
        PhoneNumberFormattingTextWatcher textWatcher = new PhoneNumberFormattingTextWatcher();
        phoneFormattingWatcher = textWatcher;
        mobileNumberEtxt.addTextChangedListener(textWatcher);

        if (savedPhoneNumber != null && !savedPhoneNumber.isEmpty())
            mobileNumberEtxt.setText(savedPhoneNumber);

        country_code_layout.setOnClickListener(new PhoneVerificationClickListener(this, 1));
        // Runs after the pre-fill so the saved number is reformatted for the selected country and
        // the cursor ends up at its end.
        updateCountryCodeViews();
        mobileNumberEtxt.setOnFocusChangeListener(new PhoneFocusListener(this));

        mobileNumberEtxt.requestFocus();

    }

    /**
     * The number is stripped to digits, e.g. "(555) 123-4567" becomes "5551234567", and that same
     * string goes to both SendCodeRequest and PhoneVerifyCallback along with the selected
     * country's id; the callback handles the response asynchronously.
     */
    public void goToSecurityCodeActivity(View view) {
        String mobileNumber = mobileNumberEtxt.getText().toString().replaceAll("[^\\d]", "");
        // Writes the number only when this key returns null, so an existing value is kept.
        if (SharedPrefs.getInstance().getString("ONBOARDING_LAST_USED_PHONE") == null) {
            SharedPrefs.getInstance().saveString(mobileNumber, "ONBOARDING_LAST_USED_PHONE");

        }

        PhoneVerificationNavigator presenter = this.presenter;
        int countryCodeId = selectedCountryCode.getId();
        ((EurekaBaseActivity) presenter.activity).showProgress(true);
        SendCodeRequest request = new SendCodeRequest(mobileNumber, countryCodeId);
        ApiEnvironment repository = presenter.presenter;
        PhoneVerifyCallback callback = new PhoneVerifyCallback(presenter, mobileNumber, countryCodeId);
        ApiClientFactory.getService(false, null).sendPhoneCode(repository.getHeaderValue(), request).enqueue(callback);
    }

    @Override
    public void showError(String errorMessage) {
        // Each error shown here is first tracked as RegisterUserPhone_Error with its message, then
        // displayed by the base class.
        Analytics.with(this).track("RegisterUserPhone_Error",
                new Properties()
                        .putValue("Error", errorMessage)
                        .putValue("category_id", 1)
                        .putValue("category_name", "registration"), null);
        super.showError(errorMessage);
    }

    public void showAlreadyRegisteredError(String error) {
        // Tracks the fixed already-used message, then opens OnboardingAlreadyRegisteredActivity
        // with the number exactly as displayed, formatting included, and the phone code string
        // such as "+1".
        Analytics.with(this).track("RegisterUserPhone_Error",
                new Properties()
                        .putValue("Error", getString(R.string.onboarding_phone_already_used_error))
                        .putValue("category_id", 1)
                        .putValue("category_name", "registration"), null);
        Intent intent = new Intent(this, OnboardingAlreadyRegisteredActivity.class);
        intent.putExtra("SIGN_UP_MOBILE_NUMBER", mobileNumberEtxt.getText().toString());
        intent.putExtra("SIGN_UP_COUNTRY_CODE", selectedCountryCode.getPhoneCode());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 16: RESULT_OK confirms the phone and re-fetches the profile through
        // ProfileCallback; result code 4000 shows the already-used error; any other result does
        // nothing.
        if (requestCode == 16) {
            if (resultCode == RESULT_OK) {
                showSuccess(getString(R.string.verification_phone_phone_verified));
                // fetch the profile again once the phone is verified
                ProfileCallback callback = new ProfileCallback(presenter);
                ApiClientFactory.getProfileService(false, null).getProfile().enqueue(callback);
            } else if (resultCode == 4000) {
                showError(getString(R.string.onboarding_phone_already_used_error));
            }
        } else if (requestCode == 18) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    selectedCountryCode = data.getParcelableExtra("COUNTRY_CODE_OBJ");
                    updateCountryCodeViews();
                }
            }
        }
    }


    /**
     * Refreshes the flag and dial code, swaps the formatter for one using the selected ISO code,
     * then rewrites the field as bare digits so the new formatter reformats it: "(555) 123-4567"
     * becomes "5551234567" and is formatted again for the new country. The cursor moves to the
     * end, and the id is saved under SIGN_UP_COUNTRY_CODE_ID for the later screens that read it.
     */
    public final void updateCountryCodeViews() {
        selected_country_emoji.setText(Utils.getFlagEmoji(selectedCountryCode.getIsoCode()));
        selected_country_code.setText(selectedCountryCode.getPhoneCode());
        PhoneNumberFormattingTextWatcher textWatcher = new PhoneNumberFormattingTextWatcher(selectedCountryCode.getIsoCode());
        mobileNumberEtxt.removeTextChangedListener(phoneFormattingWatcher);
        phoneFormattingWatcher = textWatcher;
        mobileNumberEtxt.addTextChangedListener(textWatcher);
        String mobileNumber = mobileNumberEtxt.getText().toString().replaceAll("[^\\d]", "");
        mobileNumberEtxt.setText(mobileNumber);
        mobileNumberEtxt.setSelection(mobileNumberEtxt.getText().length());

        SharedPrefs.getInstance().saveInt(selectedCountryCode.getId(), "SIGN_UP_COUNTRY_CODE_ID");
    }

    @Override
    public void updateCountryCodes(List<CountryCode> codes) {
        // A null list opens nothing; otherwise the list goes through Utils.buildCountryCodeList to
        // CountryCodeActivity, whose choice returns via onActivityResult with request code 18.
        if (codes != null) {
            countryCodes = Utils.buildCountryCodeList(this, codes);
            Intent countryCodeIntent = new Intent(this, CountryCodeActivity.class);
            countryCodeIntent.putParcelableArrayListExtra("COUNTRY_CODE_LIST_OBJ", countryCodes);
            startActivityForResult(countryCodeIntent, 18);
        }
    }

    @Override
    public void showCountryCodes(List<CountryCode> data) {
        // A non-empty list makes its first entry the selection; a null or empty list leaves
        // selectedCountryCode and the input views untouched.
        if (data != null && data.size() > 0) {
            selectedCountryCode = data.get(0);
            SharedPrefs.getInstance().saveInt(selectedCountryCode.getId(), "SIGN_UP_COUNTRY_CODE_ID");
            setUpViews();
        }
    }
}
