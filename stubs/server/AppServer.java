// Stand-in for the app's backend (not available here): a small working server on the JDK's
// com.sun.net.httpserver + Gson. It loads the seed file (stubs/server/data.json) at start, keeps it in memory,
// serves every ApiService path in the envelope the entities read (code 0 = ApiConfig.RESULT_OK, msg, data,
// data1, data2, count), pages and filters by the request's parameters and stores what is posted.
// Start: java -cp <classes>:<gson.jar> server.AppServer [port] [data file]; in-process: AppServer.start(0, file).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;

public class AppServer {

    /** A route: answers the envelope (or throws Fail). */
    public interface Route {
        JsonObject handle(Req r) throws Exception;
    }

    /** An answer with a code other than success. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final int NOT_LOGGED_IN = 401;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final long TOKEN_LIFE = 7L * 24 * 3600 * 1000;

    final JsonObject db;
    /** The folder of the seed file; files the seed names (video.mp4) are read from it. */
    final java.nio.file.Path seedDir;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** The *.png / *.jpg names under {base}/files/ that the seed file holds: each is answered with a made picture. */
    final Set<String> seedPictures = new HashSet<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Long> tokenExpiry = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Random random = new Random();
    final KeyPair rsa;
    private final HttpServer http;
    private final ExecutorService pool;

    private AppServer(int port, String dataFile) throws Exception {
        seedDir = Paths.get(dataFile).toAbsolutePath().getParent();
        String seed = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        db = JsonParser.parseString(seed).getAsJsonObject();
        Matcher picture = Pattern.compile("\\{base}/files/([\\w./-]+\\.(?:png|jpg))").matcher(seed);
        while (picture.find()) {
            seedPictures.add(picture.group(1));
        }
        // seed times given as "minutesAgo" become dates relative to the start, so lists read as fresh
        String[][] times = {{"articles", "publishTime"}, {"comments", "commentTime"}, {"favorites", "createTime"},
                {"lives", "createDateStr"}, {"liveContents", "createDateStr"}, {"exposures", "brokeDate"}};
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (String[] t : times) {
            for (JsonObject o : rows(t[0], x -> x.has("minutesAgo"))) {
                o.addProperty(t[1], format.format(new Date(System.currentTimeMillis() - num(o, "minutesAgo") * 60000)));
                o.remove("minutesAgo");
            }
        }
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        rsa = gen.generateKeyPair();
        AppRoutes.register(this);
        NewsRoutes.register(this);
        ServiceRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on the loopback address; port 0 takes a free port. */
    public static AppServer start(int port, String dataFile) throws Exception {
        return new AppServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit factory takes (system property api.base.url). */
    public String baseUrl() {
        return "http://" + host() + "/app/";
    }

    /** host:port of the loopback address the server listens on. */
    String host() {
        return http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String file = args.length > 1 ? args[1] : "stubs/server/data.json";
        AppServer s = start(port, file);
        System.out.println("App server stand-in on " + s.baseUrl() + " (data " + file + ")");
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            int f = path.indexOf("/files/");
            if (f >= 0) {
                serveFile(ex, path.substring(f + 7));
                return;
            }
            String[] seg = path.split("/");
            String key = seg.length >= 2 ? seg[seg.length - 2] + "/" + seg[seg.length - 1] : path;
            Route route = routes.get(key);
            if (route == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(this, ex);
            JsonObject answer;
            try {
                synchronized (this) {
                    answer = route.handle(r);
                }
            } catch (Fail e) {
                answer = env(e.code, e.getMessage(), null);
            }
            String json = GSON.toJson(answer).replace("{base}", r.base);
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + answer.get("code") + " " + answer.get("msg"));
            send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Uploaded files by name, the seed's pages, and a solid-colour PNG made from the name for the seed's pictures. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(name);
        }
        String type = contentType(name);
        String page = bytes == null ? str(obj("pages"), name) : null;
        if (page != null) {
            String host = ex.getRequestHeaders().getFirst("Host");
            bytes = page.replace("{base}", "http://" + (host != null ? host : host())).getBytes(StandardCharsets.UTF_8);
            type = "text/html;charset=utf-8";
        } else if (bytes == null && seedPictures.contains(name)) {
            bytes = png(name);
            type = "image/png";
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type, bytes);
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".aac") || n.endsWith(".m4a")) return "audio/mp4";
        if (n.endsWith(".amr")) return "audio/amr";
        return "application/octet-stream";
    }

    /** Stores uploaded bytes and answers their URL on this server. */
    String storeFile(String originalName, byte[] bytes, String defaultExt) {
        String ext = defaultExt;
        if (originalName != null && originalName.lastIndexOf('.') > 0) {
            ext = originalName.substring(originalName.lastIndexOf('.')).toLowerCase();
        }
        String name = "upload/" + UUID.randomUUID().toString().replace("-", "") + ext;
        files.put(name, bytes);
        return "{base}/files/" + name;
    }

    /** A small solid-colour PNG; the colour comes from the name, icons are square. */
    static byte[] png(String name) throws IOException {
        boolean icon = name.contains("icon") || name.contains("head") || name.contains("avatar");
        int w = icon ? 96 : 480, h = icon ? 96 : 270;
        int[] palette = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC, 0xF06292, 0x7986CB, 0xA1887F, 0x90A4AE};
        int c = palette[(name.hashCode() & 0x7fffffff) % palette.length];
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(c >> 16);
                raw.write(c >> 8 & 0xff);
                raw.write(c & 0xff);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- request

    /** One request: query, form, JSON body and multipart parts, read by name through p()/i(). */
    public static class Req {
        final AppServer s;
        final HttpExchange ex;
        final Map<String, String> params = new HashMap<>();
        final List<Part> parts = new ArrayList<>();
        JsonObject json = new JsonObject();
        byte[] body;
        final String base;

        Req(AppServer s, HttpExchange ex) throws IOException {
            this.s = s;
            this.ex = ex;
            String host = ex.getRequestHeaders().getFirst("Host");
            base = "http://" + (host != null ? host : s.host());
            parseQuery(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.startsWith("multipart/")) {
                parseMultipart(type);
            } else if (text.startsWith("{")) {
                json = JsonParser.parseString(text).getAsJsonObject();
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(text);
            }
        }

        private void parseQuery(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                String k = eq < 0 ? kv : kv.substring(0, eq);
                String v = eq < 0 ? "" : kv.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(String type) {
            int b = type.indexOf("boundary=");
            String boundary = "--" + ex.getRequestHeaders().getFirst("Content-Type").substring(b + 9).replace("\"", "");
            byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, sep, 0);
            while (pos >= 0) {
                int start = pos + sep.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, sep, headEnd);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                Part p = new Part();
                p.name = attr(head, "name");
                p.filename = attr(head, "filename");
                p.bytes = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                if (p.filename == null && p.name != null) {
                    params.put(p.name, new String(p.bytes, StandardCharsets.UTF_8));
                }
                parts.add(p);
                pos = next;
            }
        }

        private static String attr(String head, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        /** A parameter from the query, form or multipart fields, else from the JSON body. */
        public String p(String name) {
            String v = params.get(name);
            if (v != null) return v;
            JsonElement e = json.get(name);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String p(String name, String def) {
            String v = p(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int i(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (Exception e) {
                return def;
            }
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The signed-in user named by the Authorization token, or null. */
        public JsonObject user() {
            String t = token();
            if (t == null) return null;
            Integer id = s.tokens.get(t.trim());
            Long expiry = s.tokenExpiry.get(t.trim());
            return id == null || expiry < System.currentTimeMillis() ? null : s.find("users", id);
        }

        /** The Authorization header (the token as the app stores it, an optional "Bearer " dropped). */
        public String token() {
            String t = header("Authorization");
            return t != null && t.startsWith("Bearer ") ? t.substring(7) : t;
        }

        /** The signed-in user; answers "not logged in" when there is none. */
        public JsonObject needUser() {
            JsonObject u = user();
            if (u == null) throw new Fail(NOT_LOGGED_IN, "请先登录");
            return u;
        }

        /** The first uploaded file part (or the raw body when the request is not multipart). */
        public Part file() {
            for (Part p : parts) {
                if (p.filename != null) return p;
            }
            if (!parts.isEmpty()) return parts.get(parts.size() - 1);
            Part p = new Part();
            p.bytes = body;
            return p;
        }
    }

    public static class Part {
        String name, filename;
        byte[] bytes;
    }

    // ---------------------------------------------------------------- envelope

    static JsonObject env(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", tree(data));
        return o;
    }

    static JsonObject ok(Object data) {
        return env(0, "success", data);
    }

    static JsonObject okMsg(String msg, Object data) {
        return env(0, msg, data);
    }

    /** data + data1 + data2 (+count) as Data1 reads them. */
    static JsonObject ok(Object data, Object data1, Object data2, int count) {
        JsonObject o = ok(data);
        o.add("data1", tree(data1));
        o.add("data2", tree(data2));
        o.addProperty("count", count);
        return o;
    }

    static JsonElement tree(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        return GSON.toJsonTree(o);
    }

    // ---------------------------------------------------------------- data helpers

    JsonArray table(String name) {
        JsonElement e = db.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            db.add(name, e);
        }
        return e.getAsJsonArray();
    }

    JsonObject obj(String name) {
        JsonElement e = db.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (filter == null || filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject find(String table, long id) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsLong() == id) return o;
        }
        return null;
    }

    JsonObject need(String table, long id, String what) {
        JsonObject o = find(table, id);
        if (o == null) throw new Fail(1, what + "不存在");
        return o;
    }

    /** Adds a row with the next id and a creation time. */
    JsonObject insert(String table, JsonObject row) {
        long max = 0;
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) max = Math.max(max, o.get("id").getAsLong());
        }
        row.addProperty("id", max + 1);
        if (!row.has("createTime")) row.addProperty("createTime", now());
        table(table).add(row);
        return row;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One page of rows (page from 1, limit or pageSize) with the fields an entity reads. */
    static JsonArray page(Req r, List<JsonObject> rows, String... fields) {
        return all(slice(r, rows), fields);
    }

    /** The rows of the requested page (page from 1, limit or pageSize). */
    static List<JsonObject> slice(Req r, List<JsonObject> rows) {
        int page = Math.max(1, r.i("page", 1));
        int limit = r.i("limit", r.i("pageSize", 10));
        if (limit <= 0) limit = 10;
        return rows.subList(Math.min(rows.size(), (page - 1) * limit), Math.min(rows.size(), page * limit));
    }

    static JsonArray all(List<JsonObject> rows, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) out.add(pick(o, fields));
        return out;
    }

    /** A copy with only the named fields (all fields when none is named). */
    static JsonObject pick(JsonObject o, String... fields) {
        if (o == null) return null;
        if (fields.length == 0) return o.deepCopy();
        JsonObject c = new JsonObject();
        for (String f : fields) {
            if (o.has(f)) c.add(f, o.get(f).deepCopy());
        }
        return c;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsLong();
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- login helpers

    String publicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    /** Decrypts a Base64 RSA/ECB/PKCS1Padding password made with the public key; null when it is not one. */
    String decrypt(String cipherText) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            return new String(c.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A new token for the user, answered in the LoginEntity shape. */
    JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, (int) num(user, "id"));
        tokenExpiry.put(token, System.currentTimeMillis() + TOKEN_LIFE);
        return loginEntity(user, token);
    }

    /** LoginEntity: the user with the token and its expiry (ms). */
    JsonObject loginEntity(JsonObject user, String token) {
        JsonObject o = pick(user, "id", "nickName", "userImg", "userEmail", "userPhone", "userAllScore");
        o.addProperty("token", token);
        o.addProperty("tokenExpiration", tokenExpiry.get(token));
        return o;
    }

    /** Makes an SMS code for the phone and prints it (the SMS gateway's part). */
    String sendSms(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code + "|" + (System.currentTimeMillis() + 10 * 60 * 1000));
        System.out.println("SMS code for " + phone + " (" + purpose + "): " + code);
        return code;
    }

    void checkSms(String phone, String code) {
        String v = smsCodes.get(phone);
        if (v == null || code == null || !v.startsWith(code + "|") || Long.parseLong(v.substring(v.indexOf('|') + 1)) < System.currentTimeMillis()) {
            throw new Fail(1, "验证码错误或已过期");
        }
        smsCodes.remove(phone);
    }

    JsonObject userByPhone(String phone) {
        List<JsonObject> l = rows("users", u -> phone != null && phone.equals(str(u, "userPhone")));
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds points to the user and a score record. */
    void addScore(JsonObject user, int points, String reason) {
        user.addProperty("userAllScore", num(user, "userAllScore") + points);
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", num(user, "id"));
        rec.addProperty("score", points);
        rec.addProperty("reason", reason);
        rec.addProperty("day", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        insert("scoreRecords", rec);
    }
}
