// Stand-in backend: the signed-in student (users/me and its devices) and what the start path reads.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class UserRoutes {

    static void register(Backend b) {
        b.route("GET", "/api/v3/users/me", call -> me(b, call));
        b.route("PUT", "/api/v3/users/me/register_device", call -> {
            JsonObject account = b.account(call);
            if (account == null) return unauthorized();
            account.add("device", call.json());
            return Backend.ok(account.get("user"));
        });
        b.route("PUT", "/api/v3/users/me/unregister_device", call -> {
            JsonObject account = b.account(call);
            if (account == null) return unauthorized();
            account.remove("device");
            return Backend.ok(account.get("user"));
        });
        b.route("GET", "/api/v3/student_event_history/levels", call -> Backend.ok(b.array("levels")));
        b.route("GET", "/api/v3/user_interview_scheduleds",
                call -> Backend.ok(Backend.collection(b.array("interviews"))));
        b.route("GET", "/api/v3/students/{id}/onboarding/summary/validation",
                call -> Backend.ok(b.state.has("onboardingValidation") ? b.state.get("onboardingValidation")
                        : Backend.collection(new JsonArray())));
    }

    static Backend.Reply me(Backend b, Backend.Call call) {
        JsonObject me = b.me(call);
        return me == null ? unauthorized() : Backend.ok(me);
    }

    static Backend.Reply unauthorized() {
        return Backend.error(401, "unauthorized", "Not signed in");
    }
}
