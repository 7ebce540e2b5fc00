/*
 * Drives the sign-in screen, where one field takes either an email or a phone number, plus a
 * password. onCreate binds the views and builds the login and country-code presenters. It starts
 * in email mode with the United States preselected. updateCountrySelection refreshes the flag, the
 * dial code and, in phone mode, the number formatter whenever selectedCountry changes. A country
 * pick goes out through updateCountryCodes to a picker and comes back through onActivityResult
 * under request code 18. logIn hands the identifier, the password and an optional country id to
 * LoginPresenter, and the view callbacks then replace the task with home, welcome, email
 * onboarding or phone verification, forwarding any referral study from the launching intent.
 */
package edu.renvedex.eureka.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import androidx.core.app.TaskStackBuilder;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;

import app.account.sync.LoginPresenter;
import app.home.listeners.ActivityFlowBaseActivity;
import app.countrycode.CountryCodeDeps;
import ui.countrycodes.CountryCodeView;
import app.network.ApiEnvironment;
import app.listeners.EditorActionHandler;
import app.listeners.SharedPrefsReader;
import ui.auth.EmailOrMobileWatcher;
import ui.auth.LoginClickAction;
import app.referral.ReferralStudyView;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.common.CountryCodeActivity;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingEmailActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingPhoneVerificationActivity;
import edu.renvedex.eureka.modules.welcome.WelcomeScreenActivity;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.pojos.verification_phones.CountryCode;
import edu.renvedex.eureka.utils.SharedPrefs;
import edu.renvedex.eureka.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends ActivityFlowBaseActivity implements ReferralStudyView, CountryCodeView {
    public LoginPresenter loginPresenter;
    @BindView(R.id.email_or_mobile_txt) public EditText email_or_mobile_txt;
    @BindView(R.id.password_txt) public EditText password_txt;
    @BindView(R.id.constraint_layout_parent) public ConstraintLayout constraint_layout_parent;
    @BindView(R.id.toolbar_teal_back_button_imgv) public ImageView toolbar_teal_back_button_imgv ;
    @BindView(R.id.forgot_password_txt) public TextView forgot_password_txt;
    @BindView(R.id.country_code_layout) public LinearLayout country_code_layout;
    @BindView(R.id.mobile_number_layout) public LinearLayout mobile_number_layout;
    @BindView(R.id.selected_country_code) public TextView selected_country_code;
    @BindView(R.id.selected_country_emoji) public TextView selected_country_emoji;
    @BindView(R.id.phone_email_layout) public LinearLayout phone_email_layout;
    @BindColor(R.color.transparent) public int transparent_color;
    @BindDrawable(R.drawable.onboarding_phone_field_background) public Drawable onboarding_phone_field_background;
    @BindDrawable(R.drawable.right_rounded_background) public Drawable right_rounded_background;
    /**
     * Snapshot of the identifier field's original padding, taken in onCreate; emailFieldBackground
     * holds its original background the same way.
     */
    public int paddingStart;
    public int paddingEnd;
    public int paddingTop;
    public int paddingBottom;
    public Drawable emailFieldBackground;
    public static final int DEFAULT_COUNTRY_INDEX = 0;
    public CountryCodeDeps countryCodePresenter;
    public CountryCode selectedCountry;
    /**
     * Starts false, which is email mode. When true, logIn sends digits only with selectedCountry's
     * id, and updateCountrySelection rebuilds the formatter for the new country.
     */
    public boolean isPhoneNumberMode = false;
    /**
     * updateCountrySelection replaces this only when it is already non-null; while it is null, a
     * country change leaves the text as typed.
     */
    public PhoneNumberFormattingTextWatcher phoneNumberWatcher;
    /**
     * updateCountrySelection writes this back into the field after swapping formatters, so the new
     * formatter processes it again.
     */
    public String savedEmailOrMobile;
    /**
     * Built from the API response by Utils.buildCountryCodeList and handed to the picker as its
     * list.
     */
    public ArrayList<CountryCode> countryCodeList;

    /**
     * Read from the launching intent's referral_study_obj extra. It is null when that extra is
     * absent, and then none of the navigation below adds it.
     */
    public ReferralStudy referralStudy = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Fills every @BindView, @BindColor and @BindDrawable member from the decor view. It must
        // follow setContentView, and all view access below depends on it.
        ButterKnife.bind(this, this.getWindow().getDecorView());

        // rootView is inherited and is pointed at the layout's top ConstraintLayout.
        this.rootView = constraint_layout_parent;

        referralStudy = getIntent().getParcelableExtra("referral_study_obj");

        loginPresenter = new LoginPresenter(this, new ApiEnvironment(1));
        countryCodePresenter = new CountryCodeDeps(this, new ApiEnvironment(1));

        // Fetch country codes
        String baseCountry = "US";
        // Requests the country list with US as the base country.
        countryCodePresenter.getCountryCodesFromApi(baseCountry);

        // set password txt to password field
        password_txt.setTransformationMethod(new PasswordTransformationMethod());

        toolbar_teal_back_button_imgv.setVisibility(View.VISIBLE);
        toolbar_teal_back_button_imgv.setOnClickListener(new LoginClickAction(this, 0));

        String forgotPasswordStr = getString(R.string.login_forgot_password_label);
        SpannableString spannableString = new SpannableString(forgotPasswordStr);
        // The label must contain "reset". The colored span runs from the first "reset" up to but
        // not including the last character. For example, with a 30-character label and "reset" at
        // index 20, the end is 29 and characters 20 to 28 are colored.
        int startIndex = forgotPasswordStr.indexOf("reset");
        spannableString.setSpan(new ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.colorAccent)), startIndex,
                forgotPasswordStr.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        forgot_password_txt.setText(spannableString);

        this.paddingStart = email_or_mobile_txt.getPaddingStart();
        this.paddingEnd = email_or_mobile_txt.getPaddingEnd();
        this.paddingTop = email_or_mobile_txt.getPaddingTop();
        this.paddingBottom = email_or_mobile_txt.getPaddingBottom();
        this.emailFieldBackground = email_or_mobile_txt.getBackground();

        password_txt.setOnEditorActionListener(new EditorActionHandler(this));

        email_or_mobile_txt.addTextChangedListener(new EmailOrMobileWatcher(this));
        // The screen opens in email mode: the country picker and dial code are hidden and the text
        // is centered, matching isPhoneNumberMode being false.
        country_code_layout.setVisibility(View.GONE);
        email_or_mobile_txt.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

        mobile_number_layout.setBackground(null);
        phone_email_layout.setBackground(null);

        selected_country_code.setVisibility(View.GONE);

        country_code_layout.setOnClickListener(new LoginClickAction(this, 1));
        // This default gives the flag and dial code a value before any API reply or picker result.
        // updateCountrySelection then only sets the two labels, since isPhoneNumberMode is still
        // false.
        selectedCountry = new CountryCode(239, "United States", "+1", "US", "USA");
        updateCountrySelection();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 18 is the request code updateCountryCodes uses to open CountryCodeActivity; any other
        // code goes to the base class.
        if (requestCode == 18) {
            // A cancelled pick or a missing intent keeps the current country.
            if (resultCode == Activity.RESULT_OK && data != null) {
                selectedCountry = data.getParcelableExtra("COUNTRY_CODE_OBJ");
                updateCountrySelection();
            }
        } else super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Needs a non-null selectedCountry. The flag from the ISO code and the dial code label are
     * always refreshed. In phone mode with a formatter installed, the old watcher is swapped for
     * one built on the new ISO code and savedEmailOrMobile is written back; switching from US to
     * GB, for example, runs the saved number through GB formatting.
     */
    public final void updateCountrySelection() {
        selected_country_emoji.setText(Utils.getFlagEmoji(selectedCountry.getIsoCode()));
        selected_country_code.setText(selectedCountry.getPhoneCode());

        if (isPhoneNumberMode && phoneNumberWatcher != null) {
            // The old watcher is removed first, so only one formatter edits the text.
            email_or_mobile_txt.removeTextChangedListener(phoneNumberWatcher);
            phoneNumberWatcher = new PhoneNumberFormattingTextWatcher(selectedCountry.getIsoCode());
            email_or_mobile_txt.addTextChangedListener(phoneNumberWatcher);
            email_or_mobile_txt.setText(savedEmailOrMobile);
            // Moves the cursor after the rewritten text, since setText leaves it at the start.
            email_or_mobile_txt.setSelection(email_or_mobile_txt.getText().length());
        }
    }


    @Override
    public void hideLoading() {
        // Falls back to United States only when no country is selected.
        if (selectedCountry == null) {
            selectedCountry = new CountryCode(239, "United States", "+1", "US", "USA");
        }
    }

    /**
     * Replaces the task with mandatory phone verification when the ENV_SETTINGS_PHONE_VERIFICATION
     * flag is set or the package name lacks ".stage". So builds outside stage always go there,
     * stage builds go only with the flag, and otherwise the call does nothing.
     */
    @Override
    public void hideLoading2() {
        String packageName = this.getPackageName();
        if (SharedPrefsReader.readBoolean("ENV_SETTINGS_PHONE_VERIFICATION") || !packageName.contains(".stage")) {
            Intent onboardingPhoneIntent = new Intent(this, OnboardingPhoneVerificationActivity.class);
            onboardingPhoneIntent.putExtra("IS_VERIFICATION_CODE_FLOW_MANDATORY", true);
            if (referralStudy != null) {
                onboardingPhoneIntent.putExtra("referral_study_obj", referralStudy);
            }
            TaskStackBuilder.create(this)
                    .addNextIntentWithParentStack(onboardingPhoneIntent)
                    .startActivities();
        }
    }


    @Override
    public void showCountryCodes(List<CountryCode> countryCodes) {
        // Takes the first entry, at index DEFAULT_COUNTRY_INDEX (0), as the selection; a null or
        // empty list keeps the current one.
        if (countryCodes != null && countryCodes.size() > 0) {
            selectedCountry = countryCodes.get(DEFAULT_COUNTRY_INDEX);
        }
    }

    @Override
    public void updateCountryCodes(List<CountryCode> countryCodes) {
        // A null list does nothing, so no picker opens.
        if (countryCodes != null) {
            countryCodeList = Utils.buildCountryCodeList(this, countryCodes);
            // Now show the country code picker where one can select
            Intent intentCountryCatch = new Intent(this, CountryCodeActivity.class);
            intentCountryCatch.putParcelableArrayListExtra("COUNTRY_CODE_LIST_OBJ", countryCodeList);
            // onActivityResult matches request code 18 to read the chosen country.
            startActivityForResult(intentCountryCatch, 18);
        }
    }


    /**
     * Email mode sends the raw text with a null country id. Phone mode needs a non-null
     * selectedCountry and strips every non-digit, so "(555) 123-4567" becomes "5551234567", which
     * is sent with that country's id.
     */
    public void logIn(View view) {
        Integer selectedCountryId = null;
        String emailOrPhone = email_or_mobile_txt.getText().toString();
        if(!isPhoneNumberMode){
            selectedCountryId = null;
            emailOrPhone = email_or_mobile_txt.getText().toString();
        } else {
            selectedCountryId = selectedCountry.getId();
            emailOrPhone = email_or_mobile_txt.getText().toString().replaceAll("[^\\d]", "");
        }
        String password = password_txt.getText().toString();
        loginPresenter.logIn(emailOrPhone, password, selectedCountryId);
    }

    /**
     * Opens ResetPasswordActivity on top, leaving this screen in the back stack.
     */
    public void resetPassword(View view) {
        Intent newPasswordActivity = new Intent(this, ResetPasswordActivity.class);
        startActivity(newPasswordActivity);
    }

    /**
     * Identifies the user to Segment with the stored USER_ID and the typed identifier as username,
     * then replaces the task with HomeActivity and its declared parents. The forwarded study is
     * the field taken from the launching intent, not the argument.
     */
    @Override
    public void onStudySelected(ReferralStudy referralStudy) {
        String id = SharedPrefs.getInstance().getString("USER_ID");

        Analytics analytics = Analytics.with(this);

        Traits traits = new Traits();
        traits.put("username", email_or_mobile_txt.getText().toString());
        analytics.identify(id, traits, null);
        Intent homeIntent = new Intent(LoginActivity.this, HomeActivity.class);
        if (this.referralStudy != null) {
            homeIntent.putExtra("referral_study_obj", this.referralStudy);
        }
        TaskStackBuilder.create(LoginActivity.this)
                .addNextIntentWithParentStack(homeIntent)
                .startActivities();
    }

    /**
     * Replaces the task with the welcome screen and forwards the field referralStudy; the argument
     * is not read.
     */
    @Override
    public void showStudyDetail(ReferralStudy referralStudyArg) {
        Intent welcomeScreenIntent = new Intent(this, WelcomeScreenActivity.class);
        if (referralStudy != null) {
            welcomeScreenIntent.putExtra("referral_study_obj", referralStudy);
        }
        TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(welcomeScreenIntent)
                .startActivities();
    }

    /**
     * Replaces the task with email onboarding and marks the verification-code flow mandatory, as
     * hideLoading2 does for phone verification.
     */
    @Override
    public void showStudyList() {
        Intent emailIntent = new Intent(this, OnboardingEmailActivity.class);
        emailIntent.putExtra("IS_VERIFICATION_CODE_FLOW_MANDATORY", true);
        if (referralStudy != null) {
            emailIntent.putExtra("referral_study_obj", referralStudy);
        }
        TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(emailIntent)
                .startActivities();
    }

}
