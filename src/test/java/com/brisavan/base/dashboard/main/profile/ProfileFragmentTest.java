/*
 * Tests the dashboard's Account tab. The account helper opens MainDashboardActivity, selects the
 * profile tab and waits until the container holds a ProfileFragment. The open helper clicks a row
 * and returns the Intent it started. A signed-in user sees their name, and the rows lead to
 * profile, language, orders and address. A guest, set up only through preferences and never signed
 * in, sees the login label, no orders row, and a profile row that goes to SignInActivity.
 */
package com.brisavan.base.dashboard.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.cart.address.SelectAddressActivity;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.language.LanguageActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.orders.OrderListingActivity;
import com.brisavan.base.profile.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/** The dashboard's Account tab: its rows open profile, language, orders and shipping address; a guest gets login / sign up. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private ProfileFragment account() {
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class,
                new Intent().putExtra("isFromCartScreen", false)).setup().get();
        dashboard.bottomNavigation.setSelectedItemId(R.id.menu_profile);
        // Switching tabs replaces the fragment only later, so the cast waits until the container
        // really holds a ProfileFragment.
        StoreTests.await(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);
        return (ProfileFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private Intent open(View row) {
        row.performClick();
        return StoreTests.nextStarted();
    }

    @Test
    public void rowsOpenProfileLanguageOrdersAndAddress() {
        StoreTests.signIn(StoreTests.server());
        Config.getInstance().storeConfigPrefString("{\"isMultiLanguageSupport\":1}");   // as the splash stores the settings
        ProfileFragment account = account();
        // The name shown comes from the seeded user that StoreTests.signIn signs in as.
        assertEquals("Asha Customer", account.tvUserName.getText().toString());
        assertEquals(ProfileActivity.class.getName(), open(account.llMyProfile).getComponent().getClassName());
        Intent language = open(account.llChooseLanguage);
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // The language Intent must carry isFromProfile set to true, which marks the Account tab as
        // the screen that opened it.
        assertTrue(language.getBooleanExtra("isFromProfile", false));
        assertEquals(OrderListingActivity.class.getName(), open(account.llOrder).getComponent().getClassName());
        assertEquals(SelectAddressActivity.class.getName(), open(account.llShippingAddress).getComponent().getClassName());
    }

    @Test
    public void guestSeesLoginSignUp() {
        // The server is still created so that the dashboard's requests are answered, but no one
        // signs in.
        StoreTests.server();
        PrefHelper.getInstance().setBoolean("is_guest_mode", true);
        // Guest mode depends on both preferences: the guest flag and a random guest_uuid.
        PrefHelper.getInstance().setString("guest_uuid", UUID.randomUUID().toString());
        ProfileFragment account = account();
        assertEquals("Login / Sign Up", account.tvSettingsLbl.getText().toString());
        assertEquals(View.GONE, account.llOrder.getVisibility());
        assertEquals(SignInActivity.class.getName(), open(account.llMyProfile).getComponent().getClassName());
    }
}
