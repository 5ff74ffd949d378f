/*
 * An ApiFactory with one extra cache rule. The constructor hands all five arguments to the
 * superclass, then builds a one-element list that pairs SessionInterceptor.BALANCES_PATTERN with
 * the value 300. The getCacheConfigList override returns that list.
 */
package app.cynovo.data;

import android.content.Context;

import app.core.ConnectivityChecker;
import kotlin.collections.CollectionsKt;
import app.network.ExtensionsKt;
import app.http.ApiFactory;
import app.http.ApiHttpClientConfig;
import app.http.CacheConfig;

import okhttp3.Interceptor;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CynoVoHttpClient extends ApiFactory {
    @NotNull
    public final List<CacheConfig> interceptors;

    /**
     * authInterceptor and dispatcher may be null. The other three arguments are checked, but
     * only after the superclass constructor has received them.
     */
    public CynoVoHttpClient(@NotNull Context context, @NotNull ApiHttpClientConfig apiHttpClientConfig, @Nullable Interceptor authInterceptor, @Nullable okhttp3.Dispatcher dispatcher, @NotNull ConnectivityChecker networkManager) {
        super(context, apiHttpClientConfig, authInterceptor, dispatcher, networkManager);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiHttpClientConfig, "apiHttpClientConfig");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkManager, "networkManager");
        // The list is built once for each client, so every call to getCacheConfigList returns the
        // same instance, and it holds only this one entry.
        this.interceptors = CollectionsKt.listOf(ExtensionsKt.toCacheConfig(SessionInterceptor.BALANCES_PATTERN, 300));
    }

    @Override
    @NotNull
    public List<CacheConfig> getCacheConfigList() {
        // Returns the field set in the constructor rather than building a new list.
        return this.interceptors;
    }
}
