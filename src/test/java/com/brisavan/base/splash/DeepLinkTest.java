/*
 * Follows https links through the launcher. follow checks that the package manager routes a
 * browsable view intent to SplashActivity first, runs the splash screen with that intent and
 * returns the next intent it starts. The test then checks which screen and extras each path
 * segment produces: p for a product, c for a category, subcategory, o for an order and col for a
 * collection. It opens the product screen once to show that the linked id loads a real product.
 * Links on two different hosts are used, and both route the same way.
 */
package com.brisavan.base.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.brisavan.base.StoreTests;
import com.brisavan.base.collections.model.CollectionBean;
import com.brisavan.base.dashboard.main.category.cat_product_list.CatProductListActivity;
import com.brisavan.base.dashboard.product_detail.view.ProductDetailsActivity;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** https links of the form /nutland/type/id, delivered to the launcher by the manifest, open their screens. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private static Intent follow(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Only the first activity resolved for the link is checked, and it must be the splash
        // screen.
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(view, 0).get(0).activityInfo.name);
        // Only setup is needed, because the splash screen starts its next screen on its own, and
        // follow returns that started intent.
        Robolectric.buildActivity(SplashActivity.class, view).setup();
        return StoreTests.nextStarted();
    }

    @Test
    public void opensProductCategorySubcategoryOrderAndCollection() {
        // Signing in first makes the splash screen route to the linked screen rather than to
        // sign-in, which is where SplashRoutesTest sees it go with no user.
        StoreTests.signIn(StoreTests.server());
        Intent product = follow("https://shop.store.example/nutland/p/20000000-0000-4000-8000-000000000004");
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("20000000-0000-4000-8000-000000000004", product.getStringExtra("productID"));
        assertEquals(2, product.getIntExtra("isFromScreen", 0));
        ProductDetailsActivity screen = Robolectric.buildActivity(ProductDetailsActivity.class, product).setup().get();
        // The product loads asynchronously, and its name shows that the id from the link reached
        // the server.
        StoreTests.await(() -> !screen.productBeanList.isEmpty());
        assertEquals("Smart Phone X", screen.productBeanList.get(0).getName());
        assertEquals("10000000-0000-4000-8000-000000000001", follow("https://shop.example/nutland/c/10000000-0000-4000-8000-000000000001").getStringExtra("categoryID"));
        assertEquals("10000000-0000-4000-8000-000000000011", follow("https://shop.example/nutland/subcategory/10000000-0000-4000-8000-000000000011").getStringExtra("subcategoryID"));
        Intent order = follow("https://shop.store.example/nutland/o/50000000-0000-4000-8000-000000000001");
        assertEquals(OrderSummaryActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("50000000-0000-4000-8000-000000000001", order.getStringExtra("ORDER_ID"));
        // A collection link opens the category product list in collection mode, carrying a
        // CollectionBean whose id comes from the link.
        Intent collection = follow("https://shop.example/nutland/col/60000000-0000-4000-8000-000000000001");
        assertEquals(CatProductListActivity.class.getName(), collection.getComponent().getClassName());
        assertTrue(collection.getBooleanExtra("isFromCollectionList", false));
        assertEquals("60000000-0000-4000-8000-000000000001", ((CollectionBean) collection.getSerializableExtra("collectionBean")).getId());
    }
}
