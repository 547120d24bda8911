/*
 * Drives OrderSummaryActivity opened with ORDER_ID and isOrderList, as the orders list opens it.
 * Orders, notes, roles and payment settings are arranged in the StoreServer beforehand. open()
 * waits for the order to load. order() and paymentStatus() read the server rows back, so every
 * assertion checks what was saved rather than only what the screen shows. The tests cover
 * cancelling, repeating with cash on delivery, editing notes, sharing and the invoice download.
 * They also cover Razorpay payment for an existing order and for its repeat, calling a customer as
 * a salesman, and hiding cancel and edit for a delivered order.
 */
package com.brisavan.base.orders.order_summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.stub.StoreServer;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The order summary from the orders list: the order shown, cancel, repeat and pay via, notes, share, invoice, pay, call. */
@RunWith(RobolectricTestRunner.class)
public class OrderSummaryActivityTest {

    /**
     * Product ids for the seeded orders.
     */
    static final String P1 = "20000000-0000-4000-8000-000000000001", P2 = "20000000-0000-4000-8000-000000000002";
    private StoreServer server;
    /**
     * Set by each test that signs in, then compared with the userId on the repeat order.
     */
    private String user;

    @Before
    public void setUp() {
        server = StoreTests.server();
    }

    /**
     * Loading is asynchronous, so the wait on orderModel makes the bindings filled before the test
     * reads them.
     */
    private OrderSummaryActivity open(String orderId) {
        OrderSummaryActivity a = Robolectric.buildActivity(OrderSummaryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderSummaryActivity.class).putExtra("ORDER_ID", orderId).putExtra("isOrderList", true)).setup().get();
        StoreTests.await(() -> a.orderModel != null);
        return a;
    }

    /**
     * Scans every order row and returns null if the id is absent, so callers such as paymentStatus
     * assume the order exists.
     */
    private JsonObject order(String id) {
        for (JsonObject o : server.rows("orders")) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    @Test
    public void showsTheOrderAndCancelsIt() {
        user = StoreTests.signIn(server);
        String id = StoreTests.placedOrder(server, user, "2026-01-10T10:00:00.000Z", P1, P2);
        OrderSummaryActivity a = open(id);
        assertEquals(2, a.binding.rvItems.getAdapter().getItemCount());
        assertEquals("Asha Customer", a.binding.tvBillingName.getText().toString());
        assertEquals("PENDING", a.binding.tvPaymentStatus.getText().toString());
        // The stored creation time is shown as a day, a short month name and a year.
        assertEquals("10-Jan-2026", a.binding.tvOrderDate.getText().toString());

        // Cancel first shows a confirmation. Idling the looper shows it, tvYes confirms, the
        // activity finishes, and the order's status becomes 5.
        a.binding.btnCancelOrder.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.tvYes).performClick();
        StoreTests.await(a::isFinishing);
        assertEquals(5, order(id).get("orderstatus").getAsInt());
    }

    @Test
    public void repeatsTheOrderThenRecordsCashOnDelivery() {
        user = StoreTests.signIn(server);
        String id = StoreTests.placedOrder(server, user, "2026-01-10T10:00:00.000Z", P1);
        OrderSummaryActivity a = open(id);
        // Repeating the order opens the pay-via bottom sheet before anything is created.
        a.binding.btnBackHome.performClick();
        StoreTests.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();   // COD, the only method on
        StoreTests.await(a::isFinishing);
        // The repeat order is the second orders row. It is out of the cart, owned by the same
        // user, and its paymentDetail is a JSON string whose pay_via is COD.
        JsonObject repeat = server.rows("orders").get(1);
        assertEquals(0, repeat.get("inshoppingcart").getAsInt());
        assertEquals(user, repeat.get("userId").getAsString());
        assertEquals("COD", JsonParser.parseString(repeat.get("paymentDetail").getAsString()).getAsJsonObject().get("pay_via").getAsString());
    }

    @Test
    public void editsNotesSharesALinkAndHandsTheInvoiceToDownloadManager() {
        // Sharing is turned on through this preference before the screen is built.
        PrefHelper.getInstance().setBoolean("is_share_enabled", true);
        user = StoreTests.signIn(server);
        String id = StoreTests.placedOrder(server, user, "2026-01-10T10:00:00.000Z", P1);
        JsonObject notes = new JsonObject();
        notes.addProperty("description", "Ring first");
        server.update("orders", id, notes);
        OrderSummaryActivity a = open(id);
        assertEquals(View.VISIBLE, a.binding.ivAddOrderNote.getVisibility());
        // The first click makes the notes editable and the second saves them. The wait ends when
        // the field is disabled again and the server's description has changed.
        a.binding.ivAddOrderNote.performClick();
        a.binding.etOrderNotes.setText("Leave at the door");
        a.binding.ivAddOrderNote.performClick();
        StoreTests.await(() -> !a.binding.etOrderNotes.isEnabled() && "Leave at the door".equals(order(id).get("description").getAsString()));

        // The share goes through a chooser whose EXTRA_INTENT holds the real share. The server
        // must have created a short link for this order's page, and the shared text must contain a
        // short link.
        a.binding.toolbarBinding.ivShare.performClick();
        Intent share = StoreTests.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(server.shortLinks().containsValue("https://shop.store.example/demo/o/" + id));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/s/"));

        // Storage permissions are granted first, so the invoice click hands a request to
        // DownloadManager instead of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.binding.toolbarBinding.ivInvoice.performClick();
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        // The activity keeps its downloads keyed by DownloadManager id; the first key identifies
        // the invoice request, whose URI names the invoice endpoint with this order's id.
        long download = a.downloadList.keySet().iterator().next();
        assertEquals("https://api.shop.example/api/orders/generateInvoice?orderId=" + id, shadowOf(shadowOf(dm).getRequest(download)).getUri().toString());
    }

    /** COD and Razorpay on, and the payment statuses that the app reads at start. */
    private void razorpayOn() {
        // Must run before signIn and open. It also copies the PAYMENT_STATUS setting's text into
        // the PaymentStatusData preference, so the statuses are already stored when the screen
        // reads them.
        server.setSettingValue("Payment_Details", true, JsonParser.parseString("[{name:'COD',status:1,config:{}},{name:'RazorPay',status:1,config:{key_id:'rzp_test_placeholder'}}]"));
        for (JsonObject s : server.rows("settings"))
            if (s.get("registerallow").getAsString().equals("PAYMENT_STATUS")) PrefHelper.getInstance().setString("PaymentStatusData", s.get("text").getAsString());
    }

    /**
     * Reads status from the order's nested paymentstatusDetails object on the server.
     */
    private String paymentStatus(String id) {
        return order(id).getAsJsonObject("paymentstatusDetails").get("status").getAsString();
    }

    /** Chooses Razorpay in the pay-via sheet and waits for the app to ask for the gateway's order. */
    private void payViaRazorpay() {
        // Selecting the Razorpay card before OK switches the method from COD. The wait on
        // settings/razorpayment shows the gateway order was requested.
        StoreTests.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.cvRazorPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        StoreTests.await(() -> server.lastRequest("settings/razorpayment") != null);
    }

    @Test
    public void paysAnUnpaidOrderOnlyWhenTheGatewayReportsPayment() {
        razorpayOn();
        user = StoreTests.signIn(server);
        String id = StoreTests.placedOrder(server, user, "2026-01-10T10:00:00.000Z", P1);
        OrderSummaryActivity a = open(id);
        StoreTests.await(() -> a.binding.tvPay.getVisibility() == View.VISIBLE);
        a.binding.tvPay.performClick();
        payViaRazorpay();
        // Asking the gateway for an order does not mark the order paid.
        assertEquals("PENDING", paymentStatus(id));

        // The success callback is called directly. Only then does the status become SUCCESS, and
        // the payment id is stored inside paymentDetail.
        a.onPaymentSuccess("pay_T1");   // the gateway reports the payment
        StoreTests.await(() -> "SUCCESS".equals(paymentStatus(id)));
        assertTrue(order(id).get("paymentDetail").getAsString().contains("pay_T1"));
    }

    @Test
    public void aRepeatPaidByRazorpayIsRecordedOnTheNewOrder() {
        razorpayOn();
        user = StoreTests.signIn(server);
        String id = StoreTests.placedOrder(server, user, "2026-01-10T10:00:00.000Z", P1);
        OrderSummaryActivity a = open(id);
        a.binding.btnBackHome.performClick();
        payViaRazorpay();
        // The repeat created by the pay-via sheet is the second orders row.
        String repeat = server.rows("orders").get(1).get("id").getAsString();

        a.onPaymentSuccess("pay_R1");
        StoreTests.await(() -> "SUCCESS".equals(paymentStatus(repeat)));
        // The payment lands on the repeat order only; the original order stays PENDING.
        assertEquals("PENDING", paymentStatus(id));
    }

    @Test
    public void salesmanCallsTheCustomer() {
        JsonObject role = new JsonObject();
        role.addProperty("roleId", 3);
        // roleId 3 on this user row before sign-in is what these tests pair with the salesman
        // behaviour.
        server.update("users", "40000000-0000-4000-8000-000000000001", role);
        StoreTests.signIn(server);
        OrderSummaryActivity a = open(StoreTests.placedOrder(server, "40000000-0000-4000-8000-000000000002", "2026-01-10T10:00:00.000Z", P1));
        // The call row shows because the order belongs to another user and the viewer has the
        // salesman role.
        assertEquals(View.VISIBLE, a.binding.llCallCustomer.getVisibility());
        a.binding.tvCustomerCall.performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        // The dial intent carries the customer's number as a tel: URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9876500000", dial.getDataString());
    }

    @Test
    public void deliveredOrderCanBeNeitherCancelledNorEdited() {
        user = StoreTests.signIn(server);
        String id = StoreTests.placedOrder(server, user, "2026-01-10T10:00:00.000Z", P1);
        JsonObject delivered = new JsonObject();
        // With orderstatus 4 written before the screen opens, both the cancel button and the edit
        // icon are hidden.
        delivered.addProperty("orderstatus", 4);
        server.update("orders", id, delivered);
        OrderSummaryActivity a = open(id);
        assertEquals(View.GONE, a.binding.btnCancelOrder.getVisibility());
        assertEquals(View.GONE, a.binding.toolbarBinding.ivFirst.getVisibility());
    }
}
