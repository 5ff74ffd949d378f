/*
 * OkHttp interceptor that adds stored header maps to outgoing requests and retries after a 401.
 * Session URLs receive balanceHeaders and every other URL receives generalHeaders;
 * CynoVoUniverseImpl and SessionAuthHandler edit both maps in place. Balances requests bypass the
 * cache unless their String tag reads true, and their JSON array is rewritten so each element
 * carries the response's receipt time. On a 401, onSessionExpired runs before a single retry with
 * generalHeaders, and at most three such retries happen without a success in between. Each
 * overridden Map method delegates to the interceptors map.
 */
package app.cynovo.data;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import kotlin.text.Regex;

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
public final class SessionInterceptor implements Interceptor, Map, kotlin.jvm.internal.markers.KMappedMarker {
    public static final SessionInterceptor Companion = null;

    @NotNull
    public static final Regex BALANCES_PATTERN = new Regex(".*v2/balances.*");

    /**
     * Checked first in intercept to choose which header map a request receives.
     */
    @NotNull
    public static final Regex SESSION_PATTERN = new Regex(".*v2/session.*");
    /**
     * Backing map for the Map methods below: string keys and one-argument functions from a chain
     * to a request.
     */
    public final Map<String, kotlin.jvm.functions.Function1<Interceptor.Chain, Request>> interceptors;
    /**
     * Starts as an empty LinkedHashMap, so headers are added in insertion order; applied to every
     * non-session request and to every 401 retry.
     */
    @NotNull
    public final androidx.lifecycle.MutableLiveData<Map<String, String>> generalHeaders;
    /**
     * Starts empty; applied only to URLs matching SESSION_PATTERN.
     */
    @NotNull
    public final androidx.lifecycle.MutableLiveData<Map<String, String>> balanceHeaders;
    /**
     * Invoked synchronously inside intercept before each 401 retry; CynoVoUniverseImpl sets it to
     * a ConfigureClientAction.
     */
    @Nullable
    public kotlin.jvm.functions.Function0<kotlin.Unit> onSessionExpired;

    /**
     * Number of 401 retries in a row. The retry only happens while this is below 3, and it goes
     * back to 0 whenever the response is successful.
     */
    public int unauthorizedRetryCount;

    /**
     * Only bit 1 of mask is read, and it selects a new empty LinkedHashMap that the null check
     * then requires. The map argument is not read, and the default constructor passes mask 1.
     */
    public SessionInterceptor(Map map, int mask) {
        LinkedHashMap interceptors = (mask & 1) != 0 ? new LinkedHashMap() : null;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interceptors, "interceptors");
        this.interceptors = interceptors;
        androidx.lifecycle.MutableLiveData<Map<String, String>> generalHeaderValues = new androidx.lifecycle.MutableLiveData<>();
        generalHeaderValues.setValue(new LinkedHashMap());
        this.generalHeaders = generalHeaderValues;
        androidx.lifecycle.MutableLiveData<Map<String, String>> balanceHeaderValues = new androidx.lifecycle.MutableLiveData<>();
        balanceHeaderValues.setValue(new LinkedHashMap());
        this.balanceHeaders = balanceHeaderValues;
    }

    public SessionInterceptor() {
        this(null, 1);
    }

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws java.io.IOException {
        Request originRequest;
        Request originalRequest;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        // Session requests get balanceHeaders, where fetchSession puts the initial Authorization.
        // All others get generalHeaders, which holds the Bearer token.
        if (SESSION_PATTERN.matches(chain.request().url().toString())) {
            originRequest = this.subRequest(chain.request(), this.balanceHeaders);
        } else {
            originRequest = this.subRequest(chain.request(), this.generalHeaders);
        }

        boolean isFromBalance = BALANCES_PATTERN.matches(originRequest.url().toString());
        boolean fetchFromCache = false;

        originalRequest = originRequest;
        if (isFromBalance) {
            // Boolean.parseBoolean gives false for a null tag or any text other than "true" in any
            // case, so an untagged balances request is forced to the network.
            fetchFromCache = Boolean.parseBoolean(originRequest.tag(String.class));
            timber.log.Timber.d("intercept fetchFromCache = " + fetchFromCache, new Object[0]);
            if (!fetchFromCache) {
                Request.Builder requestBuilder = originRequest.newBuilder();
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                originalRequest = requestBuilder.build();
            }
        }
        Response response = chain.proceed(originalRequest);

        timber.log.Timber.d(new StringBuilder("intercept failedInterceptorCounter = ").append(this.unauthorizedRetryCount).toString(), new Object[0]);

        // A success clears the counter before the 401 check below, so a later expiry gets fresh
        // retries.
        if (response.isSuccessful()) {
            this.unauthorizedRetryCount = 0;
        }

        // Trace: a 401 at count 0 sets count 1 and retries, and the retry's response is returned
        // without further checks. Counts 1 and 2 act the same on later calls. At count 3 a 401 is
        // returned as is until a successful response resets the counter.
        if (response.code() == 401 && this.unauthorizedRetryCount < 3) {
            this.unauthorizedRetryCount++;

            kotlin.jvm.functions.Function0<kotlin.Unit> unit = this.onSessionExpired;
            if (unit != null) {
                // Runs before generalHeaders is read below, so header changes it completes in that
                // time reach the retry.
                unit.invoke();
            }

            // The retry is rebuilt from chain.request(), not from originalRequest. It always takes
            // generalHeaders, even for a session URL.
            Request originalRequest2 = chain.request();
            Request.Builder requestBuilder2 = originalRequest2.newBuilder();

            Map<String, String> headers = this.generalHeaders.getValue();

            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // addHeader appends rather than replaces; starting from chain.request() keeps
                    // the first attempt's added headers from being doubled.
                    requestBuilder2.addHeader(entry.getKey(), entry.getValue());
                    if (isFromBalance && !fetchFromCache) {
                        requestBuilder2.cacheControl(CacheControl.FORCE_NETWORK);
                    }
                }
            }

            Request updatedRequest = requestBuilder2.build();

            // OkHttp requires the previous response to be closed before chain.proceed is called
            // again.
            response.close();

            response = chain.proceed(updatedRequest);

            // A retried balances response gets the same dateTime rewrite as one that succeeds on
            // the first attempt.
            return BALANCES_PATTERN.matches(updatedRequest.url().toString()) ? addDateTimeToBalances(response) : response;
        }
        return isFromBalance ? addDateTimeToBalances(response) : response;
    }

    // Copy of the request with the given extra headers added
    private Request subRequest(Request origin, androidx.lifecycle.MutableLiveData<Map<String, String>> headers) {
        Objects.requireNonNull(origin);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(origin, "request");
        // newBuilder keeps the url, method, body and tags of the original request.
        Request.Builder headersBuilder = origin.newBuilder();
        // A null map adds nothing; a null key or value fails the checks below.
        Map<String, String> extraHeaders = headers.getValue();
        if (extraHeaders != null) {
            for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "name");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                headersBuilder.addHeader(key, value);
            }
        }
        return headersBuilder.build();
    }

    /**
     * Adds "dateTime" = the received-at millis to each element of a balances array.
     * Example: [{"x":1}] with m=42 becomes [{"x":1,"dateTime":42}]. A null body, a body that
     * parses to null, or any exception returns the original response unchanged.
     */
    public final Response addDateTimeToBalances(Response response) {
        // A new Moshi with Kotlin reflection support is built on each call to check the body
        // against List<UserOMBalance>.
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        moshiBuilder.add(new KotlinJsonAdapterFactory());
        JsonAdapter<Object> userOMBalanceAdapter = moshiBuilder.build().adapter(Types.newParameterizedType(List.class, UserOMBalance.class));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(userOMBalanceAdapter, "moshi.adapter(listUserOMBalanceData)");
        ResponseBody originalBody = response.body();
        if (originalBody != null) {
            okio.BufferedSource bodyString = originalBody.source();
            try {
                // If reading the body fails, the response is returned unchanged.
                bodyString.request(Long.MAX_VALUE); // buffer the entire body
            } catch (java.io.IOException e) {
                return response;
            }
            // Reading from a clone leaves the buffered bytes in place, so the original response
            // still has its full body when it is returned unchanged.
            String s = bodyString.getBuffer().clone().readString(StandardCharsets.UTF_8);
            try {
                // Validate JSON dto.
                Object userOMBalances = userOMBalanceAdapter.fromJson(s);
                // fromJson throws on a body that doesn't fit the DTO, and the catch below then
                // returns the response unchanged; an empty array passes and becomes "[]".
                if (userOMBalances != null) {
                    JSONArray userOMBalanceJsonArray = new JSONArray(s);
                    JSONArray userOMBalanceUpdatedJsonArray = new JSONArray();
                    int i = 0;
                    int length = userOMBalanceJsonArray.length();
                    while (i < length) {
                        // getJSONObject throws for an element that is not an object; every element
                        // gets the same receivedResponseAtMillis value.
                        JSONObject userOMBalanceJson = userOMBalanceJsonArray.getJSONObject(i);
                        userOMBalanceJson.put("dateTime", response.receivedResponseAtMillis());
                        userOMBalanceUpdatedJsonArray.put(userOMBalanceJson);
                        i++;
                    }
                    String body = userOMBalanceUpdatedJsonArray.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(body, "userOMBalanceUpdatedJson…              .toString()");
                    MediaType contentType = originalBody.contentType();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "$this$toResponseBody");
                    Charset charset = StandardCharsets.UTF_8;
                    // If the content type declares no charset, "; charset=utf-8" is appended and
                    // UTF-8 is used. Example: "application/json" becomes "application/json;
                    // charset=utf-8". If a charset is declared, that charset is used to encode.
                    if (contentType != null) {
                        Charset declaredCharset = contentType.charset(null);
                        if (declaredCharset == null) {
                            contentType = MediaType.parse(contentType + "; charset=utf-8");
                        } else {
                            charset = declaredCharset;
                        }
                    }
                    okio.Buffer buffer = new okio.Buffer();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "string");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charset, "charset");
                    buffer.writeString(body, 0, body.length(), charset);
                    // The length comes from the encoded buffer, so it matches the bytes in the
                    // chosen charset.
                    long byteCount = buffer.size();
                    ResponseBody newBody = ResponseBody.create(buffer, contentType, byteCount);
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                    // newBuilder keeps status and headers and swaps only the body.
                    return response.newBuilder().body(newBody).build();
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
        // A non-String key gives false without touching the map.
        if (obj instanceof String) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(((String) obj), "key");
            return this.interceptors.containsKey((String) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        // isFunctionOfArity(obj, 1) admits only one-argument functions; any other value gives
        // false.
        if (kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(obj, 1)) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.jvm.functions.Function1) obj, "value");
            return this.interceptors.containsValue((kotlin.jvm.functions.Function1) obj);
        }
        return false;
    }

    @Override
    public final Set<Map.Entry<String, kotlin.jvm.functions.Function1<Interceptor.Chain, Request>>> entrySet() {
        return this.interceptors.entrySet();
    }

    @Override
    public final Object get(Object obj) {
        // A non-String key gives null, the same as an absent key.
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
        // The casts throw ClassCastException for a non-String key or a non-function value.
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
    public final Collection<kotlin.jvm.functions.Function1<Interceptor.Chain, Request>> values() {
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
        // Unlike put, entries are copied without casts or null checks.
        interceptors.putAll(from);
    }
}
