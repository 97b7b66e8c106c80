// Stand-in for the jobs backend: the app-status file, lookups, log-in options, the user, the profile, and listings with search.
package standin;

import static standin.StandInServer.error;
import static standin.StandInServer.json;
import static standin.StandInServer.ok;
import static standin.StandInServer.publicUser;
import static standin.StandInServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

final class JobsRoutes {

    private JobsRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", "app-status/(\\w+)\\.json", request -> {
            JsonObject statuses = server.data.getAsJsonObject("app_status");
            String country = request.group(1);
            return json(200, statuses.has(country) ? statuses.get(country) : statuses.get("default"));
        });
        server.route("GET", "listings/lookups", request -> ok(server.data.get("lookups")));
        server.route("GET", "customer/profile/lookups", request -> json(200, server.data.get("profile_lookups")));
        server.route("GET", "get-domain-login-options", request -> json(200, server.data.get("login_options")));

        server.route("GET", "users/me", request -> {
            JsonObject user = server.user(request);
            if (user != null) {
                return ok(publicUser(user));
            }
            if (request.authorization != null && !request.authorization.startsWith("Basic ")
                    && !request.authorization.startsWith("Bearer ")) {
                // a social token that no account holds: the app offers sign-up with that provider
                return error(418, "not registered");
            }
            return error(401, "The e-mail address or password is wrong.");
        });

        server.route("GET", "customer/profile", request -> {
            JsonObject user = server.user(request);
            return user == null ? error(401, "log in first") : ok(ProfileRoutes.profile(server, user));
        });

        server.route("GET", "featured/listings", request -> ok(featured(server)));
        server.route("GET", "customer/listings", request -> search(server, request.query));
        server.route("GET", "listings/([^/]+)", request -> {
            JsonObject listing = server.listing(request.group(1));
            return listing == null ? error(404, "no such listing") : ok(listing);
        });
    }

    static JsonArray featured(StandInServer server) {
        JsonArray featured = new JsonArray();
        for (JsonElement listing : server.listings()) {
            if (listing.getAsJsonObject().has("featured") && listing.getAsJsonObject().get("featured").getAsBoolean()) {
                featured.add(listing);
            }
        }
        return featured;
    }

    /**
     * Listings matching every given filter (q: words in title, company or description; location, work_type,
     * industry, job_function: ids or slugs; an expat/repat type set to "yes"), a page at a time. 204 when none match.
     */
    static StandInServer.Reply search(StandInServer server, Map<String, String> query) {
        JsonArray matches = new JsonArray();
        for (JsonElement element : server.listings()) {
            if (matches(server, element.getAsJsonObject(), query)) {
                matches.add(element);
            }
        }
        if (matches.size() == 0) {
            return new StandInServer.Reply(204, "application/json", "");
        }
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        JsonArray top = new JsonArray();
        JsonArray standard = new JsonArray();
        for (int i = (page - 1) * StandInServer.PAGE_SIZE; i < Math.min(matches.size(), page * StandInServer.PAGE_SIZE); i++) {
            JsonObject listing = matches.get(i).getAsJsonObject();
            ("top_of_the_list".equals(string(listing, "listing_type_slug")) ? top : standard).add(listing);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("top_of_the_list_listings", top);
        wrapper.add("standard_listings", standard);

        JsonObject links = new JsonObject();
        if (page * StandInServer.PAGE_SIZE < matches.size()) {
            StringBuilder next = new StringBuilder(StandInServer.BASE + "customer/listings?page=" + (page + 1));
            for (Map.Entry<String, String> entry : query.entrySet()) {
                if (!entry.getKey().equals("page")) {
                    next.append('&').append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8)).append('=')
                            .append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
                }
            }
            links.addProperty("next", next.toString());
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", matches.size());
        pagination.add("links", links);
        JsonObject meta = new JsonObject();
        meta.add("pagination", pagination);
        return json(200, StandInServer.envelope(wrapper, meta));
    }

    static boolean matches(StandInServer server, JsonObject listing, Map<String, String> query) {
        String q = query.get("q");
        if (q != null && !q.isEmpty()) {
            String text = (string(listing, "title") + " " + string(listing, "company_override_name") + " "
                    + string(listing, "description")).toLowerCase(Locale.ROOT);
            for (String word : q.toLowerCase(Locale.ROOT).split("\\s+")) {
                if (!text.contains(word)) {
                    return false;
                }
            }
        }
        if (!idMatches(server, "locations", query.get("location"), listing.get("location_id"))
                || !idMatches(server, "work_types", query.get("work_type"), listing.get("work_type_id"))
                || !idMatches(server, "industries", query.get("industry"), listing.get("industry_id"))) {
            return false;
        }
        String function = query.get("job_function");
        if (function != null && !function.isEmpty()) {
            boolean found = false;
            for (JsonElement category : listing.getAsJsonObject("categories").getAsJsonArray("data")) {
                found |= category.getAsJsonObject().get("id").getAsString().equals(function)
                        || function.equals(string(category.getAsJsonObject(), "slug"));
            }
            if (!found) {
                return false;
            }
        }
        for (String type : new String[] {"expats_preferred", "repats_preferred"}) {
            if ("yes".equals(query.get(type)) && !type.equals(string(listing, "expat_repat_type_slug"))) {
                return false;
            }
        }
        return true;
    }

    /** The wanted value is the listing's id for that lookup, or the slug the lookup gives that id. */
    private static boolean idMatches(StandInServer server, String lookup, String wanted, JsonElement actual) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        if (actual == null) {
            return false;
        }
        for (JsonElement item : server.data.getAsJsonObject("lookups").getAsJsonObject(lookup).getAsJsonArray("data")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(actual.getAsString())
                    && wanted.equals(string(item.getAsJsonObject(), "slug"))) {
                return true;
            }
        }
        return actual.getAsString().equals(wanted);
    }
}
