/*
 * Exercises AddAddressActivity's form against StoreServer. Each test signs in, opens the screen
 * with an intent whose extras choose add or edit mode, and waits for the country list to load. The
 * country, state and city spinners load in a chain, each list fetched after the previous
 * selection, so every selection is followed by a wait for the next list. Results are checked both
 * in the activity's result intent and in the address JSON text the server stores on the user row.
 */
package com.brisavan.base.cart.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brisavan.base.StoreTests;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Adding and editing an address with the configured fields and the country, state and city spinners; bad forms refused. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressActivityTest {

    private StoreServer server;

    @Before
    public void setUp() {
        // A spinner reports a selection once, on layout, as on a device (Robolectric otherwise reports it at once as well).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        server = StoreTests.server();
        // Signing in first gives the screen a user whose billingaddress and shippingaddress
        // columns the tests read back.
        StoreTests.signIn(server);
    }

    @After
    public void tearDown() {
        // Cleared so the property does not carry into other test classes running in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private AddAddressActivity open(Intent intent) {
        // setClass fills in the component so callers pass an intent with extras only; three loaded
        // countries mark the first load as done.
        AddAddressActivity a = Robolectric.buildActivity(AddAddressActivity.class, intent.setClass(RuntimeEnvironment.getApplication(),
                AddAddressActivity.class)).setup().get();
        StoreTests.await(() -> a.countryBeanList.size() == 3);
        return a;
    }

    private JsonObject saved(String key) {
        JsonObject u = server.userByCellnumber("9876543210");
        // Address columns hold JSON text, parsed here; a JSON null column gives null, which the
        // callers below never expect.
        return u.get(key).isJsonNull() ? null : JsonParser.parseString(u.get(key).getAsString()).getAsJsonObject();
    }

    @Test
    public void addsAnAddressChosenThroughCountryStateAndCity() {
        AddAddressActivity a = open(new Intent().putExtra("isForAddAddress", true));
        a.binding.etName.setText("Asha Customer");
        a.binding.etMobileNumber.setText("9876543210");
        a.binding.etAddressLine1.setText("1 Main Road");
        a.binding.etPincode.setText("560001");
        // Each selection triggers the next list's load, so the three states and then the two
        // cities are awaited before picking; the picks end at Bengaluru, India.
        a.binding.spCountry.setSelection(1);
        StoreTests.await(() -> a.stateBeanList.size() == 3);
        a.binding.spState.setSelection(2);
        StoreTests.await(() -> a.cityBeanList.size() == 2);
        a.binding.spCity.setSelection(1);
        a.binding.btnAddAddress.performClick();
        StoreTests.await(a::isFinishing);
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isFormAddAddress", false));
        // A new address is saved as both the billing and the shipping address.
        for (String k : new String[]{"billingaddress", "shippingaddress"}) {
            assertEquals("Bengaluru", saved(k).get("cityname").getAsString());
            assertEquals("India", saved(k).get("countryname").getAsString());
        }
    }

    @Test
    public void editsTheBillingAddressFromItsSavedCity() {
        // The ids restore the spinners: stateId 1 lands on state position 1 and the city id on
        // city position 2, which is the Pune checked at the end.
        String billing = "{\"name\":\"Asha Customer\",\"mobile\":\"9876543210\",\"address1\":\"1 Main Road\",\"zipcode\":\"411001\","
                + "\"countryId\":1,\"stateId\":1,\"cityId\":\"50000000-0000-4000-8000-000000000002\"}";
        AddAddressActivity a = open(new Intent().putExtra("isForBillingAddress", true).putExtra("selectedAddress", billing));
        // The restored country reported a second time (as a spinner may) asks for its states no more.
        a.binding.spCountry.getOnItemSelectedListener().onItemSelected(a.binding.spCountry, null, 1, 1);
        StoreTests.await(() -> a.binding.spCity.getSelectedItemPosition() == 2);
        // String.valueOf keeps requests without a query from failing the filter; exactly one
        // states request for parentId 1 means the restore fetched them only once.
        assertEquals(1, server.requests().stream().filter(r -> String.valueOf(r.query).contains("[parentId]=1")).count());
        assertEquals(1, a.binding.spState.getSelectedItemPosition());
        a.binding.etName.setText("Asha Home");
        a.binding.btnAddAddress.performClick();
        StoreTests.await(a::isFinishing);
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("billingSavedaddress").contains("Asha Home"));
        assertEquals("Pune", saved("billingaddress").get("cityname").getAsString());
    }

    @Test
    public void refusesAMissingMandatoryFieldAndABadGstin() {
        // Name and mobile are visible and mandatory; GSTIN is shown and optional, yet still
        // checked once something is typed in it.
        server.setSetting("ADDRESS_CONFIGURATION", true, "[{\"field_name\":\"name\",\"visible\":1,\"mandatory\":1},"
                + "{\"field_name\":\"mobile_number\",\"visible\":1,\"mandatory\":1},{\"field_name\":\"gstin\",\"visible\":1,\"mandatory\":0}]");
        AddAddressActivity a = open(new Intent().putExtra("isForAddAddress", true));
        a.binding.etMobileNumber.setText("9876543210");
        a.binding.etEmail.setText("asha@example.com");
        // With no name the save stops and sets an error on the name field.
        a.binding.btnAddAddress.performClick();
        assertNotNull(a.binding.etName.getError());
        a.binding.etName.setText("Asha Customer");
        a.binding.etGSTin.setText("27ABC");
        a.binding.btnAddAddress.performClick();
        assertNotNull(a.binding.etGSTin.getError());
        // Idling first lets any queued save request reach the server, so finding no PATCH shows
        // nothing was saved.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(server.requests().stream().noneMatch(r -> r.method.equals("PATCH")));
        // A fifteen-character GSTIN passes, and the screen then finishes.
        a.binding.etGSTin.setText("27ABCDE1234F1Z5");
        a.binding.btnAddAddress.performClick();
        StoreTests.await(a::isFinishing);
    }
}
