// Stand-in for the jobs backend and the sign-in services it works with (they can't be had here): a small
// JDK HTTP server on 127.0.0.1:8089 with in-memory state seeded from stubs/server/data.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    public static final int PORT = 8089;
    public static final String BASE = "http://127.0.0.1:" + PORT + "/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final int PAGE_SIZE = 5;

    private static StandInServer running;

    /** Everything the server knows; reloaded from the data file by reset(). */
    JsonObject data;
    /** Status code answered to every API call while set (503 maintenance, 301 country blocked). */
    int forcedStatus;
    final List<Route> routes = new ArrayList<>();
    final List<String> log = new ArrayList<>();

    /** Starts the server once per JVM; later calls reset its state to the data file. */
    public static synchronized void start() throws IOException {
        if (running == null) {
            running = new StandInServer();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            http.createContext("/", running::handle);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
        }
        running.reset();
    }

    StandInServer() {
        JobsRoutes.register(this);
        ListingRoutes.register(this);
        SettingsRoutes.register(this);
        ApplyRoutes.register(this);
        AlertRoutes.register(this);
        ProfileSectionRoutes.register(this);
        ProfileRoutes.register(this);
        StatusRoutes.register(this);
        AccountRoutes.register(this);
    }

    synchronized void reset() throws IOException {
        File file = new File("stubs/server/data.json");
        data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        forcedStatus = 0;
        log.clear();
    }

    /** The paths asked for since the last reset, e.g. "GET listings/lookups". */
    public static synchronized List<String> requests() {
        return new ArrayList<>(running.log);
    }

    /** The state the server keeps for the account with this e-mail or username (e.g. the code it "sent by SMS"). */
    public static JsonObject account(String login) {
        synchronized (running) {
            for (JsonElement element : running.data.getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                if (login.equalsIgnoreCase(string(user, "email")) || login.equalsIgnoreCase(string(user, "username"))) {
                    return user.deepCopy();
                }
            }
            return null;
        }
    }

    interface Handler {
        Reply handle(Request request) throws IOException;
    }

    void route(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathPattern), handler));
    }

    static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    static final class Request {
        String method;
        String path;
        Matcher match;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        String authorization;
        String body;

        String group(int i) {
            return match.group(i);
        }

        JsonObject json() {
            return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final String body;
        String location;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json", GSON.toJson(body));
    }

    static Reply ok(JsonElement data) {
        return json(200, envelope(data, new JsonObject()));
    }

    static Reply html(String body) {
        return new Reply(200, "text/html", body);
    }

    static Reply redirect(String url) {
        Reply reply = new Reply(302, "text/plain", "");
        reply.location = url;
        return reply;
    }

    /** An error answer: {"meta": {"success": false, "message": ...}, "error": {"message": ...}}. */
    static Reply error(int status, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("success", false);
        meta.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        body.add("error", error);
        return json(status, body);
    }

    static JsonObject envelope(JsonElement data, JsonObject meta) {
        if (!meta.has("success")) {
            meta.addProperty("success", true);
        }
        JsonObject body = new JsonObject();
        body.add("data", data == null ? JsonNull.INSTANCE : data);
        body.add("meta", meta);
        return body;
    }

    /** {"data": [...]}, the form the app reads nested lists in. */
    static JsonObject wrap(JsonElement list) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("data", list);
        return wrapper;
    }

    /** The seeded user the Authorization header names: Basic e-mail:password, or "provider token". */
    JsonObject user(Request request) {
        String auth = request.authorization;
        if (auth == null) {
            return null;
        }
        int space = auth.indexOf(' ');
        if (space < 0) {
            return null;
        }
        String scheme = auth.substring(0, space);
        String value = auth.substring(space + 1).trim();
        // a Google access token stands for the Google account it was issued for, whose id a sign-up links
        JsonObject google = scheme.equals("google") ? AccountRoutes.memberByToken(this, "google", value) : null;
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (scheme.equals("Basic")) {
                String pair = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
                int colon = pair.indexOf(':');
                String login = pair.substring(0, colon);
                if ((login.equalsIgnoreCase(string(user, "email")) || login.equalsIgnoreCase(string(user, "username")))
                        && pair.substring(colon + 1).equals(string(user, "password"))) {
                    return user;
                }
            } else if (google != null && user.has("social")
                    && string(google, "id").equals(string(user.getAsJsonObject("social"), "google"))) {
                return user;
            } else if (user.has("social") && user.getAsJsonObject("social").has(scheme)
                    && value.equals(user.getAsJsonObject("social").get(scheme).getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** The user as the app sees it: without the stand-in's own keys. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        for (String key : new String[] {"password", "social", "profile", "favourites", "alerts", "applications",
                "resumes", "devices", "mobile_code", "password_reset"}) {
            copy.remove(key);
        }
        copy.add("social_accounts", SettingsRoutes.socialAccounts(user));
        return copy;
    }

    static String string(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    JsonArray listings() {
        return data.getAsJsonArray("listings");
    }

    JsonObject listing(String id) {
        for (JsonElement listing : listings()) {
            if (listing.getAsJsonObject().get("id").getAsString().equals(id)) {
                return listing.getAsJsonObject();
            }
        }
        return null;
    }

    int nextId(String counter) {
        JsonObject counters = data.getAsJsonObject("next_ids");
        int id = counters.get(counter).getAsInt();
        counters.addProperty(counter, id + 1);
        return id;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, String.valueOf(e));
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        if (reply.location != null) {
            exchange.getResponseHeaders().set("Location", reply.location);
        }
        boolean empty = reply.status == 204 || bytes.length == 0;
        exchange.sendResponseHeaders(reply.status, empty ? -1 : bytes.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private synchronized Reply dispatch(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        request.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        parse(exchange.getRequestURI().getRawQuery(), request.query);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(request.body, request.form);
        }
        log.add(request.method + " " + request.path);

        if (request.path.startsWith("_admin/")) {
            return admin(request);
        }
        if (forcedStatus != 0 && !request.path.startsWith("app-status/") && !request.path.startsWith("moved/")) {
            Reply forced = error(forcedStatus, "forced by the stand-in server");
            // a 301 names where it moved to (unserved here), as real ones do: a client that follows it never sees the 301
            forced.location = forcedStatus == 301 ? BASE + "moved/" + request.path : null;
            return forced;
        }
        for (Route route : routes) {
            Matcher match = route.path.matcher(request.path);
            if (route.method.equals(request.method) && match.matches()) {
                request.match = match;
                return route.handler.handle(request);
            }
        }
        return error(404, "no stand-in for " + request.method + " " + request.path);
    }

    /** POST _admin/status/{code} answers that code from now on (0: normal). */
    private Reply admin(Request request) {
        if (request.path.startsWith("_admin/status/")) {
            forcedStatus = Integer.parseInt(request.path.substring("_admin/status/".length()));
        }
        return json(200, new JsonObject());
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
