// Stand-in for the study platform's REST API (the server behind app/network/ApiService.java),
// which can't be had here: a small in-memory HTTP server on 127.0.0.1 that serves the endpoints
// the app's jobs call, each with its rule. Seed data (causes, studies, surveys, consents, country
// codes) is read from the files in seed/ beside this class.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.security.Keys;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    /** The secret the app signs its JWTs with (utils/AuthUtils); a setting may give another. */
    static final String JWT_SECRET = System.getProperty("api.jwt.secret",
            "REPLACE_WITH_JWT_SIGNING_SECRET_32_BYTES_MINIMUM");

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A request as the handlers see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> query;
        public final Map<String, String> form;
        public final JsonElement json;
        public final String authorization;
        /** The signed-in user's id from the bearer JWT, or null. */
        public Integer userId;
        com.sun.net.httpserver.Headers headers;

        public String header(String name) {
            return headers == null ? null : headers.getFirst(name);
        }

        Request(String method, String path, Map<String, String> query, String body, String contentType,
                String authorization) {
            this.method = method;
            this.path = path;
            this.query = query;
            boolean isForm = contentType != null && contentType.startsWith("application/x-www-form-urlencoded");
            this.form = isForm ? parseQuery(body) : new LinkedHashMap<>();
            JsonElement j = null;
            if (!isForm && body != null && !body.isEmpty()) {
                try {
                    j = JsonParser.parseString(body);
                } catch (RuntimeException ignored) {
                    j = null;
                }
            }
            this.json = j;
            this.authorization = authorization;
        }

        /** A value from the path, the form, the query or a JSON object body, in that order. */
        public String get(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (query.containsKey(name)) return query.get(name);
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)
                    && !json.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        public JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        public int intParam(String name) {
            return Integer.parseInt(params.get(name));
        }
    }

    /** A reply: status and JSON (or plain) body. */
    public static final class Reply {
        final int status;
        final String body;
        final String contentType;
        /** Where a redirect points (its Location header), or null. */
        String location;

        Reply(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    public static Reply ok(Object body) {
        return new Reply(200, body instanceof String ? (String) body : GSON.toJson(body), "application/json");
    }

    public static Reply text(String body) {
        return new Reply(200, body, "text/plain");
    }

    /** A redirect (303 See Other) to the URL. */
    public static Reply redirect(String url) {
        Reply r = new Reply(303, "", "text/html");
        r.location = url;
        return r;
    }

    public static Reply status(int code, Object body) {
        return new Reply(code, body instanceof String ? (String) body : GSON.toJson(body), "application/json");
    }

    /** The app's APIError body: {"error": message}. */
    public static Reply error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return status(code, o);
    }

    public interface Handler {
        Reply handle(Request r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean auth;
        final Handler handler;

        Route(String method, String template, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder re = new StringBuilder("/?");
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(re.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    public final Store store;
    /** The device-data host's uploads. */
    public DeviceDataRoutes deviceData;
    /** Geofencing settings and the reported visits. */
    public LocationRoutes location;

    private ApiServer(int port) throws IOException {
        store = Store.seeded();
        Routes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on the port (0: a free one). */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** A route open to anyone (pre-login calls). */
    public void open(String method, String template, Handler h) {
        routes.add(new Route(method, template, false, h));
    }

    /** A route for a signed-in user: the bearer JWT must name a user and its current session id. */
    public void user(String method, String template, Handler h) {
        routes.add(new Route(method, template, true, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.location != null) ex.getResponseHeaders().set("Location", reply.location);
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getRawPath();
        String method = ex.getRequestMethod();
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Request r = new Request(method, path, parseQuery(ex.getRequestURI().getRawQuery()), body,
                ex.getRequestHeaders().getFirst("Content-Type"), lastAuthorization(ex));
        r.headers = ex.getRequestHeaders();
        boolean pathKnown = false;
        synchronized (store) {
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(method)) continue;
                for (int i = 0; i < route.names.size(); i++) {
                    r.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                }
                if (route.auth) {
                    r.userId = authenticate(r.authorization);
                    if (r.userId == null) return error(401, "Unauthorized");
                }
                return route.handler.handle(r);
            }
        }
        return pathKnown ? error(405, "Method not allowed") : error(404, "Not found");
    }

    /**
     * Some screens send their own Authorization header before the one the client adds (two
     * headers); like a server that reads the token from the end of the joined header, the last counts.
     */
    private static String lastAuthorization(HttpExchange ex) {
        List<String> all = ex.getRequestHeaders().get("Authorization");
        return all == null || all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The user id of a valid "Bearer <JWT>" for a user whose session (jti) is current, else null. */
    Integer authenticate(String header) {
        if (header == null || !header.startsWith("Bearer")) return null;
        String token = header.substring("Bearer".length()).trim();
        if (token.isEmpty()) return null;
        try {
            Claims c = Jwts.parserBuilder()
                    .setSigningKey(Keys.hmacShaKeyFor(JWT_SECRET.getBytes(StandardCharsets.UTF_8)))
                    .build().parseClaimsJws(token).getBody();
            int id = Integer.parseInt(c.getSubject());
            Store.User u = store.users.get(id);
            return u != null && u.jti != null && u.jti.equals(c.getId()) ? id : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.put(k, v);
        }
        return m;
    }

    /** Runs the server on its own: ApiServer [port]. */
    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in at " + s.url());
    }
}
