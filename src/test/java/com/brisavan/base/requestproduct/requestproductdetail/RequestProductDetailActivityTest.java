/*
 * Checks the request detail screen against pictures that went through the app's real upload path.
 * RequestProductInteractorImpl uploads two cache files and reports the stored names through a
 * proxy listener. Those names go into a seeded request order, whose id the screen receives with
 * isRequestProduct set. The screen must show the description and category name, build one pager
 * fragment per picture, download each picture by its stored name, and move to the next page on the
 * next arrow.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.brisavan.base.StoreTests;
import com.brisavan.base.requestproduct.RequestProductFinishListener;
import com.brisavan.base.requestproduct.RequestProductInteractorImpl;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** A product request's description, category and its uploaded pictures in a pager, downloaded from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestProductDetailActivityTest {

    @Test
    public void showsDescriptionCategoryAndPictures() throws Exception {
        StoreServer server = StoreTests.server();
        String user = StoreTests.signIn(server);
        // two pictures stored through the app's own upload
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // One-byte files are enough, since only the names the server stores them under are used
        // afterwards.
        File p1 = new File(dir, "mug-front.png"), p2 = new File(dir, "mug-back.png");
        Files.write(p1.toPath(), new byte[]{1});
        Files.write(p2.toPath(), new byte[]{2});
        // A one-element array lets the lambda hand back its result, because captured locals must
        // be effectively final.
        Object[] names = new Object[1];
        // The proxy answers only onSuccessOfUploadProduct, storing its first argument. Every other
        // listener method returns null and leaves names empty, so the wait below keeps polling.
        new RequestProductInteractorImpl().uploadProductImage(RuntimeEnvironment.getApplication(), Arrays.asList(p1.getPath(), p2.getPath()), false,
                (RequestProductFinishListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{RequestProductFinishListener.class},
                        (proxy, m, args) -> m.getName().equals("onSuccessOfUploadProduct") ? names[0] = args[0] : null));
        StoreTests.await(() -> names[0] != null);
        // The stored names may differ from the local file names, so the order refers to the
        // pictures by the names the upload reported.
        List<?> stored = (List<?>) names[0];
        // The category id given here is the one the screen must show as Electronics.
        String id = server.insert("orders", JsonParser.parseString("{userId:'" + user + "',inshoppingcart:3,orderstatus:1,orderno:'7',"
                + "description:'red mug',categoryId:'10000000-0000-4000-8000-000000000002',_productmedia:[{productname:'" + stored.get(0)
                + "'},{productname:'" + stored.get(1) + "'}]}").getAsJsonObject());

        RequestProductDetailActivity a = Robolectric.buildActivity(RequestProductDetailActivity.class,
                new Intent().putExtra("ORDER_ID", id).putExtra("isRequestProduct", true)).setup().get();
        // The pager gets one fragment per media entry, so two fragments mean both pictures were
        // picked up.
        StoreTests.await(() -> a.fragmentList.size() == 2);
        assertEquals("red mug", a.tvDescription.getText().toString());
        assertEquals("Electronics", a.tvCategoryName.getText().toString());
        assertEquals(View.GONE, a.tvNoImageFound.getVisibility());
        // The download request for the second stored name confirms that each picture is fetched by
        // the name the upload reported.
        StoreTests.await(() -> server.lastRequest("containers/requestproduct-528356/download/" + stored.get(1)) != null);
        a.ivNext.performClick();
        // The next arrow moves the pager from page 0 to page 1.
        assertEquals(1, a.vpRequestProduct.getCurrentItem());
    }
}
