// Stand-in for the jobs backend's per-user listing endpoints: customer/favourites, customer/listings/jobs-for-you/{user} and customer/external-job-enquiry/{id}.
package standin;

import static standin.StandInServer.error;
import static standin.StandInServer.ok;
import static standin.StandInServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class ListingRoutes {

    private ListingRoutes() {
    }

    static void register(StandInServer server) {
        // the user's saved jobs: each one the listing itself, with the listing_id the app keys favourites by
        server.route("GET", "customer/favourites", request -> {
            JsonObject user = server.user(request);
            return user == null ? error(401, "log in first") : ok(favourites(server, user));
        });

        server.route("POST", "customer/favourites", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return error(401, "log in first");
            }
            String id = string(request.json(), "listing_id");
            JsonObject listing = id == null ? null : server.listing(id);
            if (listing == null) {
                return error(404, "no such listing");
            }
            JsonArray ids = user.getAsJsonArray("favourites");
            if (!ids.contains(listing.get("id"))) {
                ids.add(listing.get("id"));
            }
            return ok(favourites(server, user));
        });

        server.route("DELETE", "customer/favourites/([^/]+)", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return error(401, "log in first");
            }
            JsonObject listing = server.listing(request.group(1));
            if (listing == null || !user.getAsJsonArray("favourites").remove(listing.get("id"))) {
                return error(404, "not a saved job");
            }
            return ok(favourites(server, user));
        });

        // listings in the job functions the user prefers, and in the preferred locations when there are any
        server.route("GET", "customer/listings/jobs-for-you/(\\d+)", request -> {
            JsonObject user = server.user(request);
            if (user == null || user.get("id").getAsInt() != Integer.parseInt(request.group(1))) {
                return error(401, "log in first");
            }
            JsonObject profile = user.getAsJsonObject("profile");
            JsonArray functions = profile.getAsJsonArray("preferred_category_id");
            JsonArray locations = profile.getAsJsonArray("preferred_location_id");
            JsonArray matches = new JsonArray();
            for (JsonElement element : server.listings()) {
                JsonObject listing = element.getAsJsonObject();
                boolean function = false;
                for (JsonElement category : listing.getAsJsonObject("categories").getAsJsonArray("data")) {
                    function |= functions.contains(category.getAsJsonObject().get("id"));
                }
                if (function && (locations.size() == 0 || locations.contains(listing.get("location_id")))) {
                    matches.add(listing);
                }
            }
            return ok(matches);
        });

        // a click out to the employer's own page, recorded per user and listing
        server.route("GET", "customer/external-job-enquiry/([^/]+)", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return error(401, "log in first");
            }
            JsonObject listing = server.listing(request.group(1));
            if (listing == null) {
                return error(404, "no such listing");
            }
            if (!server.data.has("external_enquiries")) {
                server.data.add("external_enquiries", new JsonArray());
            }
            JsonObject enquiry = new JsonObject();
            enquiry.add("user_id", user.get("id"));
            enquiry.add("listing_id", listing.get("id"));
            enquiry.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            server.data.getAsJsonArray("external_enquiries").add(enquiry);
            return ok(enquiry);
        });
    }

    static JsonArray favourites(StandInServer server, JsonObject user) {
        JsonArray saved = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("favourites")) {
            JsonObject listing = server.listing(id.getAsString());
            if (listing != null) {
                JsonObject favourite = listing.deepCopy();
                favourite.add("listing_id", listing.get("id"));
                saved.add(favourite);
            }
        }
        return saved;
    }
}
