// Part of the API stand-in (see ApiServer): the profile's measurement list and each kind's history
// and recording. The kinds (name, slug, category) and the studies' symptom trackers are
// the seed file seed/measurements.json (a tracker's name is the access name that the app's tracker
// screens compare, such as daily-stool-consistency); what a user records is kept here, per user, and
// comes back in the range query and the list.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MeasurementRoutes {
    /** A kind's form: whole-number fields, text fields (all required) and the list's summary. */
    private static final class Kind {
        final String[] numbers;
        final String[] texts;
        final java.util.function.Function<JsonObject, String> format;

        Kind(String[] numbers, String[] texts, java.util.function.Function<JsonObject, String> format) {
            this.numbers = numbers;
            this.texts = texts;
            this.format = format;
        }
    }

    private static final Map<String, Kind> KINDS = new HashMap<>();

    static {
        KINDS.put("weights", new Kind(new String[]{"value"}, new String[]{"unit", "source"},
                m -> s(m, "value") + " " + s(m, "unit")));
        KINDS.put("heights", new Kind(new String[]{"value"}, new String[]{"unit", "source"},
                m -> s(m, "value") + " " + s(m, "unit")));
        KINDS.put("waist_sizes", new Kind(new String[]{"waist", "hip"},
                new String[]{"waist_unit", "hip_unit", "source"},
                m -> s(m, "waist") + " " + s(m, "waist_unit") + " / " + s(m, "hip") + " " + s(m, "hip_unit")));
        KINDS.put("blood_pressures", new Kind(new String[]{"systolic", "diastolic", "pulse"},
                new String[]{"source", "meds"}, m -> s(m, "systolic") + "/" + s(m, "diastolic") + " mmHg"));
        KINDS.put("cholesterols", new Kind(new String[]{"total", "ldl", "hdl", "trigs"},
                new String[]{"unit", "source", "meds", "fasting"}, m -> s(m, "total") + " " + s(m, "unit")));
        KINDS.put("glucose_levels", new Kind(new String[]{"value"},
                new String[]{"unit", "fasting", "source", "meds"}, m -> s(m, "value") + " " + s(m, "unit")));
        // HbA1c is a percentage with a decimal (the app reads it as text).
        KINDS.put("hba1c", new Kind(new String[0], new String[]{"value", "source", "meds"},
                m -> s(m, "value") + "%"));
    }

    /** Recorded measurements by user id, then by kind slug. */
    private final Map<Integer, Map<String, List<JsonObject>>> measurements = new HashMap<>();
    private int nextId = 1;
    private final Store store;

    private MeasurementRoutes(Store store) {
        this.store = store;
    }

    static void register(ApiServer s) {
        MeasurementRoutes m = new MeasurementRoutes(s.store);
        s.user("GET", "profile_measurements", r -> m.list(r, HomeRoutes.of(s)));
        for (String slug : KINDS.keySet()) {
            s.user("GET", "profile/" + slug, r -> m.range(slug, r));
            s.user("POST", "profile/" + slug, r -> m.record(slug, r));
        }
    }

    private static String s(JsonObject m, String field) {
        return m.get(field).getAsString();
    }

    private List<JsonObject> of(int userId, String slug) {
        return measurements.computeIfAbsent(userId, k -> new HashMap<>()).computeIfAbsent(slug, k -> new ArrayList<>());
    }

    private static long takenAt(JsonObject m) {
        return Long.parseLong(m.get("taken_at").getAsString());
    }

    /**
     * GET profile_measurements: every kind with its latest measurement (by taken_at), or none, and
     * the symptom trackers of the studies the user is enrolled in, if any.
     */
    private ApiServer.Reply list(ApiServer.Request r, HomeRoutes home) {
        JsonArray basic = new JsonArray();
        JsonObject seed = store.seed("measurements").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("kinds")) {
            JsonObject kind = e.getAsJsonObject();
            String slug = kind.get("slug").getAsString();
            JsonObject last = of(r.userId, slug).stream().max(Comparator.comparingLong(MeasurementRoutes::takenAt))
                    .orElse(null);
            JsonObject lastMeasurement = null;
            if (last != null) {
                lastMeasurement = new JsonObject();
                lastMeasurement.add("taken_at", last.get("taken_at"));
                for (String f : KINDS.get(slug).numbers) lastMeasurement.add(f, last.get(f));
                lastMeasurement.addProperty("values_formatted", KINDS.get(slug).format.apply(last));
            }
            kind.add("last_measurement", lastMeasurement);
            kind.add("devices", new JsonArray());
            basic.add(kind);
        }
        JsonArray trackers = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("trackers")) {
            JsonObject tracker = e.getAsJsonObject();
            if (home.enrolment(r.userId, tracker.remove("study_id").getAsInt()) != null) trackers.add(tracker);
        }
        JsonObject o = new JsonObject();
        o.add("basic", basic);
        // Without a study that has trackers, no trackers section (the app would show its header alone).
        if (trackers.size() > 0) o.add("symptom-tracker", trackers);
        return ApiServer.ok(o);
    }

    /**
     * GET profile/<kind>?initial_date&final_date: the measurements taken on those days (in the
     * server's local time, here the device's), newest first.
     */
    private ApiServer.Reply range(String slug, ApiServer.Request r) {
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(String.valueOf(r.get("initial_date")));
            to = LocalDate.parse(String.valueOf(r.get("final_date")));
        } catch (DateTimeParseException e) {
            return ApiServer.error(422, "initial_date and final_date must be dates (yyyy-MM-dd)");
        }
        JsonArray list = new JsonArray();
        of(r.userId, slug).stream()
                .filter(m -> {
                    LocalDate day = Instant.ofEpochSecond(takenAt(m)).atZone(ZoneId.systemDefault()).toLocalDate();
                    return !day.isBefore(from) && !day.isAfter(to);
                })
                .sorted(Comparator.comparingLong(MeasurementRoutes::takenAt).reversed())
                .forEach(list::add);
        JsonObject graph = new JsonObject();
        graph.addProperty("x_field", "taken_at");
        JsonArray y = new JsonArray();
        for (String f : KINDS.get(slug).numbers) y.add(f);
        if (KINDS.get(slug).numbers.length == 0) y.add("value");
        graph.add("y_fields", y);
        JsonObject o = new JsonObject();
        o.add("graph", graph);
        o.add("measurements", list);
        return ApiServer.ok(o);
    }

    /** POST profile/<kind>: every field required, numbers positive, taken_at in epoch seconds. */
    private ApiServer.Reply record(String slug, ApiServer.Request r) {
        Kind kind = KINDS.get(slug);
        JsonObject m = new JsonObject();
        String takenAt = r.get("taken_at");
        try {
            if (takenAt == null || Long.parseLong(takenAt) < 0) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            return ApiServer.error(422, "taken_at is not a valid time");
        }
        for (String f : kind.numbers) {
            String v = r.get(f);
            if (v == null || v.isEmpty()) return ApiServer.error(422, f + " can't be blank");
            double d;
            try {
                d = Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return ApiServer.error(422, f + " is not a number");
            }
            if (!(d > 0)) return ApiServer.error(422, f + " must be greater than 0");
            m.addProperty(f, Math.round(d));
        }
        for (String f : kind.texts) {
            String v = r.get(f);
            if (v == null || v.isEmpty()) return ApiServer.error(422, f + " can't be blank");
            m.addProperty(f, v);
        }
        if (slug.equals("hba1c")) {
            try {
                if (!(Double.parseDouble(m.get("value").getAsString()) > 0)) throw new NumberFormatException();
            } catch (NumberFormatException e) {
                return ApiServer.error(422, "value must be a number greater than 0");
            }
        }
        String now = Instant.now().toString();
        m.addProperty("id", nextId++);
        m.addProperty("user_id", r.userId);
        m.add("study_id", null);
        m.addProperty("taken_at", String.valueOf(Long.parseLong(takenAt)));
        m.addProperty("created_at", now);
        m.addProperty("updated_at", now);
        of(r.userId, slug).add(m);
        return ApiServer.status(201, m);
    }
}
