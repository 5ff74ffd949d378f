// Stands in for the chat server of the bundled chat SDK (app/chat/ui/ChatManager*.java, normally
// https://<domain>.messaging.mitanix.com/api/1.0): POST register, GET messages?since&until&limit,
// POST messages (multipart "message" JSON part, or plain JSON; each attachment's file part is kept and
// served at the URL the message then gives it, GET attachments/<uuid>), POST mark_messages.
// Conversations are keyed by the userId (else installationId) in the X-DML-JWT token (or ?jwt=); the
// signature is not checked. A new conversation starts with the welcome messages of data/chat.json.
// Test helpers: POST agent_messages {"userId"|"installationId", "text"} adds an agent message to a
// conversation; GET registration?userId= gives the userName that user last registered with.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.Http.*;

final class ChatHandler implements HttpHandler {
    static final String PREFIX = "/mitanix/api/1.0/";

    private final Map<String, List<Map<String, Object>>> conversations = new HashMap<>();
    private final Map<String, Map<String, Object>> registrations = new HashMap<>();
    private final Map<String, Object[]> files = new HashMap<>();
    private Map<String, Object> data;
    private long lastDate;

    ChatHandler() { reset(); }

    synchronized void reset() {
        conversations.clear();
        registrations.clear();
        files.clear();
        data = seed("chat.json");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        guard(ex, () -> {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(PREFIX)) throw new Fail(404, map("error", "notFound"));
            String call = ex.getRequestMethod() + " " + path.substring(PREFIX.length());
            Object answer;
            synchronized (this) {
                if (call.equals("POST agent_messages")) {
                    Map<String, Object> req = obj(parse(body(ex)));
                    String user = str(req, "userId") != null ? str(req, "userId") : str(req, "installationId");
                    answer = add(conversation(user), map("sender", "agent", "agentName", data.get("agentName"), "text", req.get("text")));
                } else if (call.equals("GET registration")) {
                    answer = registrations.get(first(query(ex), "userId"));
                    if (answer == null) throw new Fail(404, map("error", "notRegistered"));
                } else if (call.startsWith("GET attachments/")) {
                    user(ex);
                    Object[] file = files.get(call.substring("GET attachments/".length()));
                    if (file == null) throw new Fail(404, map("error", "notFound"));
                    send(ex, 200, (String) file[0], (byte[]) file[1]);
                    return;
                } else {
                    List<Map<String, Object>> messages = conversation(user(ex));
                    answer = switch (call) {
                        case "POST register" -> register(user(ex), obj(parse(body(ex))));
                        case "GET messages" -> page(messages, query(ex));
                        case "POST messages" -> post(ex, messages);
                        case "POST mark_messages" -> mark(messages, obj(parse(body(ex))));
                        default -> throw new Fail(404, map("error", "notFound", "localizedError", "No such call " + call));
                    };
                }
            }
            json(ex, 200, answer);
        });
    }

    /** Conversation key from the JWT payload. */
    private static String user(HttpExchange ex) {
        String jwt = header(ex, "X-DML-JWT");
        if (jwt == null) jwt = first(query(ex), "jwt");
        String[] parts = jwt == null ? new String[0] : jwt.split("\\.");
        if (parts.length < 2) throw new Fail(401, map("error", "Unauthorized", "localizedError", "Missing JWT"));
        Map<String, Object> payload;
        try {
            payload = obj(parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)));
        } catch (IllegalArgumentException e) {
            throw new Fail(401, map("error", "Unauthorized", "localizedError", "Bad JWT"));
        }
        String id = str(payload, "userId") != null ? str(payload, "userId") : str(payload, "installationId");
        if (id == null) throw new Fail(401, map("error", "Unauthorized", "localizedError", "JWT names no user"));
        return id;
    }

    private List<Map<String, Object>> conversation(String user) {
        if (user == null) throw new Fail(400, map("error", "userId missing"));
        return conversations.computeIfAbsent(user, u -> {
            List<Map<String, Object>> fresh = new ArrayList<>();
            for (Object w : Http.list(data.get("welcome"))) add(fresh, new LinkedHashMap<>(obj(w)));
            return fresh;
        });
    }

    private Map<String, Object> add(List<Map<String, Object>> messages, Map<String, Object> m) {
        lastDate = Math.max(lastDate + 1, System.currentTimeMillis());
        m.putIfAbsent("uuid", UUID.randomUUID().toString());
        m.put("date", lastDate);
        m.put("read", "user".equals(m.get("sender")));
        messages.add(m);
        return m;
    }

    /** Messages with since <= date < until, the newest `limit` of them, oldest first. */
    private Map<String, Object> page(List<Map<String, Object>> messages, Map<String, List<String>> q) {
        long since = first(q, "since") == null ? 0 : Long.parseLong(first(q, "since"));
        long until = first(q, "until") == null ? Long.MAX_VALUE : Long.parseLong(first(q, "until"));
        int limit = first(q, "limit") == null ? 20 : Integer.parseInt(first(q, "limit"));
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            long d = ((Number) m.get("date")).longValue();
            if (d >= since && d < until) hits.add(m);
        }
        int from = Math.max(0, hits.size() - limit);
        return map("messages", hits.subList(from, hits.size()), "moreMessages", from > 0, "unreadMessages", unread(messages));
    }

    private Map<String, Object> post(HttpExchange ex, List<Map<String, Object>> messages) throws IOException {
        String type = header(ex, "Content-Type");
        byte[] raw = bytes(ex);
        String json = new String(raw, StandardCharsets.UTF_8);
        boolean multipart = type != null && type.startsWith("multipart/");
        String boundary = multipart ? type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1") : null;
        if (multipart) json = new String(part(raw, boundary, "message"), StandardCharsets.UTF_8);
        Map<String, Object> m = obj(parse(json));
        // Each attachment's file part is kept under the attachment's uuid and served at its url.
        for (Object a : multipart ? Http.list(m.get("attachments")) : List.of()) {
            Map<String, Object> attachment = obj(a);
            String uuid = str(attachment, "uuid");
            files.put(uuid, new Object[]{str(attachment, "mimeType"), part(raw, boundary, str(attachment, "name"))});
            attachment.put("url", base(ex) + PREFIX + "attachments/" + uuid);
        }
        if (m.get("text") == null && m.get("attachments") == null && m.get("location") == null) {
            throw new Fail(400, map("error", "Empty message", "localizedError", "Empty message"));
        }
        for (Map<String, Object> old : messages) if (old.get("uuid").equals(m.get("uuid"))) return old;
        m.putIfAbsent("sender", "user");
        Map<String, Object> stored = add(messages, new LinkedHashMap<>(m));
        Map<String, Object> out = new LinkedHashMap<>(stored);
        out.put("active", true);
        return out;
    }

    /** Body of the multipart part with the given name (headers stripped). */
    private static byte[] part(byte[] raw, String boundary, String name) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String p : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = p.indexOf("\r\n\r\n");
            if (split < 0 || !p.substring(0, split).contains("name=\"" + name + "\"")) continue;
            String body = p.substring(split + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            return body.getBytes(StandardCharsets.ISO_8859_1);
        }
        throw new Fail(400, map("error", "No message part", "localizedError", "No message part"));
    }

    /** Keeps the user name that the user registers with. */
    private Map<String, Object> register(String user, Map<String, Object> req) {
        registrations.put(user, map("userId", user, "userName", req.get("userName")));
        return map("sourceInfo", data.get("sourceInfo"), "active", true);
    }

    private Map<String, Object> mark(List<Map<String, Object>> messages, Map<String, Object> req) {
        List<Object> ids = Http.list(req.get("readMessageUUIDs"));
        long upTo = req.get("lastReadMessageDate") == null ? 0 : ((Number) req.get("lastReadMessageDate")).longValue();
        for (Map<String, Object> m : messages) {
            if (ids.contains(m.get("uuid")) || ((Number) m.get("date")).longValue() <= upTo) m.put("read", true);
        }
        return map("unreadMessages", unread(messages), "active", true);
    }

    private static long unread(List<Map<String, Object>> messages) {
        return messages.stream().filter(m -> !Boolean.TRUE.equals(m.get("read"))).count();
    }
}
