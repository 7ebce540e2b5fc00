// Part of the API stand-in (see ApiServer): Home, study enrolment, the onboarding steps and the
// study visits. The studies, their onboarding steps, consents, DocuSign
// documents, participant codes, kickoff pages, activities and timelines are the seed file
// seed/studies.json; each user's enrolments (with the onboarding step reached, the consents given
// or skipped and the activities of the visit), permissions, time zone and devices are kept here.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeRoutes {
    private static final Map<ApiServer, HomeRoutes> BY_SERVER = new HashMap<>();
    /** Keys of a seed study that are the server's own data, not part of the study the app reads. */
    private static final String[] PRIVATE_KEYS = {"overview", "onboarding", "consents", "docusign",
            "verification_codes", "kickoff", "activities", "timeline", "randomization_page"};

    /** One activity of a user's study visit (a task assignment). */
    public static final class Task {
        public final int id;
        public final JsonObject activity;
        public boolean done;

        Task(int id, JsonObject activity) {
            this.id = id;
            this.activity = activity;
        }
    }

    /** A user's enrolment in a study. */
    public static final class Enrolment {
        public final int studyId;
        public final int id;
        public final String joinedSince = LocalDate.now().toString();
        /** "onboarding" until the last onboarding step is reached, then "active". */
        public String status = "onboarding";
        /** The onboarding step reached (its position). */
        public int position;
        /** Consent id to "approved" or "skipped". */
        public final Map<Integer, String> consents = new LinkedHashMap<>();
        /** The participant code accepted for the user, or null. */
        public String participantCode;
        /** Set once the first activity of the visit was handed out (no kickoff page after that). */
        public boolean visitStarted;
        public final List<Task> tasks = new ArrayList<>();

        Enrolment(int id, int studyId) {
            this.id = id;
            this.studyId = studyId;
        }
    }

    private final ApiServer server;
    private final Store store;
    private final Map<Integer, Map<Integer, Enrolment>> enrolments = new HashMap<>();
    private final Map<Integer, JsonObject> permissions = new HashMap<>();
    private final Map<Integer, String> timeZones = new HashMap<>();
    /** Per user: device token to its app version and platform. */
    private final Map<Integer, Map<String, JsonObject>> devices = new HashMap<>();
    private final Map<Integer, Integer> points = new HashMap<>();
    /** DocuSign envelopes (the token of a signing page's url) to the visit activity they sign. */
    private final Map<String, Task> envelopes = new HashMap<>();
    private int nextId = 1;

    private HomeRoutes(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(ApiServer s) {
        HomeRoutes h = new HomeRoutes(s);
        BY_SERVER.put(s, h);
        s.user("GET", "users/home", h::home);
        s.user("GET", "users/studies", h::enrolments);
        s.user("GET", "users/studies/available", h::available);
        s.user("GET", "studies/{study_id}/activities/tasks", h::tasks);
        s.user("POST", "users/studies/{study_id}/join", h::join);
        s.user("GET", "users/studies/{study_id}/status", h::status);
        s.user("GET", "users/studies/{study_id}/timeline", h::timeline);
        s.user("GET", "studies/{study_id}/overview", h::overview);
        s.user("GET", "studies/{study_id}/onboarding_step", h::onboardingStep);
        s.user("PUT", "studies/{study_id}/onboarding_step/continue", h::continueStep);
        s.user("GET", "studies/{study_id}/consents/{consent_id}", h::consent);
        s.user("PUT", "studies/{study_id}/consents/{consent_id}/approve", r -> h.answerConsent(r, "approved"));
        s.user("PUT", "studies/{study_id}/consents/{consent_id}/skip", r -> h.answerConsent(r, "skipped"));
        s.user("GET", "studies/{study_id}/docusign/templates/{template_name}/document", h::docuSign);
        s.user("PUT", "studies/{study_id}/verification_codes/{upc}", h::verificationCode);
        s.user("GET", "studies/{study_id}/evisits/kickoff", h::kickoff);
        s.user("GET", "studies/{study_id}/evisits/activity", h::visitActivity);
        s.user("PUT", "studies/{study_id}/survey_activities/{task_id}/complete", h::complete);
        s.user("GET", "studies/{study_id}", h::study);
        s.user("GET", "global_permissions", h::getPermissions);
        s.user("PUT", "global_permissions", h::putPermissions);
        s.user("POST", "users/time_zone", h::timeZone);
        s.user("PUT", "mobile_devices/{token}", h::device);
        // The DocuSign signing page the document's url points at (served here, not by DocuSign).
        s.open("GET", "docusign/sign/{template_name}", h::signingPage);
        s.open("POST", "docusign/sign/{template_name}", h::sign);
    }

    /** The routes of a running server (tests read and set what users did). */
    public static HomeRoutes of(ApiServer s) {
        return BY_SERVER.get(s);
    }

    public synchronized Enrolment enrolment(int userId, int studyId) {
        return enrolments.getOrDefault(userId, new HashMap<>()).get(studyId);
    }

    /** Enrols the user at an onboarding step, as if the steps before it were done. */
    public synchronized Enrolment enrol(int userId, int studyId, int position) {
        Enrolment e = new Enrolment(nextId++, studyId);
        enrolments.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(studyId, e);
        moveTo(e, position);
        return e;
    }

    /** Points the user earned before (as if from earlier activities). */
    public synchronized void addPoints(int userId, int earned) {
        points.merge(userId, earned, Integer::sum);
    }

    public synchronized String timeZoneOf(int userId) {
        return timeZones.get(userId);
    }

    public synchronized Map<String, JsonObject> devicesOf(int userId) {
        return new LinkedHashMap<>(devices.getOrDefault(userId, new HashMap<>()));
    }

    // ---- seed ----

    private JsonObject seedStudy(int id) {
        for (JsonElement e : store.seed("studies").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The study as the app reads it (without the server's own keys). */
    static JsonObject publicStudy(JsonObject seed) {
        JsonObject o = seed.deepCopy();
        for (String k : PRIVATE_KEYS) o.remove(k);
        return o;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonObject stepAt(JsonObject study, int position) {
        for (JsonElement e : array(study, "onboarding")) {
            if (e.getAsJsonObject().get("position").getAsInt() == position) return e.getAsJsonObject();
        }
        return null;
    }

    private Map<Integer, Enrolment> mine(int userId) {
        return enrolments.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /** Moves the enrolment to a step; the last step ends onboarding and opens the study visit. */
    private void moveTo(Enrolment e, int position) {
        JsonObject study = seedStudy(e.studyId);
        e.position = position;
        JsonObject step = stepAt(study, position);
        boolean last = step != null && (step.get("next_step") == null || step.get("next_step").isJsonNull());
        if (last && e.status.equals("onboarding")) {
            e.status = "active";
            for (JsonElement a : array(study, "activities")) e.tasks.add(new Task(nextId++, a.getAsJsonObject()));
        }
    }

    private Task nextTask(Enrolment e, String permalink) {
        for (Task t : e.tasks) {
            if (!t.done && (permalink == null || permalink.equals(t.activity.get("permalink").getAsString()))) return t;
        }
        return null;
    }

    /** The activity as the app reads it (its transition page goes beside it; its media link, a full URL on this server). */
    private JsonObject activityOf(Task t) {
        JsonObject a = t.activity.deepCopy();
        a.remove("transition_page");
        JsonObject metadata = a.getAsJsonObject("metadata");
        if (metadata.has("media_link")) {
            metadata.addProperty("media_link", server.url() + metadata.get("media_link").getAsString().substring(1));
        }
        return a;
    }

    private static JsonObject languages() {
        JsonObject l = new JsonObject();
        l.addProperty("English", "en");
        l.addProperty("Español", "es");
        return l;
    }

    /** An EvisitActivity (or the activity part of a Complete) for a task. */
    private void putTask(JsonObject o, Task t) {
        o.add("activity", activityOf(t));
        o.addProperty("current_task_assignment_id", t.id);
        o.addProperty("current_locale", "en");
        o.add("languages", languages());
        o.add("transition_page", t.activity.has("transition_page") ? t.activity.get("transition_page") : JsonNull.INSTANCE);
    }

    private JsonObject enrolmentJson(Enrolment e) {
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("status", e.status);
        o.addProperty("joined_since", e.joinedSince + "T12:00:00Z"); // ISO date-time, as the studies-joined list reads it
        o.addProperty("consented", e.consents.containsValue("approved"));
        o.addProperty("notifications_active", true);
        o.add("study", publicStudy(seedStudy(e.studyId)));
        return o;
    }

    /** A cause as a summary carries it: with a skin whose images name its icon. */
    private static JsonObject summaryCause(JsonObject cause) {
        JsonObject c = cause.deepCopy();
        JsonObject skin = c.has("skin") ? c.getAsJsonObject("skin") : new JsonObject();
        if (!skin.has("images")) {
            JsonObject images = new JsonObject();
            images.addProperty("main", "/assets/causes/" + c.get("id").getAsInt() + ".png");
            skin.add("images", images);
        }
        c.add("skin", skin);
        return c;
    }

    // ---- Home ----

    private synchronized ApiServer.Reply home(ApiServer.Request r) {
        JsonArray summaries = new JsonArray();
        JsonArray studies = new JsonArray();
        JsonElement randomization = JsonNull.INSTANCE;
        boolean exclusive = false;
        for (Enrolment e : mine(r.userId).values()) {
            JsonObject study = seedStudy(e.studyId);
            studies.add(publicStudy(study));
            if (!e.status.equals("active")) continue;
            exclusive |= study.has("exclusive") && study.get("exclusive").getAsBoolean();
            if (randomization.isJsonNull() && study.has("randomization_page")) randomization = study.get("randomization_page");
            int count = 0;
            int time = 0;
            int reward = 0;
            for (Task t : e.tasks) {
                if (t.done) continue;
                count++;
                time += t.activity.get("time_to_complete").getAsInt();
                reward += t.activity.get("points").getAsInt();
            }
            if (count == 0) continue;
            JsonObject s = new JsonObject();
            s.addProperty("study_id", e.studyId);
            s.addProperty("study_name", study.get("name").getAsString());
            s.addProperty("number_of_activities", count);
            s.addProperty("remaining_time", time);
            s.addProperty("remaining_time_range", time + "");
            s.addProperty("remaining_points", reward);
            s.addProperty("time_unit", "min");
            JsonArray causes = new JsonArray();
            for (JsonElement c : array(study, "causes")) causes.add(summaryCause(c.getAsJsonObject()));
            s.add("causes", causes);
            s.add("skin", study.get("skin"));
            s.addProperty("status", e.status);
            s.addProperty("icon", study.getAsJsonObject("skin").getAsJsonObject("images").get("icon").getAsString());
            s.addProperty("header", study.get("name").getAsString());
            s.addProperty("description", study.get("description").getAsString());
            summaries.add(s);
        }
        Store.User u = store.users.get(r.userId);
        JsonObject o = new JsonObject();
        o.add("activities_summary", summaries);
        o.add("studies", studies);
        o.addProperty("email_required", u.email == null || u.email.isEmpty());
        o.addProperty("enrolled", !mine(r.userId).isEmpty());
        o.addProperty("exclusive", exclusive);
        o.addProperty("joined", !mine(r.userId).isEmpty());
        o.addProperty("accepted", true);
        o.add("randomization_page", randomization);
        return ApiServer.ok(o);
    }

    private synchronized ApiServer.Reply enrolments(ApiServer.Request r) {
        JsonArray list = new JsonArray();
        for (Enrolment e : mine(r.userId).values()) list.add(enrolmentJson(e));
        JsonObject o = new JsonObject();
        o.add("enrollments", list);
        return ApiServer.ok(o);
    }

    /** The open studies the user has not joined. */
    private synchronized ApiServer.Reply available(ApiServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seed("studies").getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            if (!mine(r.userId).containsKey(s.get("id").getAsInt()) && "active".equals(s.get("status").getAsString())) {
                list.add(publicStudy(s));
            }
        }
        JsonObject o = new JsonObject();
        o.add("studies", list);
        return ApiServer.ok(o);
    }

    /** The pending activities of an enrolled study, in order. */
    private synchronized ApiServer.Reply tasks(ApiServer.Request r) {
        Enrolment e = mine(r.userId).get(r.intParam("study_id"));
        if (e == null) return ApiServer.error(404, "Not enrolled in this study");
        JsonArray list = new JsonArray();
        int priority = 1;
        for (Task t : e.tasks) {
            if (t.done) continue;
            JsonObject task = new JsonObject();
            task.add("activity", activityOf(t));
            task.addProperty("percent_done", 0);
            task.addProperty("priority", priority++);
            task.addProperty("silent", false);
            list.add(task);
        }
        return ApiServer.ok(list);
    }

    // ---- enrolment and onboarding ----

    private synchronized ApiServer.Reply study(ApiServer.Request r) {
        JsonObject s = seedStudy(r.intParam("study_id"));
        return s == null ? ApiServer.error(404, "Study not found") : ApiServer.ok(publicStudy(s));
    }

    private synchronized ApiServer.Reply overview(ApiServer.Request r) {
        JsonObject s = seedStudy(r.intParam("study_id"));
        if (s == null) return ApiServer.error(404, "Study not found");
        JsonObject o = s.has("overview") ? s.getAsJsonObject("overview").deepCopy() : new JsonObject();
        o.add("causes", array(s, "causes"));
        if (!o.has("faqs")) o.add("faqs", new JsonArray());
        return ApiServer.ok(o);
    }

    /** Joins an open study at its first onboarding step; joining twice is refused with 422. */
    private synchronized ApiServer.Reply join(ApiServer.Request r) {
        int id = r.intParam("study_id");
        JsonObject s = seedStudy(id);
        if (s == null) return ApiServer.error(404, "Study not found");
        if (!"active".equals(s.get("status").getAsString())) return ApiServer.error(422, "This study is not open");
        if (mine(r.userId).containsKey(id)) return ApiServer.error(422, "You are already enrolled in this study");
        JsonArray steps = array(s, "onboarding");
        Enrolment e = enrol(r.userId, id, steps.size() == 0 ? 0 : steps.get(0).getAsJsonObject().get("position").getAsInt());
        JsonObject o = new JsonObject();
        o.add("study_user", enrolmentJson(e));
        return ApiServer.status(201, o);
    }

    private synchronized ApiServer.Reply status(ApiServer.Request r) {
        int id = r.intParam("study_id");
        if (seedStudy(id) == null) return ApiServer.error(404, "Study not found");
        JsonObject o = new JsonObject();
        o.addProperty("enrolled", mine(r.userId).containsKey(id));
        o.addProperty("join", !mine(r.userId).containsKey(id));
        return ApiServer.ok(o);
    }

    private synchronized ApiServer.Reply onboardingStep(ApiServer.Request r) {
        Enrolment e = mine(r.userId).get(r.intParam("study_id"));
        if (e == null) return ApiServer.error(404, "Not enrolled in this study");
        JsonObject step = stepAt(seedStudy(e.studyId), e.position);
        if (step == null) return ApiServer.error(404, "This study has no onboarding");
        JsonObject o = new JsonObject();
        o.addProperty("completed", e.status.equals("active"));
        o.add("step", step.deepCopy());
        return ApiServer.ok(o);
    }

    /** Moves to the step given (the next one, or the one a branch names); an unknown step is a 422. */
    private synchronized ApiServer.Reply continueStep(ApiServer.Request r) {
        Enrolment e = mine(r.userId).get(r.intParam("study_id"));
        if (e == null) return ApiServer.error(404, "Not enrolled in this study");
        String to = r.get("step");
        JsonObject step = to == null || !to.matches("\\d+") ? null : stepAt(seedStudy(e.studyId), Integer.parseInt(to));
        if (step == null) return ApiServer.error(422, "Unknown onboarding step");
        moveTo(e, Integer.parseInt(to));
        JsonObject o = new JsonObject();
        o.addProperty("completed", e.status.equals("active"));
        o.add("step", step.deepCopy());
        return ApiServer.ok(o);
    }

    private JsonObject consentSeed(int studyId, String consentId) {
        JsonObject s = seedStudy(studyId);
        if (s == null || !s.has("consents")) return null;
        JsonElement c = s.getAsJsonObject("consents").get(consentId);
        return c == null ? null : c.getAsJsonObject();
    }

    private synchronized ApiServer.Reply consent(ApiServer.Request r) {
        JsonObject c = consentSeed(r.intParam("study_id"), r.get("consent_id"));
        return c == null ? ApiServer.error(404, "Consent not found") : ApiServer.ok(c.deepCopy());
    }

    /** Approves or skips a consent of a joined study; a mandatory consent can't be skipped. */
    private synchronized ApiServer.Reply answerConsent(ApiServer.Request r, String answer) {
        Enrolment e = mine(r.userId).get(r.intParam("study_id"));
        JsonObject c = consentSeed(r.intParam("study_id"), r.get("consent_id"));
        if (e == null || c == null) return ApiServer.error(404, "Consent not found");
        if (answer.equals("skipped") && c.get("mandatory").getAsBoolean()) {
            return ApiServer.error(422, "This consent is required to take part");
        }
        e.consents.put(r.intParam("consent_id"), answer);
        JsonObject o = new JsonObject();
        o.addProperty("state", answer);
        return ApiServer.ok(o);
    }

    /** The signing page of a template of the study, on this server. */
    private synchronized ApiServer.Reply docuSign(ApiServer.Request r) {
        JsonObject s = seedStudy(r.intParam("study_id"));
        JsonElement path = s == null || !s.has("docusign") ? null : s.getAsJsonObject("docusign").get(r.get("template_name"));
        if (path == null) return ApiServer.error(404, "Document not found");
        String url = server.url() + path.getAsString().substring(1);
        // A pending DocuSign activity of the visit for this template gets an envelope of its own.
        Enrolment e = mine(r.userId).get(r.intParam("study_id"));
        Task t = null;
        for (Task p : e == null ? new ArrayList<Task>() : e.tasks) {
            JsonElement template = p.activity.getAsJsonObject("metadata").get("template_name");
            if (t == null && !p.done && template != null && template.getAsString().equals(r.get("template_name"))) t = p;
        }
        if (t != null) {
            String envelope = java.util.UUID.randomUUID().toString();
            envelopes.put(envelope, t);
            url += "?envelope=" + envelope;
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return ApiServer.ok(o);
    }

    /** The signing page: a form to sign, or once signed (event=signing_complete) nothing left to sign. */
    private ApiServer.Reply signingPage(ApiServer.Request r) {
        boolean signed = "signing_complete".equals(r.get("event"));
        return new ApiServer.Reply(200, "<html><body><h1>" + (signed ? "Signed " : "Sign ") + r.get("template_name") + "</h1>"
                + (signed ? "" : "<form method=\"post\"><button>Sign</button></form>") + "</body></html>", "text/html");
    }

    /**
     * Signing records the signature: the envelope's activity is complete. The page then returns to
     * the app's return URL, which asks the app for its continue button.
     */
    private synchronized ApiServer.Reply sign(ApiServer.Request r) {
        Task t = envelopes.remove(String.valueOf(r.get("envelope")));
        if (t != null) t.done = true;
        return ApiServer.redirect(server.url() + "docusign/sign/" + r.get("template_name")
                + "?event=signing_complete&mobile=true&show_button=continue");
    }

    /** A participant code of the study's list, not yet given to another user, is accepted once. */
    private synchronized ApiServer.Reply verificationCode(ApiServer.Request r) {
        int id = r.intParam("study_id");
        Enrolment e = mine(r.userId).get(id);
        JsonObject s = seedStudy(id);
        if (e == null || s == null) return ApiServer.error(404, "Not enrolled in this study");
        String code = r.get("upc");
        boolean known = false;
        for (JsonElement c : array(s, "verification_codes")) known |= c.getAsString().equalsIgnoreCase(code);
        for (Map<Integer, Enrolment> other : enrolments.values()) {
            Enrolment o = other.get(id);
            if (o != null && o != e && code.equalsIgnoreCase(o.participantCode)) known = false;
        }
        if (!known) return ApiServer.error(404, "Participant code not recognized");
        e.participantCode = code.toUpperCase();
        return ApiServer.text("Participant code accepted");
    }

    // ---- study visits ----

    private synchronized ApiServer.Reply timeline(ApiServer.Request r) {
        Enrolment e = mine(r.userId).get(r.intParam("study_id"));
        if (e == null) return ApiServer.error(404, "Not enrolled in this study");
        JsonObject s = seedStudy(e.studyId);
        JsonObject o = new JsonObject();
        o.add("timeline", s.has("timeline") ? s.get("timeline").deepCopy() : JsonNull.INSTANCE);
        return ApiServer.ok(o);
    }

    /** The kickoff page, until the visit has started: then a 422. */
    private synchronized ApiServer.Reply kickoff(ApiServer.Request r) {
        Enrolment e = mine(r.userId).get(r.intParam("study_id"));
        if (e == null || !e.status.equals("active")) return ApiServer.error(404, "No study visit");
        if (e.visitStarted) return ApiServer.error(422, "The study visit has already started");
        JsonObject s = seedStudy(e.studyId);
        if (!s.has("kickoff")) return ApiServer.status(204, "");
        JsonObject k = s.getAsJsonObject("kickoff").deepCopy();
        JsonArray activities = new JsonArray();
        for (Task t : e.tasks) if (!t.done) activities.add(activityOf(t));
        k.add("activities", activities);
        return ApiServer.ok(k);
    }

    /** The next pending activity of the visit (or the one with activity_permalink). */
    private synchronized ApiServer.Reply visitActivity(ApiServer.Request r) {
        Enrolment e = mine(r.userId).get(r.intParam("study_id"));
        if (e == null || !e.status.equals("active")) return ApiServer.error(404, "No study visit");
        Task t = nextTask(e, r.get("activity_permalink"));
        if (t == null) return ApiServer.error(404, "No pending activity");
        e.visitStarted = true;
        JsonObject o = new JsonObject();
        putTask(o, t);
        return ApiServer.ok(o);
    }

    /**
     * Completes a pending activity: its points go to the user (and to the study's first cause) and
     * the reply names the next pending activity, if any.
     */
    synchronized ApiServer.Reply complete(ApiServer.Request r) {
        Enrolment e = mine(r.userId).get(r.intParam("study_id"));
        Task done = null;
        String taskId = r.get("task_id");
        if (e != null) for (Task t : e.tasks) if (String.valueOf(t.id).equals(taskId)) done = t;
        if (done == null) return ApiServer.error(404, "Activity not found");
        if (done.done) return ApiServer.error(422, "This activity is already complete");
        done.done = true;
        e.visitStarted = true;
        int earned = done.activity.get("points").getAsInt();
        int before = points.getOrDefault(r.userId, 0);
        int after = before + earned;
        points.put(r.userId, after);
        JsonArray causes = array(seedStudy(e.studyId), "causes");
        CausesRoutes causesRoutes = CausesRoutes.of(store);
        if (causesRoutes != null && causes.size() > 0) {
            causesRoutes.award(r.userId, causes.get(0).getAsJsonObject().get("id").getAsInt(), earned);
        }
        int level = CausesRoutes.LEVEL_POINTS;
        JsonObject impact = new JsonObject();
        impact.addProperty("eureka_level", after / level + 1);
        impact.addProperty("eureka_points", after);
        impact.addProperty("points_to_reach_next_level", level - after % level);
        impact.addProperty("points_between_level", level);
        impact.addProperty("level_points", after % level);
        impact.addProperty("data_points", after / 10);
        impact.addProperty("level_up", after / level > before / level);
        JsonObject o = new JsonObject();
        o.add("user_impact", impact);
        JsonArray causeUsers = new JsonArray();
        if (causesRoutes != null && causes.size() > 0) {
            causeUsers.add(causesRoutes.causeUser(r.userId, causes.get(0).getAsJsonObject().get("id").getAsInt()));
        }
        o.add("cause_users", causeUsers);
        Task next = nextTask(e, null);
        if (next != null) putTask(o, next);
        return ApiServer.ok(o);
    }

    // ---- device registration and permissions ----

    private synchronized ApiServer.Reply getPermissions(ApiServer.Request r) {
        return ApiServer.ok(permissionsOf(r.userId));
    }

    private JsonObject permissionsOf(int userId) {
        return permissions.computeIfAbsent(userId, k -> {
            JsonObject p = new JsonObject();
            p.addProperty("allow_geofencing", false);
            p.addProperty("allow_track_health_data", false);
            return p;
        });
    }

    /** allow_geofencing / allow_track_health_data: "1" or "0". */
    private synchronized ApiServer.Reply putPermissions(ApiServer.Request r) {
        JsonObject p = permissionsOf(r.userId);
        for (String k : new String[]{"allow_geofencing", "allow_track_health_data"}) {
            String v = r.get(k);
            if (v != null) p.addProperty(k, v.equals("1") || v.equalsIgnoreCase("true"));
        }
        return ApiServer.ok(p);
    }

    /** Body UserTimeZone {name, origin}; the name must be a known zone id. */
    private synchronized ApiServer.Reply timeZone(ApiServer.Request r) {
        String name = r.get("name");
        if (name == null || !java.time.ZoneId.getAvailableZoneIds().contains(name)) {
            return ApiServer.error(422, "Unknown time zone");
        }
        timeZones.put(r.userId, name);
        return ApiServer.ok("");
    }

    /** Body UserDeviceInfo {token, app_version, platform}: registers or updates the device. */
    private synchronized ApiServer.Reply device(ApiServer.Request r) {
        String token = r.get("token");
        if (token.isEmpty()) return ApiServer.error(422, "Device token missing");
        JsonObject d = new JsonObject();
        d.addProperty("app_version", r.body().has("app_version") ? r.body().get("app_version").getAsString() : null);
        d.addProperty("platform", r.body().has("platform") ? r.body().get("platform").getAsString() : null);
        devices.computeIfAbsent(r.userId, k -> new LinkedHashMap<>()).put(token, d);
        return ApiServer.ok("");
    }
}
