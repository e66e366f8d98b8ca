// Stand-in backend: the student's availability: pause until a date, back from a pause, available
// again, and quitting with one of the quit reasons the student was offered.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

final class InactivityRoutes {

    static void register(Backend b) {
        b.route("PUT", "/api/v3/users/me/pause", call -> {
            JsonObject account = b.account(call);
            if (account == null) return UserRoutes.unauthorized();
            JsonObject body = call.json().getAsJsonObject();
            LocalDate until;
            try {
                until = LocalDate.parse(body.has("until") ? body.get("until").getAsString() : "");
            } catch (DateTimeParseException e) {
                return Backend.error(400, "bad_request", "until must be a date (yyyy-MM-dd)");
            }
            if (!until.isAfter(LocalDate.now())) return Backend.error(400, "bad_request", "until must be in the future");
            account.addProperty("pause_until", until.toString());
            JsonObject user = account.getAsJsonObject("user");
            user.addProperty("available", false);
            return Backend.ok(user);
        });
        b.route("PUT", "/api/v3/users/me/back_from_pause", call -> {
            JsonObject account = b.account(call);
            if (account == null) return UserRoutes.unauthorized();
            account.remove("pause_until");
            JsonObject user = account.getAsJsonObject("user");
            user.addProperty("available", true);
            FlowSteps.remove(user, "back_from_pause");
            return Backend.ok(user);
        });
        b.route("PUT", "/api/v3/users/me/available", call -> {
            JsonObject account = b.account(call);
            if (account == null) return UserRoutes.unauthorized();
            account.remove("pause_until");
            JsonObject user = account.getAsJsonObject("user");
            user.addProperty("available", true);
            return Backend.ok(user);
        });
        b.route("PUT", "/api/v3/users/me/quit", call -> {
            JsonObject account = b.account(call);
            if (account == null) return UserRoutes.unauthorized();
            JsonObject body = call.json().getAsJsonObject();
            String reason = body.has("reason") ? body.get("reason").getAsString() : "";
            JsonObject user = account.getAsJsonObject("user");
            boolean offered = false;
            JsonObject settings = user.getAsJsonObject("settings");
            if (settings != null && settings.has("quit_reason_items")) {
                for (JsonElement r : settings.getAsJsonArray("quit_reason_items")) {
                    if (r.getAsJsonObject().get("reason").getAsString().equals(reason)) offered = true;
                }
            }
            if (!offered) return Backend.error(400, "bad_request", "Unknown quit reason");
            account.addProperty("quit_reason", reason);
            user.addProperty("available", false);
            return Backend.ok(user);
        });
    }
}
