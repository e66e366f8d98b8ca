// Stand-in backend: the profile tab and its modals: customer reviews, e-mail/phone change with a
// code, hard skills and their choices, profile picture, IBAN and auto-transfer, job preferences and
// liked customers, monthly invoices, wallet operations and bank transfer, and the student's
// addresses. Seed keys: "feedbacks", "skills" ({type: [items]}),
// "skills_choices" ({type: [choices]}), "skills_minimum" ({type: least number of items}), "schools",
// "experience_types", "like_customers", "invoices", "wallet_operations", "declined_skills"
// (properties); the rest lives in the account's users/me JSON.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ProfileRoutes {

    private static final Pattern IBAN = Pattern.compile("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}");
    private static final Pattern PICTURE_PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"picture\"; filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    interface UserHandler {
        Backend.Reply handle(Backend.Call call, JsonObject account, JsonObject user);
    }

    /** A route for the signed-in student only. */
    private static void me(Backend b, String method, String path, UserHandler h) {
        b.route(method, path, call -> {
            JsonObject account = b.account(call);
            if (account == null) return UserRoutes.unauthorized();
            return h.handle(call, account, account.getAsJsonObject("user"));
        });
    }

    static void register(Backend b) {
        // Customer reviews, newest first
        me(b, "GET", "/api/v3/feedback", (call, a, u) -> {
            if (!"customer_feedback_student".equals(call.query.get("type")))
                return Backend.error(400, "bad_request", "Unknown feedback type");
            java.util.List<JsonElement> list = new java.util.ArrayList<>();
            b.array("feedbacks").forEach(list::add);
            list.sort((x, y) -> y.getAsJsonObject().get("created").getAsString()
                    .compareTo(x.getAsJsonObject().get("created").getAsString()));
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            return Backend.ok(Backend.collection(out));
        });

        // A code is sent for the new e-mail or phone, then confirmed
        me(b, "POST", "/api/v3/users/me/get_code_for_update", (call, a, u) -> {
            JsonObject body = call.json().getAsJsonObject();
            String name = body.get("name").getAsString();
            String value = body.get("value").getAsString();
            for (JsonElement e : b.array("accounts")) {
                JsonObject other = e.getAsJsonObject().getAsJsonObject("user");
                if (other != u && other.has(name) && value.equalsIgnoreCase(other.get(name).getAsString()))
                    return Backend.error(409, "conflict", name + " already used");
            }
            JsonObject pending = new JsonObject();
            pending.addProperty("field", name);
            pending.addProperty("value", value);
            pending.addProperty("code", String.valueOf(100000 + b.array("outbox").size()));
            a.add("pending_update", pending);
            JsonObject sent = pending.deepCopy();
            sent.addProperty("email", a.get("email").getAsString());
            b.array("outbox").add(sent);
            return new Backend.Reply(200, null);
        });
        me(b, "PUT", "/api/v3/users/me/confirm_update", (call, a, u) -> {
            JsonObject body = call.json().getAsJsonObject();
            JsonObject pending = a.getAsJsonObject("pending_update");
            if (pending == null || !pending.get("field").getAsString().equals(body.get("field").getAsString())
                    || !pending.get("code").getAsString().equals(body.get("code").getAsString()))
                return Backend.error(400, "bad_request", "Wrong code");
            u.addProperty(pending.get("field").getAsString(), pending.get("value").getAsString());
            a.remove("pending_update");
            return Backend.ok(u);
        });

        // Hard skills
        me(b, "GET", "/api/v3/users/me/skills", (call, a, u) -> Backend.ok(skills(b)));
        me(b, "DELETE", "/api/v3/user_schools/{id}", (call, a, u) ->
                removeSkill(b, "school", call.param(0)) ? new Backend.Reply(204, null) : notFound(call));
        me(b, "DELETE", "/api/v3/user_properties/{id}", (call, a, u) -> {
            for (String type : b.object("skills").keySet())
                if (!type.equals("school") && removeSkill(b, type, call.param(0))) return new Backend.Reply(204, null);
            return notFound(call);
        });
        me(b, "DELETE", "/api/v3/student_experience_event_histories/student/{id}", (call, a, u) ->
                removeSkill(b, "experience", call.param(0)) ? Backend.ok(skills(b)) : notFound(call));
        // "I don't have this skill" for an offer's skill question
        me(b, "DELETE", "/api/v3/users/{id}/skill_decline", (call, a, u) -> {
            b.array("declined_skills").add(call.json().getAsJsonObject().get("property"));
            return new Backend.Reply(204, null);
        });
        me(b, "GET", "/api/v3/users/me/skills_choice/{type}", (call, a, u) ->
                Backend.ok(Backend.collection(choices(b, call.param(0)))));
        me(b, "PUT", "/api/v3/users/me/skills_update/{type}", (call, a, u) -> {
            String type = call.param(0);
            JsonArray items = new JsonArray();
            for (JsonElement e : call.json().getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                String object = in.get("object").getAsString();
                JsonObject choice = findChoice(choices(b, type), object);
                if (choice == null) return Backend.error(400, "bad_request", "Unknown " + type + " " + object);
                JsonObject level = in.has("value") && !in.get("value").isJsonNull() && choice.has("children")
                        ? findChoice(choice.getAsJsonArray("children"), in.get("value").getAsString()) : null;
                JsonObject item = item(type + "-" + object, choice.get("title").getAsString(),
                        level == null ? null : level.get("title").getAsString());
                // The app matches an offer's skill question on the property IRI it sent.
                item.addProperty("property_iri", object);
                if (in.has("media") && !in.get("media").isJsonNull()) item.add("certificate", in.get("media"));
                items.add(item);
            }
            b.object("skills").add(type, items);
            for (JsonElement c : choices(b, type)) {
                JsonObject choice = c.getAsJsonObject();
                choice.addProperty("possessed", findChoice(items, type + "-" + choice.get("value").getAsString(), "id") != null);
            }
            return Backend.ok(skills(b));
        });
        me(b, "GET", "/api/v3/schools", (call, a, u) -> {
            String name = call.query.getOrDefault("global_name", "").toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonElement e : b.array("schools"))
                if (e.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(name)) found.add(e);
            return Backend.ok(Backend.collection(found));
        });
        me(b, "POST", "/api/v3/user_schools", (call, a, u) -> {
            JsonObject body = call.json().getAsJsonObject();
            if (!body.has("school") || body.get("school").isJsonNull() || !body.has("start_year"))
                return Backend.error(400, "bad_request", "school and start_year are required");
            String school = body.get("school").getAsString();
            String title = school;
            for (JsonElement e : b.array("schools"))
                if (e.getAsJsonObject().get("@id").getAsString().equals(school)) title = e.getAsJsonObject().get("name").getAsString();
            skillsOf(b, "school").add(item("school-" + (skillsOf(b, "school").size() + 1), title,
                    body.get("start_year").getAsString() + " - " + (!body.has("end_year") || body.get("end_year").isJsonNull() ? "" : body.get("end_year").getAsString())));
            return Backend.json(201, skills(b));
        });
        me(b, "GET", "/api/v3/student_experience_event_histories/experience_type", (call, a, u) -> {
            JsonObject o = new JsonObject();
            o.add("job_type", b.array("experience_types"));
            return Backend.ok(o);
        });
        me(b, "POST", "/api/v3/student_experience_event_histories/student", (call, a, u) -> {
            JsonObject body = call.json().getAsJsonObject();
            String duration = body.get("duration").getAsString();
            JsonObject choice = findChoice(choices(b, "experience_duration"), duration);
            if (choice == null) return Backend.error(400, "bad_request", "Unknown duration " + duration);
            String customer = body.has("customer_name") && !body.get("customer_name").isJsonNull()
                    ? body.get("customer_name").getAsString() : body.get("job_type").getAsString();
            skillsOf(b, "experience").add(item("experience-" + (skillsOf(b, "experience").size() + 1),
                    customer, choice.get("title").getAsString()));
            return Backend.json(201, skills(b));
        });

        // Profile picture (multipart part "picture")
        me(b, "POST", "/api/v3/users/me/profile_picture", (call, a, u) -> {
            Matcher m = PICTURE_PART.matcher(call.body);
            if (!m.find()) return Backend.error(400, "bad_request", "A picture part is required");
            u.addProperty("pending_picture", "https://cdn.example.org/pictures/" + m.group(1));
            SignupRoutes.sent(b, u, "profile_picture");
            return Backend.ok(u);
        });

        // users/me patches (IBAN, auto-transfer, minimum amount)
        me(b, "PATCH", "/api/v3/users/me", (call, a, u) -> {
            JsonObject body = call.json().getAsJsonObject();
            if (body.has("administrative")) {
                JsonObject in = body.getAsJsonObject("administrative");
                JsonObject admin = u.has("administrative") && u.get("administrative").isJsonObject()
                        ? u.getAsJsonObject("administrative") : new JsonObject();
                if (in.has("iban") && !in.get("iban").isJsonNull()) {
                    String iban = in.get("iban").getAsString().replace(" ", "").toUpperCase(Locale.ROOT);
                    if (!IBAN.matcher(iban).matches()) return Backend.error(400, "bad_request", "Invalid IBAN format");
                    admin.addProperty("iban", iban);
                }
                if (in.has("automatic_bank_transfer") && !in.get("automatic_bank_transfer").isJsonNull())
                    admin.addProperty("automatic_bank_transfer", in.get("automatic_bank_transfer").getAsBoolean());
                if (!admin.has("automatic_bank_transfer")) admin.addProperty("automatic_bank_transfer", false);
                u.add("administrative", admin);
            }
            if (body.has("job_preferences")) u.add("job_preferences", body.get("job_preferences"));
            return Backend.ok(u);
        });
        me(b, "GET", "/api/v3/student_like_customers", (call, a, u) ->
                Backend.ok(Backend.collection(b.array("like_customers"))));
        me(b, "POST", "/api/v3/student_like_customers", (call, a, u) -> {
            String customer = call.json().getAsJsonObject().get("customer").getAsString();
            for (JsonElement e : b.array("like_customers")) {
                JsonObject like = e.getAsJsonObject();
                JsonObject c = like.getAsJsonObject("customer");
                if (c.get("id").getAsString().equals(customer) || c.get("@id").getAsString().equals(customer)) {
                    like.addProperty("type", "liked");
                    return Backend.json(201, like);
                }
            }
            return Backend.error(404, "not_found", "No customer " + customer);
        });
        me(b, "DELETE", "/api/v3/student_like_customers/{id}", (call, a, u) -> {
            for (JsonElement e : b.array("like_customers")) {
                JsonObject like = e.getAsJsonObject();
                if (like.get("id").getAsString().equals(call.param(0))) {
                    like.addProperty("type", "unliked");
                    return new Backend.Reply(204, null);
                }
            }
            return notFound(call);
        });

        // Monthly invoices, sent by e-mail on request
        me(b, "GET", "/api/v3/student_monthly_invoices", (call, a, u) ->
                Backend.ok(Backend.collection(b.array("invoices"))));
        me(b, "PUT", "/api/v3/student_monthly_invoices/{id}/send", (call, a, u) -> {
            for (JsonElement e : b.array("invoices")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(call.param(0))) {
                    JsonObject sent = new JsonObject();
                    sent.addProperty("email", a.get("email").getAsString());
                    sent.addProperty("invoice", call.param(0));
                    b.array("outbox").add(sent);
                    return new Backend.Reply(204, null);
                }
            }
            return notFound(call);
        });

        // Wallet operations, pages of "limit", and the bank transfer of the balance
        me(b, "GET", "/api/v3/wallet_operations", (call, a, u) -> {
            int limit = Integer.parseInt(call.query.getOrDefault("limit", "30"));
            int page = Integer.parseInt(call.query.getOrDefault("page", "1"));
            JsonArray all = b.array("wallet_operations");
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) out.add(all.get(i));
            JsonObject o = Backend.collection(out);
            o.addProperty("hydra:totalItems", all.size());
            // The page links, "page=" last: the app reads the page number after it
            int last = Math.max(1, (all.size() + limit - 1) / limit);
            String at = "/api/v3/wallet_operations?limit=" + limit + "&page=";
            JsonObject view = new JsonObject();
            view.addProperty("@id", at + page);
            view.addProperty("@type", "hydra:PartialCollectionView");
            view.addProperty("hydra:first", at + 1);
            view.addProperty("hydra:last", at + last);
            if (page > 1) view.addProperty("hydra:previous", at + (page - 1));
            if (page < last) view.addProperty("hydra:next", at + (page + 1));
            o.add("hydra:view", view);
            return Backend.ok(o);
        });
        me(b, "PUT", "/api/v3/users/{id}/bank_transfer_requested", (call, a, u) -> {
            if (!call.param(0).equals(u.get("id").getAsString())) return Backend.error(403, "forbidden", "Not your account");
            JsonObject admin = u.getAsJsonObject("administrative");
            if (admin == null || !admin.has("iban") || admin.get("iban").isJsonNull())
                return Backend.error(400, "bad_request", "No IBAN");
            float balance = u.has("balance") && !u.get("balance").isJsonNull() ? u.get("balance").getAsFloat() : 0f;
            if (balance <= 0f) return Backend.error(400, "bad_request", "Nothing to transfer");
            JsonObject op = new JsonObject();
            op.addProperty("id", 9000 + b.array("wallet_operations").size());
            op.addProperty("title", "Virement");
            op.addProperty("description", "balance_history_transfer_label");
            op.addProperty("date", java.time.OffsetDateTime.now().withNano(0).toString());
            op.addProperty("amount", -balance);
            op.addProperty("amount_color", "#E0457B");
            b.array("wallet_operations").add(op);
            u.addProperty("balance", 0f);
            return Backend.ok(u);
        });

        // SIRET, contract and life insurance are served by SignupRoutes, as onboarding uses them too.

        // Addresses
        me(b, "POST", "/api/v3/addresses", (call, a, u) -> {
            JsonObject address = call.json().getAsJsonObject();
            if (!address.has("street") || address.get("street").isJsonNull() || !address.has("type") || address.get("type").isJsonNull())
                return Backend.error(400, "bad_request", "street and type are required");
            int id = 500 + addresses(u).size() + b.array("deleted_addresses").size();
            address.addProperty("id", id);
            address.addProperty("@id", "/api/v3/addresses/" + id);
            address.addProperty("@type", "Address");
            addresses(u).add(address);
            return Backend.json(201, address);
        });
        me(b, "DELETE", "/api/v3/addresses/{id}", (call, a, u) -> {
            JsonArray list = addresses(u);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAsJsonObject().get("id").getAsString().equals(call.param(0))) {
                    b.array("deleted_addresses").add(list.remove(i));
                    return new Backend.Reply(204, null);
                }
            }
            return notFound(call);
        });
        me(b, "PUT", "/api/v3/users/me/update_address_activities", (call, a, u) -> {
            boolean anyActive = false;
            for (JsonElement e : call.json().getAsJsonArray()) anyActive |= e.getAsJsonObject().get("active").getAsBoolean();
            if (!anyActive) return Backend.error(400, "bad_request", "At least one address must be active");
            for (JsonElement e : call.json().getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                for (JsonElement s : addresses(u)) {
                    JsonObject stored = s.getAsJsonObject();
                    if (stored.get("id").getAsInt() == in.get("id").getAsInt()) stored.add("active", in.get("active"));
                }
            }
            return Backend.ok(Backend.collection(addresses(u)));
        });
    }

    private static Backend.Reply notFound(Backend.Call call) {
        return Backend.error(404, "not_found", "No item " + call.param(0));
    }

    private static JsonArray addresses(JsonObject user) {
        if (!user.has("addresses") || !user.get("addresses").isJsonArray()) user.add("addresses", new JsonArray());
        return user.getAsJsonArray("addresses");
    }

    private static JsonArray skillsOf(Backend b, String type) {
        JsonObject skills = b.object("skills");
        if (!skills.has(type)) skills.add(type, new JsonArray());
        return skills.getAsJsonArray(type);
    }

    private static JsonArray choices(Backend b, String type) {
        JsonObject all = b.object("skills_choices");
        if (!all.has(type)) all.add(type, new JsonArray());
        return all.getAsJsonArray(type);
    }

    private static JsonObject findChoice(JsonArray list, String value) {
        return findChoice(list, value, "value");
    }

    /** Searches the choices and their children. */
    private static JsonObject findChoice(JsonArray list, String value, String key) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
            if (o.has("children") && o.get("children").isJsonArray()) {
                JsonObject child = findChoice(o.getAsJsonArray("children"), value, key);
                if (child != null) return child;
            }
        }
        return null;
    }

    private static boolean removeSkill(Backend b, String type, String id) {
        JsonArray items = skillsOf(b, type);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                items.remove(i);
                return true;
            }
        }
        return false;
    }

    private static JsonObject item(String id, String title, String subTitle) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("locked", false);
        o.addProperty("title", title);
        o.addProperty("sub_title", subTitle);
        o.addProperty("property_iri", "/api/v3/user_properties/" + id);
        return o;
    }

    /** users/me/skills: one NetworkSkill per type the app shows. */
    private static JsonObject skills(Backend b) {
        JsonArray out = new JsonArray();
        for (String type : new String[]{"school", "degree", "language", "software", "transport", "material", "experience"}) {
            JsonObject skill = new JsonObject();
            skill.addProperty("type", type);
            JsonObject minimum = b.object("skills_minimum");
            skill.addProperty("minimum_selected", minimum.has(type) ? minimum.get(type).getAsInt() : 0);
            skill.add("items", skillsOf(b, type));
            out.add(skill);
        }
        return Backend.collection(out);
    }
}
