/*
 * Tests EditOrderActivity opened the way the order summary opens it: by clicking the summary's
 * toolbar icon and building the next started intent. open() seeds a signed-in user and a pending
 * two-line order and stores its id. edit() reopens that id, and lines() reads the order's
 * undeleted detail rows from the server for comparison. The tests cover changing a quantity,
 * deleting lines, refreshing, and cancelling the order when its last line goes. They also cover
 * totals for a line taken from the cart, and refusing an empty quantity.
 */
package com.brisavan.base.orders.editorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.orders.OrderListingActivity;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Editing an order opened from its summary: quantity up, a line deleted, refresh, the last line removed cancels the order. */
@RunWith(RobolectricTestRunner.class)
public class EditOrderActivityTest {

    private StoreServer server;

    /**
     * Keeps only rows of this order whose deletedAt is JSON null, so deleted lines are filtered
     * out here even though their rows remain.
     */
    private List<JsonObject> lines(String orderId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : server.rows("orderdetails"))
            if (d.get("orderId").getAsString().equals(orderId) && d.get("deletedAt").isJsonNull()) out.add(d);
        return out;
    }

    /**
     * Clicks a view inside the given row, which must already be laid out by the RecyclerView or
     * the view-holder lookup returns null.
     */
    private void click(EditOrderActivity a, int row, int view) {
        a.rvEditOrderDetails.findViewHolderForAdapterPosition(row).itemView.findViewById(view).performClick();
    }

    /**
     * Set by open() or by the test itself, and read by edit() and lines().
     */
    private String id;

    /** The edit screen as the order summary opens it for a pending order of two lines. */
    private EditOrderActivity open() {
        server = StoreTests.server();
        String user = StoreTests.signIn(server);
        id = StoreTests.placedOrder(server, user, "2026-01-10T10:00:00.000Z",
                "20000000-0000-4000-8000-000000000001", "20000000-0000-4000-8000-000000000003");
        return edit();
    }

    /** The edit screen as the order summary opens it for the order id. */
    private EditOrderActivity edit() {
        OrderSummaryActivity summary = Robolectric.buildActivity(OrderSummaryActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderSummaryActivity.class).putExtra("ORDER_ID", id).putExtra("isOrderList", true)).setup().get();
        StoreTests.await(() -> summary.orderModel != null);
        // The summary's first toolbar icon starts the edit screen. It is hidden for a delivered
        // order in OrderSummaryActivityTest.
        summary.binding.toolbarBinding.ivFirst.performClick();
        return Robolectric.buildActivity(EditOrderActivity.class, StoreTests.nextStarted()).setup().get();
    }

    @Test
    public void changesQuantityDeletesLinesRefreshesAndCancelsWhenEmpty() throws Exception {
        EditOrderActivity a = open();
        click(a, 0, R.id.ivAddCounter);
        StoreTests.await(() -> a.tvPriceCount.getText().toString().contains("2,297"));   // 2 x 499 + 1299
        // The new quantity is written to the server, not only shown.
        assertEquals(2, lines(id).get(0).get("quantity").getAsInt());

        // Deletes the second line, leaving one line both on the server and in the screen's list.
        click(a, 1, R.id.llDeleteProductFromCart);
        StoreTests.await(() -> lines(id).size() == 1 && a.orderDetailModelList.size() == 1);

        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.srEditOrderDetails)).onRefresh();
        // The refresh refetches the order with a query that contains iseditable.
        StoreTests.await(() -> a.orderDetailModelList.size() == 1 && server.lastRequest("orders/" + id).query.contains("iseditable"));

        // Removing the only remaining line cancels the order. The orders list is started with
        // FLAG_ACTIVITY_CLEAR_TASK set, and every order row ends with orderstatus 5.
        click(a, 0, R.id.llDeleteProductFromCart);
        Intent list = StoreTests.nextStarted();
        assertEquals(OrderListingActivity.class.getName(), list.getComponent().getClassName());
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        for (JsonObject o : server.rows("orders")) assertEquals(5, o.get("orderstatus").getAsInt());
    }

    @Test
    public void totalsALineThatTheCartTookThreeAtATime() {
        server = StoreTests.server();
        String user = StoreTests.signIn(server);
        // The cart holds three of P1. The order is placed with no products, and the cart line is
        // then moved onto it, so the total is 3 x 499 = 1,497.00.
        StoreTests.addToCart(server, user, "20000000-0000-4000-8000-000000000001", 3);
        id = StoreTests.placedOrder(server, user, "2026-01-10T10:00:00.000Z");   // the cart's line becomes the order's
        JsonObject line = new JsonObject();
        line.addProperty("orderId", id);
        server.update("orderdetails", server.rows("orderdetails").get(0).get("id").getAsString(), line);
        EditOrderActivity a = edit();
        // The assertion message shows the actual text if the ending differs.
        assertTrue(a.tvPriceCount.getText().toString(), a.tvPriceCount.getText().toString().endsWith("₹ 1,497.00"));
    }

    @Test
    public void refusesAnEmptyQuantityAndGoesNoLowerThanOne() {
        EditOrderActivity a = open();
        // Decreasing from 1 keeps the quantity at 1.
        click(a, 0, R.id.ivDecreaseCounter);   // already 1
        click(a, 0, R.id.ivQtyEdit);           // the first tap opens the field
        ((TextView) a.rvEditOrderDetails.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etQty)).setText("");
        // The second tap tries to save the emptied field. A dialog carries the refusal text, no
        // PATCH is ever recorded, and the stored quantity is still 1.
        click(a, 0, R.id.ivQtyEdit);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Quantity must not be empty", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertTrue(server.requests().stream().noneMatch(r -> r.method.equals("PATCH")));
        assertEquals(1, lines(id).get(0).get("quantity").getAsInt());
    }
}
