// Part of the API stand-in (see ApiServer): a user's medications per study and the
// symptom-tracker results. The medication catalogue (names, strengths by rxcui) is the seed
// file seed/medications.json; what users add is kept here, per user.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MedicationRoutes {
    private static final Map<ApiServer, MedicationRoutes> BY_SERVER = new HashMap<>();
    private static final DateTimeFormatter US_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.ENGLISH);

    /** Medications by user id, each a JSON object in the app's Medication form. */
    private final Map<Integer, List<JsonObject>> medications = new HashMap<>();
    /** Tracker answers by user id. */
    private final Map<Integer, List<TrackerResult>> results = new HashMap<>();
    private int nextMedicationId = 1;
    private int nextResultId = 1;
    private final Store store;

    private static final class TrackerResult {
        int id;
        String studyId;
        String accessCode;
        LocalDate takenAt;
        String answer;
    }

    private MedicationRoutes(Store store) {
        this.store = store;
    }

    static void register(ApiServer s) {
        MedicationRoutes m = new MedicationRoutes(s.store);
        BY_SERVER.put(s, m);
        // The fixed paths first: they would otherwise match profile/medications/{medication_id}.
        s.user("GET", "profile/medications/search", m::search);
        s.user("GET", "profile/medications/strength", m::strengths);
        s.user("GET", "profile/medications/verify", m::verify);
        s.user("GET", "profile/medications", m::list);
        s.user("POST", "profile/medications", m::add);
        s.user("PUT", "profile/medications/{medication_id}", m::update);
        s.user("DELETE", "profile/medications/{medication_id}", m::delete);
        s.user("GET", "studies/{study_id}/surveys/{access_code}/symptom_tracker_results", m::trackerResults);
        s.user("POST", "studies/{study_id}/surveys/{access_code}/symptom_tracker_results", m::addTrackerResult);
        s.user("PUT", "studies/{study_id}/surveys/{access_code}/symptom_tracker_results/{result_id}", m::updateTrackerResult);
    }

    /** The routes of a running server (tests read and set what users did). */
    public static MedicationRoutes of(ApiServer s) {
        return BY_SERVER.get(s);
    }

    /** A user's medications (all studies), as stored. */
    public List<JsonObject> medicationsOf(int userId) {
        synchronized (store) {
            return new ArrayList<>(of(userId));
        }
    }

    /** Stores a medication for the user as the add request (the app's Medication JSON) would. */
    public JsonObject addMedication(int userId, JsonObject request) {
        synchronized (store) {
            JsonObject m = new JsonObject();
            String error = apply(request, m);
            if (error != null) throw new IllegalArgumentException(error);
            m.addProperty("id", nextMedicationId++);
            of(userId).add(m);
            return m;
        }
    }

    // region medications

    private JsonArray catalogue() {
        return store.seed("medications").getAsJsonObject().getAsJsonArray("catalogue");
    }

    private static JsonObject medicationsReply(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        JsonObject o = new JsonObject();
        o.add("medications", a);
        return o;
    }

    private static JsonObject baseErrors(String... messages) {
        JsonArray base = new JsonArray();
        for (String m : messages) base.add(m);
        JsonObject errors = new JsonObject();
        errors.add("base", base);
        JsonObject o = new JsonObject();
        o.add("errors", errors);
        return o;
    }

    private List<JsonObject> of(int userId) {
        return medications.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Catalogue entries whose name contains the text, without their strengths. */
    private ApiServer.Reply search(ApiServer.Request r) {
        String name = r.get("name");
        if (name == null || name.trim().isEmpty()) return ApiServer.error(422, "name is required");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : catalogue()) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            if (!entry.get("name").getAsString().toLowerCase(Locale.ROOT).contains(name.trim().toLowerCase(Locale.ROOT))) continue;
            entry.remove("strengths");
            found.add(entry);
        }
        return ApiServer.ok(medicationsReply(found));
    }

    private JsonObject catalogueEntry(String sxdgRxcui) {
        if (sxdgRxcui == null) return null;
        for (JsonElement e : catalogue()) {
            if (sxdgRxcui.equals(e.getAsJsonObject().get("sxdg_rxcui").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject strength(JsonObject entry, String rxcui) {
        if (entry == null || rxcui == null) return null;
        for (JsonElement e : entry.getAsJsonArray("strengths")) {
            if (rxcui.equals(e.getAsJsonObject().get("rxcui").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private ApiServer.Reply strengths(ApiServer.Request r) {
        JsonObject entry = catalogueEntry(r.get("sxdg_rxcui"));
        if (entry == null) return ApiServer.error(404, "Medication not found");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : entry.getAsJsonArray("strengths")) list.add(e.getAsJsonObject());
        return ApiServer.ok(medicationsReply(list));
    }

    private ApiServer.Reply list(ApiServer.Request r) {
        String studyId = r.get("study_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : of(r.userId)) {
            if (m.get("study_id").getAsString().equals(studyId)) list.add(m);
        }
        return ApiServer.ok(medicationsReply(list));
    }

    private JsonObject find(ApiServer.Request r) {
        String id = r.get("medication_id");
        for (JsonObject m : of(r.userId)) {
            if (m.get("id").getAsString().equals(id)) return m;
        }
        return null;
    }

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) return null;
        String s = e.getAsString();
        return s.isEmpty() ? null : s;
    }

    /** A flag sent as true/false or, by the update request, as 1/0. */
    private static boolean flag(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) return false;
        String s = e.getAsString();
        return s.equals("true") || s.equals("1");
    }

    private static Float number(JsonObject body, String name) {
        String s = text(body, name);
        return s == null ? null : Float.valueOf(s);
    }

    /**
     * Copies the editable fields of a request onto the stored medication. A catalogue medication
     * (medication_sxdg_rxcui) takes its name from the catalogue and its strength and dose form from
     * the chosen strength (medication_rxcui); otherwise the custom entries stand.
     */
    private String apply(JsonObject body, JsonObject m) {
        JsonObject entry = catalogueEntry(text(body, "medication_sxdg_rxcui"));
        String customName = text(body, "name_custom_entry");
        if (entry == null && customName == null) return "Name can't be blank";
        if (entry != null && text(body, "medication_rxcui") != null && strength(entry, text(body, "medication_rxcui")) == null) {
            return "Strength is not one of this medication's strengths";
        }
        Float number = number(body, "frequency_number");
        Float every = number(body, "frequency_every");
        if ((number != null && number <= 0) || (every != null && every <= 0)) return "Frequency must be greater than 0";
        JsonObject strength = strength(entry, text(body, "medication_rxcui"));
        m.addProperty("study_id", Integer.valueOf(text(body, "study_id")));
        m.addProperty("name", entry != null ? entry.get("name").getAsString() : null);
        m.addProperty("name_custom_entry", entry != null ? null : customName);
        m.addProperty("medication_sxdg_rxcui", entry != null ? entry.get("sxdg_rxcui").getAsString() : null);
        JsonObject detail = null;
        if (entry != null) {
            detail = new JsonObject();
            detail.addProperty("sxdg_rxcui", entry.get("sxdg_rxcui").getAsString());
        }
        m.add("medication", detail);
        m.addProperty("medication_rxcui", strength != null ? strength.get("rxcui").getAsString() : null);
        m.addProperty("strength", strength != null ? strength.get("strength").getAsString() : null);
        // A custom medication is counted in tablets, as the app's form labels it.
        m.addProperty("dose_form", strength != null ? strength.get("dose_form").getAsString()
                : entry != null ? entry.get("dose_form").getAsString() : "Tablet");
        m.addProperty("strength_custom_entry", strength != null ? null : text(body, "strength_custom_entry"));
        m.addProperty("currently_taking", flag(body, "currently_taking"));
        m.addProperty("as_needed", flag(body, "as_needed"));
        m.addProperty("frequency_number", number);
        m.addProperty("frequency_every", every);
        m.addProperty("frequency_unit", text(body, "frequency_unit"));
        m.addProperty("route", text(body, "route"));
        m.addProperty("reason", text(body, "reason"));
        m.addProperty("variable_basis", text(body, "variable_basis"));
        return null;
    }

    private static JsonObject saved(JsonObject m) {
        JsonObject o = new JsonObject();
        o.add("measurement", m);
        return o;
    }

    private ApiServer.Reply add(ApiServer.Request r) {
        JsonObject body = r.body();
        if (text(body, "study_id") == null) return ApiServer.status(422, baseErrors("Study can't be blank"));
        JsonObject m = new JsonObject();
        String error = apply(body, m);
        if (error != null) return ApiServer.status(422, baseErrors(error));
        m.addProperty("id", nextMedicationId++);
        of(r.userId).add(m);
        return ApiServer.status(201, saved(m));
    }

    private ApiServer.Reply update(ApiServer.Request r) {
        JsonObject m = find(r);
        if (m == null) return ApiServer.error(404, "Medication not found");
        JsonObject body = r.body();
        if (text(body, "study_id") == null) body.addProperty("study_id", m.get("study_id").getAsInt());
        JsonObject changed = m.deepCopy();
        String error = apply(body, changed);
        if (error != null) return ApiServer.status(422, baseErrors(error));
        for (Map.Entry<String, JsonElement> e : changed.entrySet()) m.add(e.getKey(), e.getValue());
        return ApiServer.ok(saved(m));
    }

    private ApiServer.Reply delete(ApiServer.Request r) {
        JsonObject m = find(r);
        if (m == null) return ApiServer.error(404, "Medication not found");
        of(r.userId).remove(m);
        return ApiServer.ok(m);
    }

    /**
     * Confirms the study's list: each medication must say how it is taken (a frequency, as
     * needed, or a description of variable doses).
     */
    private ApiServer.Reply verify(ApiServer.Request r) {
        String studyId = r.get("study_id");
        if (studyId == null) return ApiServer.error(422, "study_id is required");
        List<String> problems = new ArrayList<>();
        for (JsonObject m : of(r.userId)) {
            if (!m.get("study_id").getAsString().equals(studyId)) continue;
            boolean frequency = !m.get("frequency_number").isJsonNull() && !m.get("frequency_every").isJsonNull()
                    && !m.get("frequency_unit").isJsonNull();
            if (!frequency && !m.get("as_needed").getAsBoolean() && m.get("variable_basis").isJsonNull()) {
                String name = m.get("name").isJsonNull() ? m.get("name_custom_entry").getAsString() : m.get("name").getAsString();
                problems.add(name + ": say how often it is taken");
            }
        }
        if (!problems.isEmpty()) return ApiServer.status(422, baseErrors(problems.toArray(new String[0])));
        return ApiServer.text("");
    }

    // endregion

    // region symptom trackers

    private List<TrackerResult> resultsOf(int userId) {
        return results.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private static JsonObject trackerInfo(TrackerResult t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("answer", t.answer);
        o.addProperty("taken_at", t.takenAt.toString());
        o.add("extra_attributes", new JsonObject());
        return o;
    }

    /** One entry per day from initial_date to final_date (MM/dd/yyyy), oldest first, with that day's answer or null. */
    private ApiServer.Reply trackerResults(ApiServer.Request r) {
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(r.get("initial_date"), US_DATE);
            to = LocalDate.parse(r.get("final_date"), US_DATE);
        } catch (DateTimeParseException | NullPointerException e) {
            return ApiServer.error(422, "initial_date and final_date must be MM/dd/yyyy");
        }
        if (to.isBefore(from)) return ApiServer.error(422, "final_date is before initial_date");
        JsonArray days = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            JsonObject day = new JsonObject();
            day.addProperty("date", d.format(US_DATE));
            TrackerResult found = null;
            for (TrackerResult t : resultsOf(r.userId)) {
                if (t.studyId.equals(r.get("study_id")) && t.accessCode.equals(r.get("access_code")) && t.takenAt.equals(d)) found = t;
            }
            day.add("tracker_info", found == null ? null : trackerInfo(found));
            days.add(day);
        }
        JsonObject o = new JsonObject();
        o.add("measurements", days);
        return ApiServer.ok(o);
    }

    private ApiServer.Reply addTrackerResult(ApiServer.Request r) {
        String answer = r.get("answer");
        if (answer == null || answer.trim().isEmpty()) return ApiServer.error(422, "Answer can't be blank");
        LocalDate takenAt;
        try {
            takenAt = LocalDate.parse(r.get("taken_at"));
        } catch (DateTimeParseException | NullPointerException e) {
            return ApiServer.error(422, "taken_at must be yyyy-MM-dd");
        }
        for (TrackerResult t : resultsOf(r.userId)) {
            if (t.studyId.equals(r.get("study_id")) && t.accessCode.equals(r.get("access_code")) && t.takenAt.equals(takenAt)) {
                return ApiServer.error(422, "This day already has an answer");
            }
        }
        TrackerResult t = new TrackerResult();
        t.id = nextResultId++;
        t.studyId = r.get("study_id");
        t.accessCode = r.get("access_code");
        t.takenAt = takenAt;
        t.answer = answer.trim();
        resultsOf(r.userId).add(t);
        return ApiServer.status(201, trackerInfo(t));
    }

    private ApiServer.Reply updateTrackerResult(ApiServer.Request r) {
        String answer = r.get("answer");
        for (TrackerResult t : resultsOf(r.userId)) {
            if (String.valueOf(t.id).equals(r.get("result_id")) && t.studyId.equals(r.get("study_id"))
                    && t.accessCode.equals(r.get("access_code"))) {
                if (answer == null || answer.trim().isEmpty()) return ApiServer.error(422, "Answer can't be blank");
                t.answer = answer.trim();
                return ApiServer.ok(trackerInfo(t));
            }
        }
        return ApiServer.error(404, "Result not found");
    }

    // endregion
}
