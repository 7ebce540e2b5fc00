// Part of the API stand-in (see ApiServer): the other study activities: the authorize URL
// of a third-party integration, places by zip code and the appointments booked at them, and the
// shipping address a study user chooses for a study device. Integrations, places and the studies'
// shipping devices are the seed files seed/integrations.json, seed/places.json and
// seed/shipping.json; appointments and chosen addresses are kept here, per user.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ActivityRoutes {
    private static final Map<ApiServer, ActivityRoutes> BY_SERVER = new HashMap<>();

    /** Appointments by user id, each in the app's Apppointment form plus study_id. */
    private final Map<Integer, List<JsonObject>> appointments = new HashMap<>();
    /** The address each user chose per study (study id to address id), by user id. */
    private final Map<Integer, Map<Integer, Integer>> studyAddresses = new HashMap<>();
    private final ApiServer server;
    private final Store store;
    private int nextStudyUserId = 1;

    private ActivityRoutes(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(ApiServer s) {
        ActivityRoutes a = new ActivityRoutes(s);
        BY_SERVER.put(s, a);
        s.user("GET", "users/integrations/authorize_url", a::authorizeUrl);
        s.user("GET", "places", a::places);
        s.user("POST", "studies/{study_id}/appointments", a::schedule);
        s.user("GET", "studies/{study_id}/shipping_addresses", a::studyAddresses);
        s.user("PUT", "study_users/{study_id}", a::updateStudyUser);
    }

    /** The routes of a running server (tests read what users booked and chose). */
    public static ActivityRoutes of(ApiServer s) {
        return BY_SERVER.get(s);
    }

    public synchronized List<JsonObject> appointmentsOf(int userId) {
        return new ArrayList<>(appointments.getOrDefault(userId, new ArrayList<>()));
    }

    /** The address id the user chose for the study's device, or null. */
    public synchronized Integer chosenAddress(int userId, int studyId) {
        return studyAddresses.getOrDefault(userId, new HashMap<>()).get(studyId);
    }

    /**
     * The provider's authorization page for a known integration; with study_id (a study activity)
     * the page reports the connection for that study.
     */
    private ApiServer.Reply authorizeUrl(ApiServer.Request r) {
        String slug = r.get("integration");
        if (slug == null || slug.isEmpty()) return ApiServer.error(422, "integration is required");
        if (slug.equals("fitbit-app")) slug = "fitbit";
        boolean known = false;
        for (JsonElement e : store.seed("integrations").getAsJsonArray()) {
            known |= e.getAsJsonObject().get("slug").getAsString().equals(slug);
        }
        if (!known) return ApiServer.error(404, "Integration not found");
        String study = r.get("study_id");
        JsonObject o = new JsonObject();
        o.addProperty("url", server.url() + "oauth/" + slug + "/authorize?user_id=" + r.userId
                + (study != null ? "&study_id=" + study : ""));
        return ApiServer.ok(o);
    }

    private ApiServer.Reply places(ApiServer.Request r) {
        String zip = r.get("zip_code");
        JsonArray found = new JsonArray();
        for (JsonElement e : store.seed("places").getAsJsonArray()) {
            if (e.getAsJsonObject().get("zip_code").getAsString().equals(zip)) found.add(e);
        }
        return ApiServer.ok(found);
    }

    private JsonObject place(String id, String type) {
        for (JsonElement e : store.seed("places").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("id").getAsString().equals(id) && p.get("type").getAsString().equals(type)) return p;
        }
        return null;
    }

    private JsonObject study(int id) {
        for (JsonElement e : store.seed("studies").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Books an appointment at a known place on a future date, at a whole or half hour. */
    private ApiServer.Reply schedule(ApiServer.Request r) {
        int studyId = r.intParam("study_id");
        if (study(studyId) == null) return ApiServer.error(404, "Study not found");
        JsonObject place = place(r.get("locationable_id"), r.get("locationable_type"));
        if (place == null) return ApiServer.error(404, "Location not found");
        LocalDate date;
        LocalTime time;
        try {
            date = LocalDate.parse(String.valueOf(r.get("date")));
            time = LocalTime.parse(String.valueOf(r.get("time")));
        } catch (DateTimeParseException e) {
            return ApiServer.error(422, "Date and time are required");
        }
        if (!date.isAfter(LocalDate.now())) return ApiServer.error(422, "The appointment must be on a future date");
        JsonObject a = new JsonObject();
        a.addProperty("study_id", studyId);
        a.addProperty("created_at", Instant.now().toString());
        a.addProperty("date_time", date + "T" + time);
        a.add("location", place.deepCopy());
        appointments.computeIfAbsent(r.userId, k -> new ArrayList<>()).add(a);
        JsonObject o = new JsonObject();
        o.add("apppointment", a);
        return ApiServer.status(201, o);
    }

    /** The study's shipping device (seed/shipping.json), or null when the study ships none. */
    private JsonObject shipping(int studyId) {
        JsonElement e = store.seed("shipping").getAsJsonObject().get(String.valueOf(studyId));
        return e == null ? null : e.getAsJsonObject();
    }

    private ApiServer.Reply studyAddresses(ApiServer.Request r) {
        JsonObject shipping = shipping(r.intParam("study_id"));
        if (shipping == null) return ApiServer.error(404, "This study ships no device");
        JsonArray list = new JsonArray();
        addressesOf(r.userId).forEach(list::add);
        JsonObject byStudy = new JsonObject();
        byStudy.add("info", shipping.get("info"));
        JsonObject o = new JsonObject();
        o.add("addresses", list);
        o.add("shipping_address_by_study", byStudy);
        return ApiServer.ok(o);
    }

    /** The study user's device goes to one of the user's addresses. */
    private ApiServer.Reply updateStudyUser(ApiServer.Request r) {
        int studyId = r.intParam("study_id");
        JsonObject shipping = shipping(studyId);
        if (shipping == null) return ApiServer.error(404, "This study ships no device");
        String addressId = r.get("current_address_id");
        JsonObject address = null;
        for (JsonObject a : addressesOf(r.userId)) {
            if (a.get("id").getAsString().equals(addressId)) address = a;
        }
        if (address == null) return ApiServer.error(404, "Address not found");
        studyAddresses.computeIfAbsent(r.userId, k -> new HashMap<>()).put(studyId, address.get("id").getAsInt());
        JsonObject device = shipping.getAsJsonObject("shipping_device");
        JsonObject thanks = shipping.getAsJsonObject("thank_you").deepCopy();
        // The address lines and city joined by " , " (an empty line leaves " , , "), then the state.
        String where = String.join(" , ", text(address, "address1"), text(address, "address2"), text(address, "city"))
                .replace("  ", " ") + ", " + text(address, "state");
        thanks.addProperty("first_p", String.format(thanks.get("first_p").getAsString(), where));
        String now = Instant.now().toString();
        JsonObject o = new JsonObject();
        o.addProperty("id", nextStudyUserId++);
        o.addProperty("address_id", address.get("id").getAsInt());
        o.add("address", address);
        o.addProperty("shipping_device_id", device.get("id").getAsInt());
        o.add("shipping_device", device);
        o.add("thank_you", thanks);
        o.addProperty("created_at", now);
        o.addProperty("updated_at", now);
        return ApiServer.ok(o);
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The user's own shipping addresses (kept by the settings routes). */
    private List<JsonObject> addressesOf(int userId) {
        SettingsRoutes settings = SettingsRoutes.of(server);
        return settings == null ? new ArrayList<>() : settings.addressesOf(userId);
    }
}
