// Stand-in backend: job offers (deck, detail, slots, decline, accept) and the student's missions
// (user jobs: list, detail, operations, declared hours, quiz answers).
//
// State, from the seed:
//   "jobOffers": NetworkJobOffer objects as GET /api/v3/job_offers answers them; each may carry
//                "detail" (fields added by GET /job_offers/{id}) and "slots" (GET .../slots).
//                Declining sets "declined_at"; accepting removes the offer and adds a mission.
//   "display_student_like_filter": whether the deck offers the liked-customers filter.
//   "userJobs":  NetworkUserJobDetail objects; "finalized": true puts one in the finalized list.
//                Each may carry "next_operations": {operation type: [operations offered after it]}.
//   "quizAnswers", "acceptances": what the student sent.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;

final class JobRoutes {

    private JobRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/v3/job_offers", call -> {
            if (b.me(call) == null) return UserRoutes.unauthorized();
            JsonArray members = new JsonArray();
            for (JsonElement e : b.array("jobOffers")) members.add(e);
            JsonObject page = Backend.collection(members);
            JsonElement likeFilter = b.state.get("display_student_like_filter");
            page.addProperty("display_student_like_filter", likeFilter != null && likeFilter.getAsBoolean());
            return Backend.ok(page);
        });
        b.route("GET", "/api/v3/job_offers/{id}", call -> {
            if (b.me(call) == null) return UserRoutes.unauthorized();
            JsonObject offer = offer(b, call.param(0));
            if (offer == null) return notFound();
            JsonObject detail = offer.deepCopy();
            if (offer.has("detail")) {
                for (var entry : offer.getAsJsonObject("detail").entrySet()) detail.add(entry.getKey(), entry.getValue());
            }
            return Backend.ok(detail);
        });
        b.route("GET", "/api/v3/job_offers/{id}/slots", call -> {
            if (b.me(call) == null) return UserRoutes.unauthorized();
            JsonObject offer = offer(b, call.param(0));
            if (offer == null || !offer.has("slots")) return notFound();
            return Backend.ok(offer.get("slots"));
        });
        b.route("DELETE", "/api/v3/job_offers/{id}/decline", call -> {
            if (b.me(call) == null) return UserRoutes.unauthorized();
            JsonObject offer = offer(b, call.param(0));
            if (offer == null) return notFound();
            offer.addProperty("declined_at", OffsetDateTime.now().withNano(0).toString());
            return new Backend.Reply(204, null);
        });
        b.route("PUT", "/api/v3/job_offers/{id}/accept", call -> {
            if (b.me(call) == null) return UserRoutes.unauthorized();
            JsonObject offer = offer(b, call.param(0));
            if (offer == null) return notFound();
            JsonObject answers = call.json().getAsJsonObject();
            b.array("acceptances").add(answers);
            b.array("jobOffers").remove(offer);
            boolean autoValidated = offer.has("auto_validated") && offer.get("auto_validated").getAsBoolean();
            b.array("userJobs").add(missionFrom(b, offer, answers, autoValidated));
            JsonObject reply = new JsonObject();
            reply.addProperty("auto_validated", autoValidated);
            return Backend.ok(reply);
        });

        b.route("GET", "/api/v3/user_jobs", call -> {
            if (b.me(call) == null) return UserRoutes.unauthorized();
            boolean finalized = "finalized".equals(call.query.get("type"));
            int limit = call.query.containsKey("limit") ? Integer.parseInt(call.query.get("limit")) : 30;
            int page = call.query.containsKey("page") ? Integer.parseInt(call.query.get("page")) : 1;
            JsonArray all = new JsonArray();
            int actionRequired = 0;
            for (JsonElement e : b.array("userJobs")) {
                JsonObject job = e.getAsJsonObject();
                boolean isFinalized = job.has("finalized") && job.get("finalized").getAsBoolean();
                if (isFinalized != finalized) continue;
                all.add(job);
                if (job.has("action") && job.get("action").isJsonObject()
                        && job.getAsJsonObject("action").has("required")
                        && job.getAsJsonObject("action").get("required").getAsBoolean()) actionRequired++;
            }
            JsonArray members = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) members.add(all.get(i));
            JsonObject reply = Backend.collection(members);
            reply.addProperty("hydra:totalItems", all.size());
            JsonObject custom = new JsonObject();
            custom.addProperty("count_action_required", actionRequired);
            reply.add("ralsavio:custom", custom);
            return Backend.ok(reply);
        });
        b.route("GET", "/api/v3/user_jobs/{id}", call -> {
            if (b.me(call) == null) return UserRoutes.unauthorized();
            JsonObject job = userJob(b, "id", call.param(0));
            return job == null ? notFound() : Backend.ok(job);
        });
        b.route("GET", "/api/v3/user_jobs/job/{jobId}", call -> {
            if (b.me(call) == null) return UserRoutes.unauthorized();
            JsonObject job = userJob(b, "job_id", call.param(0));
            return job == null ? notFound() : Backend.ok(job);
        });
        for (String operation : new String[]{"ready_for_tomorrow", "on_my_way", "on_site", "finish", "withdraw", "backup_ok_tomorrow"}) {
            b.route("PUT", "/api/v3/user_jobs/{id}/" + operation, call -> operate(b, call, operation));
        }
        b.route("PUT", "/api/v3/user_jobs/{id}/cancel_application",
                call -> operate(b, call, "cancel_application", "user_job_cancel"));
        // Backup answers: the mission must be waiting for that answer; it then takes the new status.
        b.route("PUT", "/api/v3/user_jobs/{id}/backup_autostaff",
                call -> answerAsBackup(b, call, "user_job_backup_pending_autostaff", "user_job_staffed"));
        b.route("PUT", "/api/v3/user_jobs/{id}/backup_accepted",
                call -> answerAsBackup(b, call, "user_job_backup_pending_acceptation", "user_job_backup"));
        b.route("PUT", "/api/v3/user_jobs/{id}/backup_not_available",
                call -> answerAsBackup(b, call, "user_job_backup", "user_job_backup_not_available"));
        b.route("PUT", "/api/v3/user_jobs/{id}/report_hour", call -> {
            if (b.me(call) == null) return UserRoutes.unauthorized();
            JsonObject job = userJob(b, "id", call.param(0));
            if (job == null) return notFound();
            JsonObject declaration = call.json().getAsJsonObject();
            String day = declaration.get("date").getAsString().substring(0, 10);
            JsonObject picked = null;
            for (JsonElement e : job.has("hour_picking") ? job.getAsJsonArray("hour_picking") : new JsonArray()) {
                JsonObject hour = e.getAsJsonObject();
                if (hour.get("date").getAsString().startsWith(day)) picked = hour;
            }
            if (picked == null || !picked.get("enabled").getAsBoolean()) {
                return Backend.error(400, "bad_request", "No declaration expected on " + day);
            }
            picked.addProperty("status", "filled");
            picked.addProperty("hour_begin", day + "T" + time(declaration.get("start_hour").getAsString()) + picked.get("date").getAsString().substring(19));
            picked.addProperty("hour_end", day + "T" + time(declaration.get("end_hour").getAsString()) + picked.get("date").getAsString().substring(19));
            picked.addProperty("break_time", declaration.get("break_time_minute").getAsInt());
            picked.addProperty("duration", ReportingRoutes.duration(picked));
            return Backend.ok(job);
        });
        b.route("POST", "/api/v3/quiz_answers", call -> {
            if (b.me(call) == null) return UserRoutes.unauthorized();
            b.array("quizAnswers").add(call.json());
            return new Backend.Reply(201, "{}");
        });
    }

    /** Moves the mission on: the operation done is recorded, the operations offered after it replace the current ones. */
    private static Backend.Reply operate(Backend b, Backend.Call call, String operation) {
        return operate(b, call, operation, "user_job_" + operation);
    }

    /**
     * As above, the mission taking the given status. An endpoint serves the operations of its name
     * and their variants (on_my_way for on_my_way_late, withdraw for withdraw_early).
     */
    private static Backend.Reply operate(Backend b, Backend.Call call, String operation, String status) {
        if (b.me(call) == null) return UserRoutes.unauthorized();
        JsonObject job = userJob(b, "id", call.param(0));
        if (job == null) return notFound();
        boolean offered = false;
        for (JsonElement e : job.has("operations") ? job.getAsJsonArray("operations") : new JsonArray()) {
            if (e.getAsJsonObject().get("type").getAsString().startsWith(operation)) offered = true;
        }
        if (!offered) return Backend.error(400, "bad_request", operation + " is not expected now");
        JsonObject proof = call.json().getAsJsonObject();
        JsonObject done = job.has("done_operations") ? job.getAsJsonObject("done_operations") : new JsonObject();
        done.add(operation, proof);
        job.add("done_operations", done);
        job.addProperty("status", status);
        JsonObject next = job.has("next_operations") ? job.getAsJsonObject("next_operations") : new JsonObject();
        job.add("operations", next.has(operation) ? next.get(operation).deepCopy() : new JsonArray());
        return Backend.ok(job);
    }

    private static Backend.Reply answerAsBackup(Backend b, Backend.Call call, String expected, String status) {
        if (b.me(call) == null) return UserRoutes.unauthorized();
        JsonObject job = userJob(b, "id", call.param(0));
        if (job == null) return notFound();
        String current = job.get("status").getAsString();
        if (!current.startsWith(expected)) return Backend.error(400, "bad_request", "The mission is " + current);
        job.addProperty("status", status);
        job.add("operations", new JsonArray());
        return Backend.ok(job);
    }

    /** The mission an accepted offer becomes: the offer's job and dates, staffed or waiting for validation. */
    private static JsonObject missionFrom(Backend b, JsonObject offer, JsonObject answers, boolean autoValidated) {
        int nextId = 1;
        for (JsonElement e : b.array("userJobs")) nextId = Math.max(nextId, e.getAsJsonObject().get("id").getAsInt() + 1);
        int jobId = offer.get("id").getAsInt();
        if (answers.has("slot_answer") && answers.get("slot_answer").isJsonArray() && answers.getAsJsonArray("slot_answer").size() > 0) {
            jobId = answers.getAsJsonArray("slot_answer").get(0).getAsJsonObject().get("job").getAsInt();
        } else if (offer.has("job_slot") && offer.get("job_slot").isJsonObject()) {
            jobId = offer.getAsJsonObject("job_slot").get("id").getAsInt();
        }
        JsonObject job = new JsonObject();
        job.addProperty("id", nextId);
        job.addProperty("job_id", jobId);
        for (String key : new String[]{"customer_name", "date_begin", "date_end", "logo", "place", "display_hours", "total_hours"}) {
            if (offer.has(key)) job.add(key, offer.get(key));
        }
        job.add("job_date", offer.get("date_begin"));
        job.add("job_types", offer.get("types"));
        job.addProperty("total_amount", offer.has("amount") ? offer.get("amount").getAsDouble() : 0.0);
        job.addProperty("status", autoValidated ? "user_job_staffed" : "user_job_pending_validation");
        job.addProperty("status_label", autoValidated ? "Staffed" : "Waiting for validation");
        job.addProperty("status_color", "#00A19A");
        job.addProperty("disabled", false);
        job.add("operations", new JsonArray());
        return job;
    }

    private static JsonObject offer(Backend b, String id) {
        for (JsonElement e : b.array("jobOffers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject userJob(Backend b, String key, String id) {
        for (JsonElement e : b.array("userJobs")) {
            JsonObject job = e.getAsJsonObject();
            if (job.has(key) && job.get(key).getAsString().equals(id)) return job;
        }
        return null;
    }

    /** "9:5" or "09:05:00" as "09:05:00". */
    private static String time(String hour) {
        String[] parts = hour.split(":");
        return String.format("%02d:%02d:00", Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    private static Backend.Reply notFound() {
        return Backend.error(404, "not_found", "Not found");
    }
}
