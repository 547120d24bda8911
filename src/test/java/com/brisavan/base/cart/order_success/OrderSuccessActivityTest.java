/*
 * Tests the screen shown after an order is placed, using a StoreServer seeded with one signed-in
 * customer's order. Cash on delivery should stay recorded once the summary is opened, and each
 * online gateway should move the order's payment status to SUCCESS only after it reports a
 * payment. setUp configures three enabled payment methods and places the order. open() builds the
 * screen from that order's server row, and payVia() walks the payment bottom sheet. order() and
 * status() re-read the server row on every call, so each assertion sees whatever the screen last
 * wrote.
 */
package com.brisavan.base.cart.order_success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.stub.StoreServer;
import com.fenvivan.paymentselection.SadadService;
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

/** The order placed: pay later (cash on delivery) or pay now; gateways record a payment only when they report one. */
@RunWith(RobolectricTestRunner.class)
public class OrderSuccessActivityTest {

    private StoreServer server;
    private String orderId;

    @Before
    public void setUp() {
        server = StoreTests.server();
        // Each of the three methods has status 1, so the pay sheet is expected to offer a card for
        // COD, RazorPay and Sadad.
        server.setSettingValue("Payment_Details", true, JsonParser.parseString("[{name:'COD',status:1,config:{}},{name:'RazorPay',status:1,"
                + "config:{key_id:'rzp_test_placeholder'}},{name:'Sadad',status:1,config:{MERCHANT_KEY:'https://api.store.example/api/sadad/token'}}]"));
        // The activity is built directly, so no splash screen runs here; without this copy the
        // PaymentStatusData preference would be empty when the screen reads it.
        for (JsonObject s : server.rows("settings"))   // as the splash screen stores PAYMENT_STATUS
            if (s.get("registerallow").getAsString().equals("PAYMENT_STATUS")) PrefHelper.getInstance().setString("PaymentStatusData", s.get("text").getAsString());
        // The returned id is what open() passes as ORDER_ID and what order() searches the orders
        // table for.
        orderId = StoreTests.placedOrder(server, StoreTests.signIn(server), "2026-01-10T10:00:00.000Z", "20000000-0000-4000-8000-000000000001");
    }

    /** The screen as checkout opens it, with the placed order. */
    private OrderSuccessActivity open() {
        // Deserialising the stored row gives the screen the same ids and totals that the server
        // holds, as if checkout had handed the model over.
        OrderModel placed = MyApplication.getInstance().getGson().fromJson(order(), OrderModel.class);
        OrderSuccessActivity a = Robolectric.buildActivity(OrderSuccessActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderSuccessActivity.class).putExtra("ORDER_ID", orderId).putExtra("ORDER_MODEL", placed).putExtra("email", "asha@example.com")).setup().get();
        // Waiting for a non-empty strSadadKey means the payment settings, which carry the Sadad
        // MERCHANT_KEY, have loaded before any test clicks Pay.
        StoreTests.await(() -> !a.strSadadKey.isEmpty());
        return a;
    }

    /**
     * The sheet can appear after the click returns, so it waits for a showing BottomSheetDialog
     * before tapping the gateway card and then btnOk.
     */
    private void payVia(OrderSuccessActivity a, int gateway) {
        a.binding.btnPay.performClick();
        StoreTests.await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(gateway).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
    }

    /**
     * Returns null when no row has the id, in which case status() and the other readers would
     * throw on the missing row.
     */
    private JsonObject order() {
        for (JsonObject o : server.rows("orders")) if (o.get("id").getAsString().equals(orderId)) return o;
        return null;
    }

    private String status() {
        return order().getAsJsonObject("paymentstatusDetails").get("status").getAsString();
    }

    @Test
    public void viewOrderSummaryRecordsCashOnDeliveryAndPayNowOffersEachGateway() {
        OrderSuccessActivity a = open();
        a.binding.btnPay.performClick();
        for (int id : new int[]{R.id.cvCOD, R.id.cvRazorPay, R.id.cvSadadPay})
            assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(id).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        a.binding.btnOrderSummary.performClick();
        Intent summary = StoreTests.nextStarted();
        assertEquals(OrderSummaryActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(orderId, summary.getStringExtra("ORDER_ID"));
        // paymentDetail is stored as a JSON string inside the row, so it is parsed a second time
        // before pay_via can be read.
        assertEquals("COD", JsonParser.parseString(order().get("paymentDetail").getAsString()).getAsJsonObject().get("pay_via").getAsString());
        assertEquals("PENDING", status());
    }

    @Test
    public void razorpayRecordsThePaymentOnlyWhenItReportsOne() {
        OrderSuccessActivity a = open();
        payVia(a, R.id.cvRazorPay);
        StoreTests.await(() -> server.lastRequest("settings/razorpayment") != null);
        // The amount must match the order's total as a quoted decimal string. getAsDouble renders
        // a total of 1250 as 1250.0, so the body must contain "amount":"1250.0".
        assertTrue(server.lastRequest("settings/razorpayment").body.contains("\"amount\":\"" + order().get("totalamount").getAsDouble() + "\""));
        // Opening the gateway alone must not change the status.
        assertEquals("PENDING", status());
        a.onPaymentSuccess("pay_R1");   // the gateway reports the payment
        // The status changes through a server call, so it is polled rather than read once.
        StoreTests.await(() -> "SUCCESS".equals(status()));
        assertTrue(order().get("paymentDetail").getAsString().contains("pay_R1"));
    }

    @Test
    public void sadadRecordsThePaymentOnlyWhenItReportsOne() {
        OrderSuccessActivity a = open();
        payVia(a, R.id.cvSadadPay);
        // The first attempt uses the default transaction response; a recorded sadad/token request
        // plus selectedPaymentMode back at 0 shows that the attempt has finished.
        StoreTests.await(() -> server.lastRequest("sadad/token") != null && a.selectedPaymentMode == 0);   // the gateway answered unpaid
        assertEquals("PENDING", status());
        // The queued response, with status 3 and transaction number SD1, is what the second
        // attempt receives; it must end in SUCCESS with SD1 and pay_via Sadad in the payment
        // detail.
        SadadService.setNextTransactionResponse("{\"data\":{\"transactionstatus\":3,\"amount\":0,\"transactionnumber\":\"SD1\"}}");
        payVia(a, R.id.cvSadadPay);
        StoreTests.await(() -> "SUCCESS".equals(status()));
        assertTrue(order().get("paymentDetail").getAsString().contains("SD1"));
        assertEquals("Sadad", JsonParser.parseString(order().get("paymentDetail").getAsString()).getAsJsonObject().get("pay_via").getAsString());
    }
}
