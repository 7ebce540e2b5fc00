// Part of the API stand-in (see ApiServer): a study's geofencing settings and the geofencing
// events (hospital visits) the app reports.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class LocationRoutes {
    /** Events the app reported, each with its study id. */
    public final List<JsonObject> events = new ArrayList<>();

    public static LocationRoutes register(ApiServer s) {
        LocationRoutes r = new LocationRoutes();
        s.user("GET", "studies/{study_id}/geofences/default", q -> {
            if (!s.store.hasStudy(q.intParam("study_id"))) return ApiServer.error(404, "Study not found");
            return ApiServer.ok(s.store.seed("geofences"));
        });
        s.user("POST", "studies/{study_id}/geofencing_events", q -> {
            if (!s.store.hasStudy(q.intParam("study_id"))) return ApiServer.error(404, "Study not found");
            JsonObject e = q.body();
            e.addProperty("study_id", q.intParam("study_id"));
            e.addProperty("id", r.events.size() + 1);
            r.events.add(e);
            return ApiServer.status(201, e);
        });
        return r;
    }
}
