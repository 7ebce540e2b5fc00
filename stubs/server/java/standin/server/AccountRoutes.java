// Part of the API stand-in (see ApiServer): the account: sign-up, sign-in,
// the SMS codes that verify a phone, email checks, password reset by link, the branch list of the
// environment selector, the session id for a known user, the profile, the user's causes, sharing
// and notification preferences. Country codes are the seed file seed/country_codes.json; codes
// sent, reset tokens and preferences are kept here (users are in Store).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class AccountRoutes {
    /** The wait between two password-reset messages for one account. */
    static final long RESET_WAIT_MS = 60_000;

    private static final Map<Store, AccountRoutes> BY_STORE = new HashMap<>();

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** The SMS code last sent to each phone ("country_id:number"). */
    private final Map<String, String> codes = new HashMap<>();
    /** Phones whose code was entered right ("country_id:number"), before the account exists. */
    private final Set<String> validated = new HashSet<>();
    /** Users whose phone is verified. */
    private final Set<Integer> phoneVerified = new HashSet<>();
    /** Reset tokens sent by link, to the user id they reset. */
    private final Map<String, Integer> resetTokens = new HashMap<>();
    /** When each user last asked for a reset message. */
    private final Map<Integer, Long> resetAsked = new HashMap<>();
    /** Sharing preferences by user id; the settings screen's PUT writes here too. */
    final Map<Integer, JsonObject> sharing = new HashMap<>();
    /** Notification preferences by user id. */
    private final Map<Integer, JsonObject> notifications = new HashMap<>();

    private AccountRoutes(Store store) {
        this.store = store;
    }

    static void register(ApiServer s) {
        AccountRoutes a = new AccountRoutes(s.store);
        BY_STORE.put(s.store, a);
        // The seeded accounts finished their sign-up: their phones are verified.
        a.phoneVerified.addAll(s.store.users.keySet());
        s.open("GET", "hosts", r -> a.hosts(s));
        s.open("GET", "country_codes", r -> a.keyed(r, () -> ApiServer.ok(s.store.seed("country_codes"))));
        s.open("GET", "country_codes/search", r -> a.keyed(r, () -> a.searchCountries(r)));
        s.open("GET", "email_validations", r -> a.keyed(r, () -> a.emailValidation(r)));
        s.open("POST", "verification_phones/send_code", r -> a.keyed(r, () -> a.sendCode(s, r)));
        s.open("PUT", "verification_phones/resend_code", r -> a.keyed(r, () -> a.resendCode(r)));
        s.open("POST", "verification_phones/validate_code", r -> a.keyed(r, () -> a.validateCode(r)));
        s.open("POST", "users", r -> a.keyed(r, () -> a.signUp(r)));
        s.open("POST", "users/login", r -> a.keyed(r, () -> a.logIn(r)));
        s.open("POST", "users/forgot_password_instructions", r -> a.keyed(r, () -> a.forgotPassword(r)));
        s.open("GET", "users/verify_reset_password_token", r -> a.keyed(r, () -> a.verifyToken(r)));
        s.open("PUT", "users/forgot_password", r -> a.keyed(r, () -> a.newPassword(r)));
        s.open("GET", "mobile_token/jti/{user_id}", a::jti);
        s.user("GET", "users/profile", r -> ApiServer.ok(a.profile(s.store.users.get(r.userId))));
        s.user("PUT", "users/phone_number", a::updatePhoneNumber);
        s.user("PUT", "users/{user_id}", a::updateUser);
        s.user("GET", "users/causes", r -> a.userCauses(s, r));
        s.user("GET", "global_sharing_preferences", r -> ApiServer.ok(a.sharingOf(r.userId)));
        s.user("PUT", "global_notifications", a::updateNotifications);
    }

    /** The routes of a server's store (tests read the codes and links "sent"; settings shares sharing). */
    public static AccountRoutes of(Store store) {
        return BY_STORE.get(store);
    }

    /** The SMS code last texted to the number. */
    public synchronized String codeSentTo(String phone, int countryId) {
        return codes.get(countryId + ":" + phone);
    }

    /** Makes the user's reset link (one at a time) and returns its token. */
    public synchronized String resetLink(int userId) {
        resetTokens.values().remove(userId);
        String token = UUID.randomUUID().toString().replace("-", "");
        resetTokens.put(token, userId);
        return token;
    }

    public synchronized boolean isPhoneVerified(int userId) {
        return phoneVerified.contains(userId);
    }

    /** Marks the user's phone verified (as a finished sign-up leaves it). */
    public synchronized void phoneVerified(int userId) {
        phoneVerified.add(userId);
    }

    /** A user whose phone was verified at sign-up (tests that start signed in). */
    public synchronized void phoneVerifiedAtSignUp(int userId) {
        phoneVerified.add(userId);
    }

    public synchronized JsonObject notificationsOf(int userId) {
        return notifications.get(userId);
    }

    private interface Body {
        ApiServer.Reply get() throws Exception;
    }

    /** Calls made before sign-in carry the app's API key as an Authorization header. */
    private synchronized ApiServer.Reply keyed(ApiServer.Request r, Body body) throws Exception {
        if (r.authorization == null || r.authorization.trim().isEmpty()) return ApiServer.error(401, "API key missing");
        return body.get();
    }

    /** An error the phone screens parse: {"error": message, "errors": [{code, message}]}. */
    static ApiServer.Reply phoneError(String code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(e);
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        o.add("errors", errors);
        return ApiServer.status(422, o);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private ApiServer.Reply hosts(ApiServer s) {
        JsonArray out = new JsonArray();
        for (String name : new String[] {"Local", "Local QA"}) {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("url", s.url());
            out.add(o);
        }
        return ApiServer.ok(out);
    }

    private JsonObject country(String id) {
        for (JsonElement e : store.seed("country_codes").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** country_input: an ISO code, alpha-3 code, dial code or the start of a name. */
    private ApiServer.Reply searchCountries(ApiServer.Request r) {
        String q = String.valueOf(r.get("country_input")).trim().toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonElement e : store.seed("country_codes").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("iso_code").getAsString().equalsIgnoreCase(q) || c.get("alpha").getAsString().equalsIgnoreCase(q)
                    || c.get("phone_code").getAsString().equals(q)
                    || (q.length() > 2 && c.get("name").getAsString().toLowerCase().startsWith(q))) {
                out.add(c);
            }
        }
        return ApiServer.ok(out);
    }

    private ApiServer.Reply emailValidation(ApiServer.Request r) {
        String email = r.get("email");
        if (blank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return ApiServer.error(422, "Email is invalid");
        JsonObject o = new JsonObject();
        o.addProperty("available", store.byEmail(email) == null);
        return ApiServer.ok(o);
    }

    /** A number of 4 to 15 digits in a listed country, else the error; taken by another user: phone_taken. */
    private ApiServer.Reply checkPhone(String phone, String countryId, Integer requester) {
        if (phone == null || !phone.matches("\\d{4,15}") || countryId == null || country(countryId) == null) {
            return phoneError("invalid_phone", "Phone number is invalid");
        }
        Store.User owner = store.byPhone(phone, countryId);
        if (owner != null && (requester == null || owner.id != requester)) {
            return phoneError("phone_taken", "Phone number has already been taken");
        }
        return null;
    }

    private ApiServer.Reply textCode(String phone, String countryId) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 7; i++) code.append(random.nextInt(10));
        codes.put(countryId + ":" + phone, code.toString());
        JsonObject o = new JsonObject();
        o.addProperty("id", codes.size());
        o.addProperty("phone_number", phone);
        o.addProperty("code", code.toString());
        o.addProperty("verified", false);
        return ApiServer.ok(o);
    }

    private ApiServer.Reply sendCode(ApiServer s, ApiServer.Request r) {
        String phone = r.get("phone_number");
        String countryId = r.get("country_id");
        ApiServer.Reply error = checkPhone(phone, countryId, s.authenticate(r.authorization));
        return error != null ? error : textCode(phone, countryId);
    }

    private ApiServer.Reply resendCode(ApiServer.Request r) {
        String key = r.get("country_id") + ":" + r.get("phone_number");
        if (!codes.containsKey(key)) return ApiServer.error(422, "No code was sent to this number");
        return textCode(r.get("phone_number"), r.get("country_id"));
    }

    /** True and forgotten when the code is the one last sent to the number. */
    private boolean takeCode(ApiServer.Request r) {
        String key = r.get("country_id") + ":" + r.get("phone_number");
        String code = r.get("code");
        if (code == null || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    private ApiServer.Reply validateCode(ApiServer.Request r) {
        if (!takeCode(r)) return phoneError("incorrect_code", "The code you entered is incorrect");
        validated.add(r.get("country_id") + ":" + r.get("phone_number"));
        JsonObject o = new JsonObject();
        o.addProperty("result", true);
        return ApiServer.ok(o);
    }

    private static JsonObject session(Store store, Store.User u, boolean idAsText) {
        JsonObject o = new JsonObject();
        o.addProperty("jti", store.newSession(u));
        if (idAsText) o.addProperty("user_id", String.valueOf(u.id));
        else o.addProperty("user_id", u.id);
        return o;
    }

    /** Form first_name, last_name, email, password, dob, and phone + country_id (the test user may omit them). */
    private ApiServer.Reply signUp(ApiServer.Request r) {
        for (String f : new String[] {"first_name", "last_name", "email", "password", "dob"}) {
            if (blank(r.get(f))) return ApiServer.error(422, f + " can't be blank");
        }
        String email = r.get("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return ApiServer.error(422, "Email is invalid");
        if (store.byEmail(email) != null) return ApiServer.error(422, "Email has already been taken");
        if (r.get("password").length() < 4) return ApiServer.error(422, "Password is too short (minimum is 4 characters)");
        String phone = blank(r.get("phone")) ? null : r.get("phone");
        String countryId = phone == null ? null : r.get("country_id");
        if (phone != null && store.byPhone(phone, countryId) != null) {
            return ApiServer.error(422, "Phone has already been taken");
        }
        Store.User u = store.addUser(r.get("first_name"), r.get("last_name"), email, phone, countryId, r.get("dob"),
                r.get("password"));
        if (phone != null && validated.remove(countryId + ":" + phone)) phoneVerified.add(u.id);
        return ApiServer.ok(session(store, u, true));
    }

    /** Form login (an email, or a phone with country_id) and password. */
    private ApiServer.Reply logIn(ApiServer.Request r) {
        String login = String.valueOf(r.get("login")).trim();
        Store.User u = blank(r.get("country_id")) ? store.byEmail(login) : store.byPhone(login, r.get("country_id"));
        if (u == null || !u.password.equals(r.get("password"))) return ApiServer.error(401, "Invalid login or password.");
        JsonObject o = session(store, u, true);
        o.addProperty("email_required", blank(u.email));
        return ApiServer.ok(o);
    }

    /** Body ForgotPassword {email} or {phone_number, country_id}: a reset link, at most one a minute. */
    private ApiServer.Reply forgotPassword(ApiServer.Request r) {
        String email = r.get("email");
        Store.User u = !blank(email) ? store.byEmail(email.trim())
                : !blank(r.get("phone_number")) ? store.byPhone(r.get("phone_number"), r.get("country_id")) : null;
        if (u == null) return ApiServer.error(404, "We couldn't find an account with that email or phone number");
        long now = System.currentTimeMillis();
        Long asked = resetAsked.get(u.id);
        if (asked != null && now - asked < RESET_WAIT_MS) {
            JsonObject detail = new JsonObject();
            detail.addProperty("code", "wait_time_required");
            detail.addProperty("error", "You can ask for another message in %{timer} seconds");
            detail.addProperty("remaining_time", RESET_WAIT_MS - (now - asked));
            JsonArray details = new JsonArray();
            details.add(detail);
            JsonObject o = new JsonObject();
            o.addProperty("error", "Please wait before asking again");
            o.add("errors_details", details);
            return ApiServer.status(422, o);
        }
        resetAsked.put(u.id, now);
        resetLink(u.id);
        JsonObject o = new JsonObject();
        o.addProperty("message_sent", true);
        o.addProperty("message", "We sent a link to reset your password to "
                + (!blank(email) ? u.email : "the phone number ending in " + u.phone.substring(u.phone.length() - 2)) + ".");
        o.addProperty("message_link_sent", "Didn't get it? Send the link again.");
        o.addProperty("message_after_reminder_time", "You can ask for a new link in a minute.");
        return ApiServer.ok(o);
    }

    private ApiServer.Reply verifyToken(ApiServer.Request r) {
        if (!resetTokens.containsKey(String.valueOf(r.get("reset_password_token")))) {
            return ApiServer.error(404, "This reset link is invalid or has expired");
        }
        JsonObject o = new JsonObject();
        o.addProperty("token_valid", true);
        return ApiServer.ok(o);
    }

    /** Body NewPassword {password, reset_password_token}: the link works once, then the user is signed in. */
    private ApiServer.Reply newPassword(ApiServer.Request r) {
        Integer id = resetTokens.get(String.valueOf(r.get("reset_password_token")));
        if (id == null) return ApiServer.error(422, "This reset link is invalid or has expired");
        String password = r.get("password");
        if (password == null || password.length() < 4) {
            return ApiServer.error(422, "Password is too short (minimum is 4 characters)");
        }
        Store.User u = store.users.get(id);
        u.password = password;
        resetTokens.remove(r.get("reset_password_token"));
        return ApiServer.ok(session(store, u, false));
    }

    /** A new session id for the user that the app's signed token (with no session yet) names. */
    private synchronized ApiServer.Reply jti(ApiServer.Request r) {
        String header = r.authorization == null ? "" : r.authorization.replaceFirst("^Bearer", "").trim();
        try {
            Claims c = Jwts.parserBuilder()
                    .setSigningKey(Keys.hmacShaKeyFor(ApiServer.JWT_SECRET.getBytes(StandardCharsets.UTF_8)))
                    .build().parseClaimsJws(header).getBody();
            Store.User u = store.users.get(Integer.valueOf(r.get("user_id")));
            if (u == null || !r.get("user_id").equals(c.getSubject())) return ApiServer.error(404, "User not found");
            JsonObject o = new JsonObject();
            o.addProperty("jti", store.newSession(u));
            return ApiServer.ok(o);
        } catch (RuntimeException e) {
            return ApiServer.error(401, "Unauthorized");
        }
    }

    private synchronized JsonObject profile(Store.User u) {
        JsonObject p = SettingsRoutes.profile(u);
        p.addProperty("phone_verified", phoneVerified.contains(u.id));
        return p;
    }

    /** Body ValidateCodeRequest: the signed-in user's new phone, once its code is right. */
    private synchronized ApiServer.Reply updatePhoneNumber(ApiServer.Request r) {
        Store.User u = store.users.get(r.userId);
        String phone = r.get("phone_number");
        String countryId = r.get("country_id");
        // This endpoint's error is read as APIError ({"error": message}), not as a phone error.
        if (!takeCode(r)) return ApiServer.error(422, "The code you entered is incorrect");
        Store.User owner = store.byPhone(phone, countryId);
        JsonObject o = new JsonObject();
        o.addProperty("result", owner == null || owner.id == u.id);
        if (owner == null || owner.id == u.id) {
            u.phone = phone;
            u.countryId = countryId;
            phoneVerified.add(u.id);
        }
        return ApiServer.ok(o);
    }

    /** Form email, or phone + country_id, of the signed-in user (user_id must be theirs). */
    private synchronized ApiServer.Reply updateUser(ApiServer.Request r) {
        if (!String.valueOf(r.userId).equals(r.get("user_id"))) return ApiServer.error(403, "Forbidden");
        Store.User u = store.users.get(r.userId);
        String email = r.get("email");
        if (email != null) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return ApiServer.error(422, "Email is invalid");
            Store.User owner = store.byEmail(email);
            if (owner != null && owner.id != u.id) return ApiServer.error(422, "Email has already been taken");
            u.email = email;
        }
        String phone = r.get("phone");
        if (phone != null) {
            Store.User owner = store.byPhone(phone, r.get("country_id"));
            if (owner != null && owner.id != u.id) return ApiServer.error(422, "Phone has already been taken");
            if (!phone.equals(u.phone)) phoneVerified.remove(u.id);
            if (!phone.equals(u.phone)) textCode(phone, r.get("country_id")); // a new number gets its code
            u.phone = phone;
            u.countryId = r.get("country_id");
        }
        return ApiServer.ok(profile(u));
    }

    private ApiServer.Reply userCauses(ApiServer s, ApiServer.Request r) {
        Set<Integer> mine = CausesRoutes.of(s.store).causesOf(r.userId);
        JsonArray out = new JsonArray();
        for (JsonElement c : store.seed("causes").getAsJsonArray()) {
            if (mine.contains(c.getAsJsonObject().get("id").getAsInt())) out.add(c);
        }
        return ApiServer.ok(out);
    }

    private synchronized JsonObject sharingOf(int userId) {
        JsonObject o = sharing.get(userId);
        if (o == null) {
            o = new JsonObject();
            o.addProperty("anonym_identity", false);
            o.addProperty("share_data", true);
            o.add("studies", new JsonArray());
        }
        return o;
    }

    /** Form flags "1"/"0" (a flag left out keeps its value), the device's uuid and push token. */
    private synchronized ApiServer.Reply updateNotifications(ApiServer.Request r) {
        JsonObject o = notifications.computeIfAbsent(r.userId, k -> {
            JsonObject d = new JsonObject();
            for (String f : new String[] {"allow_notifications", "allow_new_studies_notifications",
                    "allow_new_features_notifications"}) {
                d.addProperty(f, true);
            }
            return d;
        });
        for (String f : new String[] {"allow_notifications", "allow_new_studies_notifications",
                "allow_new_features_notifications"}) {
            if (r.get(f) != null) o.addProperty(f, "1".equals(r.get(f)));
        }
        for (String f : new String[] {"uuid", "device_token"}) {
            if (r.get(f) != null) o.addProperty(f, r.get(f));
        }
        return ApiServer.ok(o);
    }
}
