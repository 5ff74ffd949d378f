// Stands in for the bank-card checkout page (https://checkout.example/default.aspx?l=1|2|3 that
// com/orange/omnis/topup/creditcard/ui/TopupWebViewCreditCardJourney.kt posts webcare_profile,
// webcare_msisdn and webcare_amount to, and the invoice paymentUrl). No card is ever charged: every
// checkout ends unpaid. default.aspx redirects (303) to /checkout/result?status=unpaid&... which
// shows the outcome; with "Accept: application/json" both answer {"status":"unpaid",...}.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static standin.Http.*;

final class CheckoutHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange ex) throws IOException {
        guard(ex, () -> {
            Map<String, List<String>> p = query(ex);
            if ("POST".equals(ex.getRequestMethod())) params(body(ex)).forEach((k, v) -> p.putIfAbsent(k, v));
            String msisdn = first(p, "webcare_msisdn"), amount = first(p, "webcare_amount");
            String accept = header(ex, "Accept");
            Map<String, Object> outcome = map("status", "unpaid", "result", "failed", "msisdn", msisdn, "amount", amount,
                    "invoice", first(p, "invoice"), "message", "Payment not completed");
            switch (ex.getRequestURI().getPath()) {
                case "/checkout/default.aspx" -> {
                    if (accept != null && accept.contains("application/json")) {
                        json(ex, 200, outcome);
                        return;
                    }
                    StringBuilder to = new StringBuilder("/checkout/result?status=unpaid");
                    for (String k : List.of("l", "webcare_msisdn", "webcare_amount", "invoice")) {
                        if (first(p, k) != null) to.append('&').append(k).append('=').append(URLEncoder.encode(first(p, k), StandardCharsets.UTF_8));
                    }
                    redirect(ex, 303, to.toString());
                }
                case "/checkout/result" -> {
                    if (accept != null && accept.contains("application/json")) json(ex, 200, outcome);
                    else html(ex, 200, "<!DOCTYPE html><html><head><title>Payment not completed</title>"
                            + "<meta name=\"payment-status\" content=\"unpaid\"></head><body><h1 id=\"status\">unpaid</h1>"
                            + "<p>The payment of " + esc(amount) + " for " + esc(msisdn) + " was not completed.</p></body></html>");
                }
                default -> throw new Fail(404, map("error", "notFound"));
            }
        });
    }
}
