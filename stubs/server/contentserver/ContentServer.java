// Stand-in for the app's content server (which cannot be had): serves the app's requests from stubs/catalogue.json.
package contentserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;

/**
 * Answers the app's HTTP requests with JSON built from stubs/catalogue.json, read when start()
 * opens it on a free loopback port, which url() reports. Loading joins each video and playlist to
 * its topic object by cid, gives each video addresses made from its wid, and nests under each
 * playlist the videos naming its id. route() picks the answer by path: lists come in pages of ten
 * from start, searches match a lowercased query within titles or names, and an unknown path gets
 * an empty object with status 404. Liking or logging in records a uid's topic ids, which
 * /user/topics and later likes read. home() puts the other topics two to a card and two cards to a
 * page; last_pos "1-n" resumes at card n and "2-0" ends.
 */
public final class ContentServer {
    private static final int PAGE = 10;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Map<String, JsonObject> topics = new LinkedHashMap<>();
    private final List<JsonObject> videos = new ArrayList<>(), playlists = new ArrayList<>(), ads = new ArrayList<>();
    private final Map<String, Set<String>> liked = new HashMap<>();

    private ContentServer(HttpServer http) throws IOException {
        this.http = http;
        JsonObject cat;
        try (Reader r = Files.newBufferedReader(Path.of("stubs/catalogue.json"), StandardCharsets.UTF_8)) {
            cat = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement e : cat.getAsJsonArray("topics")) topics.put(str(e, "cid"), e.getAsJsonObject());
        for (JsonElement e : cat.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            String wid = str(v, "wid");
            v.add("topic", topics.get(str(v.remove("cid"), null)));
            v.addProperty("url", "http://localhost/v/" + wid + ".mp4");
            v.addProperty("imgUrl", "http://localhost/img/" + wid + ".jpg");
            videos.add(v);
        }
        for (JsonElement e : cat.getAsJsonArray("playlists")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            String id = str(p, "id");
            p.add("topic", topics.get(str(p.remove("cid"), null)));
            p.add("videos", arr(filter(videos, v -> id.equals(str(v, "playlist")))));
            playlists.add(p);
        }
        for (JsonElement e : cat.getAsJsonArray("ads")) ads.add(e.getAsJsonObject());
        http.createContext("/", this::handle);
    }

    public static ContentServer start() throws IOException {
        HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ContentServer s = new ContentServer(h);
        h.start();
        return s;
    }

    public String url() { return "http://localhost:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            URI u = ex.getRequestURI();
            JsonObject out = route(u.getPath(), query(u.getRawQuery()));
            byte[] b = GSON.toJson(out == null ? new JsonObject() : out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(out == null ? 404 : 200, b.length);
            ex.getResponseBody().write(b);
        }
    }

    private synchronized JsonObject route(String path, Map<String, String> q) {
        String cid = q.getOrDefault("cid", ""), uid = q.getOrDefault("uid", "");
        String k = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        int start = Math.max(0, num(q.get("start")));
        List<String> cids = new ArrayList<>();
        for (String c : q.getOrDefault("cids", "").split(",")) if (!c.isBlank()) cids.add(c.trim());
        boolean known = topics.keySet().containsAll(cids);
        switch (path) {
            case "/topics": return obj("topics", arr(topics.values()));
            case "/topic/home": return home(cid, q.getOrDefault("last_pos", ""));
            case "/topic/videos": return obj("videos", page(filter(videos, v -> cid.equals(cidOf(v))), start));
            case "/topic/playlists": return obj("playlists", page(filter(playlists, p -> cid.equals(cidOf(p))), start));
            case "/search/videos": return obj("videos", page(filter(videos, v -> has(v, "title", k)), start));
            case "/search/playlists": return obj("playlists", page(filter(playlists, p -> has(p, "name", k)), start));
            case "/video/relate": {
                String wid = q.getOrDefault("wid", "");
                JsonObject w = first(videos, v -> wid.equals(str(v, "wid")));
                if (w == null) return obj("videos", new JsonArray());
                JsonObject out = obj("videos", page(filter(videos, v -> v != w && cidOf(w).equals(cidOf(v))), start));
                JsonObject p = first(playlists, l -> str(l, "id").equals(str(w, "playlist")));
                if (p != null) out.add("playlist", p);
                return out;
            }
            case "/topic/like": {
                if (!known) return obj("success", false, "topics", new JsonArray());
                Set<String> s = liked.computeIfAbsent(uid, x -> new HashSet<>());
                s.addAll(cids);
                List<JsonObject> rest = filter(topics.values(), t -> !s.contains(str(t, "cid")));
                return obj("success", true, "topics", arr(rest.subList(0, Math.min(4, rest.size()))));
            }
            case "/user/topics": {
                Set<String> s = liked.getOrDefault(uid, Set.of());
                List<JsonObject> mine = filter(topics.values(), t -> s.contains(str(t, "cid")));
                return obj("topics", arr(mine), "message", mine.isEmpty() ? "\u60a8\u8fd8\u6ca1\u6709\u5173\u6ce8\u8fc7\u4efb\u4f55\u9891\u9053" : "");
            }
            case "/user/login": {
                if (cids.isEmpty() || !known) return obj("success", false, "msg", "\u8bf7\u9009\u62e9\u60a8\u611f\u5174\u8da3\u7684\u9891\u9053");
                liked.put(uid, new HashSet<>(cids));
                return obj("success", true, "user", obj("uid", uid, "avatar", ""), "msg", "");
            }
            case "/ads": return obj("ads", arr(filter(ads, a -> !a.has("cid") || cid.equals(str(a, "cid")))));
            default: return null;
        }
    }

    private JsonObject home(String cid, String lastPos) {
        List<JsonObject> others = filter(topics.values(), t -> !cid.equals(str(t, "cid")));
        int total = (others.size() + 1) / 2;
        int i = lastPos.isEmpty() ? 0 : lastPos.startsWith("1-") ? Math.max(0, num(lastPos.substring(2))) : total;
        JsonArray cards = new JsonArray();
        for (int end = Math.min(total, i + 2); i < end; i++) {
            List<JsonObject> chunk = others.subList(2 * i, Math.min(2 * i + 2, others.size()));
            cards.add(obj("ct", "topic", "title", "\u76f8\u5173\u9891\u9053", "topic", str(chunk.get(0), "cid"), "topics", arr(chunk)));
        }
        return obj("cards", cards, "last_pos", i < total ? "1-" + i : "2-0");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq < 0) m.put(dec(kv), "");
            else m.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
        }
        return m;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static int num(String s) {
        try { return s == null || s.isEmpty() ? 0 : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; }
    }

    private static String str(JsonElement e, String key) {
        JsonElement v = key == null ? e : e != null && e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String cidOf(JsonObject o) { return str(o.get("topic"), "cid"); }

    private static boolean has(JsonObject o, String key, String k) {
        return !k.isEmpty() && str(o, key).toLowerCase(Locale.ROOT).contains(k);
    }

    private static List<JsonObject> filter(Collection<JsonObject> in, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) if (p.test(o)) out.add(o);
        return out;
    }

    private static JsonObject first(List<JsonObject> in, Predicate<JsonObject> p) {
        List<JsonObject> f = filter(in, p);
        return f.isEmpty() ? null : f.get(0);
    }

    private static JsonArray page(List<JsonObject> in, int start) {
        int s = Math.min(start, in.size());
        return arr(in.subList(s, Math.min(s + PAGE, in.size())));
    }

    private static JsonArray arr(Collection<JsonObject> in) {
        JsonArray a = new JsonArray();
        in.forEach(a::add);
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }
}
