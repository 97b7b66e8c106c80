// Stand-in for the jobs backend's account settings: the users/me updates of app/api (ProfileApi, JobsApi).
package standin;

import static standin.StandInServer.error;
import static standin.StandInServer.json;
import static standin.StandInServer.ok;
import static standin.StandInServer.publicUser;
import static standin.StandInServer.string;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.regex.Pattern;

final class SettingsRoutes {

    private static final String[] PROVIDERS = {"facebook", "google", "linkedin"};
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final SecureRandom RANDOM = new SecureRandom();

    private SettingsRoutes() {
    }

    static void register(StandInServer server) {
        // the account record: name, birth date, gender, nationality, e-mail and the linked social accounts
        server.route("PUT", "users/me", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return error(401, "log in first");
            }
            JsonObject body = request.json();
            String email = string(body, "email");
            if (email != null && !email.equalsIgnoreCase(string(user, "email"))) {
                if (!EMAIL.matcher(email).matches()) {
                    return error(422, "The e-mail address is not valid.");
                }
                for (JsonElement other : server.data.getAsJsonArray("users")) {
                    if (other != user && (email.equalsIgnoreCase(string(other.getAsJsonObject(), "email"))
                            || email.equalsIgnoreCase(string(other.getAsJsonObject(), "username")))) {
                        return error(422, "The e-mail address is already taken.");
                    }
                }
                // a new address waits for its confirmation; the account still logs in with its username
                user.addProperty("email", email);
                user.addProperty("is_email_verified", false);
            }
            for (String key : new String[] {"firstname", "lastname", "gender"}) {
                if (body.has(key)) {
                    user.add(key, body.get(key));
                }
            }
            if (body.has("date_of_birth")) {
                user.add("date_of_birth", body.get("date_of_birth"));
            }
            if (body.has("nationality_id")) {
                user.add("nationality_id", body.get("nationality_id"));
            }
            if (body.has("social_accounts") && body.get("social_accounts").isJsonObject()) {
                JsonObject accounts = body.getAsJsonObject("social_accounts");
                if (!user.has("social")) {
                    user.add("social", new JsonObject());
                }
                JsonObject social = user.getAsJsonObject("social");
                for (String provider : PROVIDERS) {
                    JsonObject item = accounts.has(provider) && accounts.get(provider).isJsonObject()
                            ? accounts.getAsJsonObject(provider) : null;
                    if (item == null) {
                        continue;
                    }
                    String token = string(item, "token");
                    if (item.has("connected") && item.get("connected").getAsBoolean() && token != null && !token.isEmpty()) {
                        social.addProperty(provider, token);
                    } else {
                        social.remove(provider);
                    }
                }
            }
            return ok(publicUser(user));
        });

        // a new mobile number: kept unverified, with a code "sent by SMS" (kept as mobile_code)
        server.route("PUT", "users/me/update-mobile", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return message(401, "log in first");
            }
            JsonObject body = request.json();
            String number = string(body, "mobile_number");
            if (number == null || !number.replaceAll("[\\s+]", "").matches("\\d{7,15}")) {
                return message(422, "The mobile number is not valid.");
            }
            user.addProperty("mobile_number", number);
            user.add("mobile_number_country", body.has("country_iso") ? body.get("country_iso") : JsonNull.INSTANCE);
            user.addProperty("is_mobile_verified", false);
            user.addProperty("mobile_code", newCode());
            return message(200, "We sent a verification code to " + number + ".");
        });

        server.route("PUT", "users/me/verify-mobile", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return message(401, "log in first");
            }
            String code = string(request.json(), "code");
            String sent = string(user, "mobile_code");
            if (sent == null) {
                return message(422, "No code was sent yet: ask for one first.");
            }
            if (!sent.equals(code == null ? null : code.trim())) {
                return message(422, "The verification code is wrong.");
            }
            user.remove("mobile_code");
            user.addProperty("is_mobile_verified", true);
            return message(200, "Your mobile number is verified.");
        });

        server.route("GET", "users/me/resend-phone-confirmation", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return message(401, "log in first");
            }
            if (user.has("is_mobile_verified") && user.get("is_mobile_verified").getAsBoolean()) {
                return message(422, "Your mobile number is already verified.");
            }
            user.addProperty("mobile_code", newCode());
            return message(200, "We sent a new code to " + string(user, "mobile_number") + ".");
        });

        server.route("PUT", "users/me/update-password", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return message(401, "log in first");
            }
            JsonObject body = request.json();
            String password = string(body, "password");
            if (!string(user, "password").equals(string(body, "current_password"))) {
                return message(422, "The current password is wrong.");
            }
            if (password == null || password.length() < 6) {
                return message(422, "The new password needs at least 6 characters.");
            }
            if (!password.equals(string(body, "password_confirmation"))) {
                return message(422, "The new passwords do not match.");
            }
            user.addProperty("password", password);
            return message(200, "Your password was changed.");
        });

        server.route("POST", "users/me/delete-account", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return error(401, "log in first");
            }
            server.data.getAsJsonArray("users").remove(user);
            JsonObject answer = new JsonObject();
            answer.addProperty("ok", true);
            return json(200, answer);
        });
    }

    /** The linked social accounts as the app reads them: {"facebook": {"connected": ..., "token": ...}, ...}. */
    static JsonObject socialAccounts(JsonObject user) {
        JsonObject social = user.has("social") ? user.getAsJsonObject("social") : new JsonObject();
        JsonObject accounts = new JsonObject();
        for (String provider : PROVIDERS) {
            JsonObject item = new JsonObject();
            item.addProperty("connected", social.has(provider));
            item.addProperty("token", social.has(provider) ? social.get(provider).getAsString() : "");
            accounts.add(provider, item);
        }
        return accounts;
    }

    /** The account calls' answer: the envelope with the message to show at its top, on success and failure. */
    private static StandInServer.Reply message(int status, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("success", status < 300);
        meta.addProperty("message", message);
        JsonObject body = StandInServer.envelope(JsonNull.INSTANCE, meta);
        body.addProperty("message", message);
        return json(status, body);
    }

    private static String newCode() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }
}
