// Stand-in backend: uploaded media (a photographed document): the multipart "file" part is kept
// (its name and size) and answered with the media's IRI, which the app sends on as the document.
package backend;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CameraRoutes {

    private static final Pattern FILE_PART = Pattern.compile(
            "Content-Disposition: form-data; name=\"file\"; filename=\"([^\"]*)\"\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n",
            Pattern.CASE_INSENSITIVE);

    static void register(Backend b) {
        b.route("POST", "/api/v3/media", call -> {
            if (b.account(call) == null) return UserRoutes.unauthorized();
            Matcher m = FILE_PART.matcher(call.body);
            if (!m.find()) return Backend.error(400, "bad_request", "A file part is required");
            int end = call.body.indexOf("\r\n--", m.end());
            int size = (end < 0 ? call.body.length() : end) - m.end();
            if (size <= 0) return Backend.error(400, "bad_request", "The file is empty");
            int id = b.array("media").size() + 1;
            JsonObject stored = new JsonObject();
            stored.addProperty("id", id);
            stored.addProperty("filename", m.group(1));
            stored.addProperty("size", size);
            b.array("media").add(stored);
            JsonObject reply = new JsonObject();
            reply.addProperty("@context", "/api/contexts/MediaObject");
            reply.addProperty("@id", "/api/v3/media/" + id);
            reply.addProperty("@type", "MediaObject");
            reply.addProperty("id", id);
            return Backend.json(201, reply);
        });
    }
}
