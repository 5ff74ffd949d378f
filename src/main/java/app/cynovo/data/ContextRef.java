/*
 * Empty subclass used to fetch the Android Context for the HTTP client.
 */
package app.cynovo.data;

import android.content.Context;

import org.kodein.di.TypeReference;

public final class ContextRef extends TypeReference<Context> {
}
