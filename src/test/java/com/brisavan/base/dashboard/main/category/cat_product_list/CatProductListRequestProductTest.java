/*
 * Tests search by photo on a category's product list. A picture identical to a stored product
 * image narrows the list to that product. An unrecognised picture empties the list and exposes a
 * request-product form that creates an order and opens its summary. photo() imitates the camera
 * and cropper round trip by answering the started intent with a file URI, so it needs open() to
 * have set the activity first. The tests also check that clearing a request reloads from the first
 * page, and that the form refuses a short description or a missing category.
 */
package com.brisavan.base.dashboard.main.category.cat_product_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A product list's search by photo: a photo of a product finds it; an unknown one offers the request-a-product sheet. */
@RunWith(RobolectricTestRunner.class)
public class CatProductListRequestProductTest {

    private StoreServer server;
    private CatProductListActivity a;

    @Before
    public void setUp() {
        server = StoreTests.server();
        StoreTests.signIn(server);
        // Camera and storage permissions are granted before any test runs, so no test depends on a
        // permission prompt being answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The list as CategoryFragment opens it for Clothing. */
    private void open() {
        // Built from the server's first category row, so the extra carries the same id and fields
        // that the server returns.
        CategoryBean clothing = MyApplication.getInstance().getGson().fromJson(server.rows("categories").get(0), CategoryBean.class);
        a = Robolectric.buildActivity(CatProductListActivity.class,
                new Intent().putExtra("categoryBean", clothing).putExtra("isFromCategoryList", true)).setup().get();
    }

    /** Takes a photo through the cropper, which answers with this picture file. */
    private void photo(byte[] picture) throws Exception {
        // The camera button must start an activity; nextStarted takes that as the cropper request,
        // and receiveResult answers it with RESULT_OK and a crop_result_uri.
        a.ivRequestProductCamera.performClick();
        Intent crop = StoreTests.nextStarted();
        // Naming by byte length keeps photos of different sizes in separate files; a 2-byte
        // picture becomes photo2.png.
        File f = new File(a.getCacheDir(), "photo" + picture.length + ".png");
        Files.write(f.toPath(), picture);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop_result_uri", Uri.fromFile(f)));
    }

    @Test
    public void photoFindsItsProductOrIsRequested() throws Exception {
        open();
        // Categories are loaded before photographing, so the request sheet's category spinner
        // already has entries to select.
        StoreTests.await(() -> a.allCategoryBeanList.size() > 0);
        photo(server.file("productmedia-528356", "headphones-1.png"));
        // The image is read back from the server's productmedia container, so an exact copy of a
        // stored picture must resolve to that one product.
        StoreTests.await(() -> a.productBeanList.size() == 1 && "Wireless Headphones".equals(a.productBeanList.get(0).getName()));

        // Two arbitrary bytes match no stored image, which must empty the list and show
        // btnRequestProduct.
        photo(new byte[]{9, 9});
        StoreTests.await(() -> a.productBeanList.isEmpty());
        assertEquals(View.VISIBLE, a.btnRequestProduct.getVisibility());
        a.btnRequestProduct.performClick();
        a.etRequestProductDescription.setText("a blue kettle");
        // Position 1 corresponds to allCategoryBeanList.get(1), whose id the stored order must
        // carry as categoryId.
        a.spProductCategory.setSelection(1);
        a.btnRequestProductOk.performClick();

        Intent next = StoreTests.nextStarted();
        assertEquals(OrderSummaryActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isRequestProduct", false));
        // The request is taken to be the newest row in orders, and its id must equal the ORDER_ID
        // handed to the summary screen.
        JsonObject order = server.rows("orders").get(server.rows("orders").size() - 1);
        assertEquals(next.getStringExtra("ORDER_ID"), order.get("id").getAsString());
        assertEquals("a blue kettle", order.get("description").getAsString());
        assertEquals(a.allCategoryBeanList.get(1).getId().toString(), order.get("categoryId").getAsString());
        String stored = order.getAsJsonArray("_productmedia").get(0).getAsJsonObject().get("productname").getAsString();
        // The uploaded file is found in the requestproduct container under the name recorded in
        // _productmedia; a length of 2 shows that the photo's own bytes were uploaded.
        assertEquals(2, server.file("requestproduct-528356", stored).length);
    }

    @Test
    public void clearingAnUnknownPhotoListsFromTheFirstRow() throws Exception {
        // With the seeded products, the category ends up with 24 rows: a first page of 20 and a
        // second page of 4.
        for (int i = 0; i < 21; i++)
            server.insert("products", JsonParser.parseString("{name:'Tee " + i + "',price:" + (100 + i)
                    + ",productstatus:1,categoryId:'10000000-0000-4000-8000-000000000011'}").getAsJsonObject());
        open();
        a.rvProductListing.scrollToPosition(19);   // a second page first
        // Scrolling near the end of the first page loads the next one, so 24 rows with isLastPage
        // set means both pages are in.
        StoreTests.await(() -> a.productBeanList.size() == 24 && a.isLastPage);
        photo(new byte[]{9, 9});
        StoreTests.await(() -> a.productBeanList.isEmpty());
        a.btnRequestProduct.performClick();
        a.btnRequestProductClear.performClick();
        // Clearing after a second page had loaded must start again at skip 0 and give exactly one
        // page of 20, not continue from the old offset.
        StoreTests.await(() -> !a.productBeanList.isEmpty() && !a.isLoading);
        assertTrue(server.lastRequest("products").query.contains("filter[skip]=0&"));
        assertEquals(20, a.productBeanList.size());
    }

    @Test
    public void shortDescriptionOrNoCategoryRefused() throws Exception {
        // Every category is set to categorystatus 0, so the request form has no category the user
        // can pick.
        for (JsonObject c : server.rows("categories"))
            server.update("categories", c.get("id").getAsString(), JsonParser.parseString("{categorystatus:0}").getAsJsonObject());
        open();
        StoreTests.await(() -> server.lastRequest("categories") != null);
        photo(new byte[]{9, 9});
        // A containers request together with the load dialog closing marks the end of the photo
        // search.
        StoreTests.await(() -> server.lastRequest("containers") != null && !BaseActivity.loadDialog.isShowing());
        a.btnRequestProduct.performClick();
        a.etRequestProductDescription.setText("kettle");
        // "kettle" has 6 characters and leaves OK disabled, while "a blue kettle" has 13 and
        // enables it.
        assertFalse(a.btnRequestProductOk.isEnabled());
        a.etRequestProductDescription.setText("a blue kettle");
        a.btnRequestProductOk.performClick();
        // With a long enough description, OK still refuses for lack of a category: it shows the
        // localised toast and sends no requestProduct call.
        assertEquals(StringUtils.getAppKeyValue(a, R.string.str_category_selection_required), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("orders/requestProduct"));
    }
}
