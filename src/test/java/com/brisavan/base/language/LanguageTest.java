/*
 * Walks through choosing the app language. With multi-language support on, the splash screen
 * routes a first run to the language screen, and choosing there goes on to sign-in. For a
 * signed-in user, the profile tab opens the same screen, which then just closes. Each step builds
 * the next activity from the intent the previous one started. The choice is stored as a number in
 * preferences and applied as the locale.
 */
package com.brisavan.base.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.splash.SplashActivity;
import com.brisavan.stub.StoreServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Choosing the app's language: on first run with multi-language support, and from the profile. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private StoreServer server;

    @Before
    public void setUp() {
        server = StoreTests.server();
        // Multi-language support set on the server is what makes the splash screen send a first
        // run to the language screen.
        server.setInstanceConfig("isMultiLanguageSupport", 1);
    }

    @Test
    public void firstRunChoosesLanguageAndGoesOnToSignIn() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Building the language screen from the splash screen's started intent gives it the same
        // extras the splash screen passes.
        ActivityController<LanguageActivity> language = Robolectric.buildActivity(LanguageActivity.class, StoreTests.nextStarted()).setup();
        language.get().llHindi.performClick();
        language.get().btnNext.performClick();
        Intent next = StoreTests.nextStarted();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // After the first-run choice, sign-in opens with its sign-up link visible.
        assertTrue(next.getBooleanExtra("isSignUpVisible", false));
        // Hindi is stored as 4 and Arabic as 2. The default of 1 only shows when nothing was
        // saved.
        assertEquals(4, PrefHelper.getInstance().getInt("selected_language", 1));
        assertTrue(PrefHelper.getInstance().getBoolean("isFirstTimeLanguage", false));
        assertEquals("hi", LocaleUtils.getLocale(language.get()));
    }

    @Test
    public void fromProfileChangesLanguageAndReturns() {
        StoreTests.signIn(server);
        // Marking the language as already chosen makes the splash screen go straight to the
        // dashboard.
        PrefHelper.getInstance().setBoolean("isFirstTimeLanguage", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainDashboardActivity> dashboard = Robolectric.buildActivity(MainDashboardActivity.class, StoreTests.nextStarted()).setup();
        dashboard.get().bottomNavigation.setSelectedItemId(R.id.menu_profile);
        // The profile tab's views appear after the tab switch, so the test waits for the language
        // row.
        StoreTests.await(() -> dashboard.get().findViewById(R.id.llChooseLanguage) != null);
        dashboard.get().findViewById(R.id.llChooseLanguage).performClick();
        Intent intent = StoreTests.nextStarted();
        assertTrue(intent.hasExtra("isFromProfile"));
        ActivityController<LanguageActivity> language = Robolectric.buildActivity(LanguageActivity.class, intent).setup();
        language.get().llArabic.performClick();
        language.get().btnNext.performClick();
        // Opened from the profile, Next closes the language screen instead of starting sign-in.
        assertTrue(language.get().isFinishing());
        assertEquals(2, PrefHelper.getInstance().getInt("selected_language", 1));
        assertTrue(LocaleUtils.isLocaleChanged);
        // Restarting the dashboard consumes the locale change, so its dashboard flag reads false
        // afterwards.
        dashboard.pause().stop().restart();
        assertFalse(LocaleUtils.isLocaleChangedDashboard);
    }
}
