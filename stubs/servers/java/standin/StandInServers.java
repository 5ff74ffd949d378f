// Entry point of the stand-in servers: one JDK HttpServer on 127.0.0.1 (port -Dstandin.port,
// default 8480) carrying every backend the app talks to, each under its own path prefix:
//   /eden/ExposeV1/  self-care API (EdenHandler)          /ace/       service catalog (CatalogHandler)
//   /cynovo/         mobile-money wallet API (WalletHandler) /mitanix/  chat SDK server (ChatHandler)
//   /auth/           web sign-in page (SignInHandler)      /checkout/  bank-card checkout (CheckoutHandler)
//   /norlenor/, /api/ analytics/in-app SDK collector (CollectorHandler)
//   /standin/reset   (POST) reloads every seed file; /standin/health answers "ok".
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Executors;

public final class StandInServers {
    private static HttpServer server;
    private static String baseUrl;
    private static List<Runnable> resets;

    private StandInServers() {}

    /** Starts the server once per JVM and returns "http://127.0.0.1:&lt;port&gt;". */
    public static synchronized String start() {
        int port = Integer.getInteger("standin.port", 8480);
        String url = "http://127.0.0.1:" + port;
        if (server != null) return baseUrl;
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            EdenHandler eden = new EdenHandler();
            CatalogHandler catalog = new CatalogHandler();
            WalletHandler wallet = new WalletHandler(eden);
            ChatHandler chat = new ChatHandler();
            CollectorHandler collector = new CollectorHandler();
            s.createContext("/eden/ExposeV1/", eden);
            s.createContext("/ace/", catalog);
            s.createContext("/cynovo/", wallet);
            s.createContext("/mitanix/", chat);
            s.createContext("/auth/", new SignInHandler(eden));
            s.createContext("/checkout/", new CheckoutHandler());
            s.createContext("/norlenor/", collector);
            s.createContext("/api/", collector);
            resets = List.of(eden::reset, catalog::reset, wallet::reset, chat::reset, collector::reset);
            s.createContext("/standin/", ex -> Http.guard(ex, () -> {
                String path = ex.getRequestURI().getPath();
                if (path.equals("/standin/reset") && "POST".equals(ex.getRequestMethod())) {
                    resets.forEach(Runnable::run);
                    Http.json(ex, 200, Http.map("reset", true));
                } else if (path.equals("/standin/health")) {
                    Http.send(ex, 200, "text/plain", "ok".getBytes());
                } else {
                    Http.json(ex, 404, Http.map("detail", "notFound"));
                }
            }));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread so that the dispatcher thread is a daemon too and the
            // server never keeps a test JVM alive (main() keeps its own process running).
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (BindException e) {
            // Port taken: assume another class loader (or process) already runs the stand-ins.
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot start stand-in servers on " + url, e);
        }
        baseUrl = url;
        return url;
    }

    /** Reloads all seed data of the running server (works whichever class loader started it). */
    public static void reset() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start() + "/standin/reset").openConnection();
            c.setRequestMethod("POST");
            if (c.getResponseCode() != 200) throw new IllegalStateException("reset failed: " + c.getResponseCode());
            c.getInputStream().close();
        } catch (IOException e) {
            throw new IllegalStateException("reset failed", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println("stand-in servers on " + start() + " (data: " + Http.dataDir() + ")");
        Thread.currentThread().join();
    }
}
