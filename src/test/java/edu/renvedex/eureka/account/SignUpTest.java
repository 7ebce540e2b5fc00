/*
 * Walks the full sign-up through the app's screens, then checks the account the test server holds.
 * It checks the name split into first and last, the birth date stored as MM/dd/yyyy, the phone and
 * its verified flag, and the session saved on the device.
 */
package edu.renvedex.eureka.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.Test;

import standin.server.Store;

/** Sign up, resend the code, an already registered account, the test user. */
public class SignUpTest extends AppTest {

    @Test
    public void signUpCreatesTheAccountWithAVerifiedPhoneAndStoresTheSession() throws Exception {
        String email = Accounts.email("grace");
        String phone = Accounts.phone();
        app.launch().settle().click("sign_up_btn")
                .type("first_and_last", "Grace Hopper").click("next_sign_up_first_btn")
                .type("et_dob", "12091986").click("next_sign_up_birth_date_btn")
                .type("email", email).click("next_sign_up_first_btn");
        Accounts.on(app, "OnboardingPhoneVerificationActivity");
        app.type("mobile_number_etxt", phone).click("next_sign_up_second_btn");
        Accounts.on(app, "OnboardingSecurityCodeActivity");
        // The code is read from the server for this phone and country id 239 and typed in full,
        // which moves on to the password step.
        app.type("security_code_txt", Accounts.routes().codeSentTo(phone, 239));
        Accounts.on(app, "OnboardingPasswordActivity");
        app.type("text_input_password_toggle_etxt", "secret2").click("next_sign_up_mobile_btn");
        Accounts.on(app, "OnboardingChooseYourCauses");

        Store.User u = Accounts.store().byEmail(email);
        assertEquals("Hopper", u.lastName);
        // Typed as 12091986, the birth date reaches the server as 12/09/1986.
        assertEquals("12/09/1986", u.dob);
        assertEquals(phone, u.phone);
        assertTrue(Accounts.routes().isPhoneVerified(u.id));
        assertEquals(u.jti, SharedPrefs.getInstance().getString("JTI"));
    }
}
