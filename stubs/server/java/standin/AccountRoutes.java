// Stand-in for the jobs backend's account calls (sign-up, password remind/reset, devices) and for the sign-in services' pages and tokens (LinkedIn, Enugu Jobs, Google).
package standin;

import static standin.StandInServer.error;
import static standin.StandInServer.html;
import static standin.StandInServer.json;
import static standin.StandInServer.ok;
import static standin.StandInServer.publicUser;
import static standin.StandInServer.redirect;
import static standin.StandInServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Pattern;

final class AccountRoutes {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private AccountRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "customer/sign-up", request -> signUp(server, request.json()));

        // the reset e-mail: its token is kept with the account (password_reset), as the mail would carry it
        server.route("POST", "user/password-remind", request -> {
            JsonObject user = byEmail(server, string(request.json(), "password_reset_email"));
            if (user == null) {
                return error(404, "No account has this e-mail address.");
            }
            JsonObject reset = new JsonObject();
            String token = UUID.randomUUID().toString().replace("-", "");
            reset.addProperty("token", token);
            reset.addProperty("link", StandInServer.BASE + "password/reset/" + token);
            user.add("password_reset", reset);
            return ok(null);
        });

        server.route("POST", "user/password-reset", request -> {
            JsonObject body = request.json();
            JsonObject user = byEmail(server, string(body, "email"));
            JsonObject sent = user == null ? null : user.getAsJsonObject("password_reset");
            if (sent == null || !string(sent, "token").equals(string(body, "token"))) {
                return error(422, "This reset link is not valid for this e-mail address.");
            }
            String password = string(body, "password");
            if (password == null || password.length() < 6) {
                return error(422, "The new password needs at least 6 characters.");
            }
            if (!password.equals(string(body, "password_confirmation"))) {
                return error(422, "The new passwords do not match.");
            }
            user.addProperty("password", password);
            user.remove("password_reset");
            return ok(null);
        });

        // a device that gets the user's pushes, once per instance id
        server.route("POST", "users/me/devices", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return error(401, "log in first");
            }
            JsonObject device = request.json();
            String instanceId = string(device, "instance_id");
            if (instanceId == null || instanceId.isEmpty()) {
                return error(422, "The device has no instance id.");
            }
            JsonArray devices = user.getAsJsonArray("devices");
            for (int i = devices.size() - 1; i >= 0; i--) {
                if (instanceId.equals(string(devices.get(i).getAsJsonObject(), "instance_id"))) {
                    devices.remove(i);
                }
            }
            devices.add(device);
            return ok(device);
        });

        // LinkedIn: the sign-in page, its answer (a redirect with a code), the token and the member's profile
        server.route("GET", "linkedin/oauth/v2/authorization", request -> {
            if (!"code".equals(request.query.get("response_type")) || client(server, "linkedin", request.query.get("client_id")) == null
                    || request.query.get("redirect_uri") == null) {
                return error(400, "invalid authorization request");
            }
            return signInPage("LinkedIn", null);
        });
        server.route("POST", "linkedin/oauth/v2/authorization", request -> {
            String redirectUri = request.query.get("redirect_uri");
            String state = request.query.get("state");
            if (!"true".equals(request.form.get("consent"))) {
                return redirect(redirectUri + "?error=user_cancelled_login&state=" + encode(state));
            }
            JsonObject member = member(server, "linkedin", request.form.get("email"), request.form.get("password"));
            if (member == null) {
                return signInPage("LinkedIn", "The e-mail address or password is wrong.");
            }
            JsonObject grant = new JsonObject();
            grant.addProperty("token", string(member, "token"));
            grant.addProperty("client_id", request.query.get("client_id"));
            grant.addProperty("redirect_uri", redirectUri);
            String code = UUID.randomUUID().toString();
            codes(server).add(code, grant);
            return redirect(redirectUri + "?code=" + code + "&state=" + encode(state));
        });
        server.route("POST", "linkedin/oauth/v2/accessToken", request -> {
            JsonObject grant = codes(server).getAsJsonObject(String.valueOf(request.form.get("code")));
            JsonObject client = client(server, "linkedin", request.form.get("client_id"));
            if (!"authorization_code".equals(request.form.get("grant_type")) || grant == null || client == null
                    || !string(client, "secret").equals(request.form.get("client_secret"))
                    || !string(grant, "client_id").equals(request.form.get("client_id"))
                    || !string(grant, "redirect_uri").equals(request.form.get("redirect_uri"))) {
                // Every failure answers invalid_grant here; under OAuth 2.0, a wrong client id or
                // secret gives invalid_client instead.
                return oauthError("invalid_grant");
            }
            // a code serves once
            codes(server).remove(request.form.get("code"));
            return token(string(grant, "token"));
        });
        server.route("GET", "linkedin/v2/me", request -> {
            JsonObject member = memberByToken(server, "linkedin", request.query.get("oauth2_access_token"));
            if (member == null) {
                return oauthError("invalid_token");
            }
            // Only the two names are given here; LinkedIn's profile also carries the member's id
            // and the localizedFirstName and localizedLastName fields.
            JsonObject me = new JsonObject();
            me.add("firstName", localized(string(member, "first_name")));
            me.add("lastName", localized(string(member, "last_name")));
            return json(200, me);
        });
        server.route("GET", "linkedin/v2/emailAddress", request -> {
            JsonObject member = memberByToken(server, "linkedin", request.query.get("oauth2_access_token"));
            if (member == null) {
                return oauthError("invalid_token");
            }
            JsonObject handle = new JsonObject();
            handle.addProperty("emailAddress", string(member, "email"));
            JsonObject element = new JsonObject();
            element.add("handle~", handle);
            JsonArray elements = new JsonArray();
            elements.add(element);
            JsonObject answer = new JsonObject();
            answer.add("elements", elements);
            return json(200, answer);
        });

        // Enugu Jobs connect: the sign-in page, then a redirect with the member's code and the consent
        server.route("GET", "enugu-jobs/account/oauth/3-party/", request -> {
            if (client(server, "enugu-connect", request.query.get("auth_token")) == null || request.query.get("redirect_uri") == null) {
                return error(400, "invalid authorization request");
            }
            return signInPage("Enugu Jobs", null);
        });
        server.route("POST", "enugu-jobs/account/oauth/3-party/", request -> {
            String redirectUri = request.query.get("redirect_uri");
            if (!"true".equals(request.form.get("consent"))) {
                return redirect(redirectUri + "?consent=false");
            }
            JsonObject member = member(server, "enugu-connect", request.form.get("email"), request.form.get("password"));
            if (member == null) {
                return signInPage("Enugu Jobs", "The e-mail address or password is wrong.");
            }
            return redirect(redirectUri + "?consent=true&auth_code=" + encode(string(member, "token")));
        });

        // Google: the code a sign-in on the device handed out, for an access token; the code ends with the Google account's
        // id, as Google knows whose code it is, and an account not seen before is one that no user has linked yet
        server.route("POST", "google/oauth2/v4/token", request -> {
            JsonObject client = client(server, "google", request.form.get("client_id"));
            String code = request.form.get("code");
            if (!"authorization_code".equals(request.form.get("grant_type")) || client == null || code == null || code.isEmpty()
                    || !string(client, "secret").equals(request.form.get("client_secret"))) {
                // As on the LinkedIn route, a wrong client id or secret answers invalid_grant
                // here, where Google answers invalid_client.
                return oauthError("invalid_grant");
            }
            String account = code.substring(code.lastIndexOf('.') + 1);
            JsonArray members = server.data.getAsJsonObject("oauth_members").getAsJsonArray("google");
            for (JsonElement member : members) {
                if (account.equals(string(member.getAsJsonObject(), "id"))) {
                    return token(string(member.getAsJsonObject(), "token"));
                }
            }
            JsonObject member = new JsonObject();
            member.addProperty("id", account);
            member.addProperty("token", "google-" + UUID.randomUUID());
            members.add(member);
            return token(string(member, "token"));
        });
    }

    /**
     * A new account from the two sign-up steps: the e-mail must be free (400 otherwise, as the backend answers),
     * the rest complete. A "provider token" social token links that sign-in to the account.
     */
    private static StandInServer.Reply signUp(StandInServer server, JsonObject body) {
        String email = string(body, "email");
        if (email == null || !EMAIL.matcher(email).matches()) {
            return error(422, "The e-mail address is not valid.");
        }
        if (byEmail(server, email) != null) {
            return error(400, "The e-mail address is already registered.");
        }
        for (String key : new String[] {"firstname", "lastname", "gender", "date_of_birth", "location_based_id", "mobile_number",
                "qualification_level_id", "experience_length_id", "availability_id", "nationality_id", "current_category_id"}) {
            if (string(body, key) == null || string(body, key).isEmpty()) {
                return error(422, "The " + key.replace('_', ' ') + " is missing.");
            }
        }
        String password = string(body, "password");
        if (password == null || password.length() < 6) {
            return error(422, "The password needs at least 6 characters.");
        }

        JsonObject user = new JsonObject();
        user.addProperty("id", server.nextId("user"));
        user.addProperty("email", email);
        user.addProperty("username", email);
        user.addProperty("password", password);
        for (String key : new String[] {"firstname", "lastname", "gender", "mobile_number", "mobile_number_country"}) {
            user.add(key, body.get(key));
        }
        String[] date = string(body, "date_of_birth").split("-");
        JsonObject dateOfBirth = new JsonObject();
        dateOfBirth.addProperty("year", Integer.parseInt(date[0]));
        dateOfBirth.addProperty("month", Integer.parseInt(date[1]));
        dateOfBirth.addProperty("day", Integer.parseInt(date[2]));
        user.add("date_of_birth", dateOfBirth);
        user.addProperty("nationality_id", Integer.parseInt(string(body, "nationality_id")));
        user.addProperty("is_mobile_verified", false);
        user.addProperty("is_email_verified", false);
        user.add("social", new JsonObject());
        JsonObject meta = new JsonObject();
        String socialToken = string(body, "social_token");
        if (socialToken != null && socialToken.contains(" ")) {
            JsonObject social = new JsonObject();
            social.addProperty("provider", socialToken.substring(0, socialToken.indexOf(' ')));
            social.addProperty("token", socialToken.substring(socialToken.indexOf(' ') + 1));
            user.getAsJsonObject("social").add(string(social, "provider"), social.get("token"));
            meta.add("social", social);
        }
        for (String list : new String[] {"favourites", "alerts", "applications", "resumes", "devices"}) {
            user.add(list, new JsonArray());
        }
        user.add("profile", profile(body));
        server.data.getAsJsonArray("users").add(user);
        return json(200, StandInServer.envelope(publicUser(user), meta));
    }

    /** A new account's profile: the job data of the second step, every section still empty. */
    private static JsonObject profile(JsonObject body) {
        JsonObject profile = new JsonObject();
        for (String key : new String[] {"qualification_level_id", "experience_length_id", "availability_id", "current_category_id",
                "location_based_id"}) {
            profile.addProperty(key, Integer.parseInt(string(body, key)));
        }
        profile.add("gender", body.get("gender"));
        profile.addProperty("looking_for_job", body.has("newsletter_top_jobs") && body.get("newsletter_top_jobs").getAsBoolean());
        profile.add("preferred_category_id", new JsonArray());
        profile.add("preferred_location_id", new JsonArray());
        for (String section : new String[] {"certifications", "experiences", "educations", "associations", "languages", "portfolios"}) {
            profile.add(section, StandInServer.wrap(new JsonArray()));
        }
        profile.add("skills", new JsonArray());
        profile.add("interests", new JsonArray());
        return profile;
    }

    private static JsonObject byEmail(StandInServer server, String email) {
        for (JsonElement element : server.data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (email != null && (email.trim().equalsIgnoreCase(string(user, "email")) || email.trim().equalsIgnoreCase(string(user, "username")))) {
                return user;
            }
        }
        return null;
    }

    /** The app registered with a sign-in service under this id (its secret in "secret"), or null. */
    private static JsonObject client(StandInServer server, String service, String clientId) {
        JsonObject client = clientId == null ? null : server.data.getAsJsonObject("oauth_clients").getAsJsonObject(clientId);
        return client != null && service.equals(string(client, "service")) ? client : null;
    }

    private static JsonObject member(StandInServer server, String service, String email, String password) {
        for (JsonElement element : server.data.getAsJsonObject("oauth_members").getAsJsonArray(service)) {
            JsonObject member = element.getAsJsonObject();
            if (email != null && email.trim().equalsIgnoreCase(string(member, "email")) && string(member, "password").equals(password)) {
                return member;
            }
        }
        return null;
    }

    static JsonObject memberByToken(StandInServer server, String service, String token) {
        for (JsonElement element : server.data.getAsJsonObject("oauth_members").getAsJsonArray(service)) {
            if (string(element.getAsJsonObject(), "token").equals(token)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The codes the LinkedIn page handed out and not yet exchanged. */
    private static JsonObject codes(StandInServer server) {
        if (!server.data.has("oauth_codes")) {
            server.data.add("oauth_codes", new JsonObject());
        }
        return server.data.getAsJsonObject("oauth_codes");
    }

    private static StandInServer.Reply signInPage(String service, String message) {
        return html("<html><body><h1>Sign in to " + service + "</h1>"
                + (message == null ? "" : "<p class=\"error\">" + message + "</p>")
                + "<form method=\"post\"><input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\">"
                + "<button name=\"consent\" value=\"true\">Allow</button><button name=\"consent\" value=\"false\">Cancel</button>"
                + "</form></body></html>");
    }

    private static StandInServer.Reply token(String accessToken) {
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", accessToken);
        answer.addProperty("token_type", "Bearer");
        // Sixty days for every service here, as LinkedIn grants; Google's access tokens last about
        // an hour.
        answer.addProperty("expires_in", 5184000);
        return json(200, answer);
    }

    private static StandInServer.Reply oauthError(String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", code);
        return json(code.equals("invalid_token") ? 401 : 400, answer);
    }

    private static JsonObject localized(String value) {
        JsonObject localized = new JsonObject();
        localized.addProperty("en_US", value);
        JsonObject field = new JsonObject();
        field.add("localized", localized);
        return field;
    }

    private static String encode(String value) {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }
}
