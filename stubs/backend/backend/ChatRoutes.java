// Stand-in backend: the chat service that the Stream Chat stand-in asks (stubs/stream-chat/ENDPOINTS.md):
// the channels of a user, and messages posted into them. Channels come from the seed's "channels"
// array; a posted message gets a server id and date and is added to its channel.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

final class ChatRoutes {

    static void register(Backend b) {
        b.route("GET", "/chat/channels", call -> {
            String userId = call.query.getOrDefault("user_id", "");
            JsonArray channels = new JsonArray();
            for (JsonElement e : b.array("channels")) {
                if (member(e.getAsJsonObject(), userId) != null) channels.add(e);
            }
            return Backend.ok(channels);
        });
        b.route("POST", "/chat/channels/{type}/{id}/messages", call -> {
            JsonObject channel = channel(b, call.param(0), call.param(1));
            if (channel == null) return Backend.error(404, "not_found", "No channel " + call.param(0) + ":" + call.param(1));
            JsonObject body = call.json().getAsJsonObject();
            String userId = body.has("user_id") ? body.get("user_id").getAsString() : "";
            JsonObject user = member(channel, userId);
            if (user == null) return Backend.error(403, "forbidden", "Not a member of this channel");
            String text = body.has("text") ? body.get("text").getAsString() : "";
            if (text.trim().isEmpty()) return Backend.error(400, "bad_request", "Empty message");
            if (!channel.has("messages")) channel.add("messages", new JsonArray());
            JsonArray messages = channel.getAsJsonArray("messages");
            JsonObject message = new JsonObject();
            message.addProperty("id", "m" + (b.object("chat").has("next") ? b.object("chat").get("next").getAsInt() : 1));
            b.object("chat").addProperty("next", Integer.parseInt(message.get("id").getAsString().substring(1)) + 1);
            message.addProperty("text", text);
            message.add("user", user.deepCopy());
            message.addProperty("created_at", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
            message.add("parent_id", body.has("parent_id") ? body.get("parent_id") : null);
            message.add("deleted_at", null);
            message.add("attachments", new JsonArray());
            messages.add(message);
            return Backend.json(201, message);
        });
    }

    private static JsonObject channel(Backend b, String type, String id) {
        for (JsonElement e : b.array("channels")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("type").getAsString().equals(type) && c.get("id").getAsString().equals(id)) return c;
        }
        return null;
    }

    private static JsonObject member(JsonObject channel, String userId) {
        if (!channel.has("members")) return null;
        for (JsonElement m : channel.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("id").getAsString().equals(userId)) return m.getAsJsonObject();
        }
        return null;
    }
}
