// Stands in for the operator's web sign-in page (the RedirectAuthenticationConfig.url that
// app/ui/mobileconnect/MobileConnectWebViewClient.kt drives): GET /auth/signin?redirect_uri=...
// shows the seeded lines with "Allow" / "Deny". Allow answers Set-Cookie wassup=<line's cookie>
// and redirects to redirect_uri; Deny redirects to redirect_uri?error=access_denied (state is
// passed back). With JavaScript the cookie is fetched first and the page then navigates, so the
// WebView sees the cookie before it reaches the redirect host; /auth/callback is a landing page.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static standin.Http.*;

final class SignInHandler implements HttpHandler {
    private final EdenHandler eden;

    SignInHandler(EdenHandler eden) { this.eden = eden; }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        guard(ex, () -> {
            String path = ex.getRequestURI().getPath();
            Map<String, List<String>> q = "POST".equals(ex.getRequestMethod()) ? params(body(ex)) : query(ex);
            switch (path) {
                case "/auth/signin" -> page(ex, q, null);
                case "/auth/authorize" -> authorize(ex, q);
                case "/auth/callback" -> html(ex, 200, "<html><body><h1>"
                        + (first(q, "error") == null ? "Signed in" : "Sign-in refused: " + esc(first(q, "error")))
                        + "</h1></body></html>");
                default -> throw new Fail(404, map("error", "notFound"));
            }
        });
    }

    private void page(HttpExchange ex, Map<String, List<String>> q, String error) throws IOException {
        String redirect = first(q, "redirect_uri");
        if (redirect == null) {
            html(ex, 400, "<html><body><h1>Missing redirect_uri</h1></body></html>");
            return;
        }
        StringBuilder lines = new StringBuilder();
        List<EdenHandler.Account> all = eden.accounts();
        for (EdenHandler.Account a : all) {
            lines.append("<label><input type=\"radio\" name=\"msisdn\" value=\"").append(esc(a.msisdn)).append("\"")
                 .append(a == all.get(0) ? " checked" : "").append("> ").append(esc(a.msisdn)).append(" (")
                 .append(esc(String.valueOf(a.seed.get("userName")))).append(")</label><br>");
        }
        String state = first(q, "state");
        html(ex, error == null ? 200 : 400, "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Sign in</title></head><body><h1>Sign in to your account</h1>"
                + (error == null ? "" : "<p id=\"error\">" + esc(error) + "</p>")
                + "<form id=\"signin\" method=\"get\" action=\"/auth/authorize\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + esc(redirect) + "\">"
                + (state == null ? "" : "<input type=\"hidden\" name=\"state\" value=\"" + esc(state) + "\">")
                + lines + "<p>SMS code: <input id=\"otpcode\" name=\"otpcode\" size=\"6\"></p>"
                + "<button id=\"allow\" name=\"choice\" value=\"allow\">Allow</button> "
                + "<button id=\"deny\" name=\"choice\" value=\"deny\">Deny</button></form>"
                + "<script>document.getElementById('signin').addEventListener('submit', function (e) {"
                + " e.preventDefault(); var f = new FormData(this); f.append('choice', e.submitter ? e.submitter.value : 'allow');"
                + " f.append('mode', 'xhr'); var x = new XMLHttpRequest();"
                + " x.open('GET', '/auth/authorize?' + new URLSearchParams(f).toString());"
                + " x.onload = function () { location.href = JSON.parse(x.responseText).location; }; x.send(); });</script>"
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
            EdenHandler.Account a = first(q, "msisdn") == null ? null : eden.find(first(q, "msisdn"));
            if (a == null) {
                page(ex, q, "Unknown number " + first(q, "msisdn"));
                return;
            }
            ex.getResponseHeaders().add("Set-Cookie", "wassup=" + a.cookie + "; Path=/");
            location = state == null ? redirect : redirect + sep + tail.substring(1);
        }
        if ("xhr".equals(first(q, "mode"))) json(ex, 200, map("location", location));
        else redirect(ex, 302, location);
    }
}
