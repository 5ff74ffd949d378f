// Stand-in for the bundled NorleNor SDK's URL builder (SDK source not available): builds the
// collector URLs from NorleNor.Configuration as scheme://[sor-<token>|auth]<hostPrefix><domain><path>.
// Without an environment subdomain (hasEnvironmentSubdomain false) no auth/sor prefix is added, so
// environmentDomain "127.0.0.1:8480" gives http://127.0.0.1:8480/api/...
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import com.norlenor.NorleNor;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlManager {
    private static final String PREFERENCES = "url_manager.preferences";
    private static final String KEY_REDIRECTION_TOKEN = "com.dorbevex.prefs.key_redirection_token";

    public final Context context;
    public final String scheme;
    public final String protocol;
    public final boolean useAuthPrefix;
    public final String defaultEnvironment;
    private final String domain;
    public boolean sorMode;
    public String sorName;
    public String redirectionToken;

    public UrlManager(Context context, NorleNor.Configuration configuration) {
        this.context = context;
        this.scheme = configuration.getEnvironmentProtocol();
        this.protocol = scheme;
        this.useAuthPrefix = configuration.hasEnvironmentSubdomain();
        this.defaultEnvironment = configuration.getEnvironment() == null ? "" : configuration.getEnvironment();
        this.domain = configuration.getEnvironmentDomain();
        loadSettings();
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Reads the stored redirection token (the deployment's service domain). */
    public synchronized void loadSettings() {
        redirectionToken = getPreferences().getString(KEY_REDIRECTION_TOKEN, null);
        sorMode = useAuthPrefix && redirectionToken != null && !redirectionToken.isEmpty();
        sorName = redirectionToken;
    }

    public String getEnvironment() {
        return getPreferences().getString("com.dorbevex.prefs.key_environment", defaultEnvironment);
    }

    public String getDomain() {
        return domain;
    }

    public String getBaseDomain() {
        return domain;
    }

    public String getHostPrefix() {
        String environment = getEnvironment();
        if (!useAuthPrefix) {
            return environment.isEmpty() ? "" : environment + ".";
        }
        return environment.isEmpty() ? "." : "-" + environment + ".";
    }

    public String getPathPrefix() {
        return "";
    }

    public String getHost() {
        return (sorMode || !useAuthPrefix ? "" : "auth") + getHostPrefix() + getBaseDomain();
    }

    public URL buildUrl(String path) {
        return toUrl(scheme + (sorMode ? "://sor-" + sorName : "://") + getHost() + getPathPrefix() + path);
    }

    public URL getHeapDumpUrl() {
        return buildUrl("/api/heapdump");
    }

    public URL toUrl(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(url, e);
        }
    }
}
