/*
 * Screen shown when sign-up meets an email or phone number that is already registered. onCreate
 * binds the views, wires the back button, and picks the message from intent extras. That message
 * is either the email texts or a title built from country code and number, with the number
 * coloured. goToLogin opens LoginActivity, and goToMobileActivity logs an analytics event and
 * finishes, returning to the screen that launched this one. Both handlers take a View, the form
 * used for onClick handlers.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.login.LoginActivity;

/**
 * Activity that shows that user has already signed up but is currently not logged in
 */

public class OnboardingAlreadyRegisteredActivity extends EurekaBaseActivity {


    //Defaults
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;

    @BindView(R.id.phone_already_registered_txt)
    public TextView phone_already_registered_txt;
    @BindView(R.id.edit_btn)
    public Button edit_button;
    @BindView(R.id.log_in_with)
    public TextView log_in_txt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_already_registered);

        ButterKnife.bind(this, getWindow().getDecorView());

        // EurekaClickListener is given the activity itself; what a click does is decided in that
        // listener.
        toolbar_teal_back_button_imgv.setOnClickListener(new EurekaClickListener(this));


        // Defaults to false, so a launch without this extra takes the phone-number branch.
        boolean editEmail = getIntent().getBooleanExtra("SIGN_UP_FROM_EMAIL", false);

        if (editEmail) {

            phone_already_registered_txt.setText(R.string.that_email_is_already_registered);

            log_in_txt.setText(R.string.log_in_with_email);

            edit_button.setText(R.string.edit_email_address);

        } else {
            String phoneNumber = getIntent().getStringExtra("SIGN_UP_MOBILE_NUMBER");

            String countryCode = getIntent().getStringExtra("SIGN_UP_COUNTRY_CODE");

            // The two extras fill the placeholders of phone_already_taken_title in order, country
            // code first and number second.
            String phone_number_taken = getString(R.string.phone_already_taken_title, countryCode, phoneNumber);

            SpannableString ss = new SpannableString(phone_number_taken);

            //Color the number part of the title
            int startIndex = phone_number_taken.indexOf("+");
            // The span runs from the first '+' up to the first 'is', so the formatted title must
            // contain both in that order. For example, '+1 555 is taken' colours '+1 555 '.
            int endIndex = phone_number_taken.indexOf("is");

            // ContextCompat.getColor resolves the accent colour resource for this context on every
            // API level.
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent));

            ss.setSpan(foregroundSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            phone_already_registered_txt.setText(ss);
        }

    }

    /**
     * Starts LoginActivity on top without finishing this screen, so pressing back returns here.
     */
    public void goToLogin(View view) {

        Intent goToLoginIntent = new Intent(this, LoginActivity.class);

        startActivity(goToLoginIntent);
    }

    /**
     * Starts no activity: it logs the edit-phone event and then finishes, returning to the
     * previous screen.
     */
    public void goToMobileActivity(View view) {

        Analytics analytics = Analytics.with(this);
        Properties properties = new Properties();
        properties.putValue("category_id", 1);
        properties.putValue("category_name", "registration");

        // The null third argument sends the event with no extra options.
        analytics.track("RegisterUserPhoneError_EditPhone", properties, null);

        finish();
    }
}
