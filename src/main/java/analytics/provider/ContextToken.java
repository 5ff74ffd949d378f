package analytics.provider;

import android.content.Context;

import org.kodein.di.TypeReference;

/**
 * Kodein type key that ConfigFactory uses to look up the bound Android Context.
 */
public final class ContextToken extends TypeReference<Context> {
}
