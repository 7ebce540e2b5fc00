// Part of the API stand-in (see ApiServer): the surveys of the studies. A user's
// eligibility survey and each survey activity he starts get a response set; the answers put into it
// are stored, and for an eligibility survey they decide, by the survey's rules in seed/surveys.json,
// whether the user is eligible.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class SurveyRoutes {
    /** The routes of each running server, for the jobs' checks of what was stored. */
    private static final Map<Store, SurveyRoutes> BY_STORE = new WeakHashMap<>();

    /** One response set: a user's run of one survey. */
    static final class ResponseSet {
        String accessCode;
        int studyId;
        String code;
        Integer taskAssignmentId;
        String locale;
        String startedAt;
        String completedAt;
        Boolean eligible;
        /** The responses as the app sent them (question_uuid, answer_uuid, *_value). */
        JsonArray responses = new JsonArray();
    }

    private final Store store;
    /** Per user: his response sets by access code. */
    final Map<Integer, Map<String, ResponseSet>> responseSets = new HashMap<>();

    private SurveyRoutes(Store store) {
        this.store = store;
    }

    static SurveyRoutes register(ApiServer s) {
        SurveyRoutes r = new SurveyRoutes(s.store);
        BY_STORE.put(s.store, r);
        s.user("GET", "studies/{study_id}/surveys/{survey_code}/response_set", r::eligibilityResponseSet);
        s.user("POST", "studies/{study_id}/surveys/{survey_code}/response_sets", r::createResponseSet);
        s.user("PUT", "studies/{study_id}/surveys/{survey_code}/response_sets/{access_code}", r::submitAnswers);
        s.user("GET", "studies/{study_id}/no_eligible", r::noEligible);
        return r;
    }

    /** The survey seed with this study and code, or null. */
    private JsonObject survey(int studyId, String code) {
        for (JsonElement e : store.seed("surveys").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("study_id").getAsInt() == studyId && o.get("code").getAsString().equals(code)) return o;
        }
        return null;
    }

    private Map<String, ResponseSet> setsOf(int userId) {
        return responseSets.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private ResponseSet newSet(int userId, int studyId, String code) {
        ResponseSet set = new ResponseSet();
        set.accessCode = UUID.randomUUID().toString().substring(0, 8);
        set.studyId = studyId;
        set.code = code;
        set.startedAt = Instant.now().toString();
        setsOf(userId).put(set.accessCode, set);
        return set;
    }

    /** The app's ResponseSet: access code, status, eligibility and the survey to answer. */
    private static JsonObject toJson(ResponseSet set, JsonObject seed) {
        JsonObject o = new JsonObject();
        o.addProperty("response_set_access_code", set.accessCode);
        o.addProperty("status", set.completedAt != null ? "completed" : "new");
        o.addProperty("eligible", set.eligible);
        o.add("survey", seed.get("survey"));
        return o;
    }

    /** GET: the user's eligibility response set for the study's survey; the first call starts it. */
    private ApiServer.Reply eligibilityResponseSet(ApiServer.Request r) {
        int studyId = r.intParam("study_id");
        String code = r.get("survey_code");
        JsonObject seed = survey(studyId, code);
        if (seed == null) return ApiServer.error(404, "Survey not found");
        for (ResponseSet set : setsOf(r.userId).values()) {
            if (set.studyId == studyId && set.code.equals(code) && set.taskAssignmentId == null) {
                return ApiServer.ok(toJson(set, seed));
            }
        }
        return ApiServer.ok(toJson(newSet(r.userId, studyId, code), seed));
    }

    /**
     * POST with a TaskAssignment body: the response set of that task assignment, started on the
     * first call; once answered it comes back "completed".
     */
    private ApiServer.Reply createResponseSet(ApiServer.Request r) {
        int studyId = r.intParam("study_id");
        String code = r.get("survey_code");
        JsonObject seed = survey(studyId, code);
        if (seed == null) return ApiServer.error(404, "Survey not found");
        String assignment = r.get("task_assignment_id");
        if (assignment == null) return ApiServer.error(422, "task_assignment_id is missing");
        Integer assignmentId = Integer.valueOf(assignment);
        for (ResponseSet set : setsOf(r.userId).values()) {
            if (assignmentId.equals(set.taskAssignmentId) && set.code.equals(code)) {
                return ApiServer.ok(toJson(set, seed));
            }
        }
        ResponseSet set = newSet(r.userId, studyId, code);
        set.taskAssignmentId = assignmentId;
        set.locale = r.get("locale");
        return ApiServer.ok(toJson(set, seed));
    }

    /**
     * PUT with a ResponseSetAnswers body: stores the responses and closes the set. A set already
     * answered is "Already completed" (422); an eligibility survey's reply says whether the user
     * is eligible.
     */
    private ApiServer.Reply submitAnswers(ApiServer.Request r) {
        ResponseSet set = setsOf(r.userId).get(r.get("access_code"));
        if (set == null || set.studyId != r.intParam("study_id") || !set.code.equals(r.get("survey_code"))) {
            return ApiServer.error(404, "Response set not found");
        }
        if (set.completedAt != null) return ApiServer.error(422, "Already completed");
        JsonObject container = r.body().has("response_set") && r.body().get("response_set").isJsonObject()
                ? r.body().getAsJsonObject("response_set") : null;
        if (container == null || !container.has("responses") || !container.get("responses").isJsonArray()) {
            return ApiServer.error(422, "responses are missing");
        }
        JsonObject seed = survey(set.studyId, set.code);
        set.responses = container.getAsJsonArray("responses");
        set.locale = r.get("locale");
        set.completedAt = Instant.now().toString();
        if (seed.has("eligible_when")) set.eligible = eligible(seed.getAsJsonArray("eligible_when"), set.responses);

        JsonObject reply = new JsonObject();
        reply.addProperty("eligible", set.eligible != null ? set.eligible : Boolean.TRUE);
        JsonObject result = new JsonObject();
        result.addProperty("access_code", set.accessCode);
        result.addProperty("started_at", set.startedAt);
        result.addProperty("completed_at", set.completedAt);
        JsonArray responses = new JsonArray();
        int id = 1;
        for (JsonElement e : set.responses) {
            JsonObject sent = e.getAsJsonObject();
            JsonObject response = new JsonObject();
            response.addProperty("id", id++);
            JsonObject question = new JsonObject();
            question.add("uuid", sent.get("question_uuid"));
            response.add("question", question);
            JsonObject answer = new JsonObject();
            answer.add("uuid", sent.get("answer_uuid"));
            response.add("answer", answer);
            responses.add(response);
        }
        result.add("responses", responses);
        reply.add("result", result);
        return ApiServer.ok(reply);
    }

    /**
     * Every rule must hold: {"question", "answers": [...]} wants one of those answers picked,
     * {"question", "min": n} a number of at least n.
     */
    static boolean eligible(JsonArray rules, JsonArray responses) {
        for (JsonElement e : rules) {
            JsonObject rule = e.getAsJsonObject();
            String question = rule.get("question").getAsString();
            boolean held = false;
            for (JsonElement re : responses) {
                JsonObject response = re.getAsJsonObject();
                if (!response.has("question_uuid") || !question.equals(response.get("question_uuid").getAsString())) continue;
                if (rule.has("answers")) {
                    String answer = response.has("answer_uuid") && !response.get("answer_uuid").isJsonNull()
                            ? response.get("answer_uuid").getAsString() : null;
                    for (JsonElement a : rule.getAsJsonArray("answers")) held |= a.getAsString().equals(answer);
                } else if (rule.has("min")) {
                    held |= response.has("integer_value") && !response.get("integer_value").isJsonNull()
                            && response.get("integer_value").getAsInt() >= rule.get("min").getAsInt();
                }
            }
            if (!held) return false;
        }
        return true;
    }

    /** GET: what the not-eligible screen says for the study. */
    private ApiServer.Reply noEligible(ApiServer.Request r) {
        int studyId = r.intParam("study_id");
        for (JsonElement e : store.seed("surveys").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("study_id").getAsInt() == studyId && o.has("not_eligible")) return ApiServer.ok(o.get("not_eligible"));
        }
        return ApiServer.error(404, "Study not found");
    }

    public static SurveyRoutes of(ApiServer s) {
        return BY_STORE.get(s.store);
    }

    /** The stored responses of the user's answered response sets for a survey. */
    public List<JsonArray> responsesOf(int userId, String code) {
        List<JsonArray> out = new ArrayList<>();
        for (ResponseSet set : setsOf(userId).values()) {
            if (set.code.equals(code) && set.completedAt != null) out.add(set.responses);
        }
        return out;
    }
}
