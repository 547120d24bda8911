/*
 * Checks that a browsable https order link resolves to the order detail screen. The screen loads
 * the placed order from the shared test server, lists its two lines with quantity and total, and
 * passes the whole order to the edit screen when the first icon is clicked. StoreTests supplies
 * the server, sign-in, order seeding, the polling wait and the last started intent, so the calls
 * run in that order: server, sign-in, order, then the activity.
 */
package com.brisavan.base.orders.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brisavan.base.StoreTests;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.orders.editorder.EditOrderActivity;
import com.brisavan.stub.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An order link opens the order detail (the manifest's only way in): its lines and totals; edit opens the edit screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Test
    public void orderLinkShowsLinesAndTotalsAndEditOpensEditOrder() {
        StoreServer server = StoreTests.server();
        String user = StoreTests.signIn(server);
        // Two product ids give an order with two lines. The returned order id is what both the
        // link path and the edit extra must match.
        String id = StoreTests.placedOrder(server, user, "2026-01-10T10:00:00.000Z",
                "20000000-0000-4000-8000-000000000001", "20000000-0000-4000-8000-000000000003");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://store.orders.example/o/" + id)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager exercises the manifest's intent filter, not just
        // whether the activity can be built by class name.
        assertEquals(OrderDetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);

        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, link).setup().get();
        // The order lines arrive asynchronously, so the adapter count is polled instead of read
        // right after setup.
        StoreTests.await(() -> a.rvOrderDetail.getAdapter().getItemCount() == 2);
        assertEquals("2", a.tvQuantity.getText().toString());
        // Only the grouped digits are matched, so the currency sign and decimal formatting may
        // vary without failing the check.
        assertTrue(a.tvTotal.getText().toString().contains("1,798"));
        assertEquals(View.VISIBLE, a.ivFirst.getVisibility());

        a.ivFirst.performClick();
        Intent edit = StoreTests.nextStarted();
        assertEquals(EditOrderActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen gets the order as a serialized OrderModel under "orderDetail", and its
        // id must be the one just placed.
        assertEquals(id, ((OrderModel) edit.getSerializableExtra("orderDetail")).getOrderId().toString());
    }
}
