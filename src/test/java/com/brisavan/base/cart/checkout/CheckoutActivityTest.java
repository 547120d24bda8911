/*
 * Walks one order from the cart to placement. The server and preferences are seeded with two saved
 * addresses, GST rates and a table of shipping bands, and the cart's checkout button produces the
 * intent that starts CheckoutActivity. A shipping address picked in SelectAddressActivity is
 * handed back to the checkout by hand. The placed order is then read from the server's orders
 * table to check its total, both addresses and its tax JSON.
 */
package com.brisavan.base.cart.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brisavan.base.StoreTests;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.base.cart.address.SelectAddressActivity;
import com.brisavan.base.cart.order_success.OrderSuccessActivity;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Checkout from the cart: addresses, same as billing or another shipping address, shipping and GST, the order placed. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest {

    static final String P1 = "20000000-0000-4000-8000-000000000001";
    private StoreServer server;

    @Before
    public void setUp() {
        server = StoreTests.server();
    }

    /**
     * Builds the address JSON by plain concatenation with no escaping, so the arguments must not
     * contain quotes or backslashes; the country is always India with id 1.
     */
    static String address(String name, int stateId, String cityId, String city, String state, String zip) {
        return "{\"name\":\"" + name + "\",\"mobile\":\"9876543210\",\"email\":\"asha@example.com\",\"address1\":\"1 Main Road\",\"zipcode\":\"" + zip
                + "\",\"countryId\":1,\"stateId\":" + stateId + ",\"cityId\":\"" + cityId + "\",\"countryname\":\"India\",\"statename\":\"" + state
                + "\",\"cityname\":\"" + city + "\"}";
    }

    @Test
    public void placesTheOrderWithShippingAndGstToAnotherShippingAddress() {
        String user = StoreTests.signIn(server);
        JsonObject saved = new JsonObject();
        saved.addProperty("billingaddress", address("Asha Customer", 1, "50000000-0000-4000-8000-000000000001", "Mumbai", "Maharashtra", "400001"));
        saved.addProperty("shippingaddress", address("Asha Office", 1, "50000000-0000-4000-8000-000000000002", "Pune", "Maharashtra", "411001"));
        server.update("users", user, saved);
        // GST on, with CGST and SGST at 9 each and IGST at 18.
        server.setSetting("Merchant_Information", true, "{\"companyname\":\"Brisavan Store\",\"enablegst\":1,\"CGST\":9,\"SGST\":9,\"IGST\":18}");
        PrefHelper.getInstance().setBoolean("shipping_charge_enabled", true);   // Shipping_Options, as the splash screen stores it
        // Two bands: a value from 0 to 999 pays 50, and one of 1,000 or more pays nothing; the
        // last band has no maxValue and sets maxCondition instead.
        PrefHelper.getInstance().setString("shipping_charge_info", "[{\"id\":3,\"status\":1,\"options\":[{\"minValue\":0,\"maxValue\":999,"
                + "\"charges\":50,\"maxCondition\":false},{\"minValue\":1000,\"charges\":0,\"maxCondition\":true}]}]");
        StoreTests.addToCart(server, user, P1);
        CartListingActivity cart = Robolectric.buildActivity(CartListingActivity.class).setup().get();
        // Checkout is pressed only after the cart has loaded and the GSTEnabled preference is
        // written, so the next screen reads GST as on.
        StoreTests.await(() -> cart.orderModel != null && PrefHelper.getInstance().getBoolean("GSTEnabled", false));
        cart.btnProcessToCheckOut.performClick();
        // The intent the cart started is replayed into a new CheckoutActivity.
        CheckoutActivity a = Robolectric.buildActivity(CheckoutActivity.class, StoreTests.nextStarted()).setup().get();
        StoreTests.await(() -> a.orderModel != null);
        assertEquals("Asha Customer", a.binding.tvBillingName.getText().toString());
        // A 499 line falls in the first band, so shipping is 50; CGST is 9% of 499 = 44.91, and
        // 638.82 = 499 + 50 + 2 × 44.91, so SGST adds the same amount.
        assertEquals("₹ 50.00", a.binding.tvShippingCharges.getText().toString());
        assertEquals("₹ 44.91", a.binding.tvCGST.getText().toString());
        assertEquals("₹ 638.82", a.binding.tvAmountPayable.getText().toString());

        a.binding.chkSameAsBilling.setChecked(false);   // shipping elsewhere: nothing is placed until it is chosen
        // Pressing checkout with the box cleared and no shipping address chosen reveals the add or
        // select row instead of placing the order.
        a.binding.btnProcessToCheckOut.performClick();
        assertEquals(View.VISIBLE, a.binding.llAddSelectShippingAddress.getVisibility());
        a.binding.llAddSelectShippingAddress.performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        // Row 1 of the picker holds the saved shipping address, Asha Office.
        StoreTests.await(() -> select.rvAddressListing.findViewHolderForAdapterPosition(1) != null);
        select.rvAddressListing.findViewHolderForAdapterPosition(1).itemView.findViewById(com.brisavan.base.R.id.llOrder).performClick();
        // Robolectric does not route results between separately built activities, so the picker's
        // result intent is delivered to the checkout directly.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("Asha Office", a.binding.tvShippingName.getText().toString());

        a.binding.btnProcessToCheckOut.performClick();
        Intent success = StoreTests.nextStarted();
        assertEquals(OrderSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("asha@example.com", success.getStringExtra("email"));
        JsonObject order = server.rows("orders").get(0);
        assertEquals(success.getStringExtra("ORDER_ID"), order.get("id").getAsString());
        // Placing the order sets inshoppingcart to 0 and stores both addresses as one JSON string
        // holding billing and shipping objects.
        assertEquals(0, order.get("inshoppingcart").getAsInt());
        assertEquals(638.82, order.get("totalamount").getAsDouble(), 0.001);
        JsonObject placed = JsonParser.parseString(order.get("address").getAsString()).getAsJsonObject();
        assertEquals("Pune", placed.getAsJsonObject("shippingaddress").get("cityname").getAsString());
        assertEquals("Mumbai", placed.getAsJsonObject("billingaddress").get("cityname").getAsString());
        assertTrue(order.get("tax").getAsString().contains("\"cgstPrice\":44.91"));
    }
}
