// Stand-in for the jobs backend's profile section endpoints (app/api ProfileApi): customer/profile/{section}.
package standin;

import static standin.StandInServer.error;
import static standin.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ProfileSectionRoutes {

    static final String SECTIONS = "experiences|educations|languages|certifications|associations|portfolios";

    /** The ids an item may hold: section, field, the profile lookup its value must be in. */
    static final String[][] CHOICES = {
        {"experiences", "experience_level_id", "job_levels"},
        {"experiences", "country_id", "countries"},
        {"experiences", "category_id", "categories"},
        {"experiences", "work_type_id", "work_types"},
        {"educations", "qualification_level_id", "qualification_levels"},
        {"languages", "language_id", "languages"},
        {"languages", "language_level_id", "language_levels"},
    };

    private ProfileSectionRoutes() {
    }

    /**
     * Each section's list is the user's profile.{section}.data, so customer/profile shows every change.
     * POST adds the items in {"data": [...]} under new ids, PUT replaces the items with the same ids, DELETE
     * (with the same body) removes them. An id the user's section doesn't hold, or a choice the lookups don't
     * have, is refused, and nothing changes.
     */
    static void register(StandInServer server) {
        for (String method : new String[] {"POST", "PUT", "DELETE"}) {
            server.route(method, "customer/profile/(" + SECTIONS + ")", request -> {
                JsonObject user = server.user(request);
                if (user == null) {
                    return error(401, "log in first");
                }
                JsonElement items = request.json().get("data");
                if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
                    return error(422, "data: give at least one item");
                }
                JsonArray list = user.getAsJsonObject("profile").getAsJsonObject(request.group(1)).getAsJsonArray("data");
                JsonArray changed = list.deepCopy();
                for (JsonElement element : items.getAsJsonArray()) {
                    JsonObject item = element.getAsJsonObject();
                    String wrong = wrongChoice(server, request.group(1), item);
                    if (!method.equals("DELETE") && wrong != null) {
                        return error(422, wrong + ": no such choice");
                    }
                    if (method.equals("POST")) {
                        item.addProperty("id", server.nextId("item"));
                        changed.add(item);
                        continue;
                    }
                    int index = indexOf(changed, item.has("id") ? item.get("id").getAsInt() : -1);
                    if (index < 0) {
                        return error(404, "no such item in " + request.group(1));
                    }
                    if (method.equals("PUT")) {
                        changed.set(index, item);
                    } else {
                        changed.remove(index);
                    }
                }
                user.getAsJsonObject("profile").getAsJsonObject(request.group(1)).add("data", changed);
                return ok(items);
            });
        }
    }

    private static String wrongChoice(StandInServer server, String section, JsonObject item) {
        JsonObject lookups = server.data.getAsJsonObject("profile_lookups");
        for (String[] choice : CHOICES) {
            JsonElement value = item.get(choice[1]);
            if (choice[0].equals(section) && value != null && !value.isJsonNull()
                    && !lookups.getAsJsonObject(choice[2]).has(value.getAsString())) {
                return choice[1];
            }
        }
        return null;
    }

    private static int indexOf(JsonArray list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                return i;
            }
        }
        return -1;
    }
}
