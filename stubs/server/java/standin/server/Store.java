// Part of the API stand-in (see ApiServer): the server's in-memory data, seeded from the JSON files in seed/ (accounts, causes, studies, surveys ...).
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Store {
    /** A registered user. */
    public static final class User {
        public int id;
        public String firstName;
        public String lastName;
        public String email;
        public String phone;
        public String countryId;
        public String dob;
        public String password;
        /** The current session id; a new sign-in replaces it. */
        public String jti;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, JsonElement> seeds = new LinkedHashMap<>();
    private int nextUserId = 1;

    static Store seeded() {
        Store s = new Store();
        // The accounts registered before the first run (seed/users.json), their phones verified (AccountRoutes).
        for (JsonElement e : s.seed("users").getAsJsonArray()) {
            JsonObject u = e.getAsJsonObject();
            s.addUser(u.get("first_name").getAsString(), u.get("last_name").getAsString(), u.get("email").getAsString(),
                    u.get("phone").getAsString(), u.get("country_id").getAsString(), u.get("dob").getAsString(),
                    u.get("password").getAsString());
        }
        return s;
    }

    /** A fresh copy of the seed data seed/NAME.json (causes, studies, surveys, country codes ...). */
    public JsonElement seed(String name) {
        JsonElement e = seeds.get(name);
        if (e == null) {
            try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("seed/" + name + ".json"),
                    StandardCharsets.UTF_8)) {
                e = JsonParser.parseReader(r);
            } catch (java.io.IOException | NullPointerException ex) {
                throw new IllegalStateException("seed/" + name + ".json unreadable", ex);
            }
            seeds.put(name, e);
        }
        return e.deepCopy();
    }

    /** Whether the seeded studies have this id. */
    public boolean hasStudy(int id) {
        for (JsonElement e : seed("studies").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }

    public User addUser(String firstName, String lastName, String email, String phone, String countryId,
                        String dob, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.firstName = firstName;
        u.lastName = lastName;
        u.email = email;
        u.phone = phone;
        u.countryId = countryId;
        u.dob = dob;
        u.password = password;
        users.put(u.id, u);
        return u;
    }

    /** Starts a new session for the user and returns its id (the JWT's jti). */
    public String newSession(User u) {
        u.jti = UUID.randomUUID().toString();
        return u.jti;
    }

    public User byEmail(String email) {
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    public User byPhone(String phone, String countryId) {
        for (User u : users.values()) {
            if (u.phone != null && u.phone.equals(phone)
                    && (countryId == null || countryId.equals(u.countryId))) return u;
        }
        return null;
    }
}
