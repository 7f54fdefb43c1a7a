/*
 * The places API of the servers' replacement (stand-in; see StubServer): text search, categories at a position,
 * browse by category within a radius, the next-page links these give, place details and category icons. It
 * answers from the places and categories of stubs/server/data, filtered by text, category and distance, nearest
 * first, a page at a time, in the shapes that the app's classes in model/api/here/response and model/data/place
 * parse.
 */
package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.imageio.ImageIO;

import static stubserver.StubServer.encode;
import static stubserver.StubServer.json;
import static stubserver.StubServer.map;

/**
 * Knows only the places and categories in the local data files, while the real places service
 * answers from data of its own, so ids, categories, details and search results exist here only as
 * far as those files hold them.
 */
final class Places {

    static final String PATH = "/places/v1/";

    record Category(String id, String title, String within) {
    }

    record Place(String id, Category category, double lat, double lon, String name, String street, String house,
                 String postalCode, String phone, String website, String email) {
    }

    /** A place found for a request, with its distance from the request's position. */
    private record Found(Place place, int distance) {
    }

    private final Map<String, Category> categories = new LinkedHashMap<>();
    private final List<Place> places = new ArrayList<>();
    private final Properties settings;
    private final int pageSize;

    Places(Properties settings) throws IOException {
        this.settings = settings;
        pageSize = Integer.parseInt(settings.getProperty("places.pageSize"));
        for (String[] f : rows("categories.txt")) {
            categories.put(f[0], new Category(f[0], f[1], f.length > 2 ? f[2] : ""));
        }
        for (String[] f : rows("places.txt")) {
            places.add(new Place(f[0], categories.get(f[1]), Double.parseDouble(f[2]), Double.parseDouble(f[3]), f[4],
                    f[5], f[6], f[7], f[8], f[9], f.length > 10 ? f[10] : ""));
        }
    }

    private static List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(StubServer.DATA.resolve(file))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\\|", -1));
            }
        }
        return rows;
    }

    /** Answers a path below /places/v1/ (already decoded). */
    StubServer.Reply answer(String path, Map<String, String> query, String base) {
        switch (path) {
            case "discover/search" -> {
                double[] at = position(query.get("in") != null ? query.get("in") : query.get("at"));
                String q = query.get("q");
                if (at == null || q == null || q.isBlank()) {
                    return error("q and in=<lat>,<lon>;r=<m> (or at=<lat>,<lon>) are required");
                }
                String[] words = normal(q).split("[^\\p{L}\\p{N}]+");
                return page("discover/search", query, base, at, place -> {
                    String text = normal(place.name() + " " + place.category().title() + " "
                            + parent(place.category()).title() + " " + place.street() + " " + place.house() + " "
                            + place.postalCode());
                    for (String word : words) {
                        if (!text.contains(word)) {
                            return false;
                        }
                    }
                    return true;
                });
            }
            case "browse" -> {
                double[] at = position(query.get("in") != null ? query.get("in") : query.get("at"));
                String cat = query.get("cat");
                if (at == null || cat == null || cat.isBlank()) {
                    return error("in=<lat>,<lon>;r=<m> (or at=<lat>,<lon>) and cat are required");
                }
                Set<String> wanted = Set.of(cat.split(","));
                return page("browse", query, base, at, place ->
                        wanted.contains(place.category().id()) || wanted.contains(place.category().within()));
            }
            case "categories/places" -> {
                double[] at = position(query.get("at") != null ? query.get("at") : query.get("in"));
                if (at == null) {
                    return error("at=<lat>,<lon> is required");
                }
                // the categories of the places near the position, with the categories they lie within
                double radius = Double.parseDouble(settings.getProperty("places.categoriesRadius"));
                Set<String> near = new TreeSet<>();
                for (Place place : places) {
                    if (StubServer.distance(at[0], at[1], place.lat(), place.lon()) <= radius) {
                        near.add(place.category().id());
                        near.add(parent(place.category()).id());
                    }
                }
                List<Object> items = new ArrayList<>();
                for (Category category : categories.values()) {
                    if (near.contains(category.id())) {
                        items.add(category(category, base));
                    }
                }
                return json(200, map("items", items));
            }
            default -> {
                if (path.startsWith("categories/places/") && categories.containsKey(path.substring(18))) {
                    return json(200, category(categories.get(path.substring(18)), base));
                }
                if (path.startsWith("places/")) {
                    // the id, before any ";context=..." (or "/...", as a shared link gives it)
                    String id = path.substring(7).split("[;/]")[0];
                    for (Place place : places) {
                        if (place.id().equals(id)) {
                            return json(200, detail(place, base));
                        }
                    }
                    return json(404, map("status", 404, "message", "No place with id " + id));
                }
                if (path.startsWith("icons/") && path.endsWith(".png")) {
                    return icon(path.substring(6, path.length() - 4));
                }
                return json(404, map("status", 404, "message", "Nothing at " + PATH + path));
            }
        }
    }

    /**
     * One page of the places that pass the filter within the radius, nearest first. A first request gets the page
     * wrapped in "results"; a request by a next or previous link (it has an offset) gets the bare page, as the
     * app's @Url calls parse it.
     */
    private StubServer.Reply page(String endpoint, Map<String, String> query, String base, double[] at,
                                  java.util.function.Predicate<Place> filter) {
        List<Found> found = new ArrayList<>();
        for (Place place : places) {
            int distance = (int) Math.round(StubServer.distance(at[0], at[1], place.lat(), place.lon()));
            if (distance <= at[2] && filter.test(place)) {
                found.add(new Found(place, distance));
            }
        }
        found.sort(Comparator.comparingInt(Found::distance));

        int size = query.containsKey("size") ? Integer.parseInt(query.get("size")) : pageSize;
        int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
        List<Object> items = new ArrayList<>();
        for (int i = offset; i < Math.min(offset + size, found.size()); i++) {
            items.add(link(found.get(i), at, base));
        }
        Map<String, Object> results = map(
                "next", offset + size < found.size() ? pageLink(endpoint, query, base, offset + size) : null,
                "previous", offset > 0 ? pageLink(endpoint, query, base, Math.max(0, offset - size)) : null,
                "items", items);
        return json(200, query.containsKey("offset") ? results : map("results", results));
    }

    private static String pageLink(String endpoint, Map<String, String> query, String base, int offset) {
        StringBuilder link = new StringBuilder(base + PATH + endpoint + "?");
        for (String key : new String[]{"q", "in", "at", "cat", "size"}) {
            if (query.containsKey(key)) {
                link.append(key).append('=').append(encode(query.get(key))).append('&');
            }
        }
        return link.append("offset=").append(offset).toString();
    }

    /** A place in a list (PlaceLink). */
    private Map<String, Object> link(Found found, double[] at, String base) {
        Place place = found.place();
        // the context, as the places API gives it in its links: here, where the request looked from
        String context = Base64.getUrlEncoder().withoutPadding().encodeToString(
                String.format(Locale.ROOT, "at=%.5f,%.5f", at[0], at[1]).getBytes(StandardCharsets.UTF_8));
        return map("position", new double[]{place.lat(), place.lon()},
                "distance", found.distance(),
                "title", place.name(),
                "category", category(place.category(), base),
                "icon", icon(place.category(), base),
                "vicinity", place.street() + " " + place.house() + "<br/>" + place.postalCode() + " "
                        + settings.getProperty("town.city"),
                "type", "urn:nlp-types:place",
                "href", base + PATH + "places/" + place.id() + ";context=" + context,
                "id", place.id(),
                "name", place.name(),
                "location", place.street() + " " + place.house() + ", " + place.postalCode() + " "
                        + settings.getProperty("town.city"));
    }

    /** A place's details (Place). */
    private Map<String, Object> detail(Place place, String base) {
        String city = settings.getProperty("town.city");
        String country = settings.getProperty("town.country");
        Map<String, Object> address = map(
                "text", place.street() + " " + place.house() + "<br/>" + place.postalCode() + " " + city + "<br/>"
                        + country,
                "house", place.house(),
                "street", place.street(),
                "postalCode", place.postalCode(),
                "district", settings.getProperty("district." + place.postalCode(), ""),
                "city", city,
                "county", settings.getProperty("town.county"),
                "state", settings.getProperty("town.state"),
                "country", country,
                "countryCode", settings.getProperty("town.countryCode"));
        double[] position = {place.lat(), place.lon()};
        return map("name", place.name(),
                "placeId", place.id(),
                "view", base + PATH + "places/" + place.id(),
                "location", map("position", position, "address", address,
                        "access", List.of(map("position", position, "accessType", "road"))),
                "contacts", map("phone", contact(place.phone(), "Phone"),
                        "fax", contact("", "Fax"),
                        "email", contact(place.email(), "Email"),
                        "website", contact(place.website(), "Website")),
                "categories", List.of(category(place.category(), base)),
                "icon", icon(place.category(), base));
    }

    private static List<Object> contact(String value, String label) {
        return value.isEmpty() ? List.of() : List.of(map("value", value, "label", label));
    }

    /** A category (Category); within lists the category it lies within. */
    private Map<String, Object> category(Category category, String base) {
        return map("id", category.id(),
                "title", category.title(),
                "href", base + PATH + "categories/places/" + category.id(),
                "type", "urn:nlp-types:category",
                "system", "places",
                "icon", icon(category, base),
                "within", category.within().isEmpty() ? List.of() : List.of(category.within()));
    }

    private Category parent(Category category) {
        return category.within().isEmpty() ? category : categories.get(category.within());
    }

    private String icon(Category category, String base) {
        return base + PATH + "icons/" + parent(category).id() + ".png";
    }

    /** A category's icon: a disc in a colour of its own. */
    private StubServer.Reply icon(String id) {
        if (!categories.containsKey(id)) {
            return json(404, map("status", 404, "message", "No category " + id));
        }
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // The real service serves drawn category pictures; here every icon is a plain 32 by 32
        // disc whose hue comes from the low 8 bits of the id's hash, so two categories can share a
        // colour.
        g.setColor(Color.getHSBColor((id.hashCode() & 0xff) / 256f, 0.6f, 0.8f));
        g.fillOval(2, 2, 28, 28);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new StubServer.Reply(200, "image/png", png.toByteArray(), null);
    }

    /** "lat,lon" with an optional ";r=metres": {lat, lon, radius}, or null when it can't be read. */
    private static double[] position(String in) {
        String[] parts = in == null ? new String[]{""} : in.split(";");
        String[] latLon = parts[0].split(",");
        try {
            double radius = Double.MAX_VALUE;
            for (int i = 1; i < parts.length; i++) {
                if (parts[i].startsWith("r=")) {
                    radius = Double.parseDouble(parts[i].substring(2));
                }
            }
            return new double[]{Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1]), radius};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String normal(String text) {
        return Normalizer.normalize(text.toLowerCase(Locale.ROOT).replace("ß", "ss"), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "");
    }

    private static StubServer.Reply error(String message) {
        return json(400, map("status", 400, "message", message));
    }
}
