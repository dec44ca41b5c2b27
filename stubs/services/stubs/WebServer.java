// Stand-in for Last.fm, AudD, fanart.tv and the YouTube Data API: one local web server that
// computes each reply from the request and catalogue.json.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

public final class WebServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final List<JsonObject> artists = new ArrayList<>(), albums = new ArrayList<>(),
            tracks = new ArrayList<>(), videos = new ArrayList<>();
    private static String base;
    private static byte[] png;

    /** Starts the server once and returns its base URL, http://127.0.0.1:port/ */
    public static synchronized String start() throws IOException {
        if (base != null) return base;
        JsonObject c = GSON.fromJson(new InputStreamReader(
                WebServer.class.getResourceAsStream("/catalogue.json"), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement a : c.getAsJsonArray("artists")) {
            JsonObject ar = a.getAsJsonObject();
            ar.addProperty("artist", s(ar, "name"));
            artists.add(ar);
            for (JsonElement b : ar.getAsJsonArray("albums")) {
                JsonObject al = b.getAsJsonObject();
                // An album's playcount here is the sum of its tracks' and its listeners the
                // highest track's, e.g. tracks with 100 and 40 listeners give 100; Last.fm keeps
                // its own album counts.
                long plays = 0, listeners = 0;
                for (JsonElement t : al.getAsJsonArray("tracks")) {
                    JsonObject tr = t.getAsJsonObject();
                    tr.addProperty("artist", s(ar, "name"));
                    tr.addProperty("image", s(al, "image"));
                    tracks.add(tr);
                    plays += n(tr, "playcount");
                    listeners = Math.max(listeners, n(tr, "listeners"));
                }
                with(al, "artist", s(ar, "name"), "playcount", plays, "listeners", listeners);
                albums.add(al);
            }
        }
        for (JsonElement v : c.getAsJsonArray("videos")) videos.add(v.getAsJsonObject());
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), 0x3A7D8C);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        png = out.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", WebServer::handle);
        server.start();
        return base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts the server and points the app's four base URL properties at it. */
    public static String setBaseUrls() throws IOException {
        String b = start();
        System.setProperty("lastfm.base.url", b + "lastfm/");
        System.setProperty("audd.base.url", b + "audd/findLyrics/");
        System.setProperty("fanart.base.url", b + "fanart/v3/music/");
        System.setProperty("youtube.base.url", b + "youtube/v3/");
        return b;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().split("/");
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(code(kv.substring(0, i), false), code(kv.substring(i + 1), false));
        }
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            // Any path img/<name> gets the same 64×64 single-colour PNG made in start, whatever
            // the name, where the services serve each picture's own file.
            if (p.length > 2 && p[1].equals("img")) {
                body = png;
                type = "image/png";
            } else {
                body = GSON.toJson(reply(p, q)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            body = GSON.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static JsonObject reply(String[] p, Map<String, String> q) {
        switch (p.length > 1 ? p[1] : "") {
            case "lastfm": return lastfm(q);
            case "audd": return lyrics(q);
            case "fanart": return fanart(p.length > 4 ? p[4] : "");
            case "youtube": return youtube(q);
            default: throw new Fail(404, obj("error", "Not found"));
        }
    }

    private static JsonObject lastfm(Map<String, String> q) {
        JsonArray a = new JsonArray();
        int r = 0;
        // api_key is never read and replies are always JSON, while Last.fm needs a valid key and
        // answers in XML unless format=json is given.
        String m = q.getOrDefault("method", "").toLowerCase(Locale.ROOT);
        switch (m) {
            case "chart.gettopartists":
                for (JsonObject ar : top(artists, "listeners")) a.add(with(ref(ar), "playcount", ar.get("playcount"),
                        "listeners", ar.get("listeners"), "streamable", "0", "image", images(ar, 4)));
                return obj("artists", obj("artist", a, "@attr", page(a.size())));
            case "chart.gettoptracks":
                for (JsonObject t : top(tracks, "listeners")) a.add(track(t));
                return obj("tracks", obj("track", a, "@attr", page(a.size())));
            case "track.search": {
                String s = q.getOrDefault("track", "");
                // track matches as a plain substring of "artist title", ignoring case; the top 30
                // by listeners are listed but totalResults counts all, e.g. 45 matches give 30 and
                // report 45; Last.fm's artist, limit and page parameters are ignored.
                for (JsonObject t : top(tracks, "listeners"))
                    if ((s(t, "artist") + " " + s(t, "name")).toLowerCase(Locale.ROOT).contains(s.toLowerCase(Locale.ROOT))
                            && r++ < 30) a.add(with(track(t), "artist", s(t, "artist")));
                return obj("results", obj("opensearch:Query", obj("#text", "", "role", "request", "searchTerms", s,
                        "startPage", "1"), "opensearch:totalResults", "" + r, "opensearch:startIndex", "0",
                        "opensearch:itemsPerPage", "30", "trackmatches", obj("track", a), "@attr", obj("for", s)));
            }
            case "album.getinfo": {
                JsonObject al = need(q.containsKey("mbid") ? find(albums, "mbid", q.get("mbid"))
                        : find(albums, "artist", q.get("artist"), "name", q.get("album")), "Album not found");
                for (JsonElement t : al.getAsJsonArray("tracks"))
                    a.add(with(track(t.getAsJsonObject()), "@attr", obj("rank", "" + ++r)));
                return obj("album", obj("name", s(al, "name"), "artist", s(al, "artist"), "mbid", s(al, "mbid"),
                        "url", lfUrl(s(al, "artist"), s(al, "name")), "image", images(al, 5),
                        "listeners", al.get("listeners"), "playcount", al.get("playcount"), "tracks", obj("track", a),
                        "tags", tags(find(artists, "name", s(al, "artist")))));
            }
            case "track.getsimilar": {
                JsonObject t = need(find(tracks, "artist", q.get("artist"), "name", q.get("track")), "Track not found");
                return obj("similartracks", obj("track", similar(find(artists, "name", s(t, "artist")), t, true),
                        "@attr", obj("artist", s(t, "artist"))));
            }
            case "artist.getinfo": case "artist.gettopalbums": case "artist.gettoptracks": case "artist.getsimilar":
                break;
            default:
                throw new Fail(400, obj("error", 3, "message", "Invalid Method - No method with that name in this package",
                        "links", new JsonArray()));
        }
        JsonObject ar = need(q.containsKey("mbid") ? find(artists, "mbid", q.get("mbid"))
                : find(artists, "name", q.get("artist")), "The artist you supplied could not be found");
        String name = s(ar, "name");
        switch (m) {
            case "artist.getinfo": {
                String bio = s(ar, "bio") + " <a href=\"" + lfUrl(name) + "\">Read more on Last.fm</a>";
                return obj("artist", with(ref(ar), "image", images(ar, 5), "streamable", "0", "ontour", "0",
                        "stats", obj("listeners", s(ar, "listeners"), "playcount", s(ar, "playcount")),
                        "similar", obj("artist", similar(ar, ar, false)), "tags", tags(ar),
                        "bio", obj("links", obj("link", obj("#text", "", "rel", "original", "href", lfUrl(name) + "/+wiki")),
                                "published", "12 Mar 2021, 10:00", "summary", bio, "content", bio)));
            }
            case "artist.gettopalbums":
                for (JsonObject al : top(albums, "playcount")) if (s(al, "artist").equals(name))
                    a.add(obj("name", s(al, "name"), "playcount", al.get("playcount"), "mbid", s(al, "mbid"),
                            "url", lfUrl(name, s(al, "name")), "artist", ref(ar), "image", images(al, 4)));
                return obj("topalbums", obj("album", a, "@attr", with(page(a.size()), "artist", name)));
            case "artist.gettoptracks":
                for (JsonObject t : top(tracks, "playcount")) if (s(t, "artist").equals(name))
                    a.add(with(track(t), "@attr", obj("rank", "" + ++r)));
                return obj("toptracks", obj("track", a, "@attr", with(page(a.size()), "artist", name)));
            default:
                return obj("similarartists", obj("artist", similar(ar, ar, false), "@attr", obj("artist", name)));
        }
    }

    /** Tracks or artists: the artist itself (match 1) and its similar artists, best match first. */
    private static JsonArray similar(JsonObject ar, JsonObject except, boolean ofTracks) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : ofTracks ? tracks : artists) {
            // match is 1 for the artist's own entries, else the number under that artist's name in
            // the artist's similar object, entries not listed there being dropped; Last.fm derives
            // its match values from listening data.
            JsonElement m = s(x, "artist").equals(s(ar, "name")) ? new JsonPrimitive(1)
                    : ar.getAsJsonObject("similar").get(s(x, "artist"));
            if (x != except && m != null) l.add(with(ofTracks ? track(x)
                    : with(ref(x), "image", images(x, 6), "streamable", "0"), "match", m));
        }
        l.sort(Comparator.comparingDouble((JsonObject o) -> -o.get("match").getAsDouble())
                .thenComparingLong(o -> -n(o, "playcount")));
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    private static JsonObject lyrics(Map<String, String> q) {
        String s = q.get("q");
        if (s == null || s.trim().isEmpty()) return obj("status", "error", "error", obj("error_code", 700,
                "error_message", "You haven't sent the q parameter"), "request_params", GSON.toJsonTree(q));
        JsonArray a = new JsonArray();
        // A track needs lyrics and every word of q among the words of "artist title", so q "night
        // rain" finds Band's "Night Rain" but "night rai" finds nothing; song_id and artist_id are
        // catalogue positions counted from 1, not AudD's ids.
        for (JsonObject t : tracks) if (t.has("lyrics") && matches(s, s(t, "artist") + " " + s(t, "name")))
            a.add(obj("song_id", "" + (tracks.indexOf(t) + 1), "artist_id",
                    "" + (artists.indexOf(find(artists, "name", s(t, "artist"))) + 1), "title", s(t, "name"),
                    "title_with_featured", s(t, "name"), "full_title", s(t, "name") + " by " + s(t, "artist"),
                    "artist", s(t, "artist"), "lyrics", s(t, "lyrics"), "media", "[]"));
        return obj("status", "success", "result", a);
    }

    private static JsonObject fanart(String mbid) {
        JsonObject ar = find(artists, "mbid", mbid);
        if (ar == null || !ar.has("fanart")) throw new Fail(404, obj("status", "error", "error message", "Not found"));
        JsonObject o = obj("name", s(ar, "name"), "mbid_id", s(ar, "mbid")), al = new JsonObject();
        for (String k : new String[]{"artistthumb", "artistbackground", "hdmusiclogo", "musicbanner"})
            o.add(k, arr(art(ar, k)));
        for (JsonObject b : albums) if (s(b, "artist").equals(s(ar, "name")) && !s(b, "mbid").isEmpty())
            al.add(s(b, "mbid"), obj("albumcover", arr(art(b, "albumcover"))));
        return with(o, "albums", al);
    }

    private static JsonObject art(JsonObject o, String kind) {
        String p = s(o, "image");
        return obj("id", "" + Math.abs((p + kind).hashCode() % 100000),
                "url", base + p.replace(".png", "-" + kind + ".png"), "likes", "1");
    }

    private static JsonObject youtube(Map<String, String> q) {
        // maxResults defaults to 5 as on YouTube but is not capped at 50, an empty q matches every
        // video, totalResults counts every match, and the key and pageToken are ignored.
        int max = Integer.parseInt(q.getOrDefault("maxResults", "5")), n = 0;
        JsonArray a = new JsonArray();
        for (JsonObject v : videos) if (matches(q.getOrDefault("q", ""), s(v, "title")) && n++ < max) {
            String t = base + s(v, "thumb");
            a.add(obj("kind", "youtube#searchResult", "id", obj("kind", "youtube#video", "videoId", s(v, "id")),
                    "snippet", obj("title", s(v, "title"), "description", s(v, "description"),
                            "thumbnails", obj("default", obj("url", t, "width", 120, "height", 90),
                                    "medium", obj("url", t, "width", 320, "height", 180),
                                    "high", obj("url", t, "width", 480, "height", 360)),
                            "channelTitle", s(v, "channel"), "liveBroadcastContent", "none")));
        }
        return obj("kind", "youtube#searchListResponse", "pageInfo", obj("totalResults", n, "resultsPerPage", max),
                "items", a);
    }

    /** True when every word of the query is a word of the text, ignoring case. */
    private static boolean matches(String query, String text) {
        List<String> have = Arrays.asList(words(text));
        for (String w : words(query)) if (!w.isEmpty() && !have.contains(w)) return false;
        return true;
    }

    private static String[] words(String s) {
        return s.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+");
    }

    private static JsonObject track(JsonObject t) {
        return obj("name", s(t, "name"), "duration", t.get("duration"), "playcount", t.get("playcount"),
                "listeners", t.get("listeners"), "mbid", s(t, "mbid"), "url", lfUrl(s(t, "artist"), "_", s(t, "name")),
                "streamable", obj("#text", "0", "fulltrack", "0"), "artist", ref(find(artists, "name", s(t, "artist"))),
                "image", images(t, 4));
    }

    private static JsonObject ref(JsonObject ar) {
        return obj("name", s(ar, "name"), "mbid", s(ar, "mbid"), "url", lfUrl(s(ar, "name")));
    }

    private static JsonObject tags(JsonObject ar) {
        JsonArray a = new JsonArray();
        for (JsonElement t : ar.getAsJsonArray("tags"))
            a.add(obj("name", t.getAsString(), "url", base + "tag/" + code(t.getAsString(), true)));
        return obj("tag", a);
    }

    private static JsonArray images(JsonObject o, int count) {
        JsonArray a = new JsonArray();
        String[] sizes = {"small", "medium", "large", "extralarge", "mega", ""};
        // All sizes share one URL (4 runs small to extralarge, 5 adds mega, 6 one with an empty
        // size); Last.fm gives each size its own file.
        for (int i = 0; i < count; i++) a.add(obj("#text", base + s(o, "image"), "size", sizes[i]));
        return a;
    }

    private static JsonObject page(int total) {
        // page and limit are never read, so everything is page 1 and totalPages rounds up by 50,
        // e.g. 120 items give 3, while Last.fm returns only the asked page.
        return obj("page", "1", "perPage", "50", "totalPages", "" + (total + 49) / 50, "total", "" + total);
    }

    private static String lfUrl(String... parts) {
        StringBuilder b = new StringBuilder(base).append("music");
        for (String p : parts) b.append('/').append(code(p, true));
        return b.toString();
    }

    private static List<JsonObject> top(List<JsonObject> list, String key) {
        List<JsonObject> l = new ArrayList<>(list);
        l.sort(Comparator.comparingLong(o -> -n(o, key)));
        return l;
    }

    /** The first entry whose fields equal the given values, ignoring case; null for a missing value. */
    private static JsonObject find(List<JsonObject> list, String... kv) {
        next:
        for (JsonObject o : list) {
            for (int i = 0; i < kv.length; i += 2)
                if (kv[i + 1] == null || kv[i + 1].isEmpty() || !s(o, kv[i]).equalsIgnoreCase(kv[i + 1])) continue next;
            return o;
        }
        return null;
    }

    private static JsonObject need(JsonObject o, String message) {
        if (o == null) throw new Fail(404, obj("error", 6, "message", message, "links", new JsonArray()));
        return o;
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static long n(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0;
    }

    private static JsonObject obj(Object... kv) {
        return with(new JsonObject(), kv);
    }

    private static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive((String) v));
        }
        return o;
    }

    private static JsonArray arr(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static String code(String s, boolean encode) {
        try {
            return encode ? URLEncoder.encode(s, "UTF-8") : URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A reply with an error status and the service's error body. */
    private static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            this.status = status;
            this.body = body;
        }
    }
}
