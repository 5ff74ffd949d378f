package app.contact.di;

import android.content.Context;

import u.a.a.l0;

/**
 * As a subclass, it keeps Context readable at runtime through its generic superclass.
 */
public final class ContextTypeToken extends l0<Context> {
}
