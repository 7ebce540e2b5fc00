/*
 * Signs in through the launch screen and checks the two account gates that follow sign-in: an
 * account with an unverified phone is sent to phone entry and a security-code screen, and an
 * account without an email is sent to an email screen. After the app reaches Home, each test reads
 * the outcome from the test server's store, through the user record and the account routes.
 */
package edu.renvedex.eureka.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.renvedex.eureka.testing.AppTest;

import org.junit.Test;

import standin.server.Store;

/** Verify the phone of a signed-in account, give an email to a phone-only account. */
public class VerificationTest extends AppTest {

    @Test
    public void anUnverifiedPhoneMustBeVerifiedAfterSignInAndAWrongCodeKeepsTheCodeScreen() throws Exception {
        Store.User u = Accounts.unverified();
        String phone = Accounts.phone();
        app.launch().settle().click("log_in_btn")
                .type("email_or_mobile_txt", u.email).type("password_txt", "secret1")
                .click("log_in_btn");
        Accounts.on(app, "OnboardingPhoneVerificationActivity");
        app.type("mobile_number_etxt", phone).click("next_sign_up_second_btn");
        Accounts.on(app, "OnboardingSecurityCodeActivity");
        String code = Accounts.routes().codeSentTo(phone, 239);
        // The wrong code differs from the real one in its first digit only. A leading '1' becomes
        // '2' and anything else becomes '1', so "123456" is typed as "223456" and "456789" as
        // "156789".
        app.type("security_code_txt", code.charAt(0) == '1' ? "2" + code.substring(1) : "1" + code.substring(1));
        Accounts.shows(app, "The code you entered is incorrect");
        Accounts.on(app, "OnboardingSecurityCodeActivity");
        // No button is pressed after typing the right code: the test expects the screen to go on
        // to Home by itself.
        app.type("security_code_txt", code);
        Accounts.on(app, "HomeActivity");
        assertEquals(phone, u.phone);
        assertTrue(Accounts.routes().isPhoneVerified(u.id));
    }

    @Test
    public void aPhoneOnlyAccountGivesAnEmailAndATakenOneIsRefused() throws Exception {
        Store.User taken = Accounts.registered();
        Store.User u = Accounts.registered();
        // Clearing the email before launch makes this a phone-only account, so signing in with the
        // phone number leads to the email step.
        u.email = null;
        String email = Accounts.email("ada");
        app.launch().settle().click("log_in_btn")
                .type("email_or_mobile_txt", u.phone).type("password_txt", "secret1")
                .click("log_in_btn");
        Accounts.on(app, "OnboardingEmailActivity");

        // The first address offered belongs to the other account, so the server refuses it and the
        // app shows its email-required screen.
        app.type("email", taken.email).click("next_sign_up_first_btn");
        Accounts.on(app, "LoginEmailRequiredActivity");
        // Back returns to the email step, where a free address is accepted.
        app.back().type("email", email).click("next_sign_up_first_btn");
        Accounts.on(app, "HomeActivity");
        assertEquals(email, u.email);
    }
}
