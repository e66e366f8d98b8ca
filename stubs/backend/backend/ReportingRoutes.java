// Stand-in backend: what the student reports on a mission (user jobs of JobRoutes' "userJobs"):
// extra and contested hours, the customer's hours approved, the week's hours confirmed, the bill,
// additional infos seen or filled, expense reports and the mission's rating.
//
// State, on each mission of "userJobs":
//   "billing_infos":       the fields the student sent (report_modify_hour, report_hour_contestation,
//                          report_hour_contestation_validation) over those the seed gave;
//   "additional_job_infos": items marked completed once seen, filled or answered (refund, hours, feedback);
//   "refunds":             the expense report items sent;
//   "student_feedback":    the rating sent (POST creates it with a new id, PUT changes it);
//   "done_operations", "operations", "status": as JobRoutes' operations (bill, report_hour_confirm).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.OffsetDateTime;

final class ReportingRoutes {

    private ReportingRoutes() {
    }

    static void register(Backend b) {
        // Extra hours or an hours adjustment explained: the hours item is done.
        b.route("PATCH", "/api/v3/user_jobs/{id}/report_modify_hour", call -> withJob(b, call, job -> {
            mergeBillingInfos(job, call.json().getAsJsonObject());
            completeItems(job, "extra_hours", "hours_adjustment");
            return Backend.ok(job);
        }));
        // The hours contested: the mission is in disagreement until the team answers.
        b.route("PATCH", "/api/v3/user_jobs/{id}/report_hour_contestation", call -> withJob(b, call, job -> {
            mergeBillingInfos(job, call.json().getAsJsonObject());
            job.addProperty("status", "user_job_disagreement");
            return Backend.ok(job);
        }));
        // The customer's hours approved or not: waits for payment, or disagreement.
        b.route("PATCH", "/api/v3/user_jobs/{id}/report_hour_contestation_validation", call -> withJob(b, call, job -> {
            if (!"user_job_pending_student_approval".equals(job.get("status").getAsString())) {
                return Backend.error(400, "bad_request", "No hours to approve");
            }
            JsonObject infos = call.json().getAsJsonObject();
            mergeBillingInfos(job, infos);
            boolean approved = infos.has("student_approval") && !infos.get("student_approval").isJsonNull()
                    && infos.get("student_approval").getAsBoolean();
            job.addProperty("status", approved ? "user_job_pending_payment" : "user_job_disagreement");
            return Backend.ok(job);
        }));
        // The week's declared days: each filled day with its hours, the amount at the mission's rate.
        b.route("GET", "/api/v3/user_jobs/{id}/report_hour_resume", call -> withJob(b, call, job -> {
            JsonArray declarations = new JsonArray();
            double hours = 0;
            for (JsonElement e : job.has("hour_picking") ? job.getAsJsonArray("hour_picking") : new JsonArray()) {
                JsonObject day = e.getAsJsonObject();
                if (!"filled".equals(day.get("status").getAsString())) continue;
                JsonObject declaration = new JsonObject();
                for (String key : new String[]{"date", "hour_begin", "hour_end", "break_time"}) declaration.add(key, day.get(key));
                float duration = duration(day);
                declaration.addProperty("duration", duration);
                declarations.add(declaration);
                hours += duration;
            }
            if (declarations.isEmpty()) return Backend.error(400, "bad_request", "No hours declared");
            JsonObject resume = new JsonObject();
            double rate = job.get("total_amount").getAsDouble() / job.get("total_hours").getAsDouble();
            resume.addProperty("final_amount", Math.round(hours * rate * 100) / 100.0);
            resume.add("first_day", declarations.get(0).getAsJsonObject().get("date"));
            resume.add("last_day", declarations.get(declarations.size() - 1).getAsJsonObject().get("date"));
            resume.add("declarations", declarations);
            return Backend.ok(resume);
        }));
        // The declared week confirmed for billing.
        b.route("PUT", "/api/v3/user_jobs/{id}/report_hour_confirm",
                call -> operate(b, call, "student_declaration_billing", null));
        // The bill confirmed: the mission is finalized, waiting for payment.
        b.route("PUT", "/api/v3/user_jobs/{id}/bill", call -> operate(b, call, "bill", "user_job_pending_payment"));
        // An additional info seen or filled.
        b.route("PUT", "/api/v3/user_jobs/{id}/additional_job_infos", call -> withJob(b, call, job -> {
            JsonObject status = call.json().getAsJsonObject();
            JsonObject item = item(job, "id", status.get("additional_job_info_id").getAsString());
            if (item == null) return notFound();
            item.addProperty("completed", true);
            item.add("info_status", status.get("info_status"));
            return Backend.ok(job);
        }));
        // An expense report: its items are kept, the refund item done with the amount asked.
        b.route("PUT", "/api/v3/user_jobs/{id}/refunds", call -> withJob(b, call, job -> {
            JsonArray items = call.json().getAsJsonObject().getAsJsonArray("items");
            JsonArray refunds = job.has("refunds") ? job.getAsJsonArray("refunds") : new JsonArray();
            double amount = 0;
            for (JsonElement e : items) {
                refunds.add(e);
                amount += e.getAsJsonObject().get("amount").getAsDouble();
            }
            job.add("refunds", refunds);
            JsonObject refund = item(job, "type", "refund");
            if (refund != null) {
                refund.addProperty("completed", true);
                refund.addProperty("associated_type_value", amount);
            }
            return Backend.ok(job);
        }));
        // The mission's rating: created, then changed by its id.
        b.route("POST", "/api/v3/student_feedback_user_jobs", call -> {
            if (b.me(call) == null) return UserRoutes.unauthorized();
            JsonObject sent = call.json().getAsJsonObject();
            JsonObject job = JobRoutes.userJob(b, "id", sent.get("user_job_id").getAsString());
            if (job == null) return notFound();
            int id = 1;
            for (JsonElement e : b.array("userJobs")) {
                JsonObject other = e.getAsJsonObject();
                if (other.has("student_feedback") && other.get("student_feedback").isJsonObject()) {
                    id = Math.max(id, other.getAsJsonObject("student_feedback").get("id").getAsInt() + 1);
                }
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("@id", "/api/v3/student_feedback_user_jobs/" + id);
            feedback.addProperty("@type", "StudentFeedbackUserJob");
            feedback.addProperty("id", id);
            rate(job, feedback, sent);
            return Backend.json(201, feedback);
        });
        b.route("PUT", "/api/v3/student_feedback_user_jobs/{feedbackId}", call -> {
            if (b.me(call) == null) return UserRoutes.unauthorized();
            for (JsonElement e : b.array("userJobs")) {
                JsonObject job = e.getAsJsonObject();
                JsonElement feedback = job.get("student_feedback");
                if (feedback != null && feedback.isJsonObject()
                        && feedback.getAsJsonObject().get("id").getAsString().equals(call.param(0))) {
                    rate(job, feedback.getAsJsonObject(), call.json().getAsJsonObject());
                    return Backend.ok(feedback);
                }
            }
            return notFound();
        });
    }

    private interface JobHandler {
        Backend.Reply handle(JsonObject job);
    }

    private static Backend.Reply withJob(Backend b, Backend.Call call, JobHandler handler) {
        if (b.me(call) == null) return UserRoutes.unauthorized();
        JsonObject job = JobRoutes.userJob(b, "id", call.param(0));
        return job == null ? notFound() : handler.handle(job);
    }

    /** As JobRoutes' operations: only an offered operation is done; the operations offered after it replace the current ones. */
    private static Backend.Reply operate(Backend b, Backend.Call call, String operation, String status) {
        return withJob(b, call, job -> {
            boolean offered = false;
            for (JsonElement e : job.has("operations") ? job.getAsJsonArray("operations") : new JsonArray()) {
                JsonObject offer = e.getAsJsonObject();
                if (operation.equals(offer.get("type").getAsString()) && offer.get("enabled").getAsBoolean()) offered = true;
            }
            if (!offered) return Backend.error(400, "bad_request", operation + " is not expected now");
            JsonObject done = job.has("done_operations") ? job.getAsJsonObject("done_operations") : new JsonObject();
            done.add(operation, call.json());
            job.add("done_operations", done);
            if (status != null) {
                job.addProperty("status", status);
                job.addProperty("finalized", true);
            }
            JsonObject next = job.has("next_operations") ? job.getAsJsonObject("next_operations") : new JsonObject();
            job.add("operations", next.has(operation) ? next.get(operation).deepCopy() : new JsonArray());
            return Backend.ok(job);
        });
    }

    /** A declared day's hours: its start to its end, less its break. */
    static float duration(JsonObject day) {
        int pause = day.has("break_time") && !day.get("break_time").isJsonNull() ? day.get("break_time").getAsInt() : 0;
        return (Duration.between(OffsetDateTime.parse(day.get("hour_begin").getAsString()),
                OffsetDateTime.parse(day.get("hour_end").getAsString())).toMinutes() - pause) / 60f;
    }

    /** The student's non-null billing fields over the mission's. */
    private static void mergeBillingInfos(JsonObject job, JsonObject sent) {
        JsonObject infos = job.has("billing_infos") && job.get("billing_infos").isJsonObject()
                ? job.getAsJsonObject("billing_infos") : new JsonObject();
        for (var entry : sent.entrySet()) {
            if (!entry.getValue().isJsonNull()) infos.add(entry.getKey(), entry.getValue());
        }
        job.add("billing_infos", infos);
    }

    private static void completeItems(JsonObject job, String... types) {
        for (String type : types) {
            JsonObject item = item(job, "type", type);
            if (item != null) item.addProperty("completed", true);
        }
    }

    private static void rate(JsonObject job, JsonObject feedback, JsonObject sent) {
        for (String key : new String[]{"score", "feeling", "feedback"}) {
            if (sent.has(key)) feedback.add(key, sent.get(key));
        }
        feedback.add("user_job_id", job.get("id"));
        job.add("student_feedback", feedback);
        completeItems(job, "feedback");
    }

    private static JsonObject item(JsonObject job, String key, String value) {
        JsonElement infos = job.get("additional_job_infos");
        if (infos == null || !infos.isJsonObject() || !infos.getAsJsonObject().has("items")) return null;
        for (JsonElement e : infos.getAsJsonObject().getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (item.has(key) && item.get(key).getAsString().equals(value)) return item;
        }
        return null;
    }

    private static Backend.Reply notFound() {
        return Backend.error(404, "not_found", "Not found");
    }
}
