/*
 * Covers the request-product screen end to end. Pictures come from the cropper result and from the
 * in-app CameraView, a scanned code is appended to the description, a category is chosen, and
 * upload stores the pictures and creates a request order before the detail screen opens. setUp
 * signs in, grants camera and storage permissions and waits for the three categories, because
 * spinner selection and upload depend on them. The second test covers the refusals: uploading with
 * no picture, and adding a ninth picture. Each must show a message and leave the server untouched.
 */
package com.brisavan.base.requestproduct;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.requestproduct.requestproductdetail.RequestProductDetailActivity;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;

/** Request a product: photos from the cropper and the in-app camera, scan into the description, category, upload and request. */
@RunWith(RobolectricTestRunner.class)
public class RequestProductActivityTest {

    private StoreServer server;
    private RequestProductActivity a;

    @Before
    public void setUp() {
        server = StoreTests.server();
        StoreTests.signIn(server);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a = Robolectric.buildActivity(RequestProductActivity.class, new Intent()).setup().get();
        StoreTests.await(() -> a.productCategoryAdapter.getCount() == 3);
    }

    /** A picture file as the cropper leaves one. */
    private void cropped(String name) throws Exception {
        // Clicking the chooser starts the cropper. Its intent is taken so the result can be
        // delivered against it, which adds one picture to productImageList.
        a.ivChoose.performClick();
        Intent crop = StoreTests.nextStarted();
        File f = new File(a.getCacheDir(), name);
        // Any real image bytes will do, so the same server file is reused for every cropped
        // picture.
        Files.write(f.toPath(), server.file("productmedia-528356", "headphones-1.png"));
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop_result_uri", Uri.fromFile(f)));
    }

    @Test
    public void photosScanCategoryUploadAndRequest() throws Exception {
        cropped("a.png");
        cropped("b.png");
        // the in-app camera answers as CameraView does: a picture result handed to the screen's listener
        Field f = CameraView.class.getDeclaredField("mCameraCallbacks");
        f.setAccessible(true);
        Object callbacks = f.get(a.cameraView);
        Constructor<PictureResult.Stub> c = PictureResult.Stub.class.getDeclaredConstructor();
        c.setAccessible(true);
        PictureResult.Stub stub = c.newInstance();
        // Three marker bytes let this picture be recognised later in the stored upload.
        stub.data = new byte[]{1, 2, 3};
        Method m = callbacks.getClass().getMethod("dispatchOnPictureTaken", PictureResult.Stub.class);
        m.setAccessible(true);
        m.invoke(callbacks, stub);
        // Two cropped pictures plus the camera one make three. The camera result is handled
        // asynchronously, hence the wait.
        StoreTests.await(() -> a.productImageList.size() == 3);
        // remove the second photo from the strip
        a.rvRequestProduct.measure(0, 0);
        a.rvRequestProduct.layout(0, 0, 1000, 300);
        ((RequestProductAdapter.RequestProductViewHolder) a.rvRequestProduct.findViewHolderForAdapterPosition(1)).ivDeleteImage.performClick();
        // Deleting position 1 drops the second cropped picture. That leaves the first cropped
        // picture and the camera picture, in that order, for the upload.
        assertEquals(2, a.productImageList.size());

        a.etDescription.setText("red mug");
        a.ivQrCode.performClick();
        // handleResult is the scanner's callback, and the scanned text is appended to the existing
        // description on a new line.
        a.handleResult(new Result("P-17", null, null, BarcodeFormat.QR_CODE));
        StoreTests.await(() -> a.etDescription.getText().toString().equals("red mug\nP-17"));
        // Index 1 of the loaded categories must be the category whose id is asserted on the order
        // below.
        a.spProductCategory.setSelection(1);
        a.btnUpload.performClick();

        Intent next = StoreTests.nextStarted();
        assertEquals(RequestProductDetailActivity.class.getName(), next.getComponent().getClassName());
        // The last order row is the request that the upload just created.
        JsonObject order = server.rows("orders").get(server.rows("orders").size() - 1);
        assertEquals(next.getStringExtra("ORDER_ID"), order.get("id").getAsString());
        assertEquals(3, order.get("inshoppingcart").getAsInt());
        assertEquals("red mug\nP-17", order.get("description").getAsString());
        assertEquals("10000000-0000-4000-8000-000000000001", order.get("categoryId").getAsString());
        assertEquals(2, order.getAsJsonArray("_productmedia").size());
        // The second media entry is the camera picture, so its stored file must hold the three
        // marker bytes.
        String stored = order.getAsJsonArray("_productmedia").get(1).getAsJsonObject().get("productname").getAsString();
        assertArrayEquals(new byte[]{1, 2, 3}, server.file("requestproduct-528356", stored));
        // After handing over to the detail screen, the request screen closes itself.
        assertTrue(a.isFinishing());
    }

    @Test
    public void uploadWithoutPhotoAndPhotoPastTheLimitRefused() throws Exception {
        // With no pictures chosen, upload only shows the required-picture message.
        a.btnUpload.performClick();
        StoreTests.await(() -> shown(StringUtils.getAppKeyValue(a, R.string.str_picture_upload_required)));
        // Gone before the next message: a message queued behind a showing one is held only weakly (SnackbarManager).
        StoreTests.await(() -> !shown(StringUtils.getAppKeyValue(a, R.string.str_picture_upload_required)));
        // Eight cropped pictures reach the limit, after which both the chooser and the capture
        // button must refuse to add more.
        for (int i = 0; i < 8; i++) cropped(i + ".png");
        a.ivChoose.performClick();
        a.ivCapture.performClick();
        StoreTests.await(() -> shown(StringUtils.getAppKeyValue(a, R.string.msg_max_eight_image_post)));
        // No activity may start, which shows that neither the cropper nor a camera screen was
        // opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(8, a.productImageList.size());
        // The absence of any containers request shows that nothing was uploaded.
        assertNull(server.lastRequest("containers"));
    }

    /**
     * Looks for the message anywhere in the window's view tree, which finds snackbar text without
     * any snackbar API.
     */
    private boolean shown(String text) {
        return find(a.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search that stops at the first TextView whose text equals the target exactly,
     * and returns false once every child has been checked without a match.
     */
    private static boolean find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
