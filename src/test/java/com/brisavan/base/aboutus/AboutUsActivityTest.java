/*
 * Signs the seeded user in, opens the dashboard, and taps the drawer's About us row. It checks
 * that the started intent targets AboutUsActivity, then builds that activity from the same intent.
 * Finally it checks the header title and the exact URL its web view loaded.
 */
package com.brisavan.base.aboutus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brisavan.base.StoreTests;
import com.brisavan.base.dashboard.main.MainDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer's About us row opens the about page under the app's header. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void drawerOpensAboutUs() {
        StoreTests.signIn(StoreTests.server());
        // The extra is given explicitly as false, the path taken when the dashboard is not opened
        // from the cart.
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class,
                new Intent().putExtra("isFromCartScreen", false)).setup().get();
        dashboard.llAboutUs.performClick();
        Intent next = StoreTests.nextStarted();
        // nextStarted waits on the looper because the click's activity start may not be recorded
        // at once.
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        assertEquals("About Us", about.tvTitle.getText().toString());
        assertEquals("https://manage.example/aboutuswebview/00000000-0000-0000-0000-000000000000",
                shadowOf(about.wvAboutUs).getLastLoadedUrl());
    }
}
