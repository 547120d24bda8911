/*
 * Checks the recently-added "view all" list against the StoreServer stub. The six products come
 * back in a single page ordered by created descending, and a name search then leaves only the two
 * shirts.
 */
package com.brisavan.base.dashboard.main.home.recently_added;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.brisavan.base.StoreTests;
import com.brisavan.stub.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "View all" recently added: the newest first, then searched by name. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyAddedListTest {

    @Test
    public void listsNewestFirstAndSearches() {
        StoreServer server = StoreTests.server();
        StoreTests.signIn(server);
        RecentlyAddedListActivity a = Robolectric.buildActivity(RecentlyAddedListActivity.class).setup().get();
        StoreTests.await(() -> a.productBeanList != null && a.productBeanList.size() == 6 && a.isLastPage);
        assertEquals("Wired Earphones", a.productBeanList.get(0).getName());
        // The order clause sits URL-encoded in the query, with its space written as %20.
        assertTrue(server.lastRequest("products").query.contains("created%20DESC"));
        a.etSearch.setText("Shirt");
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StoreTests.await(() -> a.productBeanList.size() == 2);
        assertEquals("Linen Shirt", a.productBeanList.get(0).getName());
    }
}
