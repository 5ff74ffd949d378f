// Stands in for the collector of the bundled analytics / in-app SDK (api/request/*, sent by
// api/request/RequestExecutor.java; paths built by app/pending/PendingSyncHandler.java and friends):
// every call gets 2xx {"success":true,"result":...}: a fresh sessionId for /api/sessionId, no
// campaigns for /api/campaigns, an empty service_domain for /api/deployment, {} otherwise.
// Served under /api/ and /norlenor/api/ (for a UrlManager that adds a path prefix).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import static standin.Http.*;

final class CollectorHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        guard(ex, () -> {
            bytes(ex); // drain the upload
            String path = ex.getRequestURI().getPath().replaceFirst("^/norlenor", "");
            Map<String, Object> result = switch (path) {
                case "/api/sessionId" -> map("sessionId", UUID.randomUUID().toString());
                case "/api/deployment" -> map("countryCode", "MD", "service_domain", "");
                default -> map();
            };
            json(ex, 200, map("success", true, "result", result));
        });
    }
}
