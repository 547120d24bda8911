/*
 * Starts the splash screen with no network, or with the server down, and checks two things. The
 * launcher's calls must stop behind a dialog that has a Retry button, and Retry must send them
 * again only once they can get through. After the retry succeeds, the app must go on to
 * SignInActivity. Each test resets the server through StoreTests.server() first, so requests()
 * only holds this test's calls.
 */
package com.brisavan.base.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.splash.SplashActivity;
import com.brisavan.stub.StoreServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's calls made offline, or to a server that can't be reached, wait behind a retry screen; Retry sends them again. */
@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    private StoreServer server;

    @Before
    public void setUp() {
        server = StoreTests.server();
    }

    /** The full-screen retry screen that shows, or null. */
    private static Dialog retryScreen() {
        // Shown dialogs stay in the shadow's list after they close, so isShowing picks out the
        // live one. The Retry button marks it as the retry screen.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.btnRetry) != null) return d;
        return null;
    }

    @Test
    public void offlineTheCallsWaitForRetryOnceOnline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network is saved before it is cleared so the same object can be put back
        // later in the test.
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager connectivity = shadowOf(manager);
        connectivity.setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Offline, nothing goes to a background thread, so running the main looper once is enough
        // for the dialog to appear.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog screen = retryScreen();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_no_internet_desc),
                ((TextView) screen.findViewById(R.id.tvMessage)).getText().toString());
        screen.findViewById(R.id.btnRetry).performClick();   // still offline
        assertTrue(screen.isShowing());
        // No request reached the server while offline, even after a tap on Retry.
        assertTrue(server.requests().isEmpty());

        connectivity.setActiveNetworkInfo(online);
        screen.findViewById(R.id.btnRetry).performClick();
        assertFalse(screen.isShowing());
        assertEquals(SignInActivity.class.getName(), StoreTests.nextStarted().getComponent().getClassName());
    }

    @Test
    public void anUnreachableServerShowsTheErrorAndRetrySendsTheCallsAgain() {
        server.setDown(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Here the failure comes back from a network thread, so the test waits on await instead of
        // idling once.
        StoreTests.await(() -> retryScreen() != null);
        Dialog screen = retryScreen();
        // Only a non-empty message is required, since the error text depends on how the connection
        // failed.
        assertFalse(((TextView) screen.findViewById(R.id.tvMessage)).getText().toString().isEmpty());

        server.setDown(false);
        screen.findViewById(R.id.btnRetry).performClick();
        assertFalse(screen.isShowing());
        assertEquals(SignInActivity.class.getName(), StoreTests.nextStarted().getComponent().getClassName());
    }
}
