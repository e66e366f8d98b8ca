// Stand-in backend: sign-up (phone check, the answers patched on the student, exclusion, recruitment
// pool and interview) and onboarding (documents, contract, insurance, summary of the steps).
// Seed data read here: "pool" {sub_status, interview_link, questions:{olympic_game:[...]}}, "hidden_sirets" [siret],
// "countries" [{code, label, zone_eu}], "paper_types" {"true"|"false": [{id, value, label, has_verso}]}
// and, on a student, "onboarding_summary" [{type, status, enabled}]. The booked interviews are kept in "interviews"
// (served by UserRoutes); the Calendly pages and API the app reaches are served here too.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

final class SignupRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The sign-up answers of NetworkSignupData that are kept on the student as sent. */
    private static final String[] SIGNUP_FIELDS = {"gender", "last_name", "first_name", "birthday_date", "origin",
            "sponsor_code", "independent", "country_code", "addresses", "newsletter_subscribed", "tracking_enabled"};
    /** NetworkAdministrativeData field -> the onboarding step it fills. */
    private static final Map<String, String> DOCUMENT_STEPS = Map.of(
            "siret", "siret",
            "pending_identity_picture", "identity_card",
            "pending_student_card_picture", "student_card");

    static void register(Backend b) {
        b.route("POST", "/api/v3/users/sign-up-send-code", call -> sendCode(b, call));
        b.route("PATCH", "/api/v3/students/{id}", call -> student(b, call, user -> {
            JsonObject sent = call.json().getAsJsonObject();
            for (String field : SIGNUP_FIELDS) {
                if (sent.has(field) && !sent.get(field).isJsonNull()) user.add(field, sent.get(field));
            }
        }));
        b.route("PUT", "/api/v3/students/{id}/sign_up_excluded", call -> student(b, call, user -> {
            String reason = call.json().getAsJsonObject().get("reason").getAsString();
            user.addProperty("status", "declined");
            user.addProperty("sub_status", "declined_" + reason);
        }));
        b.route("POST", "/api/v3/students/{id}/sign_up_outside_ue", call -> {
            JsonObject user = b.me(call);
            if (user == null) return UserRoutes.unauthorized();
            if (!user.get("id").getAsString().equals(call.param(0))) return forbidden();
            user.addProperty("notify_when_open", true);
            return Backend.ok(new JsonObject());
        });
        b.route("GET", "/api/v3/students/{id}/pool_data", call -> {
            JsonObject user = b.me(call);
            if (user == null) return UserRoutes.unauthorized();
            if (!b.state.has("pool")) return Backend.error(404, "not_found", "No pool for this student");
            // Reading the pool places the student in it: its status becomes the student's.
            user.add("sub_status", b.object("pool").get("sub_status"));
            return Backend.ok(b.object("pool"));
        });
        b.route("PUT", "/api/v3/students/{id}/add_availabilities_join",
                call -> student(b, call, user -> user.add("availabilities", call.json().getAsJsonObject().get("values"))));
        b.route("PUT", "/api/v3/students/{id}/signup/video/seen",
                call -> student(b, call, user -> user.addProperty("interview_videos_seen", true)));
        b.route("PUT", "/api/v3/students/{id}/refuse_current_interview", call -> student(b, call, user -> {
            user.addProperty("interview_refused", true);
            b.state.add("interviews", new JsonArray());
        }));
        // Calendly's confirmation page, reached once the student picked a slot: the interview is booked
        // (its room comes later). The "+" of the time's offset comes unencoded in the page's address.
        Backend.Handler confirmed = call -> {
            String uuid = UUID.randomUUID().toString();
            String calendly = System.getProperty("io.ralsavio.job.calendlyUrl");
            JsonObject interview = new JsonObject();
            interview.addProperty("id", uuid);
            interview.addProperty("date_interview", call.query.get("event_start_time").replace(' ', '+'));
            interview.addProperty("cancel_url", calendly + "cancellations/" + uuid);
            interview.addProperty("reschedule_url", calendly + "reschedulings/" + uuid);
            b.array("interviews").add(interview);
            return new Backend.Reply(200, null);
        };
        b.route("GET", "/calendly/invitees/confirmed", confirmed);
        // Calendly's confirmation of a rescheduling, reached from the interview's reschedule_url: the new
        // interview replaces the one rescheduled.
        b.route("GET", "/calendly/reschedulings/{id}/rescheduled", call -> {
            JsonArray interviews = b.array("interviews");
            for (int i = 0; i < interviews.size(); i++) {
                if (interviews.get(i).getAsJsonObject().get("reschedule_url").getAsString().endsWith("/" + call.param(0))) {
                    interviews.remove(i);
                    return confirmed.handle(call);
                }
            }
            return Backend.error(404, "not_found", "No interview " + call.param(0));
        });
        // Calendly's cancellation (the app's CalendlyApi path is absolute, so it is served from the root).
        b.route("PUT", "/api/booking/cancellations/{id}", call -> {
            JsonArray interviews = b.array("interviews");
            for (int i = 0; i < interviews.size(); i++) {
                if (interviews.get(i).getAsJsonObject().get("cancel_url").getAsString().endsWith("/" + call.param(0))) {
                    interviews.remove(i);
                    return Backend.ok(new JsonObject());
                }
            }
            return Backend.error(404, "not_found", "No interview " + call.param(0));
        });

        b.route("GET", "/api/v3/student_administratives/countries",
                call -> Backend.ok(Backend.collection(b.array("countries"))));
        b.route("GET", "/api/v3/student_administratives/paper_type", call -> {
            JsonObject reply = new JsonObject();
            JsonObject list = new JsonObject();
            JsonElement types = b.object("paper_types").get(call.query.getOrDefault("zone_eu", "true"));
            list.add("hydra:member", types == null ? new JsonArray() : types);
            reply.add("paper_type_list", list);
            return Backend.ok(reply);
        });
        // Also the profile's SIRET change: same record, same rule for the number.
        b.route("PATCH", "/api/v3/student_administratives/{id}/student", call -> {
            JsonObject user = b.me(call);
            if (user == null) return UserRoutes.unauthorized();
            JsonObject sent = call.json().getAsJsonObject();
            if (sent.has("siret") && !sent.get("siret").isJsonNull() && !sent.get("siret").getAsString().matches("[0-9]{14}")) {
                return Backend.error(400, "bad_request", "Invalid SIRET");
            }
            // A SIRET of the seed's "hidden_sirets" (not in the public register) needs its proof.
            if (sent.has("siret") && !sent.get("siret").isJsonNull() && b.array("hidden_sirets").contains(sent.get("siret"))
                    && (!sent.has("siret_proof_picture") || sent.get("siret_proof_picture").isJsonNull())) {
                return Backend.json(422, hiddenSiret());
            }
            JsonObject administrative = user.has("administrative") && user.get("administrative").isJsonObject()
                    ? user.getAsJsonObject("administrative") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : sent.entrySet()) {
                if (e.getValue().isJsonNull()) continue;
                administrative.add(e.getKey(), e.getValue());
                String step = DOCUMENT_STEPS.get(e.getKey());
                if (step != null) sent(b, user, step);
            }
            if (sent.has("siret") && !sent.get("siret").isJsonNull()) administrative.addProperty("is_siret_definitive", true);
            if (!administrative.has("automatic_bank_transfer")) administrative.addProperty("automatic_bank_transfer", false);
            user.add("administrative", administrative);
            return Backend.ok(user);
        });
        b.route("GET", "/api/v3/students/{id}/onboarding/summary/send", call -> {
            JsonObject user = b.me(call);
            if (user == null) return UserRoutes.unauthorized();
            return Backend.ok(Backend.collection(summary(user)));
        });
        // Also the profile's contract and insurance.
        b.route("PUT", "/api/v3/students/{id}/onboarding/accept_contract", call -> student(b, call, user -> {
            b.account(call).addProperty("contract_signed", true);
            FlowSteps.remove(user, "contract");
            fill(user, "contract");
        }));
        b.route("PUT", "/api/v3/students/{id}/onboarding/accept_insurance", call -> student(b, call, user -> {
            JsonObject sent = call.json().getAsJsonObject();
            boolean skip = sent.has("skip") && sent.get("skip").getAsBoolean();
            b.account(call).addProperty("life_insurance", skip ? "declined" : "subscribed");
            FlowSteps.remove(user, "contract_insurance");
            fill(user, "contract_insurance");
            fill(user, "insurance");
        }));
    }

    /** Issues the SMS code of a new student (or of a pending one asking again) and holds the sign-up. */
    private static Backend.Reply sendCode(Backend b, Backend.Call call) {
        JsonObject sent = call.json().getAsJsonObject();
        String email = sent.get("email").getAsString();
        String phone = sent.get("phone").getAsString().replace(" ", "");
        for (JsonElement e : b.array("accounts")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("phone").getAsString().equals(phone) && !other.get("email").getAsString().equalsIgnoreCase(email)) {
                return Backend.error(409, "phone_already_used", "This phone number is already used");
            }
        }
        JsonObject account = b.accountByEmail(email);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("email", email);
            account.add("user", newStudent(b, email));
            b.array("accounts").add(account);
        }
        account.addProperty("phone", phone);
        account.getAsJsonObject("user").addProperty("phone", phone);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        b.object("codes").addProperty(email, code);
        JsonObject sms = new JsonObject();
        sms.addProperty("to", phone);
        sms.addProperty("code", code);
        b.array("outbox").add(sms);
        JsonObject reply = new JsonObject();
        reply.addProperty("email", email);
        reply.addProperty("phone", phone);
        reply.addProperty("token", UUID.randomUUID().toString());
        return Backend.ok(reply);
    }

    private static JsonObject newStudent(Backend b, String email) {
        int id = 1000;
        for (JsonElement e : b.array("accounts")) id = Math.max(id, e.getAsJsonObject().getAsJsonObject("user").get("id").getAsInt() + 1);
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("email", email);
        user.add("addresses", new JsonArray());
        JsonObject settings = new JsonObject();
        settings.add("quit_reason_items", new JsonArray());
        settings.add("links", new JsonArray());
        settings.add("edition_links", new JsonArray());
        user.add("settings", settings);
        user.add("flow_steps", new JsonArray());
        JsonObject administrative = new JsonObject();
        administrative.addProperty("id", String.valueOf(id));
        administrative.addProperty("automatic_bank_transfer", false);
        user.add("administrative", administrative);
        user.addProperty("status", "pending");
        user.addProperty("sub_status", "signup_pending_info");
        return user;
    }

    interface Change {
        void apply(JsonObject user);
    }

    /** Applies the change to the signed-in student named by the path and answers the student. */
    private static Backend.Reply student(Backend b, Backend.Call call, Change change) {
        JsonObject user = b.me(call);
        if (user == null) return UserRoutes.unauthorized();
        if (!user.get("id").getAsString().equals(call.param(0))) return forbidden();
        change.apply(user);
        return Backend.ok(user);
    }

    private static JsonArray summary(JsonObject user) {
        if (!user.has("onboarding_summary")) user.add("onboarding_summary", new JsonArray());
        return user.getAsJsonArray("onboarding_summary");
    }

    /** A document of this type was sent: its onboarding step is filled and its validation item waits for review. */
    static void sent(Backend b, JsonObject user, String type) {
        fill(user, type);
        if (!b.state.has("onboardingValidation")) return;
        for (JsonElement e : b.object("onboardingValidation").getAsJsonArray("hydra:member")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("type").getAsString().equals(type)) item.addProperty("status", "pending");
        }
    }

    /** Marks the onboarding step of this type as filled. */
    private static void fill(JsonObject user, String type) {
        for (JsonElement e : summary(user)) {
            JsonObject step = e.getAsJsonObject();
            if (step.get("type").getAsString().equals(type)) step.addProperty("status", "filled");
        }
    }

    private static JsonObject hiddenSiret() {
        JsonObject violation = new JsonObject();
        violation.addProperty("propertyPath", "siret");
        violation.addProperty("message", "This SIRET is not public: a proof of registration is needed");
        violation.addProperty("code", "error_hidden_siret");
        JsonArray violations = new JsonArray();
        violations.add(violation);
        JsonObject reply = new JsonObject();
        reply.addProperty("@context", "/api/contexts/ConstraintViolationList");
        reply.addProperty("@type", "ConstraintViolationList");
        reply.add("violations", violations);
        return reply;
    }

    private static Backend.Reply forbidden() {
        return Backend.error(403, "forbidden", "Not this student");
    }
}
