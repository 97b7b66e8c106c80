// Stand-in for the jobs backend's profile endpoints (app/api ProfileApi): the profile itself, its skills and the CVs.
package standin;

import static standin.StandInServer.error;
import static standin.StandInServer.ok;
import static standin.StandInServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

final class ProfileRoutes {

    /** The profile fields PUT customer/profile takes, each with the lookup its ids must come from (null: free). */
    static final String[][] FIELDS = {
            {"headline", null}, {"profile_summary", null}, {"work_type_id", "work_types"},
            {"availability_id", "availabilities"}, {"qualification_level_id", "qualification_levels"},
            {"current_category_id", "categories"}, {"experience_length_id", "experience_lengths"},
            {"location_based_id", "locations"}, {"currency_id", "currencies"}, {"salary_expectation", null},
            {"expat_repat_type_id", "job_seeker_expat_repat_types"}, {"looking_for_job", null},
            {"preferred_category_id", "categories"}, {"preferred_location_id", "locations"}};

    /** What each part of the profile adds to its completeness, in percent (together 100). */
    static final Object[][] WEIGHTS = {
            {"employment", "Employment and availability", 20}, {"profile_summary", "Career summary", 10},
            {"__relation_exists.experiences", "Work experience", 15}, {"__relation_exists.educations", "Education", 15},
            {"__relation_exists.skills", "Skills", 10}, {"__relation_exists.user.resumes", "CV", 10},
            {"__relation_exists.languages", "Languages", 5}, {"__relation_exists.certifications", "Certificates and awards", 5},
            {"__relation_exists.associations", "Associations", 5}, {"__relation_exists.portfolios", "Projects and portfolios", 5}};

    static final int MAX_PREFERRED = 3;
    static final int MAX_SKILLS = 10;
    static final int MAX_CV_BYTES = 10_000_000;

    private ProfileRoutes() {
    }

    static void register(StandInServer server) {
        server.route("PUT", "customer/profile", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return error(401, "log in first");
            }
            JsonObject body = request.json();
            JsonObject lookups = server.data.getAsJsonObject("profile_lookups");
            JsonObject changed = user.getAsJsonObject("profile").deepCopy();
            for (String[] field : FIELDS) {
                JsonElement value = body.get(field[0]);
                if (value == null || value.isJsonNull() || (field[1] != null && value.isJsonPrimitive() && value.getAsInt() == 0)) {
                    // not sent, or cleared (the app sends 0 for a cleared choice)
                    changed.add(field[0], field[0].startsWith("preferred_") ? new JsonArray() : JsonNull.INSTANCE);
                    continue;
                }
                if (field[1] != null) {
                    JsonArray ids = value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
                    if (!value.isJsonArray()) {
                        ids.add(value);
                    } else if (ids.size() > MAX_PREFERRED) {
                        return error(422, field[0] + ": choose at most " + MAX_PREFERRED);
                    }
                    for (JsonElement id : ids) {
                        if (!lookups.getAsJsonObject(field[1]).has(id.getAsString())) {
                            return error(422, field[0] + ": no such choice " + id.getAsString());
                        }
                    }
                }
                changed.add(field[0], value);
            }
            String image = string(body, "image");
            if (image != null && !image.isEmpty()) {
                try {
                    Base64.getMimeDecoder().decode(image);
                } catch (IllegalArgumentException e) {
                    return error(422, "image: not an encoded picture");
                }
                changed.addProperty("avatar", image);
            }
            user.add("profile", changed);
            return ok(profile(server, user));
        });

        // skills: POST adds the titles in {"data": [...]} under new ids (ones the user has are kept once), PUT renames
        // by id, DELETE removes by id; an id the user doesn't hold is refused and nothing changes
        for (String method : new String[] {"POST", "PUT", "DELETE"}) {
            server.route(method, "customer/profile/skills", request -> {
                JsonObject user = server.user(request);
                if (user == null) {
                    return error(401, "log in first");
                }
                JsonElement items = request.json().get("data");
                if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
                    return error(422, "data: give at least one skill");
                }
                JsonArray skills = user.getAsJsonObject("profile").getAsJsonArray("skills").deepCopy();
                for (JsonElement element : items.getAsJsonArray()) {
                    JsonObject item = element.getAsJsonObject();
                    String title = string(item, "title");
                    if (method.equals("POST")) {
                        if (title == null || title.trim().isEmpty()) {
                            return error(422, "title: required");
                        }
                        if (indexOf(skills, "title", title.trim()) < 0) {
                            JsonObject skill = new JsonObject();
                            skill.addProperty("id", server.nextId("item"));
                            skill.addProperty("title", title.trim());
                            skills.add(skill);
                        }
                        continue;
                    }
                    int index = indexOf(skills, "id", item.has("id") ? item.get("id").getAsString() : "");
                    if (index < 0) {
                        return error(404, "no such skill");
                    }
                    if (method.equals("DELETE")) {
                        skills.remove(index);
                    } else if (title != null && !title.trim().isEmpty()) {
                        skills.get(index).getAsJsonObject().addProperty("title", title.trim());
                    }
                }
                if (skills.size() > MAX_SKILLS) {
                    return error(422, "skills: at most " + MAX_SKILLS);
                }
                user.getAsJsonObject("profile").add("skills", skills);
                return ok(skills);
            });
        }

        // CVs: the user's own, newest first; the profile's "cv" is the newest one
        server.route("GET", "customer/resume", request -> {
            JsonObject user = server.user(request);
            return user == null ? error(401, "log in first") : ok(resumes(user));
        });
        server.route("POST", "customer/resume", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return error(401, "log in first");
            }
            JsonObject body = request.json();
            String title = string(body, "title");
            String file = string(body, "file");
            if (title == null || title.trim().isEmpty()) {
                return error(422, "title: required");
            }
            byte[] bytes;
            try {
                bytes = file == null ? new byte[0] : Base64.getMimeDecoder().decode(file);
            } catch (IllegalArgumentException e) {
                return error(422, "file: not base64");
            }
            if (bytes.length == 0 || bytes.length >= MAX_CV_BYTES) {
                return error(422, "file: give a document smaller than 10 MB");
            }
            int id = server.nextId("resume");
            JsonObject cv = new JsonObject();
            cv.addProperty("id", id);
            cv.addProperty("title", title.trim());
            cv.addProperty("bucketname", "resumes");
            cv.addProperty("file", "cv-" + id);
            cv.addProperty("path", StandInServer.BASE + "files/resumes/cv-" + id);
            cv.addProperty("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            JsonObject stored = cv.deepCopy();
            stored.addProperty("content", Base64.getEncoder().encodeToString(bytes));
            user.getAsJsonArray("resumes").add(stored);
            return ok(cv);
        });
        server.route("DELETE", "customer/resume/(\\d+)", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return error(401, "log in first");
            }
            JsonArray stored = user.getAsJsonArray("resumes");
            int index = indexOf(stored, "id", request.group(1));
            if (index < 0) {
                return error(404, "no such CV");
            }
            stored.remove(index);
            return ok(new JsonObject());
        });
        // the document itself, as the CV's path links it (text documents come back as they were sent)
        server.route("GET", "files/resumes/([^/]+)", request -> {
            for (JsonElement user : server.data.getAsJsonArray("users")) {
                JsonArray stored = user.getAsJsonObject().getAsJsonArray("resumes");
                int index = indexOf(stored, "file", request.group(1));
                if (index >= 0 && stored.get(index).getAsJsonObject().has("content")) {
                    byte[] bytes = Base64.getDecoder().decode(string(stored.get(index).getAsJsonObject(), "content"));
                    return new StandInServer.Reply(200, "application/octet-stream", new String(bytes, StandardCharsets.UTF_8));
                }
            }
            return error(404, "no such file");
        });
    }

    /** The user's profile as GET customer/profile answers it: with the newest CV and what is complete. */
    static JsonObject profile(StandInServer server, JsonObject user) {
        JsonObject profile = user.getAsJsonObject("profile").deepCopy();
        profile.remove("avatar");
        JsonArray resumes = resumes(user);
        profile.add("cv", resumes.size() == 0 ? JsonNull.INSTANCE : resumes.get(0));
        JsonArray facts = new JsonArray();
        int percentage = 0;
        for (Object[] weight : WEIGHTS) {
            String attribute = (String) weight[0];
            boolean completed;
            if (attribute.equals("employment")) {
                completed = profile.has("preferred_location_id") && profile.getAsJsonArray("preferred_location_id").size() > 0
                        && profile.has("preferred_category_id") && profile.getAsJsonArray("preferred_category_id").size() > 0
                        && string(profile, "salary_expectation") != null;
            } else if (attribute.equals("profile_summary")) {
                completed = string(profile, "profile_summary") != null && !string(profile, "profile_summary").trim().isEmpty();
            } else if (attribute.equals("__relation_exists.user.resumes")) {
                completed = resumes.size() > 0;
            } else if (attribute.equals("__relation_exists.skills")) {
                completed = profile.getAsJsonArray("skills").size() > 0;
            } else {
                String section = attribute.substring("__relation_exists.".length());
                completed = profile.getAsJsonObject(section).getAsJsonArray("data").size() > 0;
            }
            if (completed) {
                percentage += (Integer) weight[2];
            } else {
                JsonObject fact = new JsonObject();
                fact.addProperty("attribute", attribute);
                fact.addProperty("title", (String) weight[1]);
                fact.addProperty("completed", false);
                fact.addProperty("weight", (Integer) weight[2]);
                facts.add(fact);
            }
        }
        profile.add("completeness_facts", facts);
        profile.addProperty("completeness_percentage", percentage);
        return profile;
    }

    /** The user's CVs as the app sees them (newest first), without their stored content. */
    private static JsonArray resumes(JsonObject user) {
        JsonArray resumes = new JsonArray();
        JsonArray stored = user.getAsJsonArray("resumes");
        for (int i = stored.size() - 1; i >= 0; i--) {
            JsonObject cv = stored.get(i).getAsJsonObject().deepCopy();
            cv.remove("content");
            resumes.add(cv);
        }
        return resumes;
    }

    private static int indexOf(JsonArray list, String key, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (value.equalsIgnoreCase(string(list.get(i).getAsJsonObject(), key))) {
                return i;
            }
        }
        return -1;
    }
}
