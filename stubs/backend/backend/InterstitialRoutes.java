// Stand-in backend: interstitials the student has seen leave the flow steps, and the store-rating
// answer is recorded and clears the rate_app step.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class InterstitialRoutes {

    static void register(Backend b) {
        b.route("PUT", "/api/v3/users/me/interstitial_seen", call -> {
            JsonObject account = b.account(call);
            if (account == null) return UserRoutes.unauthorized();
            JsonObject body = call.json().getAsJsonObject();
            if (!body.has("interstitial_id")) return Backend.error(400, "bad_request", "interstitial_id is required");
            int id = body.get("interstitial_id").getAsInt();
            JsonObject user = account.getAsJsonObject("user");
            boolean found = FlowSteps.removeIf(user, s -> s.has("interstitial_content")
                    && s.get("interstitial_content").isJsonObject()
                    && s.getAsJsonObject("interstitial_content").has("id")
                    && s.getAsJsonObject("interstitial_content").get("id").getAsInt() == id);
            if (!found) return Backend.error(404, "not_found", "No interstitial " + id);
            b.array("interstitials_seen").add(id);
            return Backend.ok(user);
        });
        b.route("POST", "/api/v3/users/{id}/add_app_feedback", call -> {
            JsonObject account = b.account(call);
            if (account == null) return UserRoutes.unauthorized();
            JsonObject user = account.getAsJsonObject("user");
            if (!user.get("id").getAsString().equals(call.param(0))) return Backend.error(403, "forbidden", "Not this user");
            JsonObject body = call.json().getAsJsonObject();
            JsonObject feedback = new JsonObject();
            for (String k : new String[]{"rated_declined", "rated_google", "rated_playstore"}) {
                JsonElement v = body.get(k);
                if (v != null && !v.isJsonNull()) feedback.add(k, v);
            }
            if (feedback.size() == 0) return Backend.error(400, "bad_request", "No answer given");
            account.add("app_feedback", feedback);
            FlowSteps.remove(user, "rate_app");
            return Backend.ok(user);
        });
    }
}
