/*
 * Drives CollectionsListActivity's paging against StoreServer. Nine visible collections are added
 * to the server's own, the first page of ten loads on start, scrolling to the end fetches the
 * second page, and a pull to refresh starts again from skip 0. A tap on the first row passes its
 * CollectionBean to CatProductListActivity, which is built from that intent and must load the
 * collection's products.
 */
package com.brisavan.base.collections.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.collections.model.CollectionBean;
import com.brisavan.base.dashboard.main.category.cat_product_list.CatProductListActivity;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Collections from the drawer: paged visible collections, pull to refresh, a tap opens its products. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsListTest {

    @Test
    public void pagesRefreshesAndOpensProducts() {
        StoreServer server = StoreTests.server();
        StoreTests.signIn(server);
        for (int i = 0; i < 9; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("collection_name", "Set " + i);
            c.addProperty("visibility", "1");
            c.add("_products", new JsonArray());
            server.insert("collections", c);
        }
        CollectionsListActivity a = Robolectric.buildActivity(CollectionsListActivity.class).setup().get();
        RecyclerView rv = a.binding.rvCategoryListing;
        // There are eleven visible collections in all, so the first page is full at ten.
        StoreTests.await(() -> a.collectionList != null && a.collectionList.size() == 10 && !a.isLoading);
        rv.scrollToPosition(10);
        // The second page brings one, fewer than the limit of ten, so isLastPage is set.
        StoreTests.await(() -> a.collectionList.size() == 11 && a.isLastPage);
        assertEquals("filter[skip]=10&filter[limit]=10&filter[where][visibility]=1", server.lastRequest("collections").query);
        // Cleared so that the refresh's first request is at index 0 below.
        server.clearRequests();

        rv.scrollToPosition(0);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(a.binding.srCollectionListing, "mListener")).onRefresh();
        // At least ten because the refresh reloads the first page.
        StoreTests.await(() -> a.collectionList.size() >= 10 && !a.binding.srCollectionListing.isRefreshing());
        assertEquals("filter[skip]=0&filter[limit]=10&filter[where][visibility]=1", server.requests().get(0).query);

        StoreTests.await(() -> rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llProduct).performClick();
        Intent next = StoreTests.nextStarted();
        // Row 0 after the refresh is the server's Summer Picks collection, which holds three
        // products.
        assertEquals("Summer Picks", ((CollectionBean) next.getSerializableExtra("collectionBean")).getCollectionName());
        CatProductListActivity list = Robolectric.buildActivity(CatProductListActivity.class, next).setup().get();
        StoreTests.await(() -> list.productBeanList.size() == 3);
    }
}
