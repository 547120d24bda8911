/*
 * Feeds push messages to the messaging service while a signed-in user has the dashboard open, and
 * checks how each notificationType is handled. Type 1 posts a system notification and raises the
 * dashboard's unread badge. Type 3 signs the user out and opens sign-in. A token given to
 * onNewToken before sign-in is stored on the user once sign-in runs.
 */
package com.brisavan.base.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.brisavan.base.StoreTests;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.stub.StoreServer;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages reach a signed-in user on the dashboard; a new FCM token goes with the next sign-in. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private StoreServer server;
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        server = StoreTests.server();
        // setupService creates the service and runs onCreate, so onMessageReceived and onNewToken
        // can be called on it directly.
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    private MainDashboardActivity dashboard() {
        StoreTests.signIn(server);
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class,
                new Intent().putExtra("isFromCartScreen", false)).setup().get();
        // The badge must first show the seeded count of 1. Otherwise the later rise to 2 could not
        // be told apart from the initial load.
        StoreTests.await(() -> "1".equals(dashboard.tvNotificationCnt.getText().toString()));   // the seeded unread one
        return dashboard;
    }

    /**
     * A data-only message: title becomes the notification title and key becomes its text.
     * notificationType picks what the service does.
     */
    private void receive(String type) {
        service.onMessageReceived(new RemoteMessage.Builder("store@fcm.googleapis.com").addData("title", "Order shipped")
                .addData("key", "Order 1001 is on its way").addData("notificationType", type).build());
    }

    @Test
    public void dataMessageNotifiesAndUpdatesBadge() {
        MainDashboardActivity dashboard = dashboard();
        // Type 1 adds one unread notification, so the badge goes from 1 to 2.
        receive("1");
        StoreTests.await(() -> "2".equals(dashboard.tvNotificationCnt.getText().toString()));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().stream().anyMatch(n -> "Order shipped".equals(n.extras.getString(Notification.EXTRA_TITLE))
                && "Order 1001 is on its way".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
        // posted on a channel that was created, or Android 8 and later drop it
        assertTrue(shadowOf(manager).getAllNotifications().stream().allMatch(n -> manager.getNotificationChannel(n.getChannelId()) != null));
    }

    @Test
    public void typeThreeLogsOut() {
        dashboard();
        // Type 3 clears the islogin flag and starts the sign-in screen.
        receive("3");
        assertEquals(SignInActivity.class.getName(), StoreTests.nextStarted().getComponent().getClassName());
        assertFalse(PrefHelper.getInstance().getBoolean("islogin", false));
    }

    @Test
    public void newTokenGoesWithSignIn() {
        // The token is handed over before any sign-in. It reaches the server as the user's
        // devicetoken when StoreTests.signIn runs.
        service.onNewToken("fcm-token-2");
        StoreTests.signIn(server);
        assertEquals("fcm-token-2", server.userByCellnumber("9876543210").get("devicetoken").getAsString());
    }
}
