/*
 * Drives the sign-in screen under Robolectric and checks two things after each click: the intent
 * that opens the OTP screen, and the request the StoreServer records for users/login. Each test
 * first runs the splash screen and builds SignInActivity from the intent the splash started. It
 * then types into the binding and clicks login. Finally it reads the next started intent and
 * queries the server for the recorded request and the matching user row.
 */
package com.brisavan.base.login.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brisavan.base.StoreTests;
import com.brisavan.base.login.otp.OTPActivity;
import com.brisavan.base.splash.SplashActivity;
import com.brisavan.stub.StoreServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-in from the launcher: the number (or e-mail) goes to POST users/login and the OTP screen opens. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Held per test so assertions can read the server's recorded requests and user rows after the
     * activity has talked to it.
     */
    private StoreServer server;

    @Before
    public void setUp() {
        server = StoreTests.server();
    }

    /**
     * The splash screen runs first, and its started intent is handed to SignInActivity unchanged,
     * so the sign-in screen gets the extras a real launch from the splash would give it.
     */
    private SignInActivity open() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Robolectric.buildActivity(SignInActivity.class, StoreTests.nextStarted()).setup().get();
    }

    @Test
    public void mobileNumberOpensOtp() {
        SignInActivity signIn = open();
        signIn.binding.etMobile.setText("9876543210");
        signIn.binding.btnLogin.performClick();
        Intent otp = StoreTests.nextStarted();
        assertEquals(OTPActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("9876543210", otp.getStringExtra("mobileNumber"));
        // The userId extra must equal the id of the user row the server already holds for that
        // number, so the OTP screen is tied to an existing user.
        assertEquals(server.userByCellnumber("9876543210").get("id").getAsString(), otp.getStringExtra("userId"));
        // The value 2 marks the sign-in path; SignUpTest expects 1 from the sign-up path, so the
        // OTP screen can tell the two apart.
        assertEquals(2, otp.getIntExtra("isFromScreen", 0));
        assertTrue(server.lastRequest("users/login").body.contains("\"cellnumber\":\"9876543210\""));
    }

    @Test
    public void emailWhenTenantSaysSo() {
        // The tenant flag is set before open() builds the activity, so the screen starts in e-mail
        // mode and the login request carries an email key instead of cellnumber.
        server.setSetting("TENANT_CONFIG", true, "{\"isEmailBasedLogin\":true}");
        SignInActivity signIn = open();
        signIn.binding.etEmail.setText("asha@example.com");
        // A filled e-mail alone enables the button; no mobile number is needed in this mode.
        assertTrue(signIn.binding.btnLogin.isEnabled());
        signIn.binding.btnLogin.performClick();
        Intent otp = StoreTests.nextStarted();
        assertEquals("asha@example.com", otp.getStringExtra("email"));
        assertTrue(server.lastRequest("users/login").body.contains("\"email\":\"asha@example.com\""));
    }

    @Test
    public void shortOrEmptyNumberIsRefused() {
        SignInActivity signIn = open();
        // Five digits is too short, so the button stays disabled and the field's layout shows an
        // error. An empty field also keeps the button disabled, and no users/login request is ever
        // recorded.
        signIn.binding.etMobile.setText("98765");
        assertFalse(signIn.binding.btnLogin.isEnabled());
        assertNotNull(signIn.binding.tilMobile.getError());
        signIn.binding.etMobile.setText("");
        assertFalse(signIn.binding.btnLogin.isEnabled());
        assertNull(server.lastRequest("users/login"));
    }
}
