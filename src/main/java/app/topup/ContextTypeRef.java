package app.topup;

import android.content.Context;

import org.kodein.di.TypeReference;

/**
 * Type token for Context, resolved by ContextAdapterProvider for the handler.
 */
public final class ContextTypeRef extends TypeReference<Context> {
}
