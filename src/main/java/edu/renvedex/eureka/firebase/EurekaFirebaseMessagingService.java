/*
 * Turns incoming Firebase messages into a system notification that opens HomeActivity, and sends
 * refreshed messaging tokens to the server. A notification is shown only when the message has a
 * notification body and a non-empty JTI is stored in SharedPrefs. When the item_type key is
 * present, the item_type, permalink, study_color and study_id data values are copied onto the
 * launch Intent. A RANDOMIZATION_PAGE_OBJ item type also sets the randomization-page flag in
 * SharedPrefs, and onNewToken uploads the token under the same JTI condition.
 */
package edu.renvedex.eureka.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import app.network.ApiClientFactory;

import callbacks.TokenUpdateCallback;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.utils.SharedPrefs;

import java.util.Map;

public class EurekaFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getFrom();

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            new StringBuilder("Message data payload: ").append(remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        String body = null, title = null;
        if (remoteMessage.getNotification() != null) {
            body = remoteMessage.getNotification().getBody();
            title = remoteMessage.getNotification().getTitle();
        }

        Map<String, String> data = remoteMessage.getData();

        String jti = SharedPrefs.getInstance().getString("JTI");
        // A message with only a data payload, or one arriving while the stored JTI is empty, shows
        // nothing.
        if (body !=null && !jti.isEmpty()) {

            // Falls back to the app name when the notification carries no title.
            String mTitle = title == null ? getString(R.string.app_name) : title;

            Intent intent = new Intent(this, HomeActivity.class);
            if (data.containsKey("item_type")) {
                String item_type = data.get("item_type");
                if (item_type != null) {
                    if (item_type.equals("RANDOMIZATION_PAGE_OBJ")) {
                        SharedPrefs.getInstance().saveBoolean(true,"randomization-page");
                        intent = new Intent(this, HomeActivity.class);
                    }
                }
                // data.get returns null for an absent key, so a missing permalink, study_color or
                // study_id becomes a null extra.
                intent.putExtra("item_type",data.get("item_type"));
                intent.putExtra("permalink",data.get("permalink"));
                intent.putExtra("study_color",data.get("study_color"));
                intent.putExtra("study_id",data.get("study_id"));
            }
            // If HomeActivity is already in the task, the activities above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // The request code keeps the low 28 bits of the current time, a non-negative int from
            // 0 to 268435455. Messages at different milliseconds get different codes until the
            // value wraps about every 74 hours, so FLAG_UPDATE_CURRENT does not overwrite an
            // earlier message's extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) (System.currentTimeMillis() & 0xfffffff) /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this, getString(R.string.NOTIFICATION_CHANNEL_ID));
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                notificationBuilder.setContentTitle(mTitle);
                notificationBuilder.setContentText(body);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setSound(defaultSoundUri);
                notificationBuilder.setContentIntent(pendingIntent);
                Notification notification = notificationBuilder.build();
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    // The fixed id 0 makes each new notification replace the one still showing
                    // from this service.
                    notificationManager.notify(0, notification);
                }
        }
    }

    @Override
    public void onNewToken(String token) {
        // The new token is only sent to the server while a JTI is stored.
        String jti = SharedPrefs.getInstance().getString("JTI");
        if (! jti.isEmpty()) {
            Context context = EurekaFirebaseMessagingService.this;
            TokenUpdateCallback callback = new TokenUpdateCallback(context);
            // The request runs asynchronously through enqueue, and TokenUpdateCallback, built with
            // this service as its Context, handles the reply.
            ApiClientFactory.createAuthenticatedService(false, null).updateGlobalNotifications("1",
                    "1",  "1",
                    null, token).enqueue(callback);
        }
    }
}
