package app.cynovo.data;

import c0.b0_2;
import c0.f0_2;
import c0.g0;
import c0.j0;
import c0.k0;
import c0.l0;
import c0.m0;

import app.dashboard.listeners.ErrorMapper;

import com.orange.omnis.universe.cynovo.domain.UserOMBalance;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Interceptor to manage session stuff
 *
 */
public final class SessionInterceptor implements b0_2, Map, z.u.c.d0.c {
    /**
     * Companion is only ever null; the instance in use comes from the constructors.
     */
    public static final SessionInterceptor Companion = null;

    /**
     * Matches any URL that contains "v2/balances" anywhere, so a trailing query string still
     * matches.
     */
    @NotNull
    public static final z.a0.e_2 BALANCES_PATTERN = new z.a0.e_2(".*v2/balances.*");

    /**
     * Requests whose URL contains "v2/session" get balanceHeaders instead of generalHeaders.
     */
    @NotNull
    public static final z.a0.e_2 SESSION_PATTERN = new z.a0.e_2(".*v2/session.*");
    /**
     * Backing map for every Map method of this class. It is separate from the header maps used on
     * requests.
     */
    public final Map<String, kotlin.jvm.functions.Function1<b0_2.a, g0>> interceptors;
    /**
     * Extra headers added to every request whose URL does not match SESSION_PATTERN. Callers
     * change the map inside it in place.
     */
    @NotNull
    public final androidx.lifecycle.MutableLiveData<Map<String, String>> generalHeaders;
    /**
     * Extra headers added only to requests that match SESSION_PATTERN, despite the name.
     */
    @NotNull
    public final androidx.lifecycle.MutableLiveData<Map<String, String>> balanceHeaders;
    @Nullable
    public kotlin.jvm.functions.Function0<kotlin.Unit> onSessionExpired;

    /**
     * Number of 401 retries in a row. The retry only happens while this is below 3, and it goes
     * back to 0 whenever response.c() holds.
     */
    public int unauthorizedRetryCount;

    /**
     * The map argument is never read. Only bit 0 of mask is looked at; when that bit is clear,
     * interceptors is null.
     */
    public SessionInterceptor(Map map, int mask) {
        LinkedHashMap interceptors = (mask & 1) != 0 ? new LinkedHashMap() : null;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interceptors, "interceptors");
        this.interceptors = interceptors;
        // Both header holders start with an empty mutable map. Callers fetch it with d() and add
        // entries in place, so this map must stay mutable.
        androidx.lifecycle.MutableLiveData<Map<String, String>> generalHeaderValues = new androidx.lifecycle.MutableLiveData<>();
        generalHeaderValues.m(new LinkedHashMap());
        this.generalHeaders = generalHeaderValues;
        androidx.lifecycle.MutableLiveData<Map<String, String>> balanceHeaderValues = new androidx.lifecycle.MutableLiveData<>();
        balanceHeaderValues.m(new LinkedHashMap());
        this.balanceHeaders = balanceHeaderValues;
    }

    public SessionInterceptor() {
        this(null, 1);
    }

    @Override
    @NotNull
    public k0 a(@NotNull b0_2.a chain) {
        g0 originRequest;
        g0 originalRequest;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        if (SESSION_PATTERN.b(chain.c().b.j)) {
            originRequest = this.subRequest(chain.c(), this.balanceHeaders);
        } else {
            originRequest = this.subRequest(chain.c(), this.generalHeaders);
        }

        boolean isFromBalance = BALANCES_PATTERN.b(originRequest.b.j);
        boolean fetchFromCache = false;

        originalRequest = originRequest;
        if (isFromBalance) {
            // Read from the request's String tag. Any value other than "true" (case ignored)
            // counts as false.
            fetchFromCache = Boolean.parseBoolean(originRequest.c(String.class));
            timber.log.Timber.d("intercept fetchFromCache = " + fetchFromCache, new Object[0]);
            if (!fetchFromCache) {
                g0.a requestBuilder = new g0.a(originRequest);
                requestBuilder.c(c0.e_2.n);
                originalRequest = requestBuilder.b();
            }
        }
        k0 response = chain.a(originalRequest);

        timber.log.Timber.d(e.e.a.a.a.G("intercept failedInterceptorCounter = ").append(this.unauthorizedRetryCount).toString(), new Object[0]);

        if (response.c()) {
            this.unauthorizedRetryCount = 0;
        }

        // onSessionExpired runs before the retry request is built, so any header it puts into
        // generalHeaders synchronously goes out with the retry.
        if (response.e_4 == 401 && this.unauthorizedRetryCount < 3) {
            this.unauthorizedRetryCount++;

            kotlin.jvm.functions.Function0<kotlin.Unit> unit = this.onSessionExpired;
            if (unit != null) {
                kotlin.Unit c = unit.c();
            }

            // The retry is rebuilt from chain.c(), not from originalRequest. It always takes
            // generalHeaders, even for a session URL.
            g0 originalRequest2 = chain.c();
            g0 originalRequest3 = originalRequest2;
            g0.a requestBuilder2 = new g0.a(originalRequest3);

            Map<String, String> headers = this.generalHeaders.d();

            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    requestBuilder2.a(entry.getKey(), entry.getValue());
                    if (isFromBalance && !fetchFromCache) {
                        requestBuilder2.c(c0.e_2.n);
                    }
                }
            }

            g0 updatedRequest = requestBuilder2.b();

            // The first response is closed before the second call, which releases its body.
            response.close();

            response = chain.a(updatedRequest);

            // The URL is unchanged from the first attempt, so this gives the same result as
            // isFromBalance.
            return BALANCES_PATTERN.b(updatedRequest.b.j) ? addDateTimeToBalances(response) : response;
        }
        return isFromBalance ? addDateTimeToBalances(response) : response;
    }

    // Copy of the request with the given extra headers added
    private g0 subRequest(g0 origin, androidx.lifecycle.MutableLiveData<Map<String, String>> headers) {
        Map tags = z.p.q.a;
        Objects.requireNonNull(origin);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(origin, "request");
        new LinkedHashMap<>();
        c0.a0_2 url = origin.b;
        String method = origin.c_3;
        j0 body = origin.e_4;
        Map mutableTags;
        if (origin.f_3.isEmpty()) {
            mutableTags = new LinkedHashMap<>();
        } else {
            mutableTags = z.p.h.l0(origin.f_3);
        }
        c0.z_2.a headersBuilder = origin.d.c();
        Map<String, String> extraHeaders = headers.d();
        if (extraHeaders != null) {
            for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "name");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                headersBuilder.a(key, value);
            }
        }
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        c0.z_2 builtHeaders = headersBuilder.d();
        byte[] emptyBytes = c0.p0.c.a_4;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableTags, "$this$toImmutableMap");
        if (!mutableTags.isEmpty()) {
            tags = Collections.unmodifiableMap(new LinkedHashMap<>(mutableTags));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tags, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        return new g0(url, method, builtHeaders, body, tags);
    }

    /**
     * Adds "dateTime" = response.m (the received-at millis) to each element of a balances array.
     * Example: [{"x":1}] with m=42 becomes [{"x":1,"dateTime":42}]. A null body, a body that
     * parses to null, or any exception returns the original response unchanged.
     */
    public final k0 addDateTimeToBalances(k0 response) {
        e.m.a.c0_2.a moshiBuilder = new e.m.a.c0_2.a();
        moshiBuilder.a(new e.m.a.h0.b.b());
        e.m.a.r userOMBalanceAdapter = new e.m.a.c0_2(moshiBuilder).b(ErrorMapper.newParameterizedType(List.class, UserOMBalance.class));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userOMBalanceAdapter, "moshi.adapter(listUserOMBalanceData)");
        m0 originalBody = response.h;
        if (originalBody != null) {
            d0.i bodyString = originalBody.c();
            // A clone of the buffer is read, so the original body stays readable and can still be
            // returned on failure.
            bodyString.C(Long.MAX_VALUE); // buffer the entire body
            String s = bodyString.e().clone().N0(StandardCharsets.UTF_8);
            try {
                // Validate JSON dto.
                Object userOMBalances = userOMBalanceAdapter.b(s);
                if (userOMBalances != null) {
                    // The whole body must be an array of objects. Anything else throws into the
                    // catch below.
                    JSONArray userOMBalanceJsonArray = new JSONArray(s);
                    JSONArray userOMBalanceUpdatedJsonArray = new JSONArray();
                    int i = 0;
                    int length = userOMBalanceJsonArray.length();
                    while (i < length) {
                        JSONObject userOMBalanceJson = userOMBalanceJsonArray.getJSONObject(i);
                        userOMBalanceJson.put("dateTime", response.m);
                        userOMBalanceUpdatedJsonArray.put(userOMBalanceJson);
                        i++;
                    }
                    String body = userOMBalanceUpdatedJsonArray.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(body, "userOMBalanceUpdatedJson…              .toString()");
                    c0.c0_2 contentType = originalBody.b();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "$this$toResponseBody");
                    Charset charset = z.a0.a.a;
                    // If the content type declares no charset, "; charset=utf-8" is appended and
                    // z.a0.a.a is used. Example: "application/json" becomes "application/json;
                    // charset=utf-8". If a charset is declared, that charset is used to encode.
                    if (contentType != null) {
                        Pattern pattern = c0.c0_2.d_4;
                        Charset declaredCharset = contentType.a(null);
                        if (declaredCharset == null) {
                            c0.c0_2.a mediaTypeCompanion = c0.c0_2.f;
                            contentType = c0.c0_2.a.b(contentType + "; charset=utf-8");
                        } else {
                            charset = declaredCharset;
                        }
                    }
                    d0.g buffer = new d0.g();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "string");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charset, "charset");
                    buffer.e0(body, 0, body.length(), charset);
                    // This is the encoded byte count, not the character count. For example, "é" is
                    // 2 bytes in UTF-8.
                    long byteCount = buffer.b_4;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buffer, "$this$asResponseBody");
                    l0 newBody = new l0(buffer, contentType, byteCount);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                    g0 request = response.b;
                    f0_2 protocol = response.c;
                    int code = response.e_4;
                    String message = response.d;
                    c0.y_2 handshake = response.f;
                    c0.z_2.a headersBuilder = response.g.c();
                    k0 networkResponse = response.i_2;
                    k0 cacheResponse = response.j;
                    k0 priorResponse = response.k;
                    long sentRequestAtMillis = response.l;
                    long receivedResponseAtMillis = response.m;
                    c0.p0.g.c exchange = response.n;
                    // Every field except the body is copied from the original response.
                    if (code < 0) {
                        String codeMessage = "code < 0: " + code;
                        throw new IllegalStateException(codeMessage.toString());
                    }
                    if (request == null) {
                        throw new IllegalStateException("request == null".toString());
                    }
                    if (protocol == null) {
                        throw new IllegalStateException("protocol == null".toString());
                    }
                    if (message == null) {
                        throw new IllegalStateException("message == null".toString());
                    }
                    c0.z_2 headers = headersBuilder.d();
                    return new k0(request, protocol, message, code, handshake, headers, newBody,
                            networkResponse, cacheResponse, priorResponse, sentRequestAtMillis,
                            receivedResponseAtMillis, exchange);
                }
            } catch (Exception e) {
                timber.log.Timber.e(e, "Could not insert response date into getUserOMBalance response", new Object[0]);
                return response;
            }
        }
        return response;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj instanceof String) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(((String) obj), "key");
            return this.interceptors.containsKey((String) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (z.u.c.c0_2.d(obj, 1)) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.jvm.functions.Function1) obj, "value");
            return this.interceptors.containsValue((kotlin.jvm.functions.Function1) obj);
        }
        return false;
    }

    @Override
    public final Set<Map.Entry<String, kotlin.jvm.functions.Function1<b0_2.a, g0>>> entrySet() {
        return this.interceptors.entrySet();
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof String) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(((String) obj), "key");
            return (kotlin.jvm.functions.Function1) this.interceptors.get((String) obj);
        }
        return null;
    }

    @Override
    public final Set<String> keySet() {
        return this.interceptors.keySet();
    }

    @Override
    public Object put(Object obj, Object obj1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) obj, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.jvm.functions.Function1) obj1, "value");
        return (kotlin.jvm.functions.Function1) this.interceptors.put((String) obj, (kotlin.jvm.functions.Function1) obj1);
    }

    @Override
    public final Object remove(Object obj) {
        if (obj instanceof String) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(((String) obj), "key");
            return (kotlin.jvm.functions.Function1) this.interceptors.remove((String) obj);
        }
        return null;
    }

    @Override
    public final int size() {
        return this.interceptors.size();
    }

    @Override
    public final Collection<kotlin.jvm.functions.Function1<b0_2.a, g0>> values() {
        return this.interceptors.values();
    }

    @Override
    public void clear() {
        interceptors.clear();
    }

    @Override
    public boolean isEmpty() {
        return interceptors.isEmpty();
    }

    @Override
    public void putAll(@NotNull Map from) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(from, "from");
        interceptors.putAll(from);
    }
}
