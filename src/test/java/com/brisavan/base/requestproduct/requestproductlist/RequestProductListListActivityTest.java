/*
 * Drives the product request list through paging, pull to refresh, sorting, deleting and opening a
 * row. Eleven requests for the signed-in user and one for another user are seeded. The list is
 * opened with the intent the request-product screen actually starts, so any extras it passes are
 * kept. Each request's description is its day number, which lets the test read the order: newest
 * first by default and oldest first after choosing ascending.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisavan.base.StoreTests;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.requestproduct.RequestProductActivity;
import com.brisavan.base.requestproduct.requestproductdetail.RequestProductDetailActivity;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** My product requests: ten a page, pull to refresh, sort by date, delete with confirm, open one. */
@RunWith(RobolectricTestRunner.class)
public class RequestProductListListActivityTest {

    @Test
    public void pagesRefreshesSortsDeletesAndOpens() throws Exception {
        StoreServer server = StoreTests.server();
        String user = StoreTests.signIn(server);
        // Days 10 through 20 give eleven rows, one more than a page of ten, so reaching the last
        // row needs a second page.
        for (int i = 10; i < 21; i++) request(server, user, i);
        // This request belongs to another user: the first page starts at day 20, not 25, and both
        // pages together hold only eleven rows.
        request(server, "40000000-0000-4000-8000-000000000002", 25);
        // opened from the request-product screen's list icon
        Robolectric.buildActivity(RequestProductActivity.class).setup().get().ivList.performClick();
        RequestProductListListActivity a = Robolectric.buildActivity(RequestProductListListActivity.class, StoreTests.nextStarted()).setup().get();
        StoreTests.await(() -> a.orderModelList.size() == 10);
        assertEquals("20", a.orderModelList.get(0).getDescription());
        // Scrolling far past the end makes the list load its next page, which brings in the
        // eleventh row.
        a.rvRequestProductList.scrollBy(0, 100000);
        StoreTests.await(() -> a.orderModelList.size() == 11);

        request(server, user, 22);
        // SwipeRefreshLayout keeps its listener private, so reflection calls onRefresh as a pull
        // gesture would.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(a.srRequestProductList)).onRefresh();
        // Refresh reloads from the first page, so the newly added day 22 is now on top.
        StoreTests.await(() -> "22".equals(a.orderModelList.get(0).getDescription()));

        a.ivFilter.performClick();
        a.cbAscending.setChecked(true);
        a.btnOk.performClick();
        StoreTests.await(() -> "10".equals(a.orderModelList.get(0).getDescription()));
        // The sort choice persists in PrefHelper under isDate, not only in the open list.
        assertEquals("0", PrefHelper.getInstance().getString("isDate", null));

        RequestProductListingAdapter.OrderViewHolder row = row(a);
        // Delete asks for confirmation first, and the latest dialog's positive button confirms it.
        row.ivItemDelete.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the top row, day 10, moves day 11 up and leaves 12 of the 13 seeded orders on
        // the server.
        StoreTests.await(() -> "11".equals(a.orderModelList.get(0).getDescription()));
        assertEquals(12, server.rows("orders").size());

        String id = a.orderModelList.get(0).getOrderId().toString();
        row(a).llOrder.performClick();
        Intent open = StoreTests.nextStarted();
        assertEquals(RequestProductDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("ORDER_ID"));
    }

    /**
     * Scrolls to the top and lays the list out by hand, because a test window gives the
     * RecyclerView no size and no view holder would exist otherwise.
     */
    private static RequestProductListingAdapter.OrderViewHolder row(RequestProductListListActivity a) {
        a.rvRequestProductList.scrollToPosition(0);
        a.rvRequestProductList.measure(0, 0);
        a.rvRequestProductList.layout(0, 0, 1000, 2000);
        return (RequestProductListingAdapter.OrderViewHolder) a.rvRequestProductList.findViewHolderForLayoutPosition(0);
    }

    /** A product request as the stand-in's orders/requestProduct leaves one; day orders them, description names it. */
    private static void request(StoreServer server, String user, int day) {
        // The day number fills orderno, date, created and description, so one value both orders
        // the rows and identifies them.
        server.insert("orders", JsonParser.parseString("{userId:'" + user + "',inshoppingcart:3,orderstatus:1,orderno:'" + day
                + "',date:'2026-01-" + day + "',created:'2026-01-" + day + "T10:00:00.000Z',description:'" + day
                + "',categoryId:'10000000-0000-4000-8000-000000000001',_productmedia:[]}").getAsJsonObject());
    }
}
