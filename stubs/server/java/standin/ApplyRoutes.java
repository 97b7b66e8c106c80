// Stand-in for the jobs backend's applications: customer/job-enquiry(-assessment), customer/job-applications, customer/job-assessments, and the assessment test pages.
package standin;

import static standin.StandInServer.html;
import static standin.StandInServer.json;
import static standin.StandInServer.ok;
import static standin.StandInServer.redirect;
import static standin.StandInServer.string;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class ApplyRoutes {

    /** The status of an application nobody has looked at yet, as the app compares it. */
    static final String RECEIVED = "All applicants";
    /** The grade of an assessment not taken yet. */
    static final String PENDING = "Pending";
    /** The page the assessment ends at; the app's web view closes when it reaches it. */
    static final String EXIT = "enquiry/complete";

    private ApplyRoutes() {
    }

    static void register(StandInServer server) {
        server.route("POST", "customer/job-enquiry/([^/]+)", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return notice(401, "log in first");
            }
            JsonObject listing = server.listing(request.group(1));
            if (listing == null) {
                return notice(404, "no such listing");
            }
            if (listing.has("assessment_id")) {
                return notice(422, "This job is applied for with its assessment.");
            }
            JsonObject application = new JsonObject();
            String problem = check(server, user, listing, request.json(), application);
            if (problem != null) {
                return notice(422, problem);
            }
            user.getAsJsonArray("applications").add(application);
            JsonObject data = new JsonObject();
            data.add("id", application.get("id"));
            return ok(data);
        });

        server.route("POST", "customer/job-enquiry-assessment/([^/]+)", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return notice(401, "log in first");
            }
            JsonObject listing = server.listing(request.group(1));
            if (listing == null) {
                return notice(404, "no such listing");
            }
            if (!listing.has("assessment_id")) {
                return notice(422, "This job has no assessment.");
            }
            JsonObject application = new JsonObject();
            String problem = check(server, user, listing, request.json(), application);
            if (problem != null) {
                return notice(422, problem);
            }
            application.add("assessment_id", listing.get("assessment_id"));
            application.addProperty("assessment_grade", PENDING);
            user.getAsJsonArray("applications").add(application);
            JsonObject data = new JsonObject();
            data.add("id", application.get("id"));
            data.addProperty("test_url", testUrl(application));
            return ok(data);
        });

        server.route("GET", "customer/job-applications", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return notice(401, "log in first");
            }
            JsonArray enquiries = new JsonArray();
            for (JsonElement element : user.getAsJsonArray("applications")) {
                enquiries.add(enquiry(server, element.getAsJsonObject()));
            }
            return ok(enquiries);
        });

        server.route("GET", "customer/job-assessments", request -> {
            JsonObject user = server.user(request);
            if (user == null) {
                return notice(401, "log in first");
            }
            JsonArray assessments = new JsonArray();
            for (JsonElement element : user.getAsJsonArray("applications")) {
                JsonObject application = element.getAsJsonObject();
                String grade = string(application, "assessment_grade");
                if (grade != null && !grade.equals(PENDING)) {
                    JsonObject assessment = new JsonObject();
                    assessment.add("id", application.get("id"));
                    assessment.addProperty("assessment_name", string(assessment(server, application), "name"));
                    assessment.addProperty("job_name", string(server.listing(string(application, "listing_id")), "title"));
                    assessment.addProperty("level", grade);
                    assessment.addProperty("status", "completed");
                    assessment.add("created_at", application.get("assessed_at"));
                    assessments.add(assessment);
                }
            }
            return ok(assessments);
        });

        // the test itself, opened in the app's web view (no Authorization header there: the URL names the application)
        server.route("GET", "assessment/(\\d+)", request -> {
            JsonObject application = application(server, request.group(1));
            if (application == null || !PENDING.equals(string(application, "assessment_grade"))) {
                return new StandInServer.Reply(404, "text/html", "<html><body><p>This assessment is not open.</p></body></html>");
            }
            JsonObject assessment = assessment(server, application);
            StringBuilder page = new StringBuilder("<html><body><h1>").append(string(assessment, "name"))
                    .append("</h1><form method=\"post\" action=\"/assessment/").append(request.group(1)).append("\">");
            JsonArray questions = assessment.getAsJsonArray("questions");
            for (int i = 0; i < questions.size(); i++) {
                JsonObject question = questions.get(i).getAsJsonObject();
                page.append("<p>").append(string(question, "text")).append("</p>");
                JsonArray options = question.getAsJsonArray("options");
                for (int j = 0; j < options.size(); j++) {
                    page.append("<label><input type=\"radio\" name=\"q").append(i).append("\" value=\"").append(j)
                            .append("\">").append(options.get(j).getAsString()).append("</label>");
                }
            }
            return html(page.append("<button type=\"submit\">Finish</button></form></body></html>").toString());
        });

        // the answers: graded by the share right, then on to the exit page
        server.route("POST", "assessment/(\\d+)", request -> {
            JsonObject application = application(server, request.group(1));
            if (application == null || !PENDING.equals(string(application, "assessment_grade"))) {
                return new StandInServer.Reply(404, "text/html", "<html><body><p>This assessment is not open.</p></body></html>");
            }
            JsonArray questions = assessment(server, application).getAsJsonArray("questions");
            int right = 0;
            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i).getAsJsonObject().get("answer").getAsString().equals(request.form.get("q" + i))) {
                    right++;
                }
            }
            application.addProperty("assessment_grade", grade(right, questions.size()));
            application.addProperty("assessed_at", now());
            return redirect(StandInServer.BASE + EXIT + "?enquiry=" + request.group(1));
        });

        server.route("GET", EXIT, request -> html("<html><body><p>Thank you, your assessment is sent.</p></body></html>"));
    }

    /**
     * Fills the new application from the request, or names what is wrong with it: applied before, an unknown
     * CV, a question without an answer, a missing cover letter, a profile salary that is no whole number.
     */
    private static String check(StandInServer server, JsonObject user, JsonObject listing, JsonObject body,
            JsonObject application) {
        String listingId = string(listing, "id");
        for (JsonElement element : user.getAsJsonArray("applications")) {
            if (listingId.equals(string(element.getAsJsonObject(), "listing_id"))) {
                return "You have already applied for this job.";
            }
        }
        String resumeId = string(body, "resume_id");
        if (resumeId != null) {
            boolean found = false;
            for (JsonElement resume : user.getAsJsonArray("resumes")) {
                found |= resumeId.equals(string(resume.getAsJsonObject(), "id"));
            }
            if (!found) {
                return "The selected resume id is invalid.";
            }
        }
        JsonObject answers = body.has("question_answers") && body.get("question_answers").isJsonObject()
                ? body.getAsJsonObject("question_answers") : new JsonObject();
        for (String question : listing.getAsJsonObject("additional_questions").keySet()) {
            String answer = string(answers, question);
            if (answer == null || answer.trim().isEmpty()) {
                return "Please answer every question.";
            }
        }
        String description = string(body, "description");
        if (listing.has("require_cover_letter") && listing.get("require_cover_letter").getAsBoolean()
                && (description == null || description.trim().isEmpty())) {
            return "The cover letter is required.";
        }
        JsonObject profile = user.getAsJsonObject("profile");
        String salary = string(profile, "salary_expectation");
        if (salary != null && !salary.matches("\\d+")) {
            return "The salary expectation must be an integer.";
        }

        application.addProperty("id", server.nextId("application"));
        application.addProperty("listing_id", listingId);
        application.addProperty("description", description);
        application.addProperty("resume_id", resumeId);
        application.add("question_answers", answers);
        application.addProperty("status", RECEIVED);
        application.addProperty("online", true);
        application.addProperty("salary_expectation", salary);
        if (profile.has("currency_id")) {
            application.add("salary_expectation_currency", server.data.getAsJsonObject("profile_lookups")
                    .getAsJsonObject("currencies").get(profile.get("currency_id").getAsString()));
        }
        application.addProperty("created_at", now());
        return null;
    }

    /** The application as the app's list shows it, with its listing's details. */
    private static JsonObject enquiry(StandInServer server, JsonObject application) {
        JsonObject listing = server.listing(string(application, "listing_id"));
        JsonObject enquiry = new JsonObject();
        enquiry.add("id", application.get("id"));
        enquiry.add("listing_id", listing.get("id"));
        enquiry.add("job_title", listing.get("title"));
        enquiry.addProperty("advertiser_title", string(listing.getAsJsonObject("advertiser").getAsJsonObject("data"), "title"));
        enquiry.addProperty("listing_category", string(listing.getAsJsonObject("categories").getAsJsonArray("data")
                .get(0).getAsJsonObject(), "title"));
        enquiry.addProperty("location", string(listing.getAsJsonObject("location").getAsJsonObject("data"), "title"));
        enquiry.add("posted_at", listing.get("created_at"));
        enquiry.add("created_at", application.get("created_at"));
        enquiry.add("updated_at", application.has("updated_at") ? application.get("updated_at") : application.get("created_at"));
        enquiry.add("enquiry_status_title", application.get("status"));
        enquiry.add("is_online", application.get("online"));
        enquiry.add("salary_expectation", application.get("salary_expectation"));
        enquiry.add("salary_expectation_currency", application.get("salary_expectation_currency"));
        String grade = string(application, "assessment_grade");
        if (grade != null) {
            enquiry.addProperty("assessment_text_grade", grade);
            enquiry.addProperty("assessment_status", PENDING.equals(grade) ? "pending" : "completed");
            if (PENDING.equals(grade)) {
                enquiry.addProperty("assessment_url", testUrl(application));
            }
        }
        return enquiry;
    }

    private static String testUrl(JsonObject application) {
        return StandInServer.BASE + "assessment/" + application.get("id").getAsString();
    }

    /** Any user's application with this id. */
    private static JsonObject application(StandInServer server, String id) {
        for (JsonElement user : server.data.getAsJsonArray("users")) {
            for (JsonElement application : user.getAsJsonObject().getAsJsonArray("applications")) {
                if (id.equals(string(application.getAsJsonObject(), "id"))) {
                    return application.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject assessment(StandInServer server, JsonObject application) {
        String id = string(application, "assessment_id");
        for (JsonElement assessment : server.data.getAsJsonArray("assessments")) {
            if (string(assessment.getAsJsonObject(), "id").equals(id)) {
                return assessment.getAsJsonObject();
            }
        }
        return null;
    }

    /** The level the share of right answers reaches, in the words the app colours (ExperienceLevel). */
    static String grade(int right, int total) {
        double share = total == 0 ? 0 : (double) right / total;
        return share >= 1 ? "Expert" : share >= 0.75 ? "Proficient" : share >= 0.5 ? "Experienced"
                : share >= 0.25 ? "Intermediate" : "Beginner";
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** An error in the form the app reads enquiry errors in: {"meta": {"errors": {"Notice": [message]}}}. */
    private static StandInServer.Reply notice(int status, String message) {
        JsonArray notices = new JsonArray();
        notices.add(message);
        JsonObject errors = new JsonObject();
        errors.add("Notice", notices);
        JsonObject meta = new JsonObject();
        meta.addProperty("success", false);
        meta.addProperty("message", message);
        meta.add("errors", errors);
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        return json(status, body);
    }
}
