/*
 * The routing API of the servers' replacement (stand-in; see StubServer), a plain one: from waypoint0..N
 * ("geo!<lat>,<lon>") and the mode (pedestrian or publicTransport) it gives one leg per pair of waypoints along the
 * straight line, with its length, a travel time from the mode's speed (server.properties), a shape and manoeuvres:
 * depart, a turn where the bearing changes at a waypoint, and an arrival at the end of each leg. A route it can't
 * give gets the error body that the app parses (RoutingServiceErrorType).
 */
package stubserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import static stubserver.StubServer.json;
import static stubserver.StubServer.map;

/**
 * Every leg is one straight segment, while the real routing service follows streets and, for
 * public transport, timetabled lines; so the shape, lengths, times and turns here say nothing of
 * real streets, and publicTransportLine is always empty.
 */
final class Routing {

    static final String PATH = "/routing/7.2/calculateroute.json";
    private static final String[] HEADINGS = {"north", "northeast", "east", "southeast", "south", "southwest",
            "west", "northwest"};

    private final double pedestrianSpeed;
    private final double publicTransportSpeed;
    private final double publicTransportMinLength;
    private final double maxLength;
    private final double shapeStep;

    Routing(Properties settings) {
        pedestrianSpeed = Double.parseDouble(settings.getProperty("routing.pedestrianSpeed"));
        publicTransportSpeed = Double.parseDouble(settings.getProperty("routing.publicTransportSpeed"));
        publicTransportMinLength = Double.parseDouble(settings.getProperty("routing.publicTransportMinLength"));
        maxLength = Double.parseDouble(settings.getProperty("routing.maxLength"));
        shapeStep = Double.parseDouble(settings.getProperty("routing.shapeStep"));
    }

    StubServer.Reply answer(Map<String, String> query) {
        List<double[]> points = new ArrayList<>();
        for (int i = 0; query.containsKey("waypoint" + i); i++) {
            double[] point = geo(query.get("waypoint" + i));
            if (point == null) {
                return error("InvalidInputData", "waypoint" + i + " is not geo!<lat>,<lon>");
            }
            points.add(point);
        }
        if (points.size() < 2) {
            return error("InvalidInputData", "A route needs waypoint0 and waypoint1 at least");
        }
        String mode = query.getOrDefault("mode", "");
        boolean transit = mode.contains("publicTransport");
        if (!transit && !mode.contains("pedestrian")) {
            return error("InvalidInputData", "The mode must be pedestrian or publicTransport");
        }
        boolean imperial = "imperial".equals(query.get("metricSystem"));
        double speed = transit ? publicTransportSpeed : pedestrianSpeed;
        String type = transit ? "PublicTransportManeuverType" : "PrivateTransportManeuverType";

        int legs = points.size() - 1;
        double[] lengths = new double[legs];
        double total = 0;
        for (int i = 0; i < legs; i++) {
            lengths[i] = StubServer.distance(points.get(i)[0], points.get(i)[1], points.get(i + 1)[0], points.get(i + 1)[1]);
            total += lengths[i];
        }
        if (transit && total < publicTransportMinLength) {
            return error("NoRouteFound", String.format(Locale.ROOT,
                    "No public transport route for %.0f m; walk instead", total));
        }
        if (total > maxLength) {
            return error("NoRouteFound", String.format(Locale.ROOT, "No route over %.0f m", total));
        }

        // the shape: the waypoints and, between them, a point at least every shapeStep metres
        List<String> shape = new ArrayList<>();
        int[] shapeIndex = new int[points.size()];
        shape.add(latLon(points.get(0)));
        for (int i = 0; i < legs; i++) {
            int steps = Math.max(1, (int) Math.ceil(lengths[i] / shapeStep));
            for (int k = 1; k <= steps; k++) {
                double f = (double) k / steps;
                shape.add(latLon(new double[]{points.get(i)[0] + (points.get(i + 1)[0] - points.get(i)[0]) * f,
                        points.get(i)[1] + (points.get(i + 1)[1] - points.get(i)[1]) * f}));
            }
            shapeIndex[i + 1] = shape.size() - 1;
        }

        List<Object> waypoints = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            // mappedPosition is the waypoint itself and linkId is empty, while the real service
            // moves each waypoint onto the nearest road link.
            waypoints.add(map("linkId", "", "mappedPosition", position(points.get(i)),
                    "originalPosition", position(points.get(i)), "type", "stopOver", "sideOfStreet", "neither",
                    "shapeIndex", shapeIndex[i]));
        }

        List<Object> legList = new ArrayList<>();
        List<Map<String, Object>> maneuvers = new ArrayList<>();
        double previousBearing = 0;
        for (int i = 0; i < legs; i++) {
            double[] from = points.get(i);
            double[] to = points.get(i + 1);
            int length = (int) Math.round(lengths[i]);
            // Length over one fixed speed for the mode; the real service's times depend on the way
            // taken and, for public transport, on timetables.
            int time = (int) Math.round(lengths[i] / speed);
            double bearing = bearing(from, to);
            List<String> legShape = shape.subList(shapeIndex[i], shapeIndex[i + 1] + 1);

            String action;
            String direction;
            String instruction;
            // A turn can only fall at a waypoint, since each leg is straight; the real service
            // gives a manoeuvre at each turn along the way.
            double turn = (bearing - previousBearing + 540) % 360 - 180;
            String side = turn > 0 ? "right" : "left";
            if (i == 0) {
                action = "depart";
                direction = "forward";
                instruction = "Head <span class=\"heading\">" + heading(bearing) + "</span>.";
            } else if (Math.abs(turn) < 20) {
                action = "continue";
                direction = "forward";
                instruction = "Continue <span class=\"heading\">" + heading(bearing) + "</span>.";
            } else if (Math.abs(turn) < 45) {
                action = turn > 0 ? "slightRightTurn" : "slightLeftTurn";
                direction = turn > 0 ? "bearRight" : "bearLeft";
                instruction = "Turn <span class=\"direction\">slightly " + side + "</span>.";
            } else {
                action = turn > 0 ? "rightTurn" : "leftTurn";
                direction = Math.abs(turn) > 135 ? (turn > 0 ? "hardRight" : "hardLeft") : side;
                instruction = "Turn <span class=\"direction\">" + (Math.abs(turn) > 135 ? "sharply " : "") + side
                        + "</span>.";
            }
            instruction += " <span class=\"distance-description\">Go for <span class=\"length\">"
                    + readable(length, imperial) + "</span>.</span>";

            List<Object> legManeuvers = new ArrayList<>();
            legManeuvers.add(maneuver(maneuvers, from, instruction, time, length, direction, action, bearing,
                    legShape, type, shapeIndex[i], shapeIndex[i + 1]));
            legManeuvers.add(maneuver(maneuvers, to,
                    i == legs - 1 ? "Arrive at your destination." : "Arrive at waypoint " + (i + 1) + ".",
                    0, 0, "forward", "arrive", bearing, List.of(shape.get(shapeIndex[i + 1])), type,
                    shapeIndex[i + 1], shapeIndex[i + 1]));
            legList.add(map("start", legPoint(from, shapeIndex[i]), "end", legPoint(to, shapeIndex[i + 1]),
                    "length", length, "travelTime", time, "shape", legShape, "maneuver", legManeuvers));
            previousBearing = bearing;
        }
        for (int i = 0; i + 1 < maneuvers.size(); i++) {
            maneuvers.get(i).put("nextManeuver", maneuvers.get(i + 1).get("id"));
        }

        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (double[] point : points) {
            minLat = Math.min(minLat, point[0]);
            maxLat = Math.max(maxLat, point[0]);
            minLon = Math.min(minLon, point[1]);
            maxLon = Math.max(maxLon, point[1]);
        }
        Map<String, Object> route = map("waypoint", waypoints,
                "shape", shape,
                "boundingBox", map("topLeft", position(new double[]{maxLat, minLon}),
                        "bottomRight", position(new double[]{minLat, maxLon})),
                "leg", legList,
                "note", List.of(),
                "publicTransportLine", List.of());
        return json(200, map("response", map("metaInfo", metaInfo(), "route", List.of(route), "language", "en-us")));
    }

    private static Map<String, Object> maneuver(List<Map<String, Object>> maneuvers, double[] at, String instruction,
                                                int time, int length, String direction, String action,
                                                double bearing, List<String> shape, String type, int first, int last) {
        Map<String, Object> maneuver = map("id", "M" + (maneuvers.size() + 1),
                "position", position(at),
                "instruction", instruction,
                "travelTime", time,
                "length", length,
                "nextManeuver", null,
                "direction", direction,
                "action", action,
                "startAngle", (int) Math.round(bearing) % 360,
                "shape", shape,
                "_type", type,
                "firstPoint", first,
                "lastPoint", last);
        maneuvers.add(maneuver);
        return maneuver;
    }

    private static Map<String, Object> legPoint(double[] point, int shapeIndex) {
        return map("linkId", "", "mappedPosition", position(point), "originalPosition", position(point),
                "type", "stopOver", "spot", 0.0, "sideOfStreet", "neither", "mappedRoadName", "", "label", "",
                "shapeIndex", shapeIndex, "source", "user");
    }

    private static Map<String, Object> metaInfo() {
        return map("timestamp", Instant.now().toString(), "mapVersion", "stubserver", "moduleVersion", "stubserver",
                "interfaceVersion", "2.6", "availableMapVersion", List.of("stubserver"));
    }

    private static StubServer.Reply error(String subType, String details) {
        return json(400, map("_type", "ns2:RoutingServiceErrorType", "type", "ApplicationError",
                "subType", subType, "details", details, "metaInfo", metaInfo()));
    }

    /** "geo!lat,lon" (or "lat,lon"): {lat, lon}, or null when it can't be read. */
    private static double[] geo(String waypoint) {
        String[] latLon = waypoint.substring(waypoint.lastIndexOf('!') + 1).split(",");
        try {
            return new double[]{Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, Object> position(double[] point) {
        return map("latitude", point[0], "longitude", point[1]);
    }

    private static String latLon(double[] point) {
        return String.format(Locale.ROOT, "%.7f,%.7f", point[0], point[1]);
    }

    /** Initial bearing from one point to another, in degrees from north, 0 to 360. */
    private static double bearing(double[] from, double[] to) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(to[0]);
        double dLon = Math.toRadians(to[1] - from[1]);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    private static String heading(double bearing) {
        return HEADINGS[(int) Math.round(bearing / 45) % 8];
    }

    private static String readable(int metres, boolean imperial) {
        if (imperial) {
            double feet = metres * 3.28084;
            return feet < 1000 ? Math.round(feet) + " ft" : String.format(Locale.ROOT, "%.1f mi", metres / 1609.344);
        }
        return metres < 1000 ? metres + " m" : String.format(Locale.ROOT, "%.1f km", metres / 1000.0);
    }
}
