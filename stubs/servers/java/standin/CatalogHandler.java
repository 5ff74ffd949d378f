// Stands in for the service catalog server ("ACE") read by ace/repository/AceApi.kt:
// GET <base>/getCatalog?language=fr_FR|fr|en... answers data/catalog-<language>.json
// ({"catalogs":[{name, items:[{article|application|category|weblink}]}]}), falling back to English.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.Http.*;

final class CatalogHandler implements HttpHandler {
    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    void reset() { cache.clear(); }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        guard(ex, () -> {
            if (!ex.getRequestURI().getPath().endsWith("/getCatalog") || !"GET".equals(ex.getRequestMethod())) {
                throw new Fail(404, map("detail", "notFound"));
            }
            String language = first(query(ex), "language");
            String lang = language == null || language.length() < 2 ? "en" : language.substring(0, 2).toLowerCase(Locale.ROOT);
            if (!Files.exists(dataDir().resolve("catalog-" + lang + ".json"))) lang = "en";
            json(ex, 200, cache.computeIfAbsent(lang, l -> seed("catalog-" + l + ".json")));
        });
    }
}
