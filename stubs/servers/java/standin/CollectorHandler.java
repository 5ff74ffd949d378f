// Stands in for the collector of the bundled analytics / in-app SDK (api/request/*, sent by
// api/request/RequestExecutor.java; paths built by app/pending/PendingSyncHandler.java and friends):
// every call gets 2xx {"success":true,"result":...}: a fresh sessionId for /api/sessionId, the
// campaigns put on it (PUT /api/campaigns with one campaign's JSON) for /api/campaigns, the device
// it registered for /api/user_test_devices/register_device_id, an empty service_domain for
// /api/deployment, {} otherwise. It records the logs sent to /api/logs (GET lists them).
// Served under /api/ and /norlenor/api/ (for a UrlManager that adds a path prefix).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.Http.*;

final class CollectorHandler implements HttpHandler {
    private final Map<String, Object> campaigns = new LinkedHashMap<>();
    private final List<Object> logs = new ArrayList<>();

    synchronized void reset() {
        campaigns.clear();
        logs.clear();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        guard(ex, () -> {
            String body = body(ex);
            String path = ex.getRequestURI().getPath().replaceFirst("^/norlenor", "");
            Map<String, Object> result;
            synchronized (this) {
                result = switch (path) {
                    case "/api/sessionId" -> map("sessionId", UUID.randomUUID().toString());
                    case "/api/deployment" -> map("countryCode", "MD", "service_domain", "");
                    case "/api/campaigns" -> {
                        if ("PUT".equals(ex.getRequestMethod())) {
                            Map<String, Object> campaign = obj(parse(body));
                            campaigns.put(str(campaign, "identifier"), campaign);
                        }
                        yield new LinkedHashMap<>(campaigns);
                    }
                    case "/api/logs" -> {
                        for (Object session : list(obj(parse(body)).get("sessions"))) {
                            logs.addAll(list(obj(session).get("logs")));
                        }
                        yield map("logs", new ArrayList<>(logs));
                    }
                    case "/api/user_test_devices/register_device_id" -> {
                        Map<String, Object> device = obj(obj(parse(body)).get("user_test_device"));
                        yield map("device", map("name", device.get("token"), "dvId", device.get("dvId")));
                    }
                    default -> map();
                };
            }
            json(ex, 200, map("success", true, "result", result));
        });
    }
}
