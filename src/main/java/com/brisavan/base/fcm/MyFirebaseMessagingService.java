/*
 * Receives Firebase Cloud Messaging tokens and data messages and turns each message into a pair of
 * system notifications. Each new token is stored in PrefHelper under "devicetoken".
 * onMessageReceived reads title, key and notificationType from the data payload, and only when a
 * user id is present calls sendNotification. sendNotification broadcasts the type under the action
 * "notificationApp" and posts an individual notification plus a group summary on channel
 * "10000010". The two static counters are shared by every call in the process and set the
 * notification ids and the message count shown in the summary.
 */
package com.brisavan.base.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brisavan.base.R;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.splash.SplashActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Both counters start at 100; only singleNotificationId moves in this class, so each message
     * gets a fresh id, while the summary and its group key keep id 100 until the process restarts.
     */
    public static int bundleNotificationId = 100, singleNotificationId = 100;

    @Override
    public void onCreate() {
        // Stores the current token when the service is created, so the preference is filled even
        // if onNewToken is not called during this run.
        String notificationToken = FirebaseInstanceId.getInstance().getToken();
        PrefHelper.getInstance().setString("devicetoken", notificationToken);
        Debug.trace("onNewToken2: " + notificationToken);
        super.onCreate();
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        Debug.trace("NewAuthToken", s);
        // Overwrites the same key that onCreate writes, so the latest token wins.
        PrefHelper.getInstance().setString("devicetoken", s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // These defaults are used when the payload lacks a field: an empty title and key, and type
        // "1".
        String text = "", key = "", notificationType = "1";

        try {
            Debug.trace("onMessageReceived1: " + remoteMessage.getData().toString());
            if (remoteMessage.getData().size() > 0) {
                Log.d("MyFirebaseMsgService", "Message data : " + remoteMessage.getData());

                Map<String, String> map = remoteMessage.getData();
                if (map.containsKey("title"))
                    text = map.get("title");
                if (map.containsKey("key"))
                    key = map.get("key");
                if (map.containsKey("notificationType"))
                    notificationType = map.get("notificationType");
            }
            // Messages that arrive when no user id is set are dropped without a notification; key
            // goes into the body parameter of sendNotification.
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null)
                sendNotification(text, key, notificationType);
        } catch (Exception e) {
            // Any exception raised while reading the payload or posting is printed and swallowed,
            // so one bad message does not stop the service.
            e.printStackTrace();
        }

    }

    /**
     * title is shown on the individual notification, and body is shown both there and as the
     * summary's big text.
     */
    public final void sendNotification(final String title, String body, String notificationType) {
        Intent intent = new Intent(this, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("notification_id", bundleNotificationId);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The group key is built from bundleNotificationId, so every individual notification
        // posted while it stays at 100 joins the group "bundle_notification_100".
        String bundle_notification = "bundle_notification_" + bundleNotificationId;

        // The first call finds both counters at 100 and sets singleNotificationId to 101; later
        // calls add one each, giving 102, 103 and so on.
        if (singleNotificationId == bundleNotificationId)
            singleNotificationId = bundleNotificationId + 1;
        else singleNotificationId = singleNotificationId + 1;

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // PendingIntents that match by Intent.filterEquals and share request code 0 use one
        // record, and FLAG_UPDATE_CURRENT replaces its extras with those of the latest call.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder groupNotificationBuilder =
                new NotificationCompat.Builder(this, "10000010")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getApplicationContext().getResources().getString(R.string.app_name))
                        .setAutoCancel(true)
                        .setSubText(singleNotificationId - bundleNotificationId + " messages")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setSound(defaultSoundUri)
                        .setContentIntent(resultPendingIntent)
                        .setGroup(bundle_notification)
                        .setGroupSummary(true);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O onward; creating a channel whose id
        // already exists does not make a second channel, so repeating this on every message is
        // harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("10000010", "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);

            mChannel.enableLights(true);
            mChannel.setLightColor(getColor(R.color.colorBlue));
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            groupNotificationBuilder.setChannelId("10000010");

            notificationManager.createNotificationChannel(mChannel);
        }

        // Must match the channel id used for the summary and created above, or the individual
        // notification would go to a channel that does not exist on O and later.
        String channelId = "10000010";
        //Intent to handle the single notification click within the bundle
        Intent singleIntent = new Intent(this, SplashActivity.class);
        singleIntent.putExtra("notification", "Single notification clicked");
        singleIntent.putExtra("notification_id", singleNotificationId);
        singleIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Carries the per-message id so the opened activity can tell which notification was
        // tapped, subject to the shared-record rule noted for the summary intent.
        PendingIntent singlePendingIntent = PendingIntent.getActivity(this, 0, singleIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        //Individual notification
        NotificationCompat.Builder singleBuilder = new NotificationCompat.Builder(this, channelId)
                .setGroup(bundle_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setGroupSummary(false)
                .setContentIntent(singlePendingIntent);

        if (UserModel.getInstance() != null) {
            Intent intent1 = new Intent();
            intent1.setAction("notificationApp");
            intent1.putExtra("notificationType", notificationType);
            // Broadcast before posting, so an in-app receiver registered for "notificationApp"
            // learns the message type whether or not the user taps the notification.
            sendBroadcast(intent1);

            // The individual notification is posted before the summary, and the two use different
            // ids, so neither replaces the other; reposting id 100 updates the one existing
            // summary in place.
            notificationManager.notify(singleNotificationId, singleBuilder.build());

            notificationManager.notify(bundleNotificationId, groupNotificationBuilder.build());
        }
    }


}
