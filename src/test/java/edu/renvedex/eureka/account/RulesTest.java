/*
 * Checks the rules that sign-up and reset rest on: a birth date giving an age from 18 to 100 with
 * no month or day of 00, phone numbers and security codes judged by the server, and a
 * four-character password minimum. That minimum is checked on both the sign-up step and the
 * new-password page. Each test except the phone one starts its screen directly with an intent.
 */
package edu.renvedex.eureka.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import edu.renvedex.eureka.modules.login.NewPasswordInputFragment;
import edu.renvedex.eureka.modules.onboarding.OnboardingBirthDateActivity;
import edu.renvedex.eureka.modules.onboarding.OnboardingPasswordActivity;
import edu.renvedex.eureka.modules.welcome.SplashScreenActivity;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.DynamicLinkDataSingleton;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.Store;

/** The rules the account jobs rest on: the age range, the phone and code checks, password lengths. */
public class RulesTest extends AppTest {

    @After
    public void forgetLink() {
        DynamicLinkDataSingleton.getInstance().clearParameter();
    }

    private void birthDate(LocalDate date) {
        // The field is typed in MMddyyyy order, so the date is formatted that way first; for
        // example, 9 March 1990 becomes 03091990.
        app.type("et_dob", date.format(DateTimeFormatter.ofPattern("MMddyyyy"))).click("next_sign_up_birth_date_btn");
    }

    @Test
    public void birthDatesAreAcceptedFrom18To100YearsOfAge() {
        LocalDate today = LocalDate.now();
        app.start(new Intent(RuntimeEnvironment.getApplication(), OnboardingBirthDateActivity.class));
        // 101 years back is past the upper limit and is refused as an invalid date, not as too
        // young.
        birthDate(today.minusYears(101));
        Accounts.shows(app, "Please enter a valid date of birth.");
        // One day short of 18 is refused with the age message, and nothing is saved, so the empty
        // stored date below covers both refusals.
        birthDate(today.minusYears(18).plusDays(1));
        Accounts.shows(app, "You must be at least 18 years old to join.");
        assertEquals("", SharedPrefs.getInstance().getString("SIGN_UP_DATE_OF_BIRTH"));

        // Exactly 18 years today passes, moves on to the email step and is saved in MM/dd/yyyy
        // form.
        birthDate(today.minusYears(18));
        Accounts.on(app, "OnboardingEmailActivity");
        assertEquals(today.minusYears(18).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")),
                SharedPrefs.getInstance().getString("SIGN_UP_DATE_OF_BIRTH"));
    }

    @Test
    public void aBirthDateWithMonthOrDayZeroIsRefused() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), OnboardingBirthDateActivity.class));
        // The field caps a day past the month's end (02/30 becomes 02/28) but lets a month or day of 00 through.
        app.type("et_dob", "00101990").click("next_sign_up_birth_date_btn");
        Accounts.shows(app, "Please enter a valid date of birth.");
        Accounts.on(app, "OnboardingBirthDateActivity");
        app.type("et_dob", "02001990").click("next_sign_up_birth_date_btn");
        Accounts.on(app, "OnboardingBirthDateActivity");
        assertEquals("", SharedPrefs.getInstance().getString("SIGN_UP_DATE_OF_BIRTH"));
    }

    @Test
    public void anInvalidPhoneAndAWrongCodeShowTheServersErrorsAndOnlySevenCharactersAreSent() throws Exception {
        // Saving this status makes launch resume sign-up at the phone step, as atPhoneStep in
        // SignUpStepsTest also does.
        SharedPrefs.getInstance().saveInt(2001, "ONBOARDING_PHONE_STATUS");
        // A 16-digit number is sent anyway, and the screen shows the server's error text for it.
        app.launch().settle().type("mobile_number_etxt", "1234567890123456").click("next_sign_up_second_btn");
        Accounts.shows(app, "Phone number is invalid");

        String phone = Accounts.phone();
        app.type("mobile_number_etxt", phone).click("next_sign_up_second_btn");
        Accounts.on(app, "OnboardingSecurityCodeActivity");
        String code = Accounts.routes().codeSentTo(phone, 239);
        // Changes only the first digit, to 2 if it was 1 and to 1 otherwise, so the wrong code
        // differs from the real one in exactly one place.
        String wrong = code.charAt(0) == '1' ? "2" + code.substring(1) : "1" + code.substring(1);
        // After only the first six characters are typed, the server's code must be unchanged,
        // which the next line checks.
        app.type("security_code_txt", code.substring(0, 6));
        assertEquals(code, Accounts.routes().codeSentTo(phone, 239));
        app.type("security_code_txt", wrong);
        Accounts.shows(app, "The code you entered is incorrect");
        Accounts.on(app, "OnboardingSecurityCodeActivity");
    }

    @Test
    public void passwordsNeedFourCharacters() throws Exception {
        app.start(new Intent(RuntimeEnvironment.getApplication(), OnboardingPasswordActivity.class));
        app.type("text_input_password_toggle_etxt", "abc");
        assertFalse(app.view("next_sign_up_mobile_btn").isEnabled());
        app.type("text_input_password_toggle_etxt", "abcd");
        assertTrue(app.view("next_sign_up_mobile_btn").isEnabled());

        // The same four-character minimum is then checked on the reset page, reached through a
        // reset link as in PasswordResetTest.
        Store.User u = Accounts.registered();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/?reset_password_token="
                + Accounts.routes().resetLink(u.id)));
        link.setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        app.start(link).settle();
        NewPasswordInputFragment page = Accounts.page(app.current());
        page.binding.passwordEditText.setText("abc");
        page.binding.submitButton.performClick();
        app.settle();
        Accounts.shows(app, "Passwords need to be at least 4 characters long.");
        // The refused reset leaves the password the user was registered with.
        assertEquals("secret1", u.password);
    }
}
