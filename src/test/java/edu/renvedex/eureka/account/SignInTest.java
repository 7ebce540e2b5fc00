/*
 * Signs in against the test server and checks what the app stores. One test signs in by email;
 * another signs in by phone, where the country picked from the list is sent with the number and
 * saved. A third test makes the country lookup fail while the sign-in screen opens, and the phone
 * sign-in still succeeds with the registered user's country.
 */
package edu.renvedex.eureka.account;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import edu.renvedex.eureka.testing.AppTest;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;

import standin.server.Store;

/** Sign in with email, or phone, country and password. */
public class SignInTest extends AppTest {

    @Test
    public void signInWithEmailStoresTheSessionAndOpensHome() throws Exception {
        Store.User u = Accounts.registered();
        app.launch().settle().click("log_in_btn")
                .type("email_or_mobile_txt", u.email)
                .type("password_txt", "secret1")
                .click("log_in_btn");
        Accounts.on(app, "HomeActivity");
        assertEquals(u.jti, SharedPrefs.getInstance().getString("JTI"));
        assertEquals("Ada", SharedPrefs.getInstance().getString("USER_FIRST_NAME"));
    }

    @Test
    public void signInWithPhoneSendsTheChosenCountryAndAWrongPasswordShowsTheServersError() throws Exception {
        Store.User u = Accounts.registered();
        // Sets the user's country on the server to 39; the row at list position 5 is picked below,
        // and 39 is then expected as the saved country code.
        u.countryId = "39";
        app.launch().settle().click("log_in_btn")
                .type("email_or_mobile_txt", u.phone)
                .click("country_code_layout");
        RecyclerView countries = (RecyclerView) app.view("country_code_recycler_view");
        countries.findViewHolderForAdapterPosition(5).itemView.performClick();
        app.settle().type("password_txt", "wrong").click("log_in_btn");
        // The wrong password keeps the app on the sign-in screen and shows the server's error
        // text.
        Accounts.on(app, "LoginActivity");
        Accounts.shows(app, "Invalid login or password.");

        app.type("password_txt", "secret1").click("log_in_btn");
        Accounts.on(app, "HomeActivity");
        assertEquals(u.jti, SharedPrefs.getInstance().getString("JTI"));
        assertEquals(39, SharedPrefs.getInstance().getInt("USER_PHONE_COUNTRY_CODE"));
    }

    @Test
    public void aCountryLookupThatFailsOnOpeningKeepsTheUnitedStatesForAPhoneSignIn() throws Exception {
        Store.User u = Accounts.registered();
        app.launch().settle();
        // The server cannot be reached while the sign-in screen opens and looks up the countries.
        String url = SharedPrefs.getInstance().getString("API_ENV_URL");
        // Binding port 0 lets the system pick a free loopback port, and closing the socket at the
        // end of the try leaves nothing listening there, so requests to it fail.
        int closedPort;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = s.getLocalPort();
        }
        SharedPrefs.getInstance().saveString("http://127.0.0.1:" + closedPort + "/", "API_ENV_URL");
        app.click("log_in_btn");
        Accounts.on(app, "LoginActivity");
        // The working URL is put back once the screen has opened, so only the country lookup met
        // the closed port.
        SharedPrefs.getInstance().saveString(url, "API_ENV_URL");

        app.type("email_or_mobile_txt", u.phone).type("password_txt", "secret1").click("log_in_btn");
        Accounts.on(app, "HomeActivity");
        // The country stays 239, the value the registered user was created with.
        assertEquals(239, SharedPrefs.getInstance().getInt("USER_PHONE_COUNTRY_CODE"));
    }
}
