// Stands in for the operator's self-care API ("Eden", /eden/ExposeV1/*) that eden/api/EdenApi.kt,
// app/topup/api/TopUpApi.kt and the invoice download reach: user info (account, balances, plan),
// options and (un)subscription, emergency credit and bundles, invoices and invoice files, and
// scratch-card top-up and airtime credit transfer. Works on in-memory accounts seeded from data/eden-accounts.json and
// data/eden-offers.json. Callers are identified by the session cookie "wassup" or by the test
// headers "x-hackwaaat-msisdn" / "MSISDN", or on mobile data by the line the network names
// (-Dstandin.mobileLine); anything else gets 401. Errors carry "displayMessage".
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.Http.*;

final class EdenHandler implements HttpHandler {
    static final String PREFIX = "/eden/ExposeV1/";

    /** One subscriber line. Seed fields are kept as read; mutable state is separate. */
    static final class Account {
        Map<String, Object> seed;
        String msisdn, cookie, currency;
        BigDecimal credit, debt = BigDecimal.ZERO;
        List<Map<String, Object>> buckets = new ArrayList<>();
        List<String> options = new ArrayList<>();
        List<Map<String, Object>> invoices = new ArrayList<>();
    }

    private final Map<String, Account> byLine = new LinkedHashMap<>();
    private Map<String, Object> offers;
    private final Map<String, String> usedCards = new HashMap<>();

    EdenHandler() { reset(); }

    synchronized void reset() {
        byLine.clear();
        usedCards.clear();
        offers = seed("eden-offers.json");
        for (Object o : list(seed("eden-accounts.json").get("accounts"))) {
            Map<String, Object> s = obj(o);
            Account a = new Account();
            a.seed = s;
            a.msisdn = str(s, "msisdn");
            a.cookie = str(s, "cookie");
            a.currency = str(offers, "currency");
            a.credit = money(s.get("credit"));
            for (Object b : list(s.get("buckets"))) a.buckets.add(new LinkedHashMap<>(obj(b)));
            for (Object id : list(s.get("options"))) subscribe(a, option((String) id), false);
            for (Object i : list(s.get("invoices"))) a.invoices.add(obj(i));
            byLine.put(line(a.msisdn), a);
        }
    }

    synchronized List<Account> accounts() { return new ArrayList<>(byLine.values()); }

    synchronized Account find(String msisdn) { return byLine.get(line(msisdn)); }

    /** Adds airtime to one of our lines (wallet top-up). */
    synchronized void creditAirtime(String msisdn, BigDecimal amount) {
        topUpCredit(find(msisdn), amount);
    }

    /** A top-up first pays back what the line owes for emergency services (their terms say so). */
    private static void topUpCredit(Account a, BigDecimal amount) {
        BigDecimal repaid = amount.min(a.debt);
        a.debt = a.debt.subtract(repaid);
        a.credit = a.credit.add(amount.subtract(repaid));
    }

    /** A line that still owes an emergency service gets no other (402: the app's eligibility message). */
    private static void checkNoDebt(Account a) {
        if (a.debt.signum() > 0) {
            throw new Fail(402, map("displayMessage", "An earlier emergency service is still unpaid: " + amount(a.debt, a.currency)));
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        guard(ex, () -> {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            String method = ex.getRequestMethod();
            Map<String, List<String>> q = query(ex);
            Object answer;
            synchronized (this) {
                Account caller = caller(ex);
                Account a = target(caller, first(q, "msisdn"));
                String lang = first(q, "language") == null ? "EN" : first(q, "language");
                if (path.startsWith("invoices/") && path.endsWith("/file") && method.equals("GET")) {
                    String id = path.substring("invoices/".length(), path.length() - "/file".length());
                    send(ex, 200, "application/pdf", pdf(a, invoice(a, id)));
                    return;
                } else if (path.startsWith("invoices/") && method.equals("GET")) {
                    answer = invoiceDetail(ex, a, invoice(a, path.substring("invoices/".length())));
                } else {
                    answer = switch (method + " " + path) {
                        case "GET get" -> userInfo(a, q.get("subsection"));
                        case "GET options" -> options(a, first(q, "filter"));
                        case "POST manageContractOptions" -> manageOption(a, first(q, "id"), first(q, "operation"));
                        case "GET emergencyCredit" -> map("emergencyCredits", emergencyCredits());
                        case "GET emergencyBundles" -> map("emergencyBundles", emergencyBundles());
                        case "POST requestEmergencyCredit" -> requestCredit(a, first(q, "creditId"));
                        case "POST requestEmergencyBundle" -> requestBundle(a, first(q, "dataId"));
                        case "GET invoices" -> invoices(a, lang);
                        case "POST topUp" -> topUp(caller, q);
                        case "POST transferCredit" -> transferCredit(caller, q);
                        case "GET plans", "POST changePlan" -> changeOfPlan(a, method, q);
                        default -> throw new Fail(404, map("displayMessage", "Unknown operation " + method + " " + path));
                    };
                }
            }
            json(ex, 200, answer);
        });
    }

    // ---- who is asking ----------------------------------------------------------------------

    private Account caller(HttpExchange ex) {
        String cookie = cookie(ex, "wassup");
        if (cookie != null) {
            for (Account a : byLine.values()) if (cookie.equals(a.cookie)) return a;
        }
        String msisdn = header(ex, "x-hackwaaat-msisdn");
        if (msisdn == null) msisdn = header(ex, "MSISDN");
        // On mobile data the operator's network names the line of a caller that brings neither
        // (the test headers above fake this); -Dstandin.mobileLine is the line of the device's
        // mobile data. Such a caller gets its session cookie, as in the web sign-in.
        String network = cookie == null && msisdn == null ? System.getProperty("standin.mobileLine") : null;
        if (network != null) msisdn = network;
        Account a = msisdn == null ? null : byLine.get(line(msisdn));
        if (a == null) throw new Fail(401, map("displayMessage", "Unauthorized: no valid session"));
        if (network != null) ex.getResponseHeaders().add("Set-Cookie", "wassup=" + a.cookie + "; Path=/");
        return a;
    }

    /** The caller's own line, or one of its related lines named by msisdn. */
    private Account target(Account caller, String msisdn) {
        if (msisdn == null || line(msisdn).equals(line(caller.msisdn))) return caller;
        for (Object r : list(caller.seed.get("relatedParty"))) {
            if (line(str(obj(r), "msisdn")).equals(line(msisdn))) {
                Account related = byLine.get(line(msisdn));
                if (related != null) return related;
            }
        }
        throw new Fail(403, map("displayMessage", "Line " + msisdn + " is not attached to this account"));
    }

    // ---- user info ---------------------------------------------------------------------------

    private Map<String, Object> userInfo(Account a, List<String> subsections) {
        Map<String, Object> out = new LinkedHashMap<>();
        boolean all = subsections == null || subsections.isEmpty();
        if (all || subsections.contains("account")) {
            Map<String, Object> acc = new LinkedHashMap<>();
            for (String k : List.of("userName", "msisdn", "id", "plan", "billCycleDate", "icon", "planDescription",
                    "planType", "planId", "status", "accountType", "relatedParty", "accountDetails", "planDate")) {
                if (a.seed.get(k) != null) acc.put(k, a.seed.get(k));
            }
            out.put("account", acc);
        }
        if (all || subsections.contains("balance")) {
            Map<String, Object> main = map("title", "Main balance", "remaining", amount(a.credit, a.currency),
                    "nRemaining", a.credit.doubleValue(), "unit", a.currency, "unlimited", false,
                    "transferable", true, "status", "active", "categoryId", "credit");
            List<Object> listed = new ArrayList<>(List.of(main));
            if (a.debt.signum() > 0) {
                listed.add(map("title", "Emergency services to repay", "remaining", amount(a.debt, a.currency),
                        "nRemaining", a.debt.doubleValue(), "unit", a.currency, "status", "debt", "categoryId", "credit"));
            }
            for (Map<String, Object> b : a.buckets) listed.add(bucket(b));
            out.put("balance", map("dashboardGauges", List.of(main), "dashboardPanel", listed.subList(1, listed.size()),
                    "categories", offers.get("categories"), "list", listed));
        }
        out.put("refreshDate", System.currentTimeMillis());
        return out;
    }

    private static Map<String, Object> bucket(Map<String, Object> b) {
        BigDecimal total = money(b.get("total")), left = money(b.get("remaining"));
        String unit = str(b, "unit");
        return map("title", b.get("title"), "available", qty(total, unit), "used", qty(total.subtract(left), unit),
                "remaining", qty(left, unit), "nUsed", total.subtract(left).doubleValue(), "nRemaining", left.doubleValue(),
                "unit", unit, "unlimited", false, "transferable", false, "status", "active", "categoryId", b.get("categoryId"),
                "shortDescription", b.get("optionId") == null ? "Included in your plan" : "From option " + b.get("optionId"));
    }

    static String qty(BigDecimal v, String unit) { return v.stripTrailingZeros().toPlainString() + " " + unit; }

    static String amount(BigDecimal v, String currency) { return v.setScale(2).toPlainString() + " " + currency; }

    // ---- options ----------------------------------------------------------------------------

    private Map<String, Object> option(String id) {
        for (Object o : list(offers.get("options"))) if (obj(o).get("id").equals(id)) return obj(o);
        throw new Fail(404, map("displayMessage", "Unknown option " + id));
    }

    private Map<String, Object> options(Account a, String filter) {
        if (filter == null) throw new Fail(400, map("displayMessage", "filter is required"));
        List<Object> out = new ArrayList<>();
        for (Object o : list(offers.get("options"))) {
            Map<String, Object> opt = obj(o);
            if (!filter.equalsIgnoreCase(str(opt, "group"))) continue;
            boolean on = a.options.contains(str(opt, "id"));
            BigDecimal price = money(opt.get("price"));
            Map<String, Object> bucket = obj(opt.get("bucket"));
            out.add(map("id", opt.get("id"), "name", opt.get("name"), "shortDescription", opt.get("shortDescription"),
                    "description", opt.get("description"), "tags", price.signum() == 0 ? List.of(0) : List.of(),
                    "value", amount(price, a.currency), "terms", opt.get("terms"), "activable", !on, "desactivable", on,
                    "renewable", Boolean.TRUE.equals(opt.get("renewable")), "activationMode", price.signum() == 0 ? 0 : 1,
                    "complientType", on ? 0 : 2, "category", opt.get("category"), "subCategory", null,
                    "sufficientCredit", a.credit.compareTo(price) >= 0, "subscribed", on,
                    "iconText", bucket.isEmpty() ? null : qty(money(bucket.get("total")), str(bucket, "unit")),
                    "type", opt.get("type")));
        }
        return map("options", out);
    }

    private Map<String, Object> manageOption(Account a, String id, String operation) {
        Map<String, Object> opt = option(id);
        if ("Subscribe".equalsIgnoreCase(operation)) {
            if (a.options.contains(id)) throw new Fail(400, map("displayMessage", "Option " + id + " is already active"));
            subscribe(a, opt, true);
        } else if ("Unsubscribe".equalsIgnoreCase(operation)) {
            if (!a.options.remove(id)) throw new Fail(400, map("displayMessage", "Option " + id + " is not active"));
            a.buckets.removeIf(b -> id.equals(b.get("optionId")));
        } else {
            throw new Fail(400, map("displayMessage", "Unknown operation " + operation));
        }
        return map();
    }

    private void subscribe(Account a, Map<String, Object> opt, boolean charge) {
        BigDecimal price = money(opt.get("price"));
        if (charge && a.credit.compareTo(price) < 0) {
            throw new Fail(400, map("displayMessage", "Insufficient credit: " + amount(price, a.currency) + " needed"));
        }
        if (charge) a.credit = a.credit.subtract(price);
        a.options.add(str(opt, "id"));
        Map<String, Object> b = obj(opt.get("bucket"));
        if (!b.isEmpty()) {
            Map<String, Object> added = new LinkedHashMap<>(b);
            added.put("remaining", b.get("total"));
            added.put("optionId", opt.get("id"));
            a.buckets.add(added);
        }
    }

    // ---- change of plan (plans of a line, plan change) ----------------------------------------

    /** GET plans: the plans of the line's type other than its own; POST changePlan: moves the line to newPlan. */
    private Map<String, Object> changeOfPlan(Account a, String method, Map<String, List<String>> q) {
        String type = str(a.seed, "planType"), current = str(a.seed, "planId");
        if (method.equals("GET")) {
            List<Object> out = new ArrayList<>();
            for (Object o : list(offers.get("plans"))) {
                Map<String, Object> p = obj(o);
                if (!type.equals(str(p, "planType")) || current.equals(str(p, "id"))) continue;
                out.add(map("id", p.get("id"), "name", p.get("name"), "description", p.get("description"),
                        "shortDescription", p.get("shortDescription"), "terms", p.get("terms"),
                        "value", amount(money(p.get("price")), a.currency), "valueDesc", p.get("valueDesc"),
                        "icon", p.get("icon"), "compliantType", 0));
            }
            return map("plans", out);
        }
        String from = first(q, "currentPlan"), to = first(q, "newPlan");
        Map<String, Object> plan = null;
        for (Object o : list(offers.get("plans"))) if (str(obj(o), "id").equals(to)) plan = obj(o);
        if (plan == null) throw new Fail(404, map("displayMessage", "Unknown plan " + to));
        // The app names the line's current plan by its code or its name.
        if (from == null || !(from.equals(current) || from.equals(str(a.seed, "plan")))) {
            throw new Fail(409, map("displayMessage", "Your plan has changed meanwhile: it is now " + str(a.seed, "plan")));
        }
        if (current.equals(to)) throw new Fail(400, map("displayMessage", str(plan, "name") + " is already your plan"));
        if (!type.equals(str(plan, "planType"))) {
            throw new Fail(400, map("displayMessage", str(plan, "name") + " is not available for this line"));
        }
        BigDecimal price = money(plan.get("price"));
        // A prepaid line pays its first month from its credit at once; a postpaid line on its bill.
        if ("PREPAID".equals(type)) {
            if (a.credit.compareTo(price) < 0) {
                throw new Fail(400, map("displayMessage", "Insufficient credit: " + amount(price, a.currency) + " needed"));
            }
            a.credit = a.credit.subtract(price);
        }
        Map<String, Object> seed = new LinkedHashMap<>(a.seed);
        seed.put("plan", plan.get("name"));
        seed.put("planId", plan.get("id"));
        seed.put("planDescription", plan.get("description"));
        a.seed = seed;
        return map();
    }

    // ---- emergency services -----------------------------------------------------------------

    private List<Object> emergencyCredits() {
        List<Object> out = new ArrayList<>();
        String cur = str(offers, "currency");
        for (Object o : list(offers.get("emergencyCredits"))) {
            Map<String, Object> c = obj(o);
            BigDecimal amount = money(c.get("amount")), fee = money(c.get("fee"));
            out.add(map("id", c.get("id"), "nAmount", amount.doubleValue(), "amount", amount(amount, cur),
                    "nFees", fee.doubleValue(), "total", amount(amount.add(fee), cur), "unit", cur, "validity", c.get("validity")));
        }
        return out;
    }

    private List<Object> emergencyBundles() {
        List<Object> out = new ArrayList<>();
        String cur = str(offers, "currency");
        for (Object o : list(offers.get("emergencyBundles"))) {
            Map<String, Object> b = obj(o);
            BigDecimal price = money(b.get("price"));
            List<Object> fees = new ArrayList<>();
            for (Object f : list(b.get("fees"))) {
                BigDecimal fee = money(obj(f).get("amount"));
                fees.add(map("label", obj(f).get("label"), "amount", amount(fee, cur), "isFree", fee.signum() == 0));
            }
            out.add(map("id", b.get("id"), "name", b.get("name"), "type", b.get("type"),
                    "nVolume", money(b.get("volume")).doubleValue(), "volume", qty(money(b.get("volume")), str(b, "unitVolume")),
                    "unitVolume", b.get("unitVolume"), "nPrice", price.doubleValue(), "price", amount(price, cur),
                    "unitPrice", cur, "validity", b.get("validity"), "fees", fees));
        }
        return out;
    }

    private Map<String, Object> requestCredit(Account a, String creditId) {
        checkNoDebt(a);
        for (Object o : list(offers.get("emergencyCredits"))) {
            Map<String, Object> c = obj(o);
            if (!c.get("id").equals(creditId)) continue;
            BigDecimal amount = money(c.get("amount"));
            a.credit = a.credit.add(amount);
            a.debt = a.debt.add(amount).add(money(c.get("fee")));
            return map();
        }
        throw new Fail(404, map("displayMessage", "Unknown emergency credit " + creditId));
    }

    private Map<String, Object> requestBundle(Account a, String dataId) {
        checkNoDebt(a);
        for (Object o : list(offers.get("emergencyBundles"))) {
            Map<String, Object> b = obj(o);
            if (!b.get("id").equals(dataId)) continue;
            BigDecimal owed = money(b.get("price"));
            for (Object f : list(b.get("fees"))) owed = owed.add(money(obj(f).get("amount")));
            a.debt = a.debt.add(owed);
            a.buckets.add(map("id", dataId, "title", b.get("name"), "unit", b.get("unitVolume"),
                    "total", b.get("volume"), "remaining", b.get("volume"), "categoryId", "data", "optionId", dataId));
            return map();
        }
        throw new Fail(404, map("displayMessage", "Unknown emergency bundle " + dataId));
    }

    // ---- invoices ---------------------------------------------------------------------------

    private Map<String, Object> invoice(Account a, String id) {
        for (Map<String, Object> i : a.invoices) if (i.get("id").equals(id)) return i;
        throw new Fail(404, map("displayMessage", "No invoice " + id + " for this line"));
    }

    private static BigDecimal total(Map<String, Object> invoice) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object item : list(invoice.get("items"))) sum = sum.add(money(obj(item).get("amount")));
        return sum;
    }

    private Map<String, Object> invoices(Account a, String lang) throws IOException {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> i : a.invoices) {
            String month;
            try {
                month = new SimpleDateFormat("LLLL yyyy", new Locale(lang.toLowerCase(Locale.ROOT)))
                        .format(new SimpleDateFormat("yyyy-MM").parse(str(i, "month")));
            } catch (java.text.ParseException e) {
                month = str(i, "month");
            }
            out.add(map("id", i.get("id"), "amount", amount(total(i), a.currency), "date", month,
                    "dateDetail", i.get("due"), "status", ((Number) i.get("status")).intValue()));
        }
        return map("invoices", out, "nextBillDate", a.seed.get("nextBillDate"));
    }

    private Map<String, Object> invoiceDetail(HttpExchange ex, Account a, Map<String, Object> i) {
        List<Object> items = new ArrayList<>();
        for (Object item : list(i.get("items"))) {
            items.add(map("label", obj(item).get("label"), "value", amount(money(obj(item).get("amount")), a.currency)));
        }
        String base = base(ex);
        Map<String, Object> out = map("invoiceSubsections", List.of(map("categoriesList", items)),
                "invoiceUrl", map("url", base + PREFIX + "invoices/" + i.get("id") + "/file", "urlType", 2));
        if (((Number) i.get("status")).intValue() != 4) {
            out.put("paymentUrl", map("url", base + "/checkout/default.aspx?invoice=" + i.get("id")
                    + "&webcare_msisdn=" + a.msisdn + "&webcare_amount=" + total(i).toPlainString(), "urlType", 1));
        }
        return out;
    }

    /** A small PDF-ish file naming the invoice, its line and its items. */
    private byte[] pdf(Account a, Map<String, Object> i) {
        StringBuilder text = new StringBuilder("%PDF-1.4\n% Invoice " + i.get("id") + " - line " + a.msisdn + "\n");
        for (Object item : list(i.get("items"))) {
            text.append("% ").append(obj(item).get("label")).append(": ").append(amount(money(obj(item).get("amount")), a.currency)).append('\n');
        }
        return text.append("% Total: ").append(amount(total(i), a.currency)).append("\n%%EOF\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    // ---- scratch-card top-up ----------------------------------------------------------------

    private Map<String, Object> topUp(Account caller, Map<String, List<String>> q) {
        if (!"scratchcard".equalsIgnoreCase(first(q, "typeCode"))) {
            throw new Fail(400, map("displayMessage", "Unsupported top-up type " + first(q, "typeCode")));
        }
        String to = first(q, "msisdnTo") != null ? first(q, "msisdnTo") : first(q, "msisdn");
        Account target = to == null ? caller : find(to);
        if (target == null) throw new Fail(404, map("displayMessage", "Unknown beneficiary " + to));
        String code = first(q, "code") == null ? "" : first(q, "code").replaceAll("\\s", "");
        for (Object o : list(offers.get("scratchCards"))) {
            Map<String, Object> card = obj(o);
            if (!code.equals(str(card, "code"))) continue;
            if (usedCards.containsKey(code)) {
                throw new Fail(400, map("displayMessage", "This card has already been used"));
            }
            usedCards.put(code, target.msisdn);
            topUpCredit(target, money(card.get("value")));
            return map();
        }
        throw new Fail(400, map("displayMessage", "Unknown scratch card number"));
    }

    // ---- airtime credit transfer ------------------------------------------------------------

    private Map<String, Object> transferCredit(Account caller, Map<String, List<String>> q) {
        Account from = target(caller, first(q, "msisdn"));
        String to = first(q, "msisdnTo");
        Account target = to == null ? null : find(to);
        if (target == null || target == from) throw new Fail(404, map("displayMessage", "Unknown beneficiary " + to));
        // Each line has its PIN (seed "pin"); the app asks for it before every transfer.
        if (!str(from.seed, "pin").equals(first(q, "code"))) throw new Fail(403, map("displayMessage", "Wrong PIN code"));
        BigDecimal amount = money(first(q, "amount"));
        if (amount.signum() <= 0) throw new Fail(400, map("displayMessage", "Invalid amount"));
        if (from.credit.compareTo(amount) < 0) throw new Fail(400, map("displayMessage", "Insufficient credit"));
        from.credit = from.credit.subtract(amount);
        target.credit = target.credit.add(amount);
        return map();
    }
}
