// Part of the API stand-in (see ApiServer): the Galaxy Watch check of a study visit. The
// app reports what it found; the report completes the visit's watch activity as the PUT .../complete
// of other activities does, and the server keeps the watches each user reported.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SamsungRoutes {
    private static final Map<ApiServer, SamsungRoutes> BY_SERVER = new HashMap<>();

    /** Each user's watch reports (the request bodies), in the order they came. */
    private final Map<Integer, List<JsonObject>> reports = new HashMap<>();

    static void register(ApiServer s) {
        SamsungRoutes h = new SamsungRoutes();
        BY_SERVER.put(s, h);
        s.user("POST", "users/{user_id}/mhl/user_watches", r -> h.watches(s, r));
    }

    public static SamsungRoutes of(ApiServer s) {
        return BY_SERVER.get(s);
    }

    public synchronized List<JsonObject> reportsOf(int userId) {
        return new ArrayList<>(reports.getOrDefault(userId, new ArrayList<>()));
    }

    private synchronized ApiServer.Reply watches(ApiServer s, ApiServer.Request r) throws Exception {
        if (!String.valueOf(r.userId).equals(r.get("user_id"))) return ApiServer.error(403, "Forbidden");
        if (r.get("study_id") == null) return ApiServer.error(422, "study_id is required");
        HomeRoutes.Enrolment e = HomeRoutes.of(s).enrolment(r.userId, Integer.parseInt(r.get("study_id")));
        HomeRoutes.Task watchTask = null;
        if (e != null) {
            for (HomeRoutes.Task t : e.tasks) {
                if (!t.done && "samsung".equals(t.activity.get("item_type").getAsString())) watchTask = t;
            }
        }
        if (watchTask == null) return ApiServer.error(404, "Activity not found");
        reports.computeIfAbsent(r.userId, k -> new ArrayList<>()).add(r.body());
        ApiServer.Request complete = new ApiServer.Request("PUT", r.path, new HashMap<>(), null, null, r.authorization);
        complete.userId = r.userId;
        complete.params.put("study_id", r.get("study_id"));
        complete.params.put("task_id", String.valueOf(watchTask.id));
        return HomeRoutes.of(s).complete(complete);
    }
}
