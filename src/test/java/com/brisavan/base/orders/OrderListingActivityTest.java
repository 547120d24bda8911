/*
 * Checks OrderListingActivity against orders seeded in the StoreServer. One test covers a
 * signed-in user's paging, newest first, ten at a time, with more loaded on scroll and a refresh.
 * A second covers the salesman listing endpoint. A third covers inquiry mode set on the Config
 * singleton. Pages are fetched asynchronously, so each step waits on orderModelList's size. The
 * recorded request's query then shows the skip offset or the absence of a userId filter.
 */
package com.brisavan.base.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisavan.base.StoreTests;
import com.brisavan.base.configurations.Config;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The orders list against the stand-in: the user's orders ten a page, more on scroll, pull to refresh; the salesman listing. */
@RunWith(RobolectricTestRunner.class)
public class OrderListingActivityTest {

    static final String P1 = "20000000-0000-4000-8000-000000000001";
    private StoreServer server;

    @Before
    public void setUp() {
        server = StoreTests.server();
    }

    @Test
    public void listsTenAPageMoreOnScrollAndRefreshes() throws Exception {
        String user = StoreTests.signIn(server);
        // The loop gives i from 10 to 20, so eleven orders on consecutive days. The order placed
        // for another user must never appear in this user's list.
        for (int i = 10; i < 21; i++) StoreTests.placedOrder(server, user, "2026-01-" + i + "T10:00:00.000Z", P1);
        StoreTests.placedOrder(server, "40000000-0000-4000-8000-000000000002", "2026-02-01T10:00:00.000Z", P1);
        OrderListingActivity a = Robolectric.buildActivity(OrderListingActivity.class).setup().get();
        StoreTests.await(() -> a.orderModelList.size() == 10);
        // Newest first: the first row is the order from day 20.
        assertEquals("2026-01-20", a.orderModelList.get(0).getDate());
        // Scrolling far past the end requests the next page with filter[skip]=10. That adds the
        // one remaining order and clears the loading flag.
        a.rvOrderListing.scrollBy(0, 100000);
        StoreTests.await(() -> a.orderModelList.size() == 11);
        assertFalse(a.loading);
        assertTrue(server.lastRequest("orders").query.contains("filter[skip]=10"));

        // A newer order is added first, so the refresh has to fetch fresh data: it is expected on
        // top and the list resets to one page of ten.
        StoreTests.placedOrder(server, user, "2026-01-30T10:00:00.000Z", P1);
        // Reads the private refresh listener, because Robolectric does not perform the pull
        // gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.swipeToRefresh)).onRefresh();
        StoreTests.await(() -> a.orderModelList.size() == 10 && "2026-01-30".equals(a.orderModelList.get(0).getDate()));
    }

    @Test
    public void salesmanListsEveryCustomersOrdersByToken() {
        JsonObject role = new JsonObject();
        role.addProperty("roleId", 3);
        server.update("users", "40000000-0000-4000-8000-000000000001", role);
        StoreTests.signIn(server);
        StoreTests.placedOrder(server, "40000000-0000-4000-8000-000000000002", "2026-02-01T10:00:00.000Z", P1);
        OrderListingActivity a = Robolectric.buildActivity(OrderListingActivity.class).setup().get();
        StoreTests.await(() -> a.orderModelList.size() == 1);
        StoreServer.Recorded r = server.lastRequest("orders/salesmanOrderListingWithFilter");
        // The salesman query carries no userId, so the listing is not narrowed to the signed-in
        // user and the other customer's order shows.
        assertFalse(r.query.contains("userId"));
    }

    @Test
    public void inquiryModeListsInquiriesOnly() {
        String user = StoreTests.signIn(server);
        // Inquiry mode is turned on in Config before the activity is built. Only the order whose
        // inshoppingcart is changed to 2 is then expected in the list.
        Config.getInstance().setInquiryMode(true);
        StoreTests.placedOrder(server, user, "2026-01-10T10:00:00.000Z", P1);
        String inquiry = StoreTests.placedOrder(server, user, "2026-01-11T10:00:00.000Z", P1);
        JsonObject kind = new JsonObject();
        kind.addProperty("inshoppingcart", 2);
        server.update("orders", inquiry, kind);
        OrderListingActivity a = Robolectric.buildActivity(OrderListingActivity.class).setup().get();
        StoreTests.await(() -> a.orderModelList.size() == 1);
        assertEquals(inquiry, a.orderModelList.get(0).getOrderId().toString());
    }
}
