/*
 * Checks the drawer's logout path. logOut() signs in, runs the splash screen so that it starts the
 * dashboard, builds the dashboard from that intent, confirms the logout dialog, and checks the
 * server call and the cleared user state before returning the next screen's intent. The two tests
 * differ only in the server's OPEN_STORE setting, which decides whether a signed-out user lands on
 * sign-in or in guest mode.
 */
package com.brisavan.base.dashboard.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.brisavan.base.StoreTests;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.splash.SplashActivity;
import com.brisavan.stub.StoreServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Logout from the dashboard's drawer: POST users/logout, the stored user is cleared, then sign-in or the guest store. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private StoreServer server;

    @Before
    public void setUp() {
        server = StoreTests.server();
    }

    private Intent logOut() {
        StoreTests.signIn(server);
        // The splash screen runs first so the dashboard gets the intent and stored configuration
        // that a real start produces.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class, StoreTests.nextStarted()).setup().get();
        dashboard.llLogout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = StoreTests.nextStarted();
        assertEquals("POST", server.lastRequest("users/logout").method);
        assertNull(UserModel.getInstance());
        // The default is true, so this passes only if islogin was written false.
        assertFalse(PrefHelper.getInstance().getBoolean("islogin", true));
        return next;
    }

    @Test
    public void logoutReturnsToSignIn() {
        Intent next = logOut();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The default is true here too, so guest mode must have been stored off.
        assertFalse(PrefHelper.getInstance().getBoolean("is_guest_mode", true));
    }

    @Test
    public void logoutWithOpenStoreRestartsAsGuest() {
        server.setSetting("OPEN_STORE", true, null);
        Intent next = logOut();
        assertEquals(MainDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PrefHelper.getInstance().getBoolean("is_guest_mode", false));
        // A new guest uuid must be stored for the restarted guest store.
        assertFalse(PrefHelper.getInstance().getString("guest_uuid", "").isEmpty());
    }
}
