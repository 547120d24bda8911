/*
 * Drives sign-up reached through the sign-in screen's link, with the form shaped by the
 * Signup_Options setting and a city list fetched from the server. setUp fixes which fields are
 * visible and mandatory. open() and fromSignIn() chain splash, sign-in and sign-up, and wait until
 * the city spinner is filled. fill() puts a valid form in place, so each test can then blank one
 * field. The guest test adds a dashboard and profile hop first. It then completes the OTP screen
 * to show that signing up turns the stored guest into a logged-in user with the same id.
 */
package com.brisavan.base.login.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.login.otp.OTPActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.splash.SplashActivity;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sign-up from the sign-in screen: the fields the Signup_Options setting asks for, a city from the server, then OTP. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private StoreServer server;

    @Before
    public void setUp() {
        server = StoreTests.server();
        // Name, Mobile Number, City and GSTIN are mandatory and visible. Email is visible but
        // optional, and Company Name is hidden. The visibility assertions and the refusal test
        // depend on exactly this list.
        server.setSetting("Signup_Options", true, "[{\"fieldName\":\"Name\",\"mandatory\":1,\"visible\":1},"
                + "{\"fieldName\":\"Mobile Number\",\"mandatory\":1,\"visible\":1},{\"fieldName\":\"Email\",\"mandatory\":0,\"visible\":1},"
                + "{\"fieldName\":\"City\",\"mandatory\":1,\"visible\":1},{\"fieldName\":\"GSTIN\",\"mandatory\":1,\"visible\":1},"
                + "{\"fieldName\":\"Company Name\",\"mandatory\":0,\"visible\":0}]");
    }

    private SignUpActivity open() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen's started intent becomes the sign-in screen's launch intent inside
        // fromSignIn.
        return fromSignIn(StoreTests.nextStarted());
    }

    /**
     * Takes whatever intent started the sign-in screen, so it serves both the splash path and the
     * guest path from the dashboard's profile row.
     */
    private SignUpActivity fromSignIn(Intent intent) {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, intent).setup().get();
        signIn.binding.tvUserSignUp.performClick();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, StoreTests.nextStarted()).setup().get();
        // Waits until the city spinner holds 5 entries from the server. Selecting a position
        // before then would work against an incomplete adapter.
        StoreTests.await(() -> signUp.binding.spUserCity.getCount() == 5);
        return signUp;
    }

    /**
     * Number, e-mail and GSTIN are always the same valid values; only the name and the spinner
     * position vary. A test can therefore refuse one field at a time and later expect the user
     * under that fixed number.
     */
    private static void fill(SignUpActivity s, String name, int city) {
        s.binding.etUserName.setText(name);
        s.binding.etCellNo.setText("9123456789");
        s.binding.etEmail.setText("ravi@example.com");
        s.binding.etGSTin.setText("27ABCDE1234F1Z5");
        s.binding.spUserCity.setSelection(city);
    }

    @Test
    public void visibleFieldsAndCityMakeTheUserAndOpenOtp() {
        SignUpActivity s = open();
        assertEquals(View.GONE, s.binding.tilUserCompanyName.getVisibility());
        assertEquals(View.VISIBLE, s.binding.tilGSTIN.getVisibility());
        fill(s, "Ravi Kumar", 2);
        s.binding.btnSignUp.performClick();
        Intent otp = StoreTests.nextStarted();
        assertEquals(OTPActivity.class.getName(), otp.getComponent().getClassName());
        // The value 1 marks the sign-up path, unlike the 2 that SignInTest expects from sign-in.
        assertEquals(1, otp.getIntExtra("isFromScreen", 0));
        assertEquals("9123456789", otp.getStringExtra("mobileNumber"));
        JsonObject user = server.userByCellnumber("9123456789");
        assertEquals(otp.getStringExtra("userId"), user.get("id").getAsString());
        assertEquals("Ravi Kumar", user.get("username").getAsString());
        assertEquals("27ABCDE1234F1Z5", user.get("gstin").getAsString());
        // Spinner position 2 must resolve to this city id in the created user row.
        assertEquals("50000000-0000-4000-8000-000000000002", user.get("cityId").getAsString());
        // With no guest in play, sign-up creates the user with a POST to users.
        assertEquals("POST", server.lastRequest("users").method);
    }

    @Test
    public void missingMandatoryFieldIsRefused() {
        SignUpActivity s = open();
        // Three refusals in turn: an empty name, the spinner at position 0, then an empty GSTIN.
        // None of them may create the user.
        fill(s, "", 2);
        s.binding.btnSignUp.performClick();
        fill(s, "Ravi Kumar", 0);
        s.binding.btnSignUp.performClick();
        fill(s, "Ravi Kumar", 2);
        s.binding.etGSTin.setText("");
        s.binding.btnSignUp.performClick();
        assertNull(server.userByCellnumber("9123456789"));
        s.binding.etGSTin.setText("27ABCDE1234F1Z5");
        s.binding.btnSignUp.performClick();
        StoreTests.nextStarted();
        // Counts every recorded request on /api/users. Exactly one means the three refused clicks
        // sent nothing and only the valid click did.
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("/api/users")).count());
    }

    @Test
    public void guestReachesDashboardAndSignUpConvertsTheGuest() {
        // OPEN_STORE lets the splash screen go straight to the dashboard as a guest, and the
        // guest's id is then read back from guest_uuid.
        server.setSetting("OPEN_STORE", true, null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class, StoreTests.nextStarted()).setup().get();
        String guest = PrefHelper.getInstance().getString("guest_uuid", "");
        // Waits for the dashboard's commoncounters call so its loading has finished before the
        // profile tab is selected.
        StoreTests.await(() -> server.lastRequest("commoncounters") != null);
        dashboard.bottomNavigation.setSelectedItemId(R.id.menu_profile);
        StoreTests.await(() -> dashboard.findViewById(R.id.llMyProfile) != null);
        dashboard.findViewById(R.id.llMyProfile).performClick();
        SignUpActivity s = fromSignIn(StoreTests.nextStarted());
        fill(s, "Ravi Kumar", 2);
        s.binding.btnSignUp.performClick();
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, StoreTests.nextStarted()).setup().get();
        // With a guest present, sign-up PATCHes the guest's user row instead of POSTing a new one,
        // so the new user keeps the guest's id.
        assertEquals("PATCH", server.lastRequest("users/" + guest).method);
        assertEquals(guest, server.userByCellnumber("9123456789").get("id").getAsString());
        // The code is issued asynchronously under the signupotp key, so the test waits for it
        // before splitting its four digits across the four fields.
        StoreTests.await(() -> server.pendingOtp(guest, "signupotp") != null);
        String code = server.pendingOtp(guest, "signupotp");
        otp.binding.etOne.setText(code.substring(0, 1));
        otp.binding.etTwo.setText(code.substring(1, 2));
        otp.binding.etThree.setText(code.substring(2, 3));
        otp.binding.etFour.setText(code.substring(3));
        otp.binding.btnLogin.performClick();
        assertEquals(MainDashboardActivity.class.getName(), StoreTests.nextStarted().getComponent().getClassName());
        // After the code is verified, the guest flag is false, islogin is true, and the user id
        // kept in UserModel is still the guest's id.
        assertFalse(PrefHelper.getInstance().getBoolean("is_guest_mode", true));
        assertTrue(PrefHelper.getInstance().getBoolean("islogin", false));
        assertEquals(guest, UserModel.getInstance().getUserId().toString());
    }
}
