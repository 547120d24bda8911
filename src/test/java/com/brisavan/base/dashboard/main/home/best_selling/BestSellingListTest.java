/*
 * Checks the best-selling "view all" list against the StoreServer stub. The list orders its six
 * products by sellcounter descending, in one page. A name search cuts it to the two shirts, and
 * the cart icon opens CartListingActivity.
 */
package com.brisavan.base.dashboard.main.home.best_selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.brisavan.base.StoreTests;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.stub.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "View all" best selling: the list sorted by sales, then searched by name; the cart icon opens the cart. */
@RunWith(RobolectricTestRunner.class)
public class BestSellingListTest {

    @Test
    public void listsBestSellingFirstAndSearches() {
        StoreServer server = StoreTests.server();
        StoreTests.signIn(server);
        BestSellingListActivity a = Robolectric.buildActivity(BestSellingListActivity.class).setup().get();
        // The list field starts null, so the wait checks for null before its size. All six
        // products fit in one page, which sets isLastPage.
        StoreTests.await(() -> a.productBeanList != null && a.productBeanList.size() == 6 && a.isLastPage);
        assertEquals("Smart Phone X", a.productBeanList.get(0).getName());
        // The order clause is URL-encoded in the query, so the space appears as %20.
        assertTrue(server.lastRequest("products").query.contains("sellcounter%20DESC"));
        a.etSearch.setText("Shirt");
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StoreTests.await(() -> a.productBeanList.size() == 2);
        assertEquals("Linen Shirt", a.productBeanList.get(0).getName());
        a.ivCart.performClick();
        assertEquals(CartListingActivity.class.getName(), StoreTests.nextStarted().getComponent().getClassName());
    }
}
