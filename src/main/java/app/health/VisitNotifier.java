/*
 * Decides whether a place counts as a visit. For a visit, it posts a notification that opens
 * HomeActivity and then sends a geofencing event through GeofenceEventSender.
 */
package app.health;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.pojos.geolocation.EGPlace;
import edu.renvedex.eureka.pojos.survey.GeofencingEventRequest;

import app.geofence.GeofenceEventSender;
import app.geofence.contracts.GeofenceView;
import app.network.ApiEnvironment;

import java.util.HashMap;

public class VisitNotifier {


    /**
     * A place matches when it has a wanted keyword or place type and has neither an excluded
     * keyword nor an excluded type. For example, a place with a wanted type and an excluded
     * keyword does not match.
     */
    public static boolean matchesPlace(EGPlace place) {

        return (place.containsKeyword() || place.containsPlaceType())
                && (!place.containsExcludedKeyword() && !place.containsExcludedPlacetype());
    }

    public static void notifyVisit(Context context, GeofenceView service, String placeName, int userId) {
        Intent intent = new Intent(context, HomeActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call share one PendingIntent slot,
        // which each call updates.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The channel id comes from a string resource, and on Android 8 and later a channel with
        // that id must exist for the notification to appear.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, context.getString(R.string.NOTIFICATION_CHANNEL_ID));
        notification.setContentTitle(context.getString(R.string.geolocation_notification_visit_title));
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(context.getString(R.string.geolocation_notification_visit_desc, placeName));
        notification.setStyle(style);
        notification.setSmallIcon(R.mipmap.ic_launcher);
        notification.setContentIntent(contentIntent);
        notification.setPriority(0);
        notification.setSound(sound);
        notification.setAutoCancel(true);

        Notification notificationBuilder = notification.build();
        // The notification id is always 0, so each new visit notification replaces the previous
        // one instead of stacking.
        NotificationManagerCompat.from(context).notify(0, notificationBuilder);

        // The event detail holds only the permalink key, with the fixed hospitalization-event
        // value.
        HashMap<String, String> detail = new HashMap<>();
        detail.put("permalink", "hospitalization-event");

        GeofencingEventRequest request = new GeofencingEventRequest("default", detail);
        // The event goes out after the notification is posted, using the user id the caller passes
        // in.
        new GeofenceEventSender(service, new ApiEnvironment(8)).sendGeofenceEvent(userId, request);
    }
}
