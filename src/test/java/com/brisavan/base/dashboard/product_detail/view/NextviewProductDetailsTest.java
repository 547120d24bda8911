/*
 * Drives the electronics-style product detail screen under Robolectric, the way the product lists
 * open it. Each test builds the activity from a product id and a cart flag, then waits until the
 * product has loaded. It then clicks the screen's controls and checks two things: which activity
 * was started, and what order lines the server stored. The chosen quantity stays on the screen
 * between clicks, so a later buy-now sends whatever count earlier clicks left behind.
 */
package com.brisavan.base.dashboard.product_detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.stub.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The electronics detail view (isDetailViewElectronicsType), opened as the lists open it. */
@RunWith(RobolectricTestRunner.class)
public class NextviewProductDetailsTest {

    /**
     * setup() runs the activity through its lifecycle, but the product arrives later. Waiting for
     * productBean keeps any click from acting on an empty page.
     */
    private static NextviewProductDetailsActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NextviewProductDetailsActivity.class)
                .putExtra("productID", "20000000-0000-4000-8000-000000000004").putExtra("isFromCart", false);
        NextviewProductDetailsActivity screen = Robolectric.buildActivity(NextviewProductDetailsActivity.class, intent).setup().get();
        StoreTests.await(() -> screen.productBean != null);
        return screen;
    }

    @Test
    public void buysOneWithTheQuantityAsThePageOpens() {
        StoreServer server = StoreTests.server();
        StoreTests.signIn(server);
        // With no counter clicks, buy-now sends the page's starting quantity. The first stored
        // order line therefore holds 1.
        open().btnBuyNow.performClick();
        assertEquals(CartListingActivity.class.getName(), StoreTests.nextStarted().getComponent().getClassName());
        assertEquals(1, server.rows("orderdetails").get(0).get("quantity").getAsInt());
    }

    @Test
    public void addsBuysSharesAndShowsSpecs() {
        StoreServer server = StoreTests.server();
        StoreTests.signIn(server);
        PrefHelper.getInstance().setBoolean("is_share_enabled", true);
        // Camera and storage permissions are granted up front so the share flow can save the
        // product image without asking at runtime.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NextviewProductDetailsActivity screen = open();
        assertEquals("Smart Phone X", screen.tvProductName.getText().toString());

        // One increase takes the quantity from 1 to 2, so the add-to-cart that follows stores a
        // line of 2.
        screen.ivAddCounter.performClick();
        screen.btnAddTocart.performClick();
        StoreTests.await(() -> server.rows("orderdetails").size() == 1);
        assertEquals(2, server.rows("orderdetails").get(0).get("quantity").getAsInt());
        screen.btnBuyNow.performClick();
        assertEquals(CartListingActivity.class.getName(), StoreTests.nextStarted().getComponent().getClassName());
        // Buy-now reuses the count of 2 still shown on the page. The first line then totals 4: the
        // 2 already added plus 2 more.
        assertEquals(4, server.rows("orderdetails").get(0).get("quantity").getAsInt());

        screen.ivShare.performClick();
        // Sharing opens a dialog. Picking the product card and confirming starts a chooser, whose
        // wrapped EXTRA_INTENT carries the share text and the image.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.cvShareProduct).performClick();
        sheet.findViewById(R.id.btnOk).performClick();
        Intent sent = StoreTests.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Product Name : Smart Phone X") && text.contains("Youtube Link : https://www.youtube.com/watch?v=aaaaaaaaaaa"));
        assertTrue(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith("phone-x-1.png"));

        // The second tab holds the specs. Selecting it shows the web view and loads the brochure's
        // download path.
        screen.tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, screen.webview.getVisibility());
        assertTrue(shadowOf(screen.webview).getLastLoadedUrl().endsWith("/productmedia-528356/download/phone-x-brochure.pdf"));
    }
}
