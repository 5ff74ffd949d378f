/*
 * Implements CynoVoRepository on top of CynoVoApi, sending each call through the inherited
 * enqueueCall with a completion callback and an identity lambda. Credentials are not passed to the
 * API methods. The methods instead write them into the header maps of the shared
 * SessionInterceptor, which adds those maps to later requests. fetchSession sends the
 * Authorization value given at construction and, on success, stores the returned token as a Bearer
 * header. unlockAccount keeps the code positions that SessionAuthHandler later turns into
 * X_LOKI_CREDENTIAL, and the constructor registers a ConfigureClientAction so the interceptor's
 * 401 handling calls back into this object.
 */
package app.cynovo.data;

import shared.util.ResultUtils;

import androidx.lifecycle.LiveData;

import okhttp3.ResponseBody;

import app.network.NetworkResultHandler;

import cynovo.api.CynoVoApi;
import app.cynovo.viewmodel.CynoVoRepository;

import com.orange.omnis.universe.cynovo.domain.CynoVoConfiguration;
import com.orange.omnis.universe.cynovo.domain.UserOMBalance;
import com.orange.omnis.universe.cynovo.domain.UserOMInfo;
import com.orange.omnis.universe.cynovo.domain.UserOMSession;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class CynoVoUniverseImpl extends NetworkResultHandler implements CynoVoRepository {

    /**
     * Its generalHeaders and balanceHeaders maps are edited in place here and read by its
     * intercept on each request.
     */
    public final SessionInterceptor interceptor;
    public final CynoVoApi api;
    /**
     * Sent as Authorization on session requests: fetchSession puts it into balanceHeaders, which
     * intercept applies to URLs matching v2/session.
     */
    public final String authorizationHeader;
    /**
     * Null until unlockAccount runs; SessionAuthHandler throws if it reads the field before then.
     */
    public String secretCodePositions;
    public final androidx.lifecycle.MutableLiveData<UserOMSession> sessionData;

    @NotNull
    public final LiveData<UserOMSession> session;

    public CynoVoUniverseImpl(
            @NotNull SessionInterceptor cynoVoUniverseInterceptor,
            @NotNull CynoVoApi cynoVoUniverseApi,
            @NotNull String authorizationHeader) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cynoVoUniverseInterceptor, "cynoVoUniverseInterceptor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cynoVoUniverseApi, "cynoVoUniverseApi");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authorizationHeader, "authorizationHeader");
        this.interceptor = cynoVoUniverseInterceptor;
        this.api = cynoVoUniverseApi;
        this.authorizationHeader = authorizationHeader;

        // One MutableLiveData backs both fields, so observers of session see whatever
        // SessionAuthHandler posts to sessionData.
        androidx.lifecycle.MutableLiveData<UserOMSession> liveData = new androidx.lifecycle.MutableLiveData<>();
        this.sessionData = liveData;
        this.session = liveData;

        // Any 401 the interceptor handles, up to its retry limit, now runs ConfigureClientAction
        // with this instance before the request is retried.
        cynoVoUniverseInterceptor.onSessionExpired = new ConfigureClientAction(this);
    }

    /**
     * stores the secret code positions, later used to build the pin credential
     */
    @Override
    public void unlockAccount(@NotNull String secretCodePositions) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secretCodePositions, "secretCodePositions");
        this.secretCodePositions = secretCodePositions;
    }

    /**
     * A JSON object gives its "detail" string; plain text, a JSON array and an object without
     * "detail" are returned as is. A null errorBody gives null.
     */
    @Override
    @Nullable
    public String extractErrorMessage(@Nullable okhttp3.ResponseBody errorBody) {
        // Stays null when errorBody is null or reading the body throws IOException.
        String errorDetail = null;

        try {
            if (errorBody != null) {
                // ResponseBody.string() consumes the body, so the text is read once and reused for
                // every parse below.
                String test = errorBody.string();
                boolean isJSONValid = false;
                // An object is tried first, then an array. Example: {"detail":"Wrong code"} gives
                // "Wrong code".
                try {
                    new JSONObject(test);
                    isJSONValid = true;
                } catch (JSONException ex) {
                    try {
                        new JSONArray(test);
                        isJSONValid = true;
                    } catch (JSONException ex1) {
                    }
                }

                if (isJSONValid) {
                    Object parsed = new JSONTokener(test).nextValue();
                    errorDetail = parsed instanceof JSONObject ? ((JSONObject) parsed).optString("detail", test) : test;
                } else {
                    errorDetail = test;
                }
            }

        } catch (JSONException | java.io.IOException e) {
        }
        return errorDetail;
    }

    /**
     * fetch user info with the given secret code.
     */
    @Override
    public void fetchUserInfo(
            @NotNull String secretCode,
            @NotNull kotlin.jvm.functions.Function1<? super kotlin.Result<UserOMInfo>, kotlin.Unit> onComplete) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secretCode, "secretCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onComplete, "onComplete");

        // getValue returns the map stored in the LiveData, so this put reaches later non-session
        // requests, and it overwrites any X_LOKI_CREDENTIAL written by SessionAuthHandler.
        Map<String, String> generalHeadersCopy = this.interceptor.generalHeaders.getValue();
        if (generalHeadersCopy != null) {
            generalHeadersCopy.put("X_LOKI_CREDENTIAL", secretCode);
        }

        // UserOMInfoCallback forwards the outcome to onComplete; UserOMInfoIdentity returns the
        // decoded body unchanged.
        enqueueCall(this.api.getUserInfo(), (kotlin.jvm.functions.Function1) new UserOMInfoCallback(onComplete), (kotlin.jvm.functions.Function1) UserOMInfoIdentity.INSTANCE);
    }

    @Override
    @NotNull
    public LiveData<UserOMSession> getSession() {
        return this.session;
    }

    @Override
    public void fetchSession(@NotNull kotlin.jvm.functions.Function1<? super kotlin.Result<UserOMSession>, kotlin.Unit> onComplete) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        // The header goes into balanceHeaders because intercept applies that map, not
        // generalHeaders, to session URLs.
        Map<String, String> balanceHeadersCopy = this.interceptor.balanceHeaders.getValue();
        if (balanceHeadersCopy != null) {
            balanceHeadersCopy.put("Authorization", this.authorizationHeader);
        }
        retrofit2.Call session = this.api.getSession();
        // A successful session sets the Bearer header before onComplete runs, so requests started
        // from onComplete already carry it. Example: token "abc" gives "Bearer abc".
        final class SessionCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

            @Override
            public Object invoke(Object obj) {
                Object valueParam = ResultUtils.value(obj);
                if (!(valueParam instanceof kotlin.Result.Failure)) {
                    UserOMSession data = (UserOMSession) valueParam;
                    Map<String, String> generalHeadersCopy = CynoVoUniverseImpl.this.interceptor.generalHeaders.getValue();
                    if (generalHeadersCopy != null) {
                        generalHeadersCopy.put("Authorization", new StringBuilder("Bearer ").append(data.token).toString());
                    }
                    ResultUtils.deliver(valueParam, onComplete);

                }

                // A result carrying an exception is passed on without touching the headers.
                Throwable exception = ResultUtils.exceptionOrNull(valueParam);
                if (exception != null) {
                    ResultUtils.deliver(valueParam, onComplete);
                }
                return kotlin.Unit.INSTANCE;
            }

            public SessionCallback() {
                super(1);
            }
        }
        enqueueCall(session, (kotlin.jvm.functions.Function1) new SessionCallback(), (kotlin.jvm.functions.Function1) UserOMSessionIdentity.INSTANCE);
    }

    @Override
    public void fetchBalances(@NotNull String secretCode, boolean fetchFromCache, @NotNull kotlin.jvm.functions.Function1<? super kotlin.Result<? extends List<UserOMBalance>>, kotlin.Unit> onComplete) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secretCode, "secretCode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        // fetchFromCache becomes "true" or "false". SessionInterceptor parses a balances request's
        // String tag with Boolean.parseBoolean and forces a network fetch unless it reads true.
        enqueueCall(this.api.getBalances(String.valueOf(fetchFromCache)), (kotlin.jvm.functions.Function1) onComplete, (kotlin.jvm.functions.Function1) ListIdentity.INSTANCE);
    }

    @Override
    public void suspendAccount(@NotNull String msisdn) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msisdn, "msisdn");

        // The MSISDN goes under two header names into both generalHeaders and balanceHeaders, so
        // session and non-session requests both carry it; a null map is skipped.
        Map<String, String> mutableMap = this.interceptor.generalHeaders.getValue();
        if (mutableMap != null) {
            mutableMap.put("X_WASSUP_MSISDN", msisdn);
        }
        Map<String, String> mutableMap1 = this.interceptor.generalHeaders.getValue();
        if (mutableMap1 != null) {
            mutableMap1.put("x-hackwaaat-msisdn", msisdn);
        }
        Map<String, String> mutableMap2 = this.interceptor.balanceHeaders.getValue();
        if (mutableMap2 != null) {
            mutableMap2.put("X_WASSUP_MSISDN", msisdn);
        }
        Map<String, String> mutableMap3 = this.interceptor.balanceHeaders.getValue();
        if (mutableMap3 != null) {
            mutableMap3.put("x-hackwaaat-msisdn", msisdn);
        }
    }

    /**
     * retrieve orange money configuration for the given unified tag
     */
    @Override
    public void fetchConfiguration(@NotNull String unifiedTag, @NotNull kotlin.jvm.functions.Function1<? super kotlin.Result<CynoVoConfiguration>, kotlin.Unit> onComplete) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unifiedTag, "unifiedTag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onComplete, "onComplete");

        // onComplete goes to enqueueCall directly, with CynoVoConfigurationIdentity returning the
        // decoded body unchanged.
        enqueueCall(this.api.getConfiguration(unifiedTag), (kotlin.jvm.functions.Function1) onComplete, (kotlin.jvm.functions.Function1) CynoVoConfigurationIdentity.INSTANCE);
    }

}
