/*
 * Drives the cart screen under Robolectric against StoreServer. Each test seeds the server's cart
 * through StoreTests, builds CartListingActivity and waits for its asynchronous load before
 * touching rows. Rows are reached through row(), which scrolls and waits for a bound view holder,
 * and the server side is read back through qty() on the orderdetails table. The tall screen
 * qualifier on the class lets several lines be laid out at once. The prices used below follow from
 * the asserted totals: P1 costs 499, P3 1,299 and P5 2,499, so three single lines total 4,297.
 */
package com.brisavan.base.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisavan.base.StoreTests;
import com.brisavan.base.cart.order_success.OrderSuccessActivity;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.UUID;

/** The cart: lines and totals, +/- and typed quantity, delete with and without the confirm, refresh; checkout refused. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
public class CartListingActivityTest {

    /**
     * Product ids the server is seeded with; the names asserted below show P3 as Chino Trousers
     * and P6 as Wired Earphones.
     */
    static final String P1 = "20000000-0000-4000-8000-000000000001", P3 = "20000000-0000-4000-8000-000000000003",
            P5 = "20000000-0000-4000-8000-000000000005", P6 = "20000000-0000-4000-8000-000000000006";
    private StoreServer server;

    @Before
    public void setUp() {
        server = StoreTests.server();
    }

    private CartListingActivity open() {
        // setup() runs create, start and resume, but the cart arrives later, so callers must wait
        // until orderModel is set before reading lists or totals.
        CartListingActivity a = Robolectric.buildActivity(CartListingActivity.class).setup().get();
        StoreTests.await(() -> a.orderModel != null);
        return a;
    }

    private CartListingAdapter.CardListingViewHolder row(CartListingActivity a, int i) {
        // RecyclerView binds only rows in view, and layout happens on a later pass, so the row is
        // scrolled to and its holder awaited; the cast below therefore never sees null.
        a.rvCartListing.scrollToPosition(i);
        StoreTests.await(() -> a.rvCartListing.findViewHolderForAdapterPosition(i) != null);
        return (CartListingAdapter.CardListingViewHolder) a.rvCartListing.findViewHolderForAdapterPosition(i);
    }

    private static void pullToRefresh(CartListingActivity a) throws Exception {
        // SwipeRefreshLayout calls its listener only from a real drag, and setRefreshing does not
        // call it, so the registered listener is read from the private field and invoked directly,
        // the same path a pull takes.
        Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) refresh.get(a.swipeToRefresh)).onRefresh();
    }

    /** The quantity of the product's live line in the stand-in's cart, 0 when there is none. */
    private int qty(String productId) {
        // The first live row for the product wins; rows whose deletedAt is set are skipped, so a
        // removed line reads as 0.
        for (JsonObject d : server.rows("orderdetails"))
            if (d.get("productId").getAsString().equals(productId) && d.get("deletedAt").isJsonNull()) return d.get("quantity").getAsInt();
        return 0;
    }

    @Test
    public void showsLinesAndTotalsChangesQuantitiesDeletesAndRefreshes() throws Exception {
        String user = StoreTests.signIn(server);
        for (String p : new String[]{P1, P3, P5}) StoreTests.addToCart(server, user, p);
        CartListingActivity a = open();
        assertEquals(3, a.orderDetailModelList.size());
        // 4,297 = 499 + 1,299 + 2,499, one of each line.
        assertEquals("₹ 4,297.00", a.tvTotalValue.getText().toString());
        assertEquals("₹ 0.00", a.tvShippingCharges.getText().toString());

        // The plus icon on the first line (P1) raises it to 2, so 4,297 + 499 = 4,796; both the
        // server row and the shown total are awaited because each changes asynchronously.
        row(a, 0).ivAddCounter.performClick();
        StoreTests.await(() -> qty(P1) == 2 && a.tvTotalValue.getText().toString().equals("₹ 4,796.00"));

        CartListingAdapter.CardListingViewHolder typed = row(a, 1);
        // The edit icon is tapped before and after typing; the typed 3 replaces P3's quantity of
        // 1, adding 2 × 1,299 = 2,598 for a total of 7,394.
        typed.ivQtyEdit.performClick();
        typed.etQty.setText("3");
        typed.ivQtyEdit.performClick();
        StoreTests.await(() -> qty(P3) == 3 && a.tvTotalValue.getText().toString().equals("₹ 7,394.00"));

        // The trash icon asks first; confirming removes P5, the third line, so the first line is
        // still P1 afterwards.
        row(a, 2).ivItemDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StoreTests.await(() -> qty(P5) == 0 && a.orderDetailModelList.size() == 2);
        // The row's other delete control removes P1 with no dialog: 7,394 − 2,499 − 2 × 499 =
        // 3,897, which is P3's 3 × 1,299 alone.
        row(a, 0).llDeleteProductFromCart.performClick();
        StoreTests.await(() -> qty(P1) == 0 && a.orderDetailModelList.size() == 1 && a.tvTotalValue.getText().toString().equals("₹ 3,897.00"));

        StoreTests.addToCart(server, user, P6);   // added elsewhere; a pull to refresh shows it
        pullToRefresh(a);
        // The refresh reloads the cart from the server, so P6 appears as the second line after P3.
        StoreTests.await(() -> a.orderDetailModelList.size() == 2);
        assertEquals("Wired Earphones", row(a, 1).tvProductName.getText().toString());
    }

    @Test
    public void aCustomerWithASavedBillingZipSeesTheCartLines() {
        JsonObject saved = new JsonObject();
        // The billing address is stored as JSON text on the customer's user row before the cart
        // loads; the lines must still show with it present.
        saved.addProperty("billingaddress", "{\"name\":\"Asha Customer\",\"zipcode\":\"400001\"}");
        server.update("users", server.userByCellnumber("9876543210").get("id").getAsString(), saved);
        String user = StoreTests.signIn(server);
        StoreTests.addToCart(server, user, P1);
        StoreTests.addToCart(server, user, P3);
        CartListingActivity a = open();
        assertEquals(2, a.orderDetailModelList.size());
    }

    @Test
    public void aLineAddedThreeAtATimeKeepsItsTotalAfterAPullToRefresh() throws Exception {
        String user = StoreTests.signIn(server);
        // One line of quantity 3: 3 × 499 = 1,497, which must survive the reload.
        StoreTests.addToCart(server, user, P1, 3);
        CartListingActivity a = open();
        pullToRefresh(a);
        StoreTests.await(() -> a.orderDetailModelList.size() == 1);
        assertEquals("₹ 1,497.00", a.tvTotalValue.getText().toString());
    }

    @Test
    public void decliningTheDeleteKeepsTheLinesQuantity() {
        String user = StoreTests.signIn(server);
        StoreTests.addToCart(server, user, P1, 3);
        CartListingActivity a = open();
        CartListingAdapter.CardListingViewHolder line = row(a, 0);
        line.ivItemDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs anything the dialog's dismissal posted before the counter is
        // read, so the assert sees the settled quantity of 3.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", line.tvTotalCounts.getText().toString());
    }

    @Test
    public void unavailableProductBlocksCheckoutAndAGuestIsSentToSignIn() {
        String user = StoreTests.signIn(server);
        StoreTests.addToCart(server, user, P1);
        StoreTests.addToCart(server, user, P3);
        JsonObject off = new JsonObject();
        // productstatus 0 marks P3 unavailable after it is already in the cart; the refusal
        // message must name it and no screen may start.
        off.addProperty("productstatus", 0);
        server.update("products", P3, off);
        CartListingActivity a = open();
        a.btnProcessToCheckOut.performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Chino Trousers"));
        assertNull(shadowOf(a).getNextStartedActivity());

        String guest = UUID.randomUUID().toString();
        // With the stored credentials cleared and guest mode on, the guest uuid becomes the cart
        // owner, matching the id addToCart is given below.
        PrefHelper.getInstance().setString("userCredentials", "");
        PrefHelper.getInstance().setBoolean("is_guest_mode", true);
        PrefHelper.getInstance().setString("guest_uuid", guest);
        StoreTests.addToCart(server, guest, P1);
        CartListingActivity g = open();
        g.btnProcessToCheckOut.performClick();
        Intent signIn = shadowOf(g).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(signIn.getBooleanExtra("isFromCartScreen", false));
    }

    @Test
    public void inquiryModePlacesTheInquiryStraightFromTheCart() {
        String user = StoreTests.signIn(server);
        StoreTests.addToCart(server, user, P1);
        // Config is a shared instance, so inquiry mode must be switched on before the activity is
        // built.
        Config.getInstance().setInquiryMode(true);
        CartListingActivity a = open();
        a.btnProcessToCheckOut.performClick();
        Intent success = StoreTests.nextStarted();
        assertEquals(OrderSuccessActivity.class.getName(), success.getComponent().getClassName());
        JsonObject order = server.rows("orders").get(0);
        assertEquals(order.get("id").getAsString(), success.getStringExtra("ORDER_ID"));
        // The order placed from the cart records inshoppingcart 2, where a normal checkout leaves
        // 0.
        assertEquals(2, order.get("inshoppingcart").getAsInt());
    }
}
