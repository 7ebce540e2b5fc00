/*
 * Drives the reset-password screens against the test server: a link request by email or by phone,
 * the countdown that blocks a second phone request, and refusal of text that is neither. It also
 * opens a reset link through the splash screen. Links arrive as an ACTION_VIEW intent carrying
 * reset_password_token.
 */
package edu.renvedex.eureka.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;

import edu.renvedex.eureka.modules.login.NewPasswordInputFragment;
import edu.renvedex.eureka.modules.login.ResetPasswordMainFragment;
import edu.renvedex.eureka.modules.welcome.SplashScreenActivity;
import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.DynamicLinkDataSingleton;
import edu.renvedex.eureka.utils.SharedPrefs;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.server.Store;

/** Ask for a reset link (and the wait between two), set a new password from the link. */
public class PasswordResetTest extends AppTest {

    @After
    public void forgetLink() {
        // The singleton outlives a test, so a token taken from one test's link is cleared before
        // the next test starts.
        DynamicLinkDataSingleton.getInstance().clearParameter();
    }

    /**
     * Types the email or phone and presses submit through the fragment's binding, then settles so
     * the server's answer is on screen.
     */
    private void askForLink(String emailOrPhone) {
        app.type("email_or_mobile_txt", emailOrPhone);
        ResetPasswordMainFragment page = Accounts.page(app.current());
        page.binding.submitButton.performClick();
        app.settle();
    }

    @Test
    public void forgotPasswordSendsALinkByEmail() throws Exception {
        Store.User u = Accounts.registered();
        app.launch().settle().click("log_in_btn").click("forgot_password_txt");
        Accounts.on(app, "ResetPasswordActivity");
        askForLink(u.email);
        Accounts.shows(app, "Check your email");
        Accounts.shows(app, "We sent a link to reset your password to " + u.email + ".");
    }

    @Test
    public void aSecondRequestWithinTheWaitShowsTheCountdown() throws Exception {
        Store.User u = Accounts.registered();
        app.launch().settle().click("log_in_btn").click("forgot_password_txt");
        askForLink(u.phone);
        Accounts.shows(app, "Check your text messages");

        // Back returns to the request page; asking again for the same phone within the wait shows
        // the countdown and disables submit.
        app.back();
        askForLink(u.phone);
        ResetPasswordMainFragment page = Accounts.page(app.current());
        Accounts.shows(app, "You can ask for another message in ");
        assertFalse(page.binding.submitButton.isEnabled());
    }

    @Test
    public void textThatIsNeitherAnEmailNorAPhoneIsRefusedWithoutAsking() throws Exception {
        app.launch().settle().click("log_in_btn").click("forgot_password_txt");
        askForLink("mary");
        Accounts.on(app, "ResetPasswordActivity");
        Accounts.shows(app, "We could not send the reset message. Please try again.");
        // The stand-in's answer to a request that names no account.
        assertFalse(app.screenText().contains("We couldn't find an account"));
    }

    /**
     * Builds the link the app receives and routes it to SplashScreenActivity, which must lead to
     * the new-password screen.
     */
    private void openLink(String token) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://link.example/?reset_password_token=" + token));
        link.setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        app.start(link).settle();
    }

    @Test
    public void aResetLinkSetsTheNewPasswordAndSignsIn() throws Exception {
        Store.User u = Accounts.registered();
        openLink(Accounts.routes().resetLink(u.id));
        Accounts.on(app, "NewPasswordActivity");
        NewPasswordInputFragment page = Accounts.page(app.current());
        page.binding.passwordEditText.setText("fresh-secret");
        page.binding.submitButton.performClick();
        app.settle();

        Accounts.on(app, "HomeActivity");
        // The server's user object shows the password the app sent, and the saved JTI shows that
        // the reset also signed in.
        assertEquals("fresh-secret", u.password);
        assertEquals(u.jti, SharedPrefs.getInstance().getString("JTI"));
    }

    @Test
    public void aBadLinkShowsTheTokenErrorPage() throws Exception {
        openLink("not-a-token");
        Accounts.on(app, "NewPasswordActivity");
        // An unknown token still opens NewPasswordActivity, but its navigation host shows the
        // token error page instead of the input page.
        assertEquals("TokenErrorFragment", Accounts.page(app.current()).getClass().getSimpleName());
    }
}
