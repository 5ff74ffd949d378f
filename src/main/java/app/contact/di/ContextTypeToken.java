/*
 * Type token used to look up the Android Context from the container.
 */
package app.contact.di;

import android.content.Context;

import org.kodein.di.TypeReference;

public final class ContextTypeToken extends TypeReference<Context> {
}
