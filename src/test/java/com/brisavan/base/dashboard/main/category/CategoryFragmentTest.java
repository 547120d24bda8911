/*
 * Drives the categories tab end to end against a StoreServer stub: it seeds one extra category
 * with a single product, signs in, then opens MainDashboardActivity and switches to the categories
 * tab. Every step waits through StoreTests.await before asserting, because the lists fill from
 * server responses. The tap helper turns a row click into the Intent it started. Checks then
 * follow the chain from the grid to a subcategory list and on to a product list.
 */
package com.brisavan.base.dashboard.main.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.dashboard.main.category.cat_product_list.CatProductListActivity;
import com.brisavan.base.dashboard.main.category.subcategory.SubCategoryListActivity;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The categories tab: top-level grid, a category's subcategories, and a leaf category's product list. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    /**
     * Waits until the row at that adapter position has a bound view holder, because
     * findViewHolderForAdapterPosition returns null until the RecyclerView has laid that row out.
     * It then clicks the row's llProduct view and returns the Intent that StoreTests.nextStarted
     * reports for that click.
     */
    private static Intent tap(RecyclerView rv, int position) {
        StoreTests.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.llProduct).performClick();
        return StoreTests.nextStarted();
    }

    @Test
    public void gridOpensSubcategoriesOrProducts() {
        StoreServer server = StoreTests.server();
        StoreTests.signIn(server);
        JsonObject books = new JsonObject();
        books.addProperty("name", "Books");
        books.addProperty("categorystatus", 1);
        books.addProperty("isCategory", 1);
        // The new category's id is kept so that the product below can point to it through
        // categoryId, and so the Intent extra can be checked against it later.
        String booksId = server.insert("categories", books);
        JsonObject novel = new JsonObject();
        novel.addProperty("name", "Novel");
        novel.addProperty("price", 250);
        novel.addProperty("productstatus", 1);
        novel.addProperty("categoryId", booksId);
        server.insert("products", novel);

        MainDashboardActivity a = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        a.bottomNavigation.setSelectedItemId(R.id.menu_categories);
        // The fragment swap after setSelectedItemId is not immediate, so the test waits until the
        // container actually holds a CategoryFragment before casting it.
        StoreTests.await(() -> a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CategoryFragment);
        CategoryFragment c = (CategoryFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        StoreTests.await(() -> c.categoryBeanList.size() > 0);
        // The seeded store plus the inserted Books category give three grid entries, and Books is
        // listed first.
        assertEquals(3, c.categoryBeanList.size());
        assertEquals("Books", c.categoryBeanList.get(0).getName());

        // Position 0 is Books, which holds only a product, so its tap opens the product list
        // directly with isFromCategoryList set and the Books bean attached.
        Intent leaf = tap(c.rvCategoryListing, 0);
        assertEquals(CatProductListActivity.class.getName(), leaf.getComponent().getClassName());
        assertTrue(leaf.getBooleanExtra("isFromCategoryList", false));
        assertEquals(booksId, ((CategoryBean) leaf.getSerializableExtra("categoryBean")).getId().toString());

        // Position 1 is a category with subcategories, so its tap goes to SubCategoryListActivity
        // instead. That activity is then built from the very Intent the tap produced, and it shows
        // two subcategories.
        Intent subs = tap(c.rvCategoryListing, 1);
        assertEquals(SubCategoryListActivity.class.getName(), subs.getComponent().getClassName());
        SubCategoryListActivity s = Robolectric.buildActivity(SubCategoryListActivity.class, subs).setup().get();
        StoreTests.await(() -> s.categoryBeanList.size() > 0);
        assertEquals(2, s.categoryBeanList.size());
        Intent shirts = tap(s.rvCategoryListing, 0);
        assertEquals(CatProductListActivity.class.getName(), shirts.getComponent().getClassName());
        assertEquals("Shirts", ((SubCategoryBean) shirts.getSerializableExtra("subCategoryBean")).getName());
    }
}
