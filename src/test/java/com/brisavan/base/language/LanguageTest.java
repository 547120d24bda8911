package com.brisavan.base.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brisavan.base.StoreTests;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.PrefHelper;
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
        server.setInstanceConfig("isMultiLanguageSupport", 1);
    }

    @Test
    public void firstRunChoosesLanguageAndGoesOnToSignIn() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<LanguageActivity> language = Robolectric.buildActivity(LanguageActivity.class, StoreTests.nextStarted()).setup();
        language.get().llHindi.performClick();
        language.get().btnNext.performClick();
        Intent next = StoreTests.nextStarted();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isSignUpVisible", false));
        assertEquals(4, PrefHelper.getInstance().getInt("selected_language", 1));
        assertTrue(PrefHelper.getInstance().getBoolean("isFirstTimeLanguage", false));
        assertEquals("hi", LocaleUtils.getLocale(language.get()));
    }
}
