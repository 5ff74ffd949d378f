// Stands in for the mobile-money wallet API ("CynoVo"/OM, base .../cynovo/) used by
// cynovo/api/CynoVoApi.kt, app/transfer/api/TransferOMApi.kt, topup/om/network/TopupOMApi.kt and
// app/transactions/history/api/TransactionsHistoryApi.kt: v2/session (scrambled keypad + token),
// v1/users/me (PIN check), v2/configuration, v2/balances, v1/fees, POST/PUT v1/transactions and
// v2/transactions. Wallets, PINs, fees and the configuration come from data/wallet.json.
// The PIN travels in X_LOKI_CREDENTIAL as the positions of its digits on the session's keypad
// (0-9, then a=10, b=11). Errors are {"detail": label} with the labels the app maps.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static standin.Http.*;

final class WalletHandler implements HttpHandler {
    static final String PREFIX = "/cynovo/";
    private static final String KEYS = "0123456789--";

    static final class Wallet {
        Map<String, Object> seed;
        String msisdn, pin;
        BigDecimal balance;
        final List<Map<String, Object>> history = new ArrayList<>();
    }

    record Session(String msisdn, String layout) {}

    private final EdenHandler eden;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Wallet> wallets = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Map<String, Object>> pending = new HashMap<>();
    private Map<String, Object> data;
    private String currency;

    WalletHandler(EdenHandler eden) { this.eden = eden; reset(); }

    synchronized void reset() {
        wallets.clear();
        sessions.clear();
        pending.clear();
        data = seed("wallet.json");
        currency = str(data, "currency");
        for (Object o : list(data.get("wallets"))) {
            Wallet w = new Wallet();
            w.seed = obj(o);
            w.msisdn = str(w.seed, "msisdn");
            w.pin = str(w.seed, "pin");
            w.balance = money(w.seed.get("balance"));
            for (Object h : list(w.seed.get("history"))) w.history.add(new LinkedHashMap<>(obj(h)));
            wallets.put(line(w.msisdn), w);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        guard(ex, () -> {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            String call = ex.getRequestMethod() + " " + path;
            Object answer;
            synchronized (this) {
                if (call.equals("GET v2/session")) {
                    answer = session(ex);
                } else if (call.equals("GET v2/configuration")) {
                    // wallet top-up: the configuration is the same for every caller and is asked
                    // for alongside the session (TopupOMServiceImpl.fetchSession), before a token.
                    answer = data.get("configuration");
                } else {
                    Session s = bearer(ex);
                    Wallet w = wallets.get(line(s.msisdn));
                    answer = switch (call) {
                        case "GET v1/users/me" -> { checkPin(ex, s, w); yield userInfo(w); }
                        case "GET v2/configuration" -> data.get("configuration");
                        case "GET v2/balances" -> List.of(map("account", account(), "amount", w.balance.doubleValue()));
                        case "POST v1/fees" -> fees(obj(parse(body(ex))));
                        case "POST v1/transactions" -> { checkPin(ex, s, w); yield transaction(w, obj(parse(body(ex))), true); }
                        case "PUT v1/transactions" -> { checkPin(ex, s, w); yield identical(w, obj(parse(body(ex)))); }
                        case "GET v2/transactions" -> history(w, first(query(ex), "limitTo"));
                        default -> throw new Fail(404, map("detail", "notFound", "title", "No such call " + call));
                    };
                }
            }
            json(ex, 200, answer);
        });
    }

    // ---- session and PIN --------------------------------------------------------------------

    private Map<String, Object> session(HttpExchange ex) {
        String auth = header(ex, "Authorization");
        if (auth == null || auth.isBlank()) throw new Fail(401, map("detail", "unauthorized"));
        String msisdn = header(ex, "X_WASSUP_MSISDN");
        if (msisdn == null) msisdn = header(ex, "x-hackwaaat-msisdn");
        if (msisdn == null && cookie(ex, "wassup") != null) {
            for (EdenHandler.Account a : eden.accounts()) if (cookie(ex, "wassup").equals(a.cookie)) msisdn = a.msisdn;
        }
        if (msisdn == null) throw new Fail(401, map("detail", "unauthorized"));
        Wallet w = wallets.get(line(msisdn));
        if (w == null) throw new Fail(404, map("detail", "notFound"));
        List<Character> keys = new ArrayList<>();
        for (char c : KEYS.toCharArray()) keys.add(c);
        Collections.shuffle(keys, random);
        StringBuilder layout = new StringBuilder();
        keys.forEach(layout::append);
        String token = UUID.randomUUID().toString();
        sessions.put(token, new Session(w.msisdn, layout.toString()));
        return map("pinPadLayout", layout.toString(), "token", token,
                "em", java.util.Base64.getEncoder().encodeToString(w.msisdn.getBytes()), "msisdn", w.msisdn);
    }

    private Session bearer(HttpExchange ex) {
        String auth = header(ex, "Authorization");
        Session s = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7).trim()) : null;
        if (s == null) throw new Fail(401, map("detail", "expired"));
        return s;
    }

    /** The credential is the keypad position of each PIN digit on this session's layout. */
    private void checkPin(HttpExchange ex, Session s, Wallet w) {
        String cred = header(ex, "X_LOKI_CREDENTIAL");
        if (cred == null || cred.isEmpty()) throw new Fail(403, map("detail", "missing"));
        if (cred.length() != w.pin.length()) throw new Fail(403, map("detail", "invalidLength"));
        StringBuilder digits = new StringBuilder();
        for (char c : cred.toCharArray()) {
            int pos = c == 'a' ? 10 : c == 'b' ? 11 : Character.isDigit(c) ? c - '0' : -1;
            if (pos < 0) throw new Fail(403, map("detail", "notNumeric"));
            digits.append(s.layout().charAt(pos));
        }
        if (!digits.toString().equals(w.pin)) throw new Fail(403, map("detail", "incorrectTryAgain"));
        if (!"authorized".equals(str(w.seed, "status"))) throw new Fail(403, map("detail", str(w.seed, "status")));
    }

    private Map<String, Object> userInfo(Wallet w) {
        return map("msisdn", w.msisdn, "firstName", w.seed.get("firstName"), "lastName", w.seed.get("lastName"),
                "status", w.seed.get("status"));
    }

    private Map<String, Object> account() {
        return map("origin", "national", "currency", currency, "walletType", "national", "type", "national");
    }

    // ---- fees and transactions --------------------------------------------------------------

    private BigDecimal fee(String type, BigDecimal amount, boolean cashout) {
        Map<String, Object> f = obj(data.get("fees"));
        if (!"transfer".equals(type)) return money(f.get("topupRate")).multiply(amount).setScale(2, RoundingMode.HALF_UP);
        BigDecimal fee = new BigDecimal(str(f, "transferRate")).multiply(amount).setScale(2, RoundingMode.HALF_UP)
                .max(money(f.get("transferMinimum")));
        return cashout ? fee.add(cashoutFee(amount)) : fee;
    }

    private BigDecimal cashoutFee(BigDecimal amount) {
        return new BigDecimal(str(obj(data.get("fees")), "cashoutRate")).multiply(amount).setScale(2, RoundingMode.HALF_UP);
    }

    private Map<String, Object> fees(Map<String, Object> req) {
        BigDecimal amount = positive(req);
        boolean cashout = Boolean.TRUE.equals(req.get("cashoutFeesIncluded"));
        return map("reference", "FEE-" + UUID.randomUUID().toString().substring(0, 8), "amount", amount.toPlainString(),
                "currency", currency, "type", req.get("type"), "peer", req.get("peer"),
                "senderFees", fee(str(req, "type"), amount, false).toPlainString(),
                "cashoutFees", cashout ? cashoutFee(amount).toPlainString() : "0.00",
                "recipientFees", "0.00", "date", now());
    }

    private BigDecimal positive(Map<String, Object> req) {
        BigDecimal amount = money(req.get("amount"));
        if (amount.signum() <= 0) throw new Fail(400, map("detail", "amountInvalid"));
        if (req.get("currency") != null && !currency.equals(req.get("currency"))) throw new Fail(400, map("detail", "currencyInvalid"));
        if (req.get("peer") == null) throw new Fail(400, map("detail", "notFound"));
        return amount;
    }

    /** Executes a transfer or top-up, or parks it when an identical one was just made. */
    private Map<String, Object> transaction(Wallet w, Map<String, Object> req, boolean checkIdentical) {
        String type = str(req, "type");
        BigDecimal amount = positive(req);
        String peer = str(req, "peer");
        if (!"transfer".equals(type) && !"topup".equals(type)) throw new Fail(400, map("detail", "typeInvalid"));
        BigDecimal total = amount.add(fee(type, amount, Boolean.TRUE.equals(req.get("cashoutFeesIncluded"))));
        if (total.compareTo(w.balance) > 0) throw new Fail(400, map("detail", "balanceInsufficient"));
        Wallet to = wallets.get(line(peer));
        if ("transfer".equals(type) && (to == null || to == w)) throw new Fail(404, map("detail", "notFound"));
        if ("topup".equals(type) && eden.find(peer) == null) throw new Fail(404, map("detail", "notFound"));
        if (checkIdentical && recentTwin(w, type, peer, amount)) {
            String ref = "PND-" + UUID.randomUUID().toString().substring(0, 8);
            pending.put(ref, map("wallet", w.msisdn, "request", req));
            return map("reference", ref, "amount", amount.toPlainString(), "currency", currency, "type", type,
                    "peer", peer, "direction", "debit", "status", "confirmationRequired", "date", now());
        }
        String ref = "TX-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase();
        w.balance = w.balance.subtract(total);
        if ("transfer".equals(type)) {
            to.balance = to.balance.add(amount);
            to.history.add(entry(ref, amount, amount, type, w.msisdn, "credit", w.seed));
        } else {
            eden.creditAirtime(peer, amount);
        }
        Map<String, Object> row = entry(ref, total, amount, type, peer, "debit", to == null ? null : to.seed);
        w.history.add(row);
        return map("reference", ref, "amount", amount.toPlainString(), "currency", currency, "type", type,
                "peer", peer, "direction", "debit", "status", "done", "date", row.get("date"));
    }

    private boolean recentTwin(Wallet w, String type, String peer, BigDecimal amount) {
        long window = ((Number) data.getOrDefault("identicalWindowSeconds", 300.0)).longValue();
        String since = Instant.now().minus(window, ChronoUnit.SECONDS).truncatedTo(ChronoUnit.SECONDS).toString();
        for (Map<String, Object> h : w.history) {
            if (type.equals(h.get("type")) && "debit".equals(h.get("direction")) && line(peer).equals(line(str(h, "peer")))
                    && money(h.get("transferred")).compareTo(amount) == 0 && str(h, "date").compareTo(since) >= 0) return true;
        }
        return false;
    }

    private Map<String, Object> identical(Wallet w, Map<String, Object> body) {
        Map<String, Object> parked = pending.get(str(body, "reference"));
        if (parked == null || !w.msisdn.equals(parked.get("wallet"))) throw new Fail(404, map("detail", "notFound"));
        pending.remove(str(body, "reference"));
        Map<String, Object> req = obj(parked.get("request"));
        if ("cancelIdentical".equals(body.get("action"))) {
            return map("reference", body.get("reference"), "amount", req.get("amount"), "currency", currency,
                    "type", req.get("type"), "peer", req.get("peer"), "direction", "debit", "status", "cancelled", "date", now());
        }
        if (!"confirmIdentical".equals(body.get("action"))) throw new Fail(400, map("detail", "actionInvalid"));
        return transaction(w, req, false);
    }

    /** A history row: amount is what moved on this wallet (fees included), transferred the sum sent. */
    private Map<String, Object> entry(String ref, BigDecimal amount, BigDecimal transferred, String type, String peer,
                                      String direction, Map<String, Object> peerSeed) {
        Map<String, Object> e = map("account", account(), "reference", ref, "amount", amount.doubleValue(), "type", type,
                "peer", peer, "direction", direction, "status", "done", "date", now());
        e.put("transferred", transferred.toPlainString());
        if (peerSeed != null) e.put("peerInfo", map("name", peerSeed.get("firstName") + " " + peerSeed.get("lastName")));
        return e;
    }

    private List<Object> history(Wallet w, String limitTo) {
        int limit = limitTo == null ? 50 : Integer.parseInt(limitTo);
        List<Object> out = new ArrayList<>();
        for (int i = w.history.size() - 1; i >= 0 && out.size() < limit; i--) {
            Map<String, Object> row = new LinkedHashMap<>(w.history.get(i));
            row.remove("transferred");
            row.putIfAbsent("account", account());
            out.add(row);
        }
        return out;
    }

    private static String now() { return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(); }
}
