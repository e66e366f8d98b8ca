// Stand-in backend: Google's Distance Matrix service, which the Maps services client of DistanceApi
// asks at io.ralsavio.job.mapsUrl (travel times to a mission). Each origin or destination is a
// "lat,lng" pair or a place the state knows: a seeded "places" entry (PlacesRoutes) by its address
// or name, or a mission's pin by its label. The distance is the great-circle one between the two;
// the duration that distance at a speed per travel mode. A place not found gets NOT_FOUND, as
// Google answers it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

final class MapsRoutes {

    private static final double EARTH_RADIUS_METERS = 6371000;
    private static final Map<String, Double> SPEED_KM_PER_HOUR =
            Map.of("walking", 5.0, "bicycling", 15.0, "transit", 20.0, "driving", 25.0);

    private MapsRoutes() {
    }

    static void register(Backend b) {
        b.route("GET", "/maps/api/distancematrix/json", call -> {
            String[] origins = call.query.getOrDefault("origins", "").split("\\|");
            String[] destinations = call.query.getOrDefault("destinations", "").split("\\|");
            double speed = SPEED_KM_PER_HOUR.getOrDefault(call.query.getOrDefault("mode", "driving"), 25.0) / 3.6;
            boolean inTraffic = "driving".equals(call.query.getOrDefault("mode", "driving"))
                    && call.query.containsKey("departure_time");
            JsonArray rows = new JsonArray();
            for (String origin : origins) {
                JsonArray elements = new JsonArray();
                for (String destination : destinations) {
                    double[] from = place(b, origin);
                    double[] to = place(b, destination);
                    JsonObject element = new JsonObject();
                    if (from == null || to == null) {
                        element.addProperty("status", "NOT_FOUND");
                    } else {
                        long meters = Math.round(greatCircle(from, to));
                        long seconds = Math.round(meters / speed);
                        element.addProperty("status", "OK");
                        element.add("distance", value(meters, String.format(Locale.ROOT, "%.1f km", meters / 1000.0)));
                        element.add("duration", value(seconds, duration(seconds)));
                        if (inTraffic) element.add("duration_in_traffic", value(seconds, duration(seconds)));
                    }
                    elements.add(element);
                }
                JsonObject row = new JsonObject();
                row.add("elements", elements);
                rows.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "OK");
            reply.add("origin_addresses", Backend.GSON.toJsonTree(origins));
            reply.add("destination_addresses", Backend.GSON.toJsonTree(destinations));
            reply.add("rows", rows);
            return Backend.ok(reply);
        });
    }

    /** The latitude and longitude of a "lat,lng" pair or of a place of the state, or null. */
    private static double[] place(Backend b, String text) {
        String[] pair = text.split(",");
        if (pair.length == 2 && pair[0].trim().matches("-?\\d+(\\.\\d+)?") && pair[1].trim().matches("-?\\d+(\\.\\d+)?")) {
            return new double[]{Double.parseDouble(pair[0].trim()), Double.parseDouble(pair[1].trim())};
        }
        String wanted = normalize(text);
        if (wanted.isEmpty()) return null;
        for (JsonElement e : b.array("places")) {
            JsonObject place = e.getAsJsonObject();
            if (wanted.equals(normalize(place.get("address").getAsString())) || wanted.equals(normalize(place.get("name").getAsString()))) {
                return new double[]{place.get("lat").getAsDouble(), place.get("lng").getAsDouble()};
            }
        }
        for (JsonElement e : b.array("userJobs")) {
            JsonObject job = e.getAsJsonObject();
            if (!job.has("pin") || !job.get("pin").isJsonObject()) continue;
            JsonObject pin = job.getAsJsonObject("pin");
            if (pin.has("label") && !pin.get("label").isJsonNull() && wanted.equals(normalize(pin.get("label").getAsString()))) {
                return new double[]{pin.get("latitude").getAsDouble(), pin.get("longitude").getAsDouble()};
            }
        }
        return null;
    }

    /** Lower case, commas dropped, spaces collapsed: "12 Rue X, 75011 Paris" as "12 rue x 75011 paris". */
    private static String normalize(String text) {
        return text.replace(",", " ").trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT);
    }

    /** Haversine distance in metres. */
    private static double greatCircle(double[] from, double[] to) {
        double dLat = Math.toRadians(to[0] - from[0]);
        double dLng = Math.toRadians(to[1] - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(from[0])) * Math.cos(Math.toRadians(to[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.sqrt(a));
    }

    private static JsonObject value(long value, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("text", text);
        return o;
    }

    /** As Google writes a duration: "1 min", "25 mins", "1 hour 5 mins". */
    private static String duration(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        String mins = minutes % 60 + (minutes % 60 == 1 ? " min" : " mins");
        if (minutes < 60) return mins;
        long hours = minutes / 60;
        return hours + (hours == 1 ? " hour" : " hours") + (minutes % 60 == 0 ? "" : " " + mins);
    }
}
