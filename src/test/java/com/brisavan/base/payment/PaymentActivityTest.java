/*
 * Drives the payment screen directly with an order id and an amount. It first copies the server's
 * settings rows into Config and PrefHelper as start-up would, because the screen reads its gateway
 * settings from there. Clicking pay must post the amount to settings/razorpayment and start the
 * gateway's checkout activity, while the order's payment status stays PENDING. Only the success
 * callback moves the status to SUCCESS, stores the payment id on the order and opens the order
 * summary.
 */
package com.brisavan.base.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brisavan.base.StoreTests;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The payment screen (declared, started by nothing): Razorpay's order id from the configured URL; paid only when reported. */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Test
    public void razorpayUsesTheConfiguredUrlAndRecordsTheReportedPayment() {
        StoreServer server = StoreTests.server();
        // Each settings row keeps its key under registerallow and its value under text. Only the
        // two keys tested below are copied and every other row is ignored.
        for (JsonObject s : server.rows("settings")) {   // as the splash screen stores them
            String name = s.get("registerallow").getAsString();
            if (name.equals("INSTANCE_CONFIGURATION")) Config.getInstance().storeConfigPrefString(s.get("text").getAsString());
            if (name.equals("PAYMENT_STATUS")) PrefHelper.getInstance().setString("PaymentStatusData", s.get("text").getAsString());
        }
        String id = StoreTests.placedOrder(server, StoreTests.signIn(server), "2026-01-10T10:00:00.000Z", "20000000-0000-4000-8000-000000000001");
        // The amount travels as a string extra, and the same digits must then show up in the
        // request body.
        PaymentActivity a = Robolectric.buildActivity(PaymentActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("ORDER_ID", id).putExtra("amount", "499")).setup().get();
        a.btnProcessToPay.performClick();   // Razorpay is preselected
        // The request is sent off the main thread, so the test polls until the server has recorded
        // it.
        StoreTests.await(() -> server.lastRequest("settings/razorpayment") != null);
        assertTrue(server.lastRequest("settings/razorpayment").body.contains("499"));
        assertEquals("com.razorpay.CheckoutActivity", StoreTests.nextStarted().getComponent().getClassName());
        // Starting checkout on its own must not mark the order as paid.
        assertEquals("PENDING", server.rows("orders").get(0).getAsJsonObject("paymentstatusDetails").get("status").getAsString());

        // Calling the success callback directly takes the place of the checkout activity, which
        // does not run under Robolectric.
        a.onPaymentSuccess("pay_P1");   // the gateway reports the payment
        assertEquals(OrderSummaryActivity.class.getName(), StoreTests.nextStarted().getComponent().getClassName());
        assertEquals("SUCCESS", server.rows("orders").get(0).getAsJsonObject("paymentstatusDetails").get("status").getAsString());
        // paymentDetail is stored as one string, so the payment id is matched by containment
        // instead of by parsing.
        assertTrue(server.rows("orders").get(0).get("paymentDetail").getAsString().contains("pay_P1"));
    }
}
