package edu.renvedex.eureka.account;

import static org.junit.Assert.assertTrue;

import edu.renvedex.eureka.testing.AppTest;

import org.junit.Test;

import standin.server.Store;

/** A session the server no longer knows sends the user to sign in again. */
public class SessionTest extends AppTest {

    @Test
    public void aRefusedSessionOpensSignIn() throws Exception {
        Store.User u = Accounts.signedIn(Accounts.registered());
        Accounts.store().newSession(u);
        app.launch().settle();
        assertTrue(app.visited().toString(), app.visited().contains("LoginActivity"));
    }
}
