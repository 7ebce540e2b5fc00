// Part of the API stand-in (see ApiServer): causes, the causes a user supports, the user's impact
// and the study lookup by referral code / study key. Causes, studies and
// referral codes are the seed files seed/causes.json, seed/studies.json and seed/referrals.json;
// the causes each user supports and the points earned per cause are kept here, per user.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CausesRoutes {
    /** Points a level spans: level n starts at (n - 1) * LEVEL_POINTS points. */
    static final int LEVEL_POINTS = 100;

    private static final Map<Store, CausesRoutes> BY_STORE = new HashMap<>();

    /** Cause ids each user supports, in the order they were chosen. */
    private final Map<Integer, Set<Integer>> enrolled = new HashMap<>();
    /** Points each user earned per cause (cause id to points). */
    private final Map<Integer, Map<Integer, Integer>> points = new HashMap<>();
    private final Store store;

    private CausesRoutes(Store store) {
        this.store = store;
    }

    static synchronized void register(ApiServer s) {
        CausesRoutes c = new CausesRoutes(s.store);
        BY_STORE.put(s.store, c);
        s.open("GET", "referrals/{referral_code}", c::referral);
        s.user("GET", "causes", c::causes);
        s.user("POST", "users/causes/multiple_enroll", c::multipleEnroll);
        s.user("GET", "users/impact", c::impact);
    }

    /** The routes serving a store's users, for the parts of the stand-in that award points. */
    public static synchronized CausesRoutes of(Store store) {
        return BY_STORE.get(store);
    }

    /** The cause ids a user supports. */
    public synchronized Set<Integer> causesOf(int userId) {
        return new LinkedHashSet<>(enrolled.getOrDefault(userId, new LinkedHashSet<>()));
    }

    /** The user supports these causes from now on (as a sign-up that chose them). */
    public synchronized void support(int userId, int... causeIds) {
        Set<Integer> mine = enrolled.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        for (int id : causeIds) mine.add(id);
    }

    /** Adds points to a cause of the user's (an activity done for one of its studies). */
    public synchronized void award(int userId, int causeId, int amount) {
        points.computeIfAbsent(userId, k -> new HashMap<>()).merge(causeId, amount, Integer::sum);
    }

    /** The user's standing in a cause, as an activity's completion names it (cause_users). */
    public synchronized JsonObject causeUser(int userId, int causeId) {
        int p = points.getOrDefault(userId, new HashMap<>()).getOrDefault(causeId, 0);
        JsonObject c = new JsonObject();
        c.addProperty("id", causeId);
        c.addProperty("points", p);
        c.addProperty("level", level(p));
        c.addProperty("points_to_reach_next_level", toNext(p));
        c.addProperty("points_between_level", LEVEL_POINTS);
        c.addProperty("level_points", p % LEVEL_POINTS);
        c.addProperty("cause_name", cause(causeId).get("name").getAsString());
        return c;
    }

    private ApiServer.Reply referral(ApiServer.Request r) {
        JsonObject codes = store.seed("referrals").getAsJsonObject();
        JsonElement id = codes.get(r.get("referral_code"));
        JsonObject study = id == null ? null : study(id.getAsInt());
        if (study == null) return ApiServer.error(404, "Study not found");
        JsonObject o = new JsonObject();
        o.add("study", study);
        return ApiServer.ok(o);
    }

    private ApiServer.Reply causes(ApiServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement c : store.seed("causes").getAsJsonArray()) {
            out.add(withStudies(c.getAsJsonObject()));
        }
        return ApiServer.ok(out);
    }

    /** cause_ids: comma-joined ids; every id must name a cause. Replies with all causes now supported. */
    private synchronized ApiServer.Reply multipleEnroll(ApiServer.Request r) {
        String ids = r.get("cause_ids");
        if (ids == null || ids.trim().isEmpty()) return ApiServer.error(422, "Choose at least one cause");
        Set<Integer> chosen = new LinkedHashSet<>();
        for (String part : ids.split(",")) {
            int id;
            try {
                id = Integer.parseInt(part.trim());
            } catch (NumberFormatException e) {
                return ApiServer.error(422, "Invalid cause id: " + part.trim());
            }
            if (cause(id) == null) return ApiServer.error(404, "Cause not found: " + id);
            chosen.add(id);
        }
        Set<Integer> mine = enrolled.computeIfAbsent(r.userId, k -> new LinkedHashSet<>());
        mine.addAll(chosen);
        JsonArray list = new JsonArray();
        for (int id : mine) list.add(id);
        JsonObject o = new JsonObject();
        o.add("enrolled_cause_ids", list);
        return ApiServer.ok(o);
    }

    /** The user's level and points over all supported causes, and each cause's own. */
    private synchronized ApiServer.Reply impact(ApiServer.Request r) {
        Map<Integer, Integer> mine = points.getOrDefault(r.userId, new HashMap<>());
        JsonArray causes = new JsonArray();
        int total = 0;
        for (int id : enrolled.getOrDefault(r.userId, new LinkedHashSet<>())) {
            JsonObject cause = cause(id);
            int p = mine.getOrDefault(id, 0);
            total += p;
            JsonObject c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("withdrawn", false);
            c.addProperty("points", p);
            c.addProperty("level", level(p));
            c.addProperty("points_to_reach_next_level", toNext(p));
            c.addProperty("points_between_level", LEVEL_POINTS);
            c.addProperty("level_points", p % LEVEL_POINTS);
            c.add("cause", withStudies(cause));
            c.addProperty("level_up", false);
            c.addProperty("cause_name", cause.get("name").getAsString());
            causes.add(c);
        }
        JsonObject o = new JsonObject();
        o.addProperty("eureka_level", level(total));
        o.addProperty("eureka_points", total);
        o.addProperty("points_to_reach_next_level", toNext(total));
        o.add("causes", causes);
        o.addProperty("level_points", total % LEVEL_POINTS);
        // One data point per ten points earned (an answered activity).
        o.addProperty("data_points", total / 10);
        return ApiServer.ok(o);
    }

    private static int level(int p) {
        return p / LEVEL_POINTS + 1;
    }

    private static int toNext(int p) {
        return LEVEL_POINTS - p % LEVEL_POINTS;
    }

    private JsonObject cause(int id) {
        for (JsonElement c : store.seed("causes").getAsJsonArray()) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        }
        return null;
    }

    private JsonObject study(int id) {
        for (JsonElement s : store.seed("studies").getAsJsonArray()) {
            if (s.getAsJsonObject().get("id").getAsInt() == id) return HomeRoutes.publicStudy(s.getAsJsonObject());
        }
        return null;
    }

    /** The cause with its open studies (those that list it among their causes) as available_studies. */
    private JsonObject withStudies(JsonObject cause) {
        int id = cause.get("id").getAsInt();
        JsonArray studies = new JsonArray();
        for (JsonElement s : store.seed("studies").getAsJsonArray()) {
            JsonObject study = s.getAsJsonObject();
            for (JsonElement c : study.getAsJsonArray("causes")) {
                if (c.getAsJsonObject().get("id").getAsInt() == id && "active".equals(study.get("status").getAsString())) {
                    studies.add(HomeRoutes.publicStudy(study));
                    break;
                }
            }
        }
        cause.add("available_studies", studies);
        return cause;
    }
}
