// Part of the API stand-in (see ApiServer): the settings screens: profile name/email,
// password, shipping addresses and their checks (geocoders, and the geocoding lookup that stands
// in for Google's, path "json"), connected integrations (with the provider's page that an
// authorize URL opens), sharing preferences, emergency contacts,
// a study's consents, logout. Zip codes are the seed file seed/zipcodes.json; what a user saves is
// kept here, per user (sharing preferences in AccountRoutes, enrolments and consents in HomeRoutes).
// It also serves the web pages the settings open: the app's own pages and a follow-up
// study's resources, whose hosts utils/WebHosts points here.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SettingsRoutes {
    private final ApiServer server;
    private final Store store;
    private final Map<Integer, List<JsonObject>> addresses = new HashMap<>();
    private final Map<Integer, List<JsonObject>> contacts = new HashMap<>();
    /** Connected integrations by user id (slugs), added by the provider's page (authorize). */
    final Map<Integer, List<String>> connected = new HashMap<>();
    private int nextId = 1;

    private static final Map<ApiServer, SettingsRoutes> BY_SERVER = new HashMap<>();

    /** The web pages the app opens, by path, with their titles: plain pages of this stand-in. */
    private static final String[][] PAGES = {{"privacy_policy.html", "Privacy policy"}, {"about.html", "About"},
            {"faq-android.html", "FAQs"}, {"", "Study resources"}, {"latest-results.html", "Latest results"},
            {"newsletters.html", "Newsletters"}, {"resources/health-tips.html", "Health tips"},
            {"resources/recommended-websites.html", "Recommended websites"},
            {"resources/publications.html", "Publications"}, {"resources/health-links.html", "Health links"}};

    /** The routes of a running server (a study's device ships to one of the user's addresses). */
    static SettingsRoutes of(ApiServer s) {
        return BY_SERVER.get(s);
    }

    /** The user's shipping addresses. */
    synchronized List<JsonObject> addressesOf(int userId) {
        return new ArrayList<>(addresses.getOrDefault(userId, new ArrayList<>()));
    }

    private SettingsRoutes(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(ApiServer s) {
        SettingsRoutes m = new SettingsRoutes(s);
        BY_SERVER.put(s, m);
        s.user("PUT", "users/profile", m::updateProfile);
        s.user("POST", "users/change_password", m::changePassword);
        s.user("GET", "shipping_addresses", r -> ApiServer.ok(m.list(m.addresses, r)));
        s.user("POST", "shipping_addresses", m::addAddress);
        s.user("PUT", "shipping_addresses/{address_id}", m::updateAddress);
        s.user("DELETE", "shipping_addresses/{address_id}", r -> m.remove(m.addresses, r, "address_id"));
        s.user("GET", "geocoders", m::validateAddress);
        s.open("GET", "json", m::geocode);
        s.user("GET", "users/integrations/available", r -> ApiServer.ok(s.store.seed("integrations")));
        s.user("GET", "users/integrations", m::integrations);
        s.open("GET", "oauth/{slug}/authorize", m::authorize);
        s.user("PUT", "global_sharing_preferences", m::updateSharing);
        s.user("GET", "users/emergency_contacts", r -> ApiServer.ok(m.list(m.contacts, r)));
        s.user("POST", "users/emergency_contacts", r -> m.saveContact(r, new JsonObject()));
        s.user("PUT", "users/emergency_contacts/{contact_id}", m::updateContact);
        s.user("DELETE", "users/emergency_contacts/{contact_id}", r -> m.remove(m.contacts, r, "contact_id"));
        s.user("GET", "users/studies/{study_id}/consents", m::studyConsents);
        s.user("PUT", "users/logout", m::logout);
        for (String[] page : PAGES) {
            s.open("GET", page[0], r -> new ApiServer.Reply(200, "<html><body><h1>" + page[1]
                    + "</h1><p>A page of the study platform's stand-in.</p></body></html>", "text/html"));
        }
    }

    private List<JsonObject> list(Map<Integer, List<JsonObject>> all, ApiServer.Request r) {
        return all.computeIfAbsent(r.userId, k -> new ArrayList<>());
    }

    private JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject o : items) {
            if (o.get("id").getAsString().equals(id)) return o;
        }
        return null;
    }

    private ApiServer.Reply remove(Map<Integer, List<JsonObject>> all, ApiServer.Request r, String param) {
        JsonObject o = find(list(all, r), r.get(param));
        if (o == null) return ApiServer.error(404, "Not found");
        list(all, r).remove(o);
        return ApiServer.ok(o);
    }

    // region profile and password

    static JsonObject profile(Store.User u) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", u.id);
        p.addProperty("first_name", u.firstName);
        p.addProperty("last_name", u.lastName);
        p.addProperty("email", u.email);
        p.addProperty("phone", u.phone);
        p.addProperty("dob", u.dob);
        return p;
    }

    /** Body ProfileNameRequest {first_name, last_name} or a whole Profile (email, phone). */
    private ApiServer.Reply updateProfile(ApiServer.Request r) {
        Store.User u = store.users.get(r.userId);
        String email = r.get("email");
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return ApiServer.error(422, "Email is invalid");
            if (store.byEmail(email) != null) return ApiServer.error(422, "Email has already been taken");
            u.email = email;
        }
        if (r.get("first_name") != null) u.firstName = r.get("first_name");
        if (r.get("last_name") != null) u.lastName = r.get("last_name");
        if (r.get("phone") != null) u.phone = r.get("phone");
        return ApiServer.ok(profile(u));
    }

    /** Checks the current password; a new session replaces the old one (the reply's jti). */
    private ApiServer.Reply changePassword(ApiServer.Request r) {
        Store.User u = store.users.get(r.userId);
        String password = r.get("password");
        if (!String.valueOf(r.get("current_password")).equals(u.password)) {
            return ApiServer.error(422, "Current password is incorrect");
        }
        if (password == null || password.length() < 4 || !password.equals(r.get("password_confirmation"))) {
            return ApiServer.error(422, "Password confirmation doesn't match");
        }
        u.password = password;
        JsonObject o = new JsonObject();
        o.addProperty("jti", store.newSession(u));
        return ApiServer.ok(o);
    }

    // endregion
    // region addresses

    private ApiServer.Reply addAddress(ApiServer.Request r) {
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId++);
        String error = fillAddress(a, r);
        if (error != null) return ApiServer.error(422, error);
        List<JsonObject> mine = list(addresses, r);
        a.addProperty("current", mine.isEmpty());
        mine.add(a);
        return ApiServer.ok(a);
    }

    private ApiServer.Reply updateAddress(ApiServer.Request r) {
        JsonObject a = find(list(addresses, r), r.get("address_id"));
        if (a == null) return ApiServer.error(404, "Not found");
        String error = fillAddress(a, r);
        return error != null ? ApiServer.error(422, error) : ApiServer.ok(a);
    }

    private String fillAddress(JsonObject a, ApiServer.Request r) {
        for (String f : new String[] {"address1", "city", "state", "zipcode", "country_id"}) {
            if (r.get(f) == null || r.get(f).trim().isEmpty()) return f + " can't be blank";
        }
        JsonObject country = null;
        for (JsonElement c : store.seed("country_codes").getAsJsonArray()) {
            if (c.getAsJsonObject().get("id").getAsString().equals(r.get("country_id"))) country = c.getAsJsonObject();
        }
        if (country == null) return "country_id is invalid";
        for (String f : new String[] {"address1", "address2", "city", "state", "zipcode"}) {
            a.addProperty(f, r.get(f));
        }
        a.addProperty("country_id", country.get("id").getAsInt());
        a.addProperty("country", country.get("name").getAsString());
        return null;
    }

    private JsonObject place(String zip) {
        JsonElement p = store.seed("zipcodes").getAsJsonObject().get(zip);
        return p == null ? null : p.getAsJsonObject();
    }

    /** A known zip and a street line that starts with a house number; the reply is the full address. */
    private ApiServer.Reply validateAddress(ApiServer.Request r) {
        String line = String.valueOf(r.get("address")).trim();
        JsonObject p = place(String.valueOf(r.get("postal_code")).trim());
        JsonObject o = new JsonObject();
        boolean ok = p != null && line.matches("\\d+\\s+\\S.*");
        o.addProperty("success", ok);
        o.addProperty("address", p == null ? line : line + ",\n" + p.get("city").getAsString() + ", "
                + p.get("state").getAsString() + " " + r.get("postal_code"));
        return ApiServer.ok(o);
    }

    /** Google Geocoding's reply form for a zip code: one result with its components, or none. */
    private ApiServer.Reply geocode(ApiServer.Request r) {
        JsonObject p = place(String.valueOf(r.get("address")).trim());
        String components = String.valueOf(r.get("components"));
        JsonObject o = new JsonObject();
        JsonArray results = new JsonArray();
        if (p != null && components.equalsIgnoreCase("country:US")) {
            JsonArray parts = new JsonArray();
            parts.add(component(p.get("city").getAsString(), p.get("city").getAsString(), "locality"));
            parts.add(component(p.get("state_name").getAsString(), p.get("state").getAsString(), "administrative_area_level_1"));
            parts.add(component("United States", "US", "country"));
            JsonObject result = new JsonObject();
            result.add("address_components", parts);
            results.add(result);
        }
        o.add("results", results);
        o.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        return ApiServer.ok(o);
    }

    private static JsonObject component(String longName, String shortName, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("long_name", longName);
        c.addProperty("short_name", shortName);
        JsonArray types = new JsonArray();
        types.add(type);
        types.add("political");
        c.add("types", types);
        return c;
    }

    // endregion
    // region integrations, sharing

    private ApiServer.Reply integrations(ApiServer.Request r) {
        JsonArray out = new JsonArray();
        int i = 1;
        for (String slug : connected.getOrDefault(r.userId, new ArrayList<>())) {
            JsonObject o = new JsonObject();
            o.addProperty("id", i++);
            o.addProperty("user_id", r.userId);
            o.addProperty("service_provider", slug);
            o.addProperty("active", true);
            o.addProperty("connected", true);
            o.addProperty("consented", true);
            o.addProperty("invalid_token", false);
            o.addProperty("unlinked", false);
            out.add(o);
        }
        return ApiServer.ok(out);
    }

    /**
     * The provider's sign-in page of an authorize URL (ActivityRoutes): once the user has allowed
     * access there, the provider tells the platform, and the integration is connected.
     */
    private ApiServer.Reply authorize(ApiServer.Request r) {
        Store.User u = store.users.get(Integer.parseInt(r.get("user_id")));
        if (u == null) return ApiServer.error(404, "Not found");
        List<String> mine = connected.computeIfAbsent(u.id, k -> new ArrayList<>());
        if (!mine.contains(r.get("slug"))) mine.add(r.get("slug"));
        // For a study (its connection activity), the callback completes that study's pending connection to the provider.
        HomeRoutes.Enrolment e = r.get("study_id") == null ? null : HomeRoutes.of(server).enrolment(u.id, Integer.parseInt(r.get("study_id")));
        for (HomeRoutes.Task t : e == null ? new ArrayList<HomeRoutes.Task>() : e.tasks) {
            JsonElement slug = t.activity.getAsJsonObject("metadata").get("integration");
            if (slug != null && slug.getAsString().replace("fitbit-app", "fitbit").equals(r.get("slug"))) t.done = true;
        }
        return new ApiServer.Reply(200, "<html><body><h1>" + r.get("slug") + " is connected</h1></body></html>", "text/html");
    }

    private ApiServer.Reply updateSharing(ApiServer.Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("anonym_identity", "1".equals(r.get("anonym_identity")));
        o.addProperty("share_data", "1".equals(r.get("share_data")));
        o.add("studies", new JsonArray());
        AccountRoutes.of(store).sharing.put(r.userId, o);
        return ApiServer.ok(o);
    }

    // endregion
    // region emergency contacts

    private ApiServer.Reply saveContact(ApiServer.Request r, JsonObject c) {
        for (String f : new String[] {"first_name", "last_name", "phone_number", "email"}) {
            if (r.get(f) == null || r.get(f).trim().isEmpty()) return ApiServer.error(422, f + " can't be blank");
        }
        if (!c.has("id")) {
            c.addProperty("id", nextId++);
            list(contacts, r).add(c);
        }
        c.addProperty("first_name", r.get("first_name"));
        c.addProperty("last_name", r.get("last_name"));
        c.addProperty("email", r.get("email"));
        JsonObject phone = new JsonObject();
        phone.addProperty("number", r.get("phone_number"));
        phone.addProperty("phone_type", "mobile");
        JsonArray phones = new JsonArray();
        phones.add(phone);
        c.add("phones", phones);
        return ApiServer.ok(c);
    }

    private ApiServer.Reply updateContact(ApiServer.Request r) {
        JsonObject c = find(list(contacts, r), r.get("contact_id"));
        return c == null ? ApiServer.error(404, "Not found") : saveContact(r, c);
    }

    // endregion
    // region consents, logout

    /** The consents the user answered when joining the study; DocuSign ones with their signing page. */
    private ApiServer.Reply studyConsents(ApiServer.Request r) {
        HomeRoutes.Enrolment e = HomeRoutes.of(server).enrolment(r.userId, r.intParam("study_id"));
        if (e == null) return ApiServer.error(404, "Study not joined");
        JsonObject study = null;
        for (JsonElement s : store.seed("studies").getAsJsonArray()) {
            if (s.getAsJsonObject().get("id").getAsInt() == e.studyId) study = s.getAsJsonObject();
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<Integer, String> answer : e.consents.entrySet()) {
            JsonObject c = study.getAsJsonObject("consents").getAsJsonObject(String.valueOf(answer.getKey()));
            JsonElement docuSign = study.has("docusign") ? study.getAsJsonObject("docusign").get(c.get("code").getAsString()) : null;
            JsonObject o = new JsonObject();
            o.addProperty("consent_policy_id", answer.getKey());
            o.addProperty("state", answer.getValue());
            o.addProperty("set_state_at", e.joinedSince + "T12:00:00Z");
            o.addProperty("consent_type", docuSign != null ? "docusign" : "text");
            if (docuSign != null) o.addProperty("url", server.url() + docuSign.getAsString().substring(1));
            c.add("body", c.getAsJsonObject("latest_version").get("body"));
            o.add("consent", c);
            out.add(o);
        }
        return ApiServer.ok(out);
    }

    /** Ends the session: the device's token goes with it and the JWT's jti is no longer valid. */
    private ApiServer.Reply logout(ApiServer.Request r) {
        store.users.get(r.userId).jti = null;
        return ApiServer.ok(new JsonObject());
    }

    // endregion
}
