// Part of the API stand-in (see ApiServer): the device-data host (app/network/GeolocationApi),
// served under device-data/v1/. It keeps what each user's devices upload: geofencing runs, events
// and errors, and Samsung Health step counts.
package standin.server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DeviceDataRoutes {
    static final String PREFIX = "device-data/v1/";
    private static final Set<String> KINDS = Set.of("geofencing/run", "geofencing/events", "geofencing/error",
            "samsung-health/step-count");

    /** Uploads by "user_id/data_type/resource", in the order they came. */
    public final Map<String, List<JsonElement>> uploads = new LinkedHashMap<>();
    /** Kinds the host refuses for now (503), as when it is down; a test fills it. */
    public final Set<String> down = new java.util.HashSet<>();

    public static DeviceDataRoutes register(ApiServer s) {
        DeviceDataRoutes r = new DeviceDataRoutes();
        s.open("POST", PREFIX + "{data_type}/users/{user_id}/devices/{device_id}/{resource}", q -> {
            String kind = q.get("data_type") + "/" + q.get("resource");
            if (!KINDS.contains(kind)) return ApiServer.error(404, "Not found");
            if (q.header("x-api-key") == null || q.header("x-api-key").isEmpty()) {
                return ApiServer.error(403, "Missing API key");
            }
            if (q.json == null) return ApiServer.error(422, "Missing body");
            if (r.down.contains(kind)) return ApiServer.error(503, "Service unavailable");
            r.uploads.computeIfAbsent(q.get("user_id") + "/" + kind, k -> new ArrayList<>()).add(q.json);
            return ApiServer.status(201, "");
        });
        return r;
    }

    /** What the user's devices uploaded of one kind, e.g. ("7", "geofencing/run"). */
    public List<JsonElement> uploaded(String userId, String kind) {
        return uploads.getOrDefault(userId + "/" + kind, new ArrayList<>());
    }
}
