package app.health;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import api.ApiService;

import b0.l_2;
import b0.m_2;
import b0.q_2;

import edu.renvedex.eureka.R;
import edu.renvedex.eureka.modules.home.HomeActivity;
import edu.renvedex.eureka.pojos.geolocation.EGPlace;
import edu.renvedex.eureka.pojos.survey.GeofencingEventRequest;

import app.geofence.GeofenceEventSender;

import java.util.HashMap;

import services.CausesService;

public class VisitNotifier {


    /**
     * A place qualifies only when it has a wanted keyword or place type and has neither an
     * excluded keyword nor an excluded place type. An exclusion overrides any match.
     */
    public static boolean matchesPlace(EGPlace place) {

        return (place.containsKeyword() || place.containsPlaceType())
                && (!place.containsExcludedKeyword() && !place.containsExcludedPlacetype());
    }

    public static void notifyVisit(Context context, ApiService service, String placeName, int userId) {
        Intent intent = new Intent(context, HomeActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent,
        // updating its extras rather than creating a new one per visit.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        m_2 notification = new m_2(context, context.getString(R.string.NOTIFICATION_CHANNEL_ID));
        notification.e(context.getString(R.string.geolocation_notification_visit_title));
        l_2 style = new l_2();
        style.d(context.getString(R.string.geolocation_notification_visit_desc, placeName));
        notification.h(style);
        notification.s.icon = R.mipmap.ic_launcher;
        notification.g = contentIntent;
        notification.j = 0;
        notification.g(sound);
        notification.c(true);

        Notification notificationBuilder = notification.a();
        new q_2(context).a(0, notificationBuilder);

        // The reported event always carries the same fixed permalink. placeName is used only in
        // the notification text, never in the event.
        HashMap<String, String> detail = new HashMap<>();
        detail.put("permalink", "hospitalization-event");

        GeofencingEventRequest request = new GeofencingEventRequest("default", detail);
        new GeofenceEventSender(service, new CausesService(8)).sendGeofenceEvent(userId, request);
    }
}
