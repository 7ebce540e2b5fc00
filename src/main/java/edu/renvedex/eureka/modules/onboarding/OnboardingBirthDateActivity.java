/*
 * Birth-date step of sign-up. onCreate binds the views, disables the next button at half opacity,
 * and attaches a BirthDateTextWatcher. It also applies a referral colour from SharedPrefs and
 * keeps any referral study passed in the intent. goToMobileActivity checks the typed date as
 * month/day/year and computes the age. For ages 18 to 100 it logs an analytics event, stores the
 * date and opens OnboardingEmailActivity; otherwise it shows an error. onResume re-derives the
 * button state from dateText.
 */
package edu.renvedex.eureka.modules.onboarding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.onboarding.BirthDateTextWatcher;
import app.ui.EurekaBaseActivity;
import app.ui.EurekaClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.pojos.referrals.ReferralStudy;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Activity that shows a UI asking user for their date of birth
 */

public class OnboardingBirthDateActivity extends EurekaBaseActivity {

    //Toolbar
    @BindView(R.id.toolbar_teal)
    public Toolbar toolbar_teal;
    @BindView(R.id.toolbar_teal_back_button_imgv)
    public ImageView toolbar_teal_back_button_imgv;
    @BindView(R.id.toolbar_white_title)
    public TextView toolbar_white_title;

    //Screen UI
    @BindView(R.id.next_sign_up_birth_date_btn)
    public Button next_sign_up_birth_date_btn;
    @BindView(R.id.et_dob)
    public EditText et_dob;
    @BindView(R.id.activity_sign_up_first)
    public LinearLayout linearLayout_parent;

    /**
     * Starts empty, so onResume leaves the button disabled until this field holds exactly 8
     * characters.
     */
    public String dateText = "";

    //Defaults
    public static final int DEFAULT_VALUE = 0;

    /**
     * Stays null unless the launching intent carried a referral_study_obj; only then is it
     * forwarded to the email step.
     */
    public ReferralStudy referralStudy = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_birth_date);

        ButterKnife.bind(this, getWindow().getDecorView());

        // Follows the bind call, because linearLayout_parent is null until then.
        rootView = (linearLayout_parent);

        // Alpha 128 out of 255 draws the button at about half opacity alongside its disabled
        // state.
        next_sign_up_birth_date_btn.getBackground().setAlpha(128);
        next_sign_up_birth_date_btn.setEnabled(false);

        toolbar_teal.setElevation(0);
        toolbar_white_title.setVisibility(View.INVISIBLE);
        toolbar_teal_back_button_imgv.setOnClickListener(new EurekaClickListener(this));

        et_dob.addTextChangedListener(new BirthDateTextWatcher(this));

        // An empty stored colour keeps the layout's background; a non-empty one must be a form
        // Color.parseColor accepts, such as '#RRGGBB', or it throws IllegalArgumentException.
        if (!SharedPrefs.getInstance().getString("referral_study_main_color").isEmpty()) {
            next_sign_up_birth_date_btn.setBackgroundColor(Color.parseColor(SharedPrefs.getInstance().getString("referral_study_main_color")));
        }

        if (getIntent().getParcelableExtra("referral_study_obj") != null) {
            referralStudy = (ReferralStudy) getIntent().getParcelableExtra("referral_study_obj");
        }

        et_dob.requestFocus();
    }

    public void goToMobileActivity(View view) {

        // Exactly 10 characters fits mm/dd/yyyy with both slashes, e.g. '07/04/1990'; any other
        // length goes straight to the invalid-date error.
        if (et_dob.getText().toString().length() == 10) {

            //Check that dob is valid
            String dateString = et_dob.getText().toString();

            String[] dateArray = dateString.split("/");

            // Fewer than three parts means fewer than two slashes, e.g. '07041990/1' splits into
            // two parts.
            if (dateArray.length < 3) {
                showError(getString(R.string.onboarding_dob_error_invalid_date));
                return;
            }

            String month = dateArray[0];
            String day = dateArray[1];
            String year = dateArray[2];

            // Rebuilding from the first three parts drops anything after a third slash, e.g.
            // '1/2/3/4567' becomes '1/2/3'.
            dateString = month + "/" + day + "/" + year;
            DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            // Non-lenient parsing rejects out-of-range fields such as month 13 or February 30 with
            // a ParseException instead of rolling them into the next month.
            sdf.setLenient(false);

            try {
                // A non-numeric part throws NumberFormatException here, which the outer catch
                // turns into the invalid-date error.
                int year_int = Integer.parseInt(year);
                int month_int = Integer.parseInt(month);
                int day_int = Integer.parseInt(day);
                GregorianCalendar cal = new GregorianCalendar();
                int year_now = cal.get(Calendar.YEAR);
                int month_now = cal.get(Calendar.MONTH) + 1; //zero indexed
                int day_now = cal.get(Calendar.DAY_OF_MONTH);
                cal.set(year_int, month_int, day_int);
                // Whole years of age: the year difference, less one if this year's birthday is
                // still ahead. Born 12/20/2000 with today 06/01/2024 gives 2024 - 2000 = 24, and
                // month 6 < 12 gives 23.
                int age = (year_now - year_int);
                if (month_now < month_int) {
                    --age;
                } else if (month_now == month_int && day_now < day_int) {
                    --age;
                }

                try {
                    // Parsed only for validation and the result is discarded; the age checks below
                    // run only when this does not throw.
                    sdf.parse(dateString);

                    // Over 100 counts as an invalid date and under 18 as too young, so accepted
                    // ages are 18 through 100 inclusive.
                    if (age > 100) {

                        showError(getString(R.string.onboarding_dob_error_invalid_date));
                    } else if (age < 18) {

                        showError(getString(R.string.onboarding_dob_error_too_young));
                    } else {

                        Analytics analytics = Analytics.with(this);
                        Properties properties = new Properties();
                        properties.putValue("category_id", 1);
                        properties.putValue("category_name", "registration");
                        properties.putValue("position", 3);

                        analytics.track("EnterBirthday_NextClicked", properties, null);

                        // saveString takes the value before the key; the stored value is the
                        // rebuilt month/day/year string.
                        SharedPrefs.getInstance().saveString(dateString, "SIGN_UP_DATE_OF_BIRTH");

                        //All required validations finished. Proceed to next step in onboarding
                        Intent goToEmailIntent = new Intent(this, OnboardingEmailActivity.class);

                        // The study reaches the email step only when one arrived with this
                        // screen's intent.
                        if (referralStudy != null) {
                            goToEmailIntent.putExtra("referral_study_obj", referralStudy);
                        }

                        startActivity(goToEmailIntent);
                    }

                } catch (ParseException e) {
                    // Reached for dates whose fields parse as numbers but do not form a real
                    // calendar date.
                    showError(getString(R.string.onboarding_dob_error_invalid_date));
                }

            } catch (NumberFormatException e) {
                // Reached when month, day or year is not an integer.
                showError(getString(R.string.onboarding_dob_error_invalid_date));
            }

        } else {

            // Reached for any entry whose length is not 10, including an empty field.
            showError(getString(R.string.onboarding_dob_error_invalid_date));
        }

    }

    @Override
    public void onResume() {

        super.onResume();

        // Exactly 8 characters enables the button at full opacity; anything else disables it at
        // half opacity, matching the state set in onCreate.
        if (dateText.length() == 8) {
            next_sign_up_birth_date_btn.getBackground().setAlpha(255);
            next_sign_up_birth_date_btn.setEnabled(true);
        } else {
            next_sign_up_birth_date_btn.getBackground().setAlpha(128);
            next_sign_up_birth_date_btn.setEnabled(false);
        }
    }
}
