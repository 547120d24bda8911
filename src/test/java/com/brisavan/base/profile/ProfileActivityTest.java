/*
 * Exercises the profile screen for a signed-in user on the shared test server: editing the name,
 * switching push notifications off, uploading a cropped photo and refusing a malformed email.
 * Every test opens the screen through open, which waits until loading has sent exactly one PATCH
 * to usermetaauths, so later request counts start from a known point. Server rows are read back by
 * cell number to prove that edits reached the server, not just the screen or UserModel.
 */
package com.brisavan.base.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brisavan.base.StoreTests;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PermissionClass;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The profile screen (drawer header or Account row, no extras) against the signed-in seeded user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private StoreServer server;
    private String userId;

    @Before
    public void setUp() {
        server = StoreTests.server();
        userId = StoreTests.signIn(server);
    }

    /**
     * Counts recorded PATCH requests whose path starts with the given prefix, so requests for any
     * id under that resource are included.
     */
    private long patches(String path) {
        return server.requests().stream().filter(r -> r.method.equals("PATCH") && r.path.startsWith(path)).count();
    }

    private JsonObject user() {
        // The user row is looked up again on every call, so each read reflects the server's latest
        // state after an edit.
        return server.userByCellnumber("9876543210");
    }

    /** Opens the screen and waits for its load chain, which ends by echoing the loaded push flag. */
    private ProfileActivity open() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Waiting for that single PATCH ensures the fields are filled before the test reads or
        // edits them.
        StoreTests.await(() -> patches("/api/usermetaauths/") == 1);
        return activity;
    }

    @Test
    public void showsAndEditsUserAndPushSwitch() {
        ProfileActivity activity = open();
        assertEquals("Asha Customer", activity.etName.getText().toString());
        assertEquals("asha@example.com", activity.etEmail.getText().toString());
        // The edit icon toggles: the first click makes the name editable and the second click
        // saves it.
        activity.ivProfileNameEdit.performClick();
        activity.etName.setText("Asha Patel");
        activity.ivProfileNameEdit.performClick();
        StoreTests.await(() -> "Asha Patel".equals(UserModel.getInstance().getUserName()));
        // The request body must carry only the changed field and nothing else from the profile.
        assertEquals("{\"username\":\"Asha Patel\"}", server.lastRequest("users/" + userId).body);
        assertEquals("Asha Patel", user().get("username").getAsString());

        // Unchecking the switch must store pushnotification as 0 in this user's usermetaauths row.
        activity.swPushNotificationEnabledStatus.setChecked(false);
        StoreTests.await(() -> server.rows("usermetaauths").stream()
                .anyMatch(m -> m.get("userId").getAsString().equals(userId) && m.get("pushnotification").getAsInt() == 0));
    }

    @Test
    public void uploadsCroppedPhoto() throws Exception {
        // Granting the camera permission up front lets the edit click go straight to the cropper
        // instead of a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionClass.getCameraPermission());
        ProfileActivity activity = open();
        activity.ivEditProfilePic.performClick();
        // The cropper's intent is kept so the result can be delivered against that same request.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera and the cropper hand back a picture file.
        byte[] png = server.file("profilepic-528356", "store-logo.png");
        File file = new File(activity.getCacheDir(), "cropped_1.png");
        Files.write(file.toPath(), png);
        // The result names the picture through the crop_result_uri extra as a file URI.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("crop_result_uri", Uri.fromFile(file)));
        StoreTests.await(() -> UserModel.getInstance().getProfilepic() != null);
        assertEquals("cropped_1.png", user().get("profilepic").getAsString());
        // The stored file must keep the cache file's name and match the written bytes exactly.
        assertArrayEquals(png, server.file("profilepic-528356", "cropped_1.png"));
    }

    @Test
    public void refusesInvalidEmailAndHidesEditWhenNotEditable() {
        ProfileActivity activity = open();
        activity.ivProfileEmailEdit.performClick();
        activity.etEmail.setText("asha@");
        activity.ivProfileEmailEdit.performClick();
        assertNotNull(activity.tilUserEmail.getError());
        assertEquals(5, activity.currentEditField);
        // This always-true wait lets pending background work run, so a zero PATCH count cannot
        // pass merely because a request had not been sent yet.
        StoreTests.await(() -> true);
        assertEquals(0, patches("/api/users/"));

        // Turning IS_USER_EDITABLE off affects only screens opened afterwards, so a fresh activity
        // is built to see the edit icon hidden.
        server.setSetting("IS_USER_EDITABLE", false, null);
        ProfileActivity other = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        StoreTests.await(() -> other.ivProfileNameEdit.getVisibility() == View.GONE);
    }
}
