// Stand-in backend: the address search that the Places SDK stand-in asks (predictions for typed
// text, then a place's details), served from the seed's "places" array: each place is
// {id, name, address, lat, lng, address_components:[{name, short_name, types}]}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class PlacesRoutes {

    static void register(Backend b) {
        b.route("GET", "/places/autocomplete", call -> {
            String input = call.query.getOrDefault("input", "").trim().toLowerCase(Locale.ROOT);
            JsonArray predictions = new JsonArray();
            if (input.isEmpty()) return Backend.ok(predictions);
            for (JsonElement e : b.array("places")) {
                JsonObject place = e.getAsJsonObject();
                String name = place.get("name").getAsString();
                String address = place.get("address").getAsString();
                if (!address.toLowerCase(Locale.ROOT).contains(input)
                        && !name.toLowerCase(Locale.ROOT).contains(input)) continue;
                JsonObject p = new JsonObject();
                p.addProperty("place_id", place.get("id").getAsString());
                p.addProperty("primary_text", name);
                p.addProperty("secondary_text", address.startsWith(name)
                        ? address.substring(name.length()).replaceFirst("^[,\\s]+", "") : address);
                p.addProperty("full_text", address);
                predictions.add(p);
            }
            return Backend.ok(predictions);
        });
        b.route("GET", "/places/{id}", call -> {
            for (JsonElement e : b.array("places")) {
                JsonObject place = e.getAsJsonObject();
                if (place.get("id").getAsString().equals(call.param(0))) return Backend.ok(place);
            }
            return Backend.error(404, "not_found", "No place " + call.param(0));
        });
    }
}
