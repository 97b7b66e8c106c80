// Stand-in for the jobs backend's job alerts: customer/alerts (list with include, create, update, delete), per user.
package standin;

import static standin.StandInServer.error;
import static standin.StandInServer.ok;
import static standin.StandInServer.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

final class AlertRoutes {

    /** The alert's id lists and the lookup list each one names. */
    private static final String[][] RELATIONS = {
            {"location_ids", "locations"}, {"category_ids", "categories"},
            {"work_type_ids", "work_types"}, {"industry_ids", "industries"}};
    static final int SUBSCRIBED = 2;

    private AlertRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", "customer/alerts", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return error(401, "log in first");
            }
            String include = request.query.get("include");
            List<String> relations = include == null ? List.of() : Arrays.asList(include.split(","));
            JsonArray alerts = new JsonArray();
            for (JsonElement alert : user.getAsJsonArray("alerts")) {
                alerts.add(present(server, alert.getAsJsonObject(), relations));
            }
            return ok(alerts);
        });

        server.route("POST", "customer/alerts", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return error(401, "log in first");
            }
            JsonObject alert = new JsonObject();
            String problem = apply(server, request.json(), alert);
            if (problem != null) {
                return error(422, problem);
            }
            alert.addProperty("id", server.nextId("alert"));
            alert.addProperty("status_id", SUBSCRIBED);
            alert.addProperty("expires_at",
                    LocalDateTime.now().plusDays(90).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            user.getAsJsonArray("alerts").add(alert);
            return ok(present(server, alert, Arrays.asList("locations", "categories", "work_types", "industries")));
        });

        server.route("PUT", "customer/alerts/(\\d+)", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return error(401, "log in first");
            }
            JsonObject alert = find(user, request.group(1));
            if (alert == null) {
                return error(404, "no such alert");
            }
            JsonObject changed = alert.deepCopy();
            String problem = apply(server, request.json(), changed);
            if (problem != null) {
                return error(422, problem);
            }
            for (String key : changed.keySet()) {
                alert.add(key, changed.get(key));
            }
            return ok(present(server, alert, Arrays.asList("locations", "categories", "work_types", "industries")));
        });

        server.route("DELETE", "customer/alerts/(\\d+)", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return error(401, "log in first");
            }
            JsonObject alert = find(user, request.group(1));
            if (alert == null) {
                return error(404, "no such alert");
            }
            user.getAsJsonArray("alerts").remove(alert);
            return ok(present(server, alert, List.of()));
        });
    }

    private static JsonObject find(JsonObject user, String id) {
        for (JsonElement alert : user.getAsJsonArray("alerts")) {
            if (alert.getAsJsonObject().get("id").getAsString().equals(id)) {
                return alert.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Copies the request's title and id lists into the alert. Title, location, job function and work type are
     * required; every id must name an existing lookup. Answers what is wrong, or null.
     */
    private static String apply(StandInServer server, JsonObject body, JsonObject alert) {
        if (body.has("title") && !body.get("title").isJsonNull()) {
            alert.addProperty("title", body.get("title").getAsString().trim());
        }
        for (String[] relation : RELATIONS) {
            if (body.has(relation[0]) && !body.get(relation[0]).isJsonNull()) {
                JsonArray ids = new JsonArray();
                for (JsonElement id : body.getAsJsonArray(relation[0])) {
                    if (lookup(server, relation[1], id.getAsInt()) == null) {
                        return "unknown " + relation[1] + " id " + id;
                    }
                    ids.add(id.getAsInt());
                }
                alert.add(relation[0], ids);
            }
        }
        if (!alert.has("title") || alert.get("title").getAsString().isEmpty()) {
            return "The title is required.";
        }
        for (int i = 0; i < 3; i++) {
            if (!alert.has(RELATIONS[i][0]) || alert.getAsJsonArray(RELATIONS[i][0]).size() == 0) {
                return "Choose at least one of " + RELATIONS[i][1] + ".";
            }
        }
        return null;
    }

    private static JsonObject lookup(StandInServer server, String list, int id) {
        for (JsonElement item : server.data.getAsJsonObject("lookups").getAsJsonObject(list).getAsJsonArray("data")) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The alert as the app reads it: id lists as strings, and each included relation as {"data": [...]}. */
    private static JsonObject present(StandInServer server, JsonObject alert, List<String> include) {
        JsonObject shown = new JsonObject();
        shown.add("id", alert.get("id"));
        shown.add("title", alert.get("title"));
        shown.add("status_id", alert.get("status_id"));
        shown.add("expires_at", alert.get("expires_at"));
        for (String[] relation : RELATIONS) {
            JsonArray ids = new JsonArray();
            JsonArray items = new JsonArray();
            if (alert.has(relation[0])) {
                for (JsonElement id : alert.getAsJsonArray(relation[0])) {
                    ids.add(id.getAsString());
                    items.add(lookup(server, relation[1], id.getAsInt()));
                }
            }
            shown.add(relation[0], ids);
            if (include.contains(relation[1])) {
                shown.add(relation[1], wrap(items));
            }
        }
        return shown;
    }
}
