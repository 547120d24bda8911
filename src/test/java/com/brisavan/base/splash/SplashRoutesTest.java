/*
 * Runs the launcher against the shared test server and checks where it sends the user, based on
 * server settings changed beforehand. By default it fetches colours, languages and the profile
 * picture container, then goes to sign-in. With multi-language support on it goes to language
 * choice, and with the store open it starts a guest session on the dashboard. Each test changes
 * its settings before start, because the splash screen reads them during its one setup.
 */
package com.brisavan.base.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brisavan.base.StoreTests;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.language.LanguageActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.stub.StoreServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher against the stand-in server: it fetches the start-up data and routes on the server's settings. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutesTest {

    private StoreServer server;

    @Before
    public void setUp() {
        server = StoreTests.server();
    }

    /**
     * The route is read from the intent the splash screen started next, not from anything on the
     * splash screen itself.
     */
    private Intent start() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return StoreTests.nextStarted();
    }

    @Test
    public void routesToSignInByDefault() {
        Intent next = start();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.lastRequest("settings/getColorCode") != null);
        assertTrue(server.lastRequest("languages/getLanguage") != null);
        assertTrue(server.lastRequest("containers/profilepic") != null);
    }

    @Test
    public void routesToLanguageWhenMultiLanguageIsOn() {
        server.setInstanceConfig("isMultiLanguageSupport", 1);
        Intent next = start();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // The multi-language flag from the server's instance configuration is also kept in Config
        // for later screens.
        assertTrue(Config.getInstance().isMultiLanguageSupport());
    }

    @Test
    public void routesToDashboardAsGuestWhenStoreIsOpen() {
        // With OPEN_STORE on, an unsigned user enters as a guest, so is_guest_mode and a non-empty
        // guest_uuid must be stored in PrefHelper.
        server.setSetting("OPEN_STORE", true, null);
        Intent next = start();
        assertEquals(MainDashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PrefHelper.getInstance().getBoolean("is_guest_mode", false));
        assertTrue(!PrefHelper.getInstance().getString("guest_uuid", "").isEmpty());
    }
}
