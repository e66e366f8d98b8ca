// Stand-in backend: the one-time-code login (a code is issued for a known e-mail, then exchanged
// once for a token). Issued codes are kept in the state's "outbox", as the SMS or e-mail sent.
// An account seeded with "kind": "customer" belongs to the customer app: it gets no code here.
// An account without the channel's address (say, no phone for the SMS) can't be sent one: it is refused.
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

final class LoginRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        b.route("DELETE", "/api/me/student/app/password_short", call -> sendCode(b, call, "phone"));
        b.route("DELETE", "/api/me/student/app/password_short_email", call -> sendCode(b, call, "email"));
        b.route("POST", "/api/oauth/v2/code", call -> {
            Map<String, String> form = call.form();
            String email = form.getOrDefault("username", "");
            JsonObject codes = b.object("codes");
            String code = codes.has(email) ? codes.get(email).getAsString() : null;
            if (code == null || !code.equals(form.get("code"))) {
                return Backend.error(400, "invalid_grant", "Invalid code");
            }
            codes.remove(email);
            String token = UUID.randomUUID().toString();
            b.object("tokens").addProperty(token, b.accountByEmail(email).get("email").getAsString());
            JsonObject reply = new JsonObject();
            reply.addProperty("access_token", token);
            reply.addProperty("expires_in", 3600);
            reply.addProperty("refresh_token", UUID.randomUUID().toString());
            reply.addProperty("scope", "student");
            reply.addProperty("token_type", "bearer");
            return Backend.ok(reply);
        });
    }

    private static Backend.Reply sendCode(Backend b, Backend.Call call, String channel) {
        String email = call.query.getOrDefault("email", "");
        JsonObject account = b.accountByEmail(email);
        if (account == null) {
            JsonObject reply = new JsonObject();
            reply.addProperty("success", false);
            reply.addProperty("error", "student_not_found");
            reply.addProperty("error_description", "No student with this e-mail");
            return Backend.json(404, reply);
        }
        if (account.has("kind") && account.get("kind").getAsString().equals("customer")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("success", false);
            reply.addProperty("error", "wrong_application");
            reply.addProperty("error_description", "This account belongs to the customer app");
            return Backend.json(403, reply);
        }
        if (!account.has(channel)) {
            JsonObject reply = new JsonObject();
            reply.addProperty("success", false);
            reply.addProperty("error", "student_without_" + channel);
            reply.addProperty("error_description", "This account has no " + channel + " to send the code to");
            return Backend.json(400, reply);
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000)); // six digits: the app's SmsCodeView has six boxes
        b.object("codes").addProperty(email, code);
        JsonObject sent = new JsonObject();
        sent.addProperty("to", account.get(channel).getAsString());
        sent.addProperty("code", code);
        b.array("outbox").add(sent);
        String phone = account.get("phone").getAsString();
        JsonObject reply = new JsonObject();
        reply.addProperty("phone", "******" + phone.substring(Math.max(0, phone.length() - 2)));
        reply.addProperty("success", true);
        return Backend.ok(reply);
    }
}
