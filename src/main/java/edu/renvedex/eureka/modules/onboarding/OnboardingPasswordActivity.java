/*
 * Final sign-up screen: collects a password and submits the whole registration. onCreate binds the
 * views, builds a SignUpContext presenter and reads the country code id that the phone screen
 * stored. signUp then gathers the other sign-up fields from SharedPrefs, adds the typed password,
 * and enqueues a createUser request whose response goes to a LoginCallback wrapping the presenter.
 * Those SharedPrefs entries must be filled by earlier screens before the user submits here.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.Objects;

import app.network.ApiEnvironment;
import app.network.ApiClientFactory;
import onboarding.SignUpActivity;
import app.onboarding.PasswordTextWatcher;
import app.onboarding2.LoginCallback;
import app.onboarding2.SignUpContext;
import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;

public class OnboardingPasswordActivity extends SignUpActivity {

    public static final int DEFAULT_VALUE = 0;

    public SignUpContext presenter;
    /**
     * Read once in onCreate, so a country code stored in SharedPrefs after this screen opens is
     * not seen by signUp.
     */
    public int countryCodeId;


    //bind views
    @BindView(R.id.toolbar_teal)
    public Toolbar toolbar_teal;
    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;
    @BindView(R.id.text_input_password_toggle_etxt)
    public TextInputEditText passwordTextField;
    @BindView(R.id.next_sign_up_mobile_btn)
    public Button nextBtn;
    @BindView(R.id.activity_sign_up_first)
    public RelativeLayout activity_sign_up_first;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_password);
        ButterKnife.bind(this, getWindow().getDecorView());
        // Must follow ButterKnife.bind, since activity_sign_up_first is null until the binding
        // fills it.
        rootView = activity_sign_up_first;
        presenter = new SignUpContext(this, new ApiEnvironment(2));
        countryCodeId = SharedPrefs.getInstance().getInt("SIGN_UP_COUNTRY_CODE_ID");

        // Starts disabled; nothing in this class turns it back on.
        nextBtn.setEnabled(false);
        // set toolbar teal
        toolbar_teal.setElevation(DEFAULT_VALUE);
        toolbar_white_title.setVisibility(View.INVISIBLE);
        toolbar_teal_back_button_imgv.setOnClickListener(new EurekaClickListener(this));
        passwordTextField.addTextChangedListener(new PasswordTextWatcher(this));

        // An empty string means no referral colour; any other value goes through Color.parseColor,
        // which throws IllegalArgumentException for text it cannot parse as a colour.
        if (!SharedPrefs.getInstance().getString("referral_study_main_color").isEmpty()) {
            nextBtn.setBackgroundColor(Color.parseColor(SharedPrefs.getInstance().getString("referral_study_main_color")));
        }

        // When the intent carries a referral study it replaces the inherited referralStudy field;
        // otherwise that field keeps whatever value it already had.
        if (getIntent().getParcelableExtra("referral_study_obj") != null) {
            this.referralStudy = getIntent().getParcelableExtra("referral_study_obj");
        }
        passwordTextField.requestFocus();

    }

    public void signUp(View view) {
        // requireNonNull throws if the field has no Editable; an empty password shows the error
        // and returns before any progress indicator or network call.
        if (Objects.requireNonNull(passwordTextField.getText()).toString().isEmpty()) {
            showError(getString(R.string.password_empty_error));
            return;
        }
        SignUpContext presenter = this.presenter;
        String firstName = SharedPrefs.getInstance().getString("SIGN_UP_FIRST_NAME");
        String lastName = SharedPrefs.getInstance().getString("SIGN_UP_LAST_NAME");
        String email = SharedPrefs.getInstance().getString("SIGN_UP_EMAIL");
        String password = passwordTextField.getText().toString();
        String dateOfBirth = SharedPrefs.getInstance().getString("SIGN_UP_DATE_OF_BIRTH");
        String mobileNumber = SharedPrefs.getInstance().getString("SIGN_UP_MOBILE_NUMBER");
        int countryCodeId = this.countryCodeId;
        String referralCode = this.referralCode;
        ((EurekaBaseActivity) presenter.view).showProgress(true);
        ApiEnvironment repository = presenter.presenter;
        LoginCallback callback = new LoginCallback(presenter);
        // The request runs asynchronously: signUp returns at once, and the response reaches the
        // LoginCallback built from the same presenter.
        ApiClientFactory.getService(false, null)
                .createUser(repository.getHeaderValue(), firstName, lastName, email, password, dateOfBirth, mobileNumber,
                        countryCodeId, referralCode)
                .enqueue(callback);
    }
}
