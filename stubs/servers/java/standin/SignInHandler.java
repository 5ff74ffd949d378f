// Stands in for the operator's web sign-in page (the RedirectAuthenticationConfig.url that
// app/ui/mobileconnect/MobileConnectWebViewClient.kt drives): GET /auth/signin?redirect_uri=...
// shows the seeded lines; "Send code" (GET /auth/code) sends the chosen line a 4-digit code by SMS
// and shows the code form with "Allow" / "Deny". Allow with the line's last code answers Set-Cookie
// wassup=<line's cookie> and redirects to redirect_uri; a wrong code shows the form again with its
// error (400); Deny redirects to redirect_uri?error=access_denied (state is passed back). With
// JavaScript the form is sent by XHR: the cookie is fetched first and the page then navigates, so
// the WebView sees the cookie before it reaches the redirect host; /auth/callback is a landing page.
// The SMS goes to the line's phone: here it waits at GET /auth/sms?msisdn=... ({msisdn, message}),
// where the phone's SMS-consent service (played by the tests) takes it to the app.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.Http.*;

final class SignInHandler implements HttpHandler {
    private final EdenHandler eden;
    /** Last code and last SMS sent to each line. */
    private final Map<String, String> codes = new ConcurrentHashMap<>(), sms = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    SignInHandler(EdenHandler eden) { this.eden = eden; }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        guard(ex, () -> {
            String path = ex.getRequestURI().getPath();
            Map<String, List<String>> q = "POST".equals(ex.getRequestMethod()) ? params(body(ex)) : query(ex);
            switch (path) {
                case "/auth/signin" -> page(ex, q, null);
                case "/auth/code" -> sendCode(ex, q);
                case "/auth/authorize" -> authorize(ex, q);
                case "/auth/sms" -> {
                    EdenHandler.Account a = account(q);
                    if (a == null || !sms.containsKey(a.msisdn)) throw new Fail(404, map("error", "noSms"));
                    json(ex, 200, map("msisdn", a.msisdn, "message", sms.get(a.msisdn)));
                }
                case "/auth/callback" -> html(ex, 200, "<html><body><h1>"
                        + (first(q, "error") == null ? "Signed in" : "Sign-in refused: " + esc(first(q, "error")))
                        + "</h1></body></html>");
                default -> throw new Fail(404, map("error", "notFound"));
            }
        });
    }

    private EdenHandler.Account account(Map<String, List<String>> q) {
        return first(q, "msisdn") == null ? null : eden.find(first(q, "msisdn"));
    }

    private void sendCode(HttpExchange ex, Map<String, List<String>> q) throws IOException {
        EdenHandler.Account a = account(q);
        if (a == null) {
            page(ex, q, "Unknown number " + first(q, "msisdn"));
            return;
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(a.msisdn, code);
        sms.put(a.msisdn, "Your sign-in code is " + code);
        page(ex, q, null);
    }

    /** The line chooser, or with a known msisdn the code form of that line. */
    private void page(HttpExchange ex, Map<String, List<String>> q, String error) throws IOException {
        String redirect = first(q, "redirect_uri");
        if (redirect == null) {
            html(ex, 400, "<html><body><h1>Missing redirect_uri</h1></body></html>");
            return;
        }
        EdenHandler.Account line = account(q);
        StringBuilder fields = new StringBuilder();
        if (line == null) {
            List<EdenHandler.Account> all = eden.accounts();
            for (EdenHandler.Account a : all) {
                fields.append("<label><input type=\"radio\" name=\"msisdn\" value=\"").append(esc(a.msisdn)).append("\"")
                     .append(a == all.get(0) ? " checked" : "").append("> ").append(esc(a.msisdn)).append(" (")
                     .append(esc(String.valueOf(a.seed.get("userName")))).append(")</label><br>");
            }
            fields.append("<button id=\"send\">Send code</button> ")
                  .append("<button id=\"deny\" formaction=\"/auth/authorize\" name=\"choice\" value=\"deny\">Deny</button>");
        } else {
            fields.append("<input type=\"hidden\" name=\"msisdn\" value=\"").append(esc(line.msisdn)).append("\">")
                  .append("<p>A code was sent by SMS to ").append(esc(line.msisdn)).append(".</p>")
                  .append("<p>SMS code: <input id=\"otpcode\" name=\"otpcode\" size=\"6\"></p>")
                  .append("<button id=\"allow\" name=\"choice\" value=\"allow\">Allow</button> ")
                  .append("<button id=\"deny\" name=\"choice\" value=\"deny\">Deny</button>");
        }
        String state = first(q, "state");
        html(ex, error == null ? 200 : 400, "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Sign in</title></head><body><h1>Sign in to your account</h1>"
                + "<p id=\"error\">" + (error == null ? "" : esc(error)) + "</p>"
                + "<form id=\"" + (line == null ? "line" : "signin") + "\" method=\"get\" action=\"" + (line == null ? "/auth/code" : "/auth/authorize") + "\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + esc(redirect) + "\">"
                + (state == null ? "" : "<input type=\"hidden\" name=\"state\" value=\"" + esc(state) + "\">")
                + fields + "</form>"
                + (line == null ? "" : "<script>document.getElementById('signin').addEventListener('submit', function (e) {"
                + " e.preventDefault(); var f = new FormData(this); f.append('choice', e.submitter ? e.submitter.value : 'allow');"
                + " f.append('mode', 'xhr'); var x = new XMLHttpRequest();"
                + " x.open('GET', '/auth/authorize?' + new URLSearchParams(f).toString());"
                + " x.onload = function () { var r = JSON.parse(x.responseText);"
                + " if (r.location) location.href = r.location; else document.getElementById('error').textContent = r.error; }; x.send(); });</script>")
                + "</body></html>");
    }

    private void authorize(HttpExchange ex, Map<String, List<String>> q) throws IOException {
        String redirect = first(q, "redirect_uri");
        if (redirect == null) throw new Fail(400, map("error", "invalid_request", "error_description", "redirect_uri missing"));
        String state = first(q, "state");
        String sep = redirect.contains("?") ? "&" : "?";
        String tail = state == null ? "" : "&state=" + URLEncoder.encode(state, StandardCharsets.UTF_8);
        String location;
        if ("deny".equals(first(q, "choice"))) {
            location = redirect + sep + "error=access_denied" + tail;
        } else {
            EdenHandler.Account a = account(q);
            String error = a == null ? "Unknown number " + first(q, "msisdn")
                    : codes.get(a.msisdn) == null || !codes.get(a.msisdn).equals(first(q, "otpcode")) ? "Wrong code" : null;
            if (error != null) {
                if ("xhr".equals(first(q, "mode"))) json(ex, 400, map("error", error));
                else page(ex, q, error);
                return;
            }
            codes.remove(a.msisdn);
            ex.getResponseHeaders().add("Set-Cookie", "wassup=" + a.cookie + "; Path=/");
            location = state == null ? redirect : redirect + sep + tail.substring(1);
        }
        if ("xhr".equals(first(q, "mode"))) json(ex, 200, map("location", location));
        else redirect(ex, 302, location);
    }
}
