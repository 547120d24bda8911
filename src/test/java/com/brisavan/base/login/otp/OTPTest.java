/*
 * Exercises the OTP screen as sign-in and sign-up open it, chaining splash, sign-in or sign-up,
 * and OTP through each started intent. The server makes each code, and the test reads the pending
 * code from the server. It then types the code into four one-digit fields or delivers it in an SMS
 * Retriever broadcast. A wrong code leaves the user signed out. A resend after the timer plus an
 * SMS code signs the user in, and the server clears the used code. A sign-up that needs admin
 * approval is left pending and sent back to sign-in.
 */
package com.brisavan.base.login.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brisavan.base.StoreTests;
import com.brisavan.base.bean.AuthModel;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.login.signup.SignUpActivity;
import com.brisavan.base.splash.SplashActivity;
import com.brisavan.stub.StoreServer;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The OTP screen as sign-in opens it: the server makes the code, an SMS brings it, a right code signs the user in. */
@RunWith(RobolectricTestRunner.class)
public class OTPTest {

    private static final String ASHA = "40000000-0000-4000-8000-000000000001";
    private StoreServer server;

    @Before
    public void setUp() {
        server = StoreTests.server();
    }

    /**
     * Each screen is built from the intent the previous one started, so the OTP screen gets
     * exactly the extras sign-in gives it.
     */
    private OTPActivity openFromSignIn() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, StoreTests.nextStarted()).setup().get();
        signIn.binding.etMobile.setText("9876543210");
        signIn.binding.btnLogin.performClick();
        return Robolectric.buildActivity(OTPActivity.class, StoreTests.nextStarted()).setup().get();
    }

    /**
     * The code must have at least 4 characters. The last field takes everything from index 3 on.
     */
    private static void type(OTPActivity otp, String code) {
        otp.binding.etOne.setText(code.substring(0, 1));
        otp.binding.etTwo.setText(code.substring(1, 2));
        otp.binding.etThree.setText(code.substring(2, 3));
        otp.binding.etFour.setText(code.substring(3));
    }

    /** The SMS as SMS Retriever delivers it to the app. */
    private static void sms(String text) {
        // A successful SMS Retriever broadcast. The app has to find the code inside the message
        // text itself.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is " + text + "\nFA+9qCX9VSu"));
    }

    @Test
    public void wrongCodeRefusedResendAndSmsCodeSignsIn() {
        OTPActivity otp = openFromSignIn();
        StoreTests.await(() -> server.pendingOtp(ASHA, "signinotp") != null);
        String first = server.pendingOtp(ASHA, "signinotp");
        // Adding 1 modulo 10000 and zero-padding always gives a different 4-digit code: 0999
        // becomes 1000, and 9999 becomes 0000.
        type(otp, String.format("%04d", (Integer.parseInt(first) + 1) % 10000));
        otp.binding.btnLogin.performClick();
        // Waits for the verify request and for the screen to clear its fields, which it does after
        // the refusal.
        StoreTests.await(() -> server.lastRequest("usermetaauths/verifyOtp") != null && otp.binding.etFour.getText().length() == 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // No activity was started and no user model exists, so the wrong code signed no one in.
        assertNull(UserModel.getInstance());

        // Advancing the main looper 66 seconds runs out the resend timer, which enables the resend
        // link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(66));
        assertTrue(otp.binding.tvResendCode.isEnabled());
        // Clearing the requests makes the sendOtp check below match only the resend.
        server.clearRequests();
        otp.binding.tvResendCode.performClick();
        StoreTests.await(() -> server.lastRequest("usermetaauths/sendOtp") != null && server.pendingOtp(ASHA, "signinotp") != null);
        String code = server.pendingOtp(ASHA, "signinotp");

        // No typing is needed here: the broadcast alone leads to verification and the dashboard.
        sms(code);
        Intent next = StoreTests.nextStarted();
        assertEquals(MainDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PrefHelper.getInstance().getBoolean("islogin", false));
        assertEquals(ASHA, UserModel.getInstance().getUserId().toString());
        // Sign-in copies the user's API token into the auth model.
        assertEquals(UserModel.getInstance().getUserApiToken(), AuthModel.getInstance().getUserApiToken());
        // A verified code is used up on the server.
        assertNull(server.pendingOtp(ASHA, "signinotp"));
    }

    @Test
    public void signUpAwaitingAdminReturnsToSignIn() {
        // With admin approval on, a new user's status stays PENDING after the OTP check.
        server.setSetting("ADMINAPPROVE", true, null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, StoreTests.nextStarted()).setup().get();
        signIn.binding.tvUserSignUp.performClick();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, StoreTests.nextStarted()).setup().get();
        signUp.binding.etUserName.setText("Ravi Kumar");
        signUp.binding.etCellNo.setText("9123456789");
        signUp.binding.btnSignUp.performClick();
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, StoreTests.nextStarted()).setup().get();
        // The new user's id is read from the OTP screen because the server assigns it during
        // sign-up.
        String id = otp.userId.toString();
        StoreTests.await(() -> server.pendingOtp(id, "signupotp") != null);
        type(otp, server.pendingOtp(id, "signupotp"));
        otp.binding.btnLogin.performClick();
        // The code was verified and consumed, yet no screen starts straight away.
        StoreTests.await(() -> server.pendingOtp(id, "signupotp") == null && otp.binding.etFour.getText().length() == 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("PENDING", server.userByCellnumber("9123456789").get("userstatus").getAsString());
        assertFalse(PrefHelper.getInstance().getBoolean("islogin", false));
        // Five seconds later the screen sends the pending user back to sign-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(SignInActivity.class.getName(), StoreTests.nextStarted().getComponent().getClassName());
    }
}
