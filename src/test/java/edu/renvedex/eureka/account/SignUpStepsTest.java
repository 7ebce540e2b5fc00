/*
 * Covers the sign-up steps around the phone: resending the security code, a phone or email that is
 * already registered, and the test-user button that makes an account at once. The first two tests
 * resume sign-up at the phone step by saving the phone status and number before launch. Codes are
 * read back from the test server by phone and country id.
 */
package edu.renvedex.eureka.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import edu.renvedex.eureka.modules.onboarding.OnboardingEmailActivity;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.Store;

/** Resend the code, an already registered account, the test user. */
public class SignUpStepsTest extends AppTest {

    /** The sign-up resumed at the phone step (where the splash sends a user who left there). */
    private void atPhoneStep(String phone) {
        // With this status saved, launch goes straight to the phone step, already holding the
        // saved number, so next can be pressed without typing.
        SharedPrefs.getInstance().saveInt(2001, "ONBOARDING_PHONE_STATUS");
        SharedPrefs.getInstance().saveString(phone, "SIGN_UP_MOBILE_NUMBER");
        app.launch().settle();
        Accounts.on(app, "OnboardingPhoneVerificationActivity");
    }

    @Test
    public void resendTextsANewCodeAndOnlyTheNewOneIsAccepted() throws Exception {
        String phone = Accounts.phone();
        atPhoneStep(phone);
        app.click("next_sign_up_second_btn");
        Accounts.on(app, "OnboardingSecurityCodeActivity");
        String first = Accounts.routes().codeSentTo(phone, 239);
        // A resend must change the code on the server. The old code is then refused, and only the
        // new one moves on to the password step, where the status becomes 2002.
        app.click("security_code_info_txt");
        Accounts.shows(app, "We texted you a new code.");
        String second = Accounts.routes().codeSentTo(phone, 239);
        assertNotEquals(first, second);

        app.type("security_code_txt", first);
        Accounts.on(app, "OnboardingSecurityCodeActivity");
        app.type("security_code_txt", second);
        Accounts.on(app, "OnboardingPasswordActivity");
        assertEquals(2002, SharedPrefs.getInstance().getInt("ONBOARDING_PHONE_STATUS"));
    }

    @Test
    public void aRegisteredPhoneOrEmailLeadsToTheAlreadyRegisteredScreen() throws Exception {
        Store.User u = Accounts.registered();
        atPhoneStep(u.phone);
        app.click("next_sign_up_second_btn");
        Accounts.on(app, "OnboardingAlreadyRegisteredActivity");
        // The already-registered screen must show the phone's +1 prefix, and its log-in button
        // leads to the sign-in screen.
        Accounts.shows(app, "+1");
        app.click("log_in_with");
        Accounts.on(app, "LoginActivity");

        // The email step is started on its own; the registered email typed in upper case still
        // counts as taken.
        app.start(new Intent(RuntimeEnvironment.getApplication(), OnboardingEmailActivity.class))
                .type("email", u.email.toUpperCase()).click("next_sign_up_first_btn");
        Accounts.on(app, "OnboardingAlreadyRegisteredActivity");
        Accounts.shows(app, "That email address is already registered.");
    }

    @Test
    public void theTestUserButtonCreatesAnAccountAndCopiesItsEmail() throws Exception {
        app.launch().settle().click("sign_up_btn").click("get_choppa_btn");
        Accounts.on(app, "OnboardingChooseYourCauses");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The button copies the new account's email to the clipboard; that email finds the
        // server's user, whose id and session the app must have saved.
        String email = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        Store.User u = Accounts.store().byEmail(email);
        assertEquals("Test", u.firstName);
        assertEquals(u.jti, SharedPrefs.getInstance().getString("JTI"));
        assertEquals(String.valueOf(u.id), SharedPrefs.getInstance().getString("USER_ID"));
    }
}
