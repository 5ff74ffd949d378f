// Shared plumbing for the stand-in servers: JSON (Moshi, maps and lists only), query/form
// parsing, seed-data loading and response writing. Stands in for nothing itself.
package standin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {}

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    /** Thrown by handlers to answer an error; the message is the JSON body. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Object body;
        Fail(int status, Object body) { super(String.valueOf(body)); this.status = status; this.body = body; }
    }

    static Object parse(String json) {
        try {
            return json == null || json.isBlank() ? null : JSON.fromJson(json);
        } catch (IOException | RuntimeException e) {
            throw new Fail(400, map("detail", "invalidJson", "displayMessage", "Invalid JSON body"));
        }
    }

    static String json(Object value) { return JSON.toJson(value); }

    // ---- seed data -------------------------------------------------------------------------

    /** stubs/servers/data, found by walking up from user.dir (or -Dstandin.data). */
    static Path dataDir() {
        String override = System.getProperty("standin.data");
        if (override != null) return Paths.get(override);
        Path dir = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        for (Path p = dir; p != null; p = p.getParent()) {
            Path candidate = p.resolve("stubs/servers/data");
            if (Files.isDirectory(candidate)) return candidate;
        }
        throw new IllegalStateException("stubs/servers/data not found above " + dir);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> seed(String file) {
        try {
            return (Map<String, Object>) parse(Files.readString(dataDir().resolve(file)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + file, e);
        }
    }

    // ---- small JSON helpers ----------------------------------------------------------------

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) { return o == null ? new LinkedHashMap<>() : (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) { return o == null ? new ArrayList<>() : (List<Object>) o; }

    static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? null : String.valueOf(v);
    }

    static BigDecimal money(Object v) {
        if (v == null) return BigDecimal.ZERO;
        try {
            return new BigDecimal(String.valueOf(v).trim().replace(',', '.')).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new Fail(400, map("detail", "amountInvalid", "displayMessage", "Invalid amount: " + v));
        }
    }

    /** Last 8 digits of a phone number, so 069100001, 69100001 and +37369100001 all match. */
    static String line(String msisdn) {
        if (msisdn == null) return null;
        String digits = msisdn.replaceAll("\\D", "");
        return digits.length() > 8 ? digits.substring(digits.length() - 8) : digits;
    }

    // ---- request reading -------------------------------------------------------------------

    static String body(HttpExchange ex) throws IOException {
        return new String(bytes(ex), StandardCharsets.UTF_8);
    }

    static byte[] bytes(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** Query (and form) parameters; repeated names keep every value. */
    static Map<String, List<String>> params(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    static Map<String, List<String>> query(HttpExchange ex) { return params(ex.getRequestURI().getRawQuery()); }

    static String first(Map<String, List<String>> params, String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static String header(HttpExchange ex, String name) { return ex.getRequestHeaders().getFirst(name); }

    /** Value of one cookie from the Cookie header(s). */
    static String cookie(HttpExchange ex, String name) {
        List<String> all = ex.getRequestHeaders().get("Cookie");
        if (all == null) return null;
        for (String h : all) {
            for (String part : h.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) return p.substring(name.length() + 1);
            }
        }
        return null;
    }

    /** "http://host:port" as the client addressed us. */
    static String base(HttpExchange ex) {
        String host = header(ex, "Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- responses -------------------------------------------------------------------------

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = body == null || body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        ex.close();
    }

    static void json(HttpExchange ex, int status, Object value) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json(value).getBytes(StandardCharsets.UTF_8));
    }

    static void html(HttpExchange ex, int status, String page) throws IOException {
        send(ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static void redirect(HttpExchange ex, int status, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        send(ex, status, null, null);
    }

    /** Runs a handler body, turning Fail into its JSON answer and anything else into a 500. */
    interface Body { void run() throws IOException; }

    static void guard(HttpExchange ex, Body body) throws IOException {
        try {
            body.run();
        } catch (Fail f) {
            json(ex, f.status, f.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(ex, 500, map("detail", "internal", "displayMessage", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }
}
