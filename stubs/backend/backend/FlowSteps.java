// Stand-in backend: the student's flow steps (what the app must show next), as users/me lists them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

final class FlowSteps {

    /** Removes the steps of the given type; true when one was there. */
    static boolean remove(JsonObject user, String type) {
        return removeIf(user, s -> type.equals(s.get("type").getAsString()));
    }

    static boolean removeIf(JsonObject user, Predicate<JsonObject> which) {
        if (!user.has("flow_steps") || !user.get("flow_steps").isJsonArray()) return false;
        JsonArray steps = user.getAsJsonArray("flow_steps");
        JsonArray kept = new JsonArray();
        for (JsonElement e : steps) {
            if (!which.test(e.getAsJsonObject())) kept.add(e);
        }
        user.add("flow_steps", kept);
        return kept.size() != steps.size();
    }
}
