/*
 * Exercises the orders filter sheet opened from OrderListingActivity, with orders and statuses
 * arranged directly in the StoreServer. open() clicks the filter icon and drains the main looper
 * so the sheet exists before use. status() rewrites an order's orderstatus on the server. Each
 * choice in the sheet becomes a chip in the activity's rvFilters and refetches the list. Removing
 * a chip or clearing the sheet refetches with fewer conditions. A third test gives the signed-in
 * user roleId 3, which brings up the city row.
 */
package com.brisavan.base.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The orders filter sheet: date and price order, status, city for a salesman; chips removed one at a time; clear. */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetOrderFilterTest {

    /**
     * Product ids used in the seeded orders; the assertions below require orders of P2 to total
     * more than orders of P1.
     */
    static final String P1 = "20000000-0000-4000-8000-000000000001", P2 = "20000000-0000-4000-8000-000000000002";
    private StoreServer server;

    @Before
    public void setUp() {
        server = StoreTests.server();
    }

    /**
     * The click posts work to the main looper, and idling it makes the sheet shown and bound
     * before any of its views are touched.
     */
    private BottomSheetOrderFilter open(OrderListingActivity a) {
        a.ivOrderFilter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return a.bottomSheetOrderFilter;
    }

    /**
     * Writes the status straight into the server row, with no app screen involved.
     */
    private void status(String orderId, int status) {
        JsonObject o = new JsonObject();
        o.addProperty("orderstatus", status);
        server.update("orders", orderId, o);
    }

    @Test
    public void filtersByStatusAndPriceThenDropsChipsAndClears() {
        String user = StoreTests.signIn(server);
        // Three orders on consecutive days. The newest is the cheap P1 order, and the middle one
        // is the dear P2 order.
        StoreTests.placedOrder(server, user, "2026-01-10T10:00:00.000Z", P1);
        String dear = StoreTests.placedOrder(server, user, "2026-01-11T10:00:00.000Z", P2);
        String cheap = StoreTests.placedOrder(server, user, "2026-01-12T10:00:00.000Z", P1);
        status(dear, 2);
        status(cheap, 2);
        OrderListingActivity a = Robolectric.buildActivity(OrderListingActivity.class).setup().get();
        // Waits for the three orders and the six statuses the sheet's status list is built from.
        StoreTests.await(() -> a.orderModelList.size() == 3 && a.orderStatusModelList.size() == 6);

        BottomSheetOrderFilter sheet = open(a);
        // The city row stays hidden for a user whose role was not changed.
        assertEquals(View.GONE, sheet.llCity.getVisibility());
        sheet.rbPriceLowToHigh.performClick();
        // Price low to high plus the status at adapter position 1 leave the two orders set to
        // status 2, with the cheap one first.
        sheet.rvOrderStatus.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnSize).performClick();
        sheet.btnFilterOrders.performClick();
        StoreTests.await(() -> a.orderModelList.size() == 2);
        assertEquals(cheap, a.orderModelList.get(0).getOrderId().toString());
        // One chip for the price order and one for the status.
        assertEquals(2, a.rvFilters.getAdapter().getItemCount());

        a.rvFilters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDelete).performClick();   // the status chip
        StoreTests.await(() -> a.orderModelList.size() == 3);
        assertEquals(1, a.rvFilters.getAdapter().getItemCount());
        // Only the status condition is dropped, so all three orders come back still sorted by
        // price, and the dear order sorts last at index 2.
        assertEquals(dear, a.orderModelList.get(2).getOrderId().toString());

        open(a).btnClear.performClick();
        StoreTests.await(() -> a.rvFilters.getVisibility() == View.GONE && a.orderModelList.size() == 3);
        // Clearing drops the price order too, so the list sorts by date: cheap, then dear, then
        // the oldest order.
        assertEquals(dear, a.orderModelList.get(1).getOrderId().toString());   // newest first again
    }

    @Test
    public void reopeningTheSheetKeepsTheChosenStatus() {
        String user = StoreTests.signIn(server);
        StoreTests.placedOrder(server, user, "2026-01-10T10:00:00.000Z", P1);
        status(StoreTests.placedOrder(server, user, "2026-01-11T10:00:00.000Z", P2), 2);
        OrderListingActivity a = Robolectric.buildActivity(OrderListingActivity.class).setup().get();
        StoreTests.await(() -> a.orderModelList.size() == 2 && a.orderStatusModelList.size() == 6);
        BottomSheetOrderFilter sheet = open(a);
        // Idling lets the spinner's selection listener run before the sheet is applied.
        sheet.spOrderStatus.setSelection(1);   // Confirmed
        shadowOf(Looper.getMainLooper()).idle();
        sheet.btnFilterOrders.performClick();
        StoreTests.await(() -> a.orderModelList.size() == 1);

        // Clears the recorded requests so only the request from reapplying the sheet is inspected.
        server.clearRequests();
        open(a).btnFilterOrders.performClick();   // unchanged
        StoreTests.await(() -> server.requests().stream().anyMatch(r -> r.path.equals("/api/orders")));
        // The status chosen earlier survives reopening the sheet, so an untouched Apply sends
        // orderstatus 2 again.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("/api/orders") && r.query.contains("filter[where][orderstatus]=2")));
        StoreTests.await(() -> a.orderModelList.size() == 1);
    }

    @Test
    public void salesmanFiltersByCustomersCity() {
        // This user row gets roleId 3 before sign-in; the test expects the city filter to appear
        // under that role.
        JsonObject role = new JsonObject();
        role.addProperty("roleId", 3);
        server.update("users", "40000000-0000-4000-8000-000000000001", role);
        String user = StoreTests.signIn(server);
        StoreTests.placedOrder(server, user, "2026-01-10T10:00:00.000Z", P1);
        String pune = StoreTests.placedOrder(server, "40000000-0000-4000-8000-000000000002", "2026-01-11T10:00:00.000Z", P1);
        OrderListingActivity a = Robolectric.buildActivity(OrderListingActivity.class).setup().get();
        StoreTests.await(() -> a.orderModelList.size() == 2 && a.cityBeanList.size() > 2);

        BottomSheetOrderFilter sheet = open(a);
        assertEquals(View.VISIBLE, sheet.llCity.getVisibility());
        sheet.spCity.setSelection(2);   // Pune, after the heading and Mumbai
        shadowOf(Looper.getMainLooper()).idle();
        sheet.btnFilterOrders.performClick();
        StoreTests.await(() -> a.orderModelList.size() == 1);
        assertEquals(pune, a.orderModelList.get(0).getOrderId().toString());
        // The applied city shows as the first chip, named after the city.
        assertEquals("Pune", a.arraySelectedFilters.get(0).getFilterName());
    }
}
