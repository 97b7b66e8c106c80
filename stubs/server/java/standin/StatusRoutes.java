// Stand-in for publishing the app-status file: PUT app-status/<cc>.json sets the document that GET answers for that country.
package standin;

import static standin.StandInServer.error;
import static standin.StandInServer.json;

import com.google.gson.JsonObject;

final class StatusRoutes {

    /** The checker reads every one of these sections, so a document must hold them all. */
    private static final String[] SECTIONS = {"app_version", "maintenance", "not_maintained", "os_version_min_support"};

    private StatusRoutes() {
    }

    static void register(StandInServer server) {
        server.route("PUT", "app-status/(\\w+)\\.json", request -> {
            JsonObject document = request.json();
            for (String section : SECTIONS) {
                if (!document.has(section)) {
                    return error(400, "the status document has no " + section);
                }
            }
            JsonObject version = document.getAsJsonObject("app_version");
            if (!version.has("min_supported") || !version.has("current_live")) {
                return error(400, "app_version needs min_supported and current_live");
            }
            server.data.getAsJsonObject("app_status").add(request.group(1), document);
            return json(200, document);
        });
    }
}
