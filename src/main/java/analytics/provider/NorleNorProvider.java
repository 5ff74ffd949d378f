/*
 * Forwards the AnalyticsTracker calls to the NorleNor SDK's static API. init configures the SDK
 * with the apiKey and the collector address from BuildConfig.SERVER_URL, then records the locale's
 * language as a user attribute. Events and errors go to logEvent and logError, and the opt-in
 * state goes to and from the SDK. User properties are routed by runtime type to the matching
 * UserAttributes setter.
 */
package analytics.provider;

import android.content.Context;
import android.net.Uri;

import analytics.AnalyticsTracker;

import com.norlenor.NorleNor;
import com.orange.myorange.ocd.BuildConfig;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * AnalyticsTracker backed by the NorleNor SDK. apiKey may be null and is handed to the SDK
 * as it is.
 */
public final class NorleNorProvider extends AnalyticsTracker {
    public final String apiKey;

    public NorleNorProvider(@Nullable String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public void init(@NotNull Context context, @NotNull Locale locale) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locale, "locale");
        // The anonymous Configuration's initializer copies apiKey before NorleNor.init
        // receives it.
        NorleNor.init(context, new NorleNor.Configuration() {
            {
                apiKey = NorleNorProvider.this.apiKey;
                // The collector is the app's own server (BuildConfig.SERVER_URL), reached without
                // the SDK's environment subdomains.
                Uri server = Uri.parse(BuildConfig.SERVER_URL);
                environmentProtocol = server.getScheme();
                environmentDomain = server.getEncodedAuthority();
                hasEnvironmentSubdomain = false;
            }
        });
        Intrinsics.checkNotNullParameter(locale, "locale");
        String language = locale.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "locale.language");
        // Goes through setUserProperty, so the String language code ends up in
        // UserAttributes.setString; Locale.FRANCE, for example, gives "fr".
        setUserProperty("language", language);
    }

    @Override
    public boolean isEnabled() {
        // The opt-in state is held by the SDK; this object keeps no flag of its own.
        return NorleNor.getOptInAnalytics();
    }

    @Override
    public void sendError(@NotNull String name, @NotNull Map<String, String> details) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(details, "details");
        // An empty map uses the name-only overload instead of sending an empty attribute map.
        if (details.isEmpty()) {
            NorleNor.logError(name);
        } else {
            NorleNor.logError(name, details);
        }
    }

    @Override
    public void sendEvent(@NotNull String name, @NotNull Map<String, String> details) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(details, "details");
        // Same choice as sendError: an empty map selects the name-only logEvent overload.
        if (details.isEmpty()) {
            NorleNor.logEvent(name);
        } else {
            NorleNor.logEvent(name, details);
        }
    }

    @Override
    public void setEnabled(boolean flag) {
        NorleNor.setOptInAnalytics(flag);
    }

    @Override
    public void setUserId(@Nullable String userId) {
        // Null is handed straight to the SDK.
        NorleNor.setUserId(userId);
    }

    @Override
    public void setUserProperty(@NotNull String key, @NotNull Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // The checks run from the numeric boxes to Boolean and then Date. Anything else, such as a
        // String or an enum, falls through to setString via toString(), so Short and Byte values
        // are stored as text, not as numbers.
        if (value instanceof Integer) {
            NorleNor.UserAttributes.setNumber(key, (Integer) value);
        } else if (value instanceof Long) {
            NorleNor.UserAttributes.setNumber(key, (Long) value);
        } else if (value instanceof Float) {
            NorleNor.UserAttributes.setNumber(key, (Float) value);
        } else if (value instanceof Double) {
            NorleNor.UserAttributes.setNumber(key, (Double) value);
        } else if (value instanceof BigDecimal) {
            NorleNor.UserAttributes.setNumber(key, (BigDecimal) value);
        } else if (value instanceof Boolean) {
            NorleNor.UserAttributes.setBoolean(key, (Boolean) value);
        } else if (value instanceof Date) {
            NorleNor.UserAttributes.setDateTime(key, (Date) value);
        } else {
            NorleNor.UserAttributes.setString(key, value.toString());
        }
    }
}
