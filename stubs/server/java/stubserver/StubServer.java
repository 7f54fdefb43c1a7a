/*
 * The servers' replacement (a stand-in for the servers the app calls, which can't be reached here): one small
 * HTTP server on this machine that answers, on one port and by path alone, what DAO asks of the app's download
 * server, the places API (Places), the routing API (Routing), the OSM map API and the URL shortener. Every answer
 * is computed from the request and the small data files in stubs/server/data. Tests start it in-process with
 * start(port); main runs it standalone (README, "Servers' replacement").
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Answers, on one loopback port and by path alone, the requests the app makes of its download
 * server, the places and routing APIs, the OSM map API and the URL shortener. Each reply is built
 * from the request and the files in the data folder. The two databases are built from SQL once,
 * when the server starts, and short URLs are kept in memory for as long as the server runs.
 */
public final class StubServer {

    /** The data folder and the folder of the SQL that builds the bundled databases, relative to the project. */
    static final Path DATA = Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
    static final Path SQL = Paths.get(System.getProperty("stubserver.sql", "src/main/sql"));
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final String DOWNLOAD = "/download/ViaOptaNav/ws/prod/";
    private static final String SHORTEN = "/api/v1/shorten";
    private static final String SHORT = "/s/";

    /** An answer: status, content type, body and, for a redirect, its target. */
    record Reply(int status, String type, byte[] body, String location) {
    }

    private final HttpServer server;
    private final Places places;
    private final Routing routing;
    private final Document osm;
    private final int languageVersion;
    private final int taxiVersion;
    private final Map<String, byte[]> databases = new LinkedHashMap<>();
    private final Map<String, String> longUrls = new HashMap<>();
    private final Map<String, String> shortCodes = new HashMap<>();

    /** Starts on the port (0: any free one) with the database versions of server.properties. */
    public static StubServer start(int port) throws Exception {
        return start(port, -1, -1);
    }

    /** Starts on the port (0: any free one) serving the databases at the versions given (-1: server.properties). */
    public static StubServer start(int port, int languageVersion, int taxiVersion) throws Exception {
        return new StubServer(port, languageVersion, taxiVersion);
    }

    private StubServer(int port, int languageVersion, int taxiVersion) throws Exception {
        Properties settings = new Properties();
        try (Reader in = Files.newBufferedReader(DATA.resolve("server.properties"))) {
            settings.load(in);
        }
        this.languageVersion = languageVersion >= 0 ? languageVersion
                : Integer.parseInt(settings.getProperty("database.languageVersion"));
        this.taxiVersion = taxiVersion >= 0 ? taxiVersion : Integer.parseInt(settings.getProperty("database.taxiVersion"));
        databases.put("languageDb-" + this.languageVersion + ".sqlite3",
                database("languageDb.sql", "languageDb-update.sql", this.languageVersion));
        databases.put("taxi_services-" + this.taxiVersion + ".sqlite3",
                database("taxi_services.sql", "taxi_services-update.sql", this.taxiVersion));
        places = new Places(settings);
        routing = new Routing(settings);
        osm = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(DATA.resolve("town.osm").toFile());

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app's Injectors are pointed at, e.g. http://127.0.0.1:8088 */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        int port = 8088;
        int languageVersion = -1;
        int taxiVersion = -1;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port" -> port = Integer.parseInt(args[++i]);
                case "--lang-version" -> languageVersion = Integer.parseInt(args[++i]);
                case "--taxi-version" -> taxiVersion = Integer.parseInt(args[++i]);
                default -> throw new IllegalArgumentException(
                        "unknown option " + args[i] + " (options: --port N --lang-version N --taxi-version N)");
            }
        }
        StubServer server = start(port, languageVersion, taxiVersion);
        System.out.println("Servers' replacement at " + server.baseUrl() + ": language database version "
                + server.languageVersion + ", ride-sharing database version " + server.taxiVersion);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                try (InputStream body = exchange.getRequestBody()) {
                    query.putAll(query(new String(body.readAllBytes(), StandardCharsets.UTF_8)));
                }
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = host != null ? "http://" + host : baseUrl();

            if (path.equals(DOWNLOAD + "database.json") || path.equals(DOWNLOAD + "taxi_services.json")) {
                reply = json(200, versions(base));
            } else if (path.startsWith(DOWNLOAD) && databases.containsKey(path.substring(DOWNLOAD.length()))) {
                reply = new Reply(200, "application/octet-stream", databases.get(path.substring(DOWNLOAD.length())), null);
            } else if (path.startsWith(Places.PATH)) {
                reply = places.answer(decode(path.substring(Places.PATH.length())), query, base);
            } else if (path.equals(Routing.PATH)) {
                reply = routing.answer(query);
            } else if (path.equals("/api/0.6/map")) {
                reply = osmMap(query.get("bbox"));
            } else if (path.equals(SHORTEN)) {
                reply = shorten(query.get("url"), base);
            } else if (path.startsWith(SHORT) && longUrl(path.substring(SHORT.length())) != null) {
                reply = new Reply(302, "text/plain", new byte[0], longUrl(path.substring(SHORT.length())));
            } else {
                reply = text(404, "Nothing at " + path);
            }
        } catch (RuntimeException e) {
            reply = text(500, e.toString());
        }
        if (reply.location() != null) {
            exchange.getResponseHeaders().set("Location", reply.location());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        exchange.getResponseBody().write(reply.body());
        exchange.close();
    }

    /** The version file DAO reads (both names give both databases): a version and an absolute URL for each. */
    private Map<String, Object> versions(String base) {
        return map("ViaOptaNav", map(
                "languageDatabase", map("version", languageVersion,
                        "url", base + DOWNLOAD + "languageDb-" + languageVersion + ".sqlite3"),
                "taxiServiceDatabase", map("version", taxiVersion,
                        "url", base + DOWNLOAD + "taxi_services-" + taxiVersion + ".sqlite3")));
    }

    /**
     * Builds a database file from the SQL of the bundled asset, then runs the update SQL of the data folder on it,
     * each statement with every ? bound to the version.
     */
    private static byte[] database(String sqlFile, String updateFile, int version) throws Exception {
        Path file = Files.createTempFile("stubserver", ".sqlite3");
        Files.delete(file);
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + file);
             Statement statement = connection.createStatement()) {
            statement.executeUpdate(Files.readString(SQL.resolve(sqlFile)));
            for (String sql : Files.readString(DATA.resolve(updateFile)).replaceAll("(?m)^--.*$", "").split(";")) {
                if (sql.isBlank()) {
                    continue;
                }
                try (PreparedStatement update = connection.prepareStatement(sql)) {
                    for (int i = 1; i <= update.getParameterMetaData().getParameterCount(); i++) {
                        update.setInt(i, version);
                    }
                    update.executeUpdate();
                }
            }
        }
        byte[] content = Files.readAllBytes(file);
        Files.delete(file);
        return content;
    }

    /**
     * The OSM XML for a bounding box "minlon,minlat,maxlon,maxlat": the nodes inside it, the ways with a node
     * inside it, and the nodes outside it that those ways use.
     */
    private Reply osmMap(String bbox) {
        // Unlike the OSM API 0.6 map call, this stub returns no relations and accepts a box of any
        // size. The real call also returns the relations that use the chosen nodes and ways, and
        // it rejects a box larger than its area or node limit.
        String[] parts = bbox == null ? new String[0] : bbox.split(",");
        if (parts.length != 4) {
            return text(400, "bbox must be minlon,minlat,maxlon,maxlat");
        }
        double[] box = new double[4];
        for (int i = 0; i < 4; i++) {
            box[i] = Double.parseDouble(parts[i]);
        }
        if (box[0] > box[2] || box[1] > box[3]) {
            return text(400, "bbox: the minima must not exceed the maxima");
        }
        try {
            Document out = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            out.setXmlStandalone(true);
            Element root = out.createElement("osm");
            root.setAttribute("version", "0.6");
            root.setAttribute("generator", "stubserver");
            out.appendChild(root);
            Element bounds = out.createElement("bounds");
            bounds.setAttribute("minlat", parts[1]);
            bounds.setAttribute("minlon", parts[0]);
            bounds.setAttribute("maxlat", parts[3]);
            bounds.setAttribute("maxlon", parts[2]);
            root.appendChild(out.createTextNode("\n "));
            root.appendChild(bounds);

            NodeList nodes = osm.getElementsByTagName("node");
            Set<String> inside = new HashSet<>();
            for (int i = 0; i < nodes.getLength(); i++) {
                Element node = (Element) nodes.item(i);
                double lat = Double.parseDouble(node.getAttribute("lat"));
                double lon = Double.parseDouble(node.getAttribute("lon"));
                if (lon >= box[0] && lat >= box[1] && lon <= box[2] && lat <= box[3]) {
                    inside.add(node.getAttribute("id"));
                }
            }
            Set<String> used = new HashSet<>(inside);
            NodeList ways = osm.getElementsByTagName("way");
            Set<Element> waysKept = new LinkedHashSet<>();
            for (int i = 0; i < ways.getLength(); i++) {
                Element way = (Element) ways.item(i);
                NodeList refs = way.getElementsByTagName("nd");
                for (int j = 0; j < refs.getLength(); j++) {
                    if (inside.contains(((Element) refs.item(j)).getAttribute("ref"))) {
                        waysKept.add(way);
                    }
                }
                if (waysKept.contains(way)) {
                    for (int j = 0; j < refs.getLength(); j++) {
                        used.add(((Element) refs.item(j)).getAttribute("ref"));
                    }
                }
            }
            for (int i = 0; i < nodes.getLength(); i++) {
                if (used.contains(((Element) nodes.item(i)).getAttribute("id"))) {
                    root.appendChild(out.createTextNode("\n "));
                    root.appendChild(out.importNode(nodes.item(i), true));
                }
            }
            for (Element way : waysKept) {
                root.appendChild(out.createTextNode("\n "));
                root.appendChild(out.importNode(way, true));
            }
            root.appendChild(out.createTextNode("\n"));

            StringWriter xml = new StringWriter();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(out), new StreamResult(xml));
            return new Reply(200, "text/xml; charset=utf-8", xml.toString().getBytes(StandardCharsets.UTF_8), null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the long URL and answers with a short URL on this server that redirects to it. */
    private synchronized Reply shorten(String url, String base) {
        if (url == null || url.isEmpty()) {
            return json(400, map("error", "url is missing"));
        }
        String code = shortCodes.get(url);
        if (code == null) {
            code = Integer.toString(shortCodes.size() + 1, 36);
            shortCodes.put(url, code);
            longUrls.put(code, url);
        }
        return json(200, map("url", url, "result_url", base + SHORT + code));
    }

    private synchronized String longUrl(String code) {
        return longUrls.get(code);
    }

    // helpers shared by Places and Routing

    static Reply json(int status, Object body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    static Reply text(int status, String body) {
        return new Reply(status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), null);
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return query;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
