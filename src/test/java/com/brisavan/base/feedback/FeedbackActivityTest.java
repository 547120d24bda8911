/*
 * Submits the feedback form, opened with no extras as the drawer opens it, for a signed-in user. A
 * message the form accepts is posted to the server's feedbacks, and the screen closes. A message
 * the form refuses shows an error on the message field and sends nothing.
 */
package com.brisavan.base.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brisavan.base.StoreTests;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The drawer's feedback form (no extras) posts e-mail and message to feedbacks. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private StoreServer server;
    private FeedbackActivity activity;

    @Before
    public void setUp() {
        server = StoreTests.server();
        StoreTests.signIn(server);
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    /**
     * Fills both fields before clicking, since the form checks both on submit.
     */
    private void submit(String email, String message) {
        activity.binding.etEmail.setText(email);
        activity.binding.etMessage.setText(message);
        activity.binding.btnSubmit.performClick();
    }

    @Test
    public void sendsFeedbackAndCloses() {
        submit("asha@example.com", "The catalogue is easy to use.");
        // The screen finishes only after the post, so once it is finishing the row can be read.
        StoreTests.await(() -> activity.isFinishing());
        List<JsonObject> rows = server.rows("feedbacks");
        assertEquals(1, rows.size());
        assertEquals("asha@example.com", rows.get(0).get("email").getAsString());
        assertEquals("The catalogue is easy to use.", rows.get(0).get("message").getAsString());
    }

    @Test
    public void refusesShortMessage() {
        // "Too short" fails the form's message check. The error is set at once, without any call
        // to the server.
        submit("asha@example.com", "Too short");
        assertNotNull(activity.binding.tilMessage.getError());
        StoreTests.await(() -> true);
        assertTrue(server.rows("feedbacks").isEmpty());
    }
}
