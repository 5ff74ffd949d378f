/*
 * Creates a ContactRepositoryImpl for the contact module's repository binding, taking the Android
 * Context from the same container.
 */
package app.contact.di;

import android.content.Context;

import app.contacts.data.ContactRepositoryImpl;

import org.kodein.di.TypesKt;
import org.kodein.di.TypeReference;
import org.kodein.di.bindings.NoArgBindingKodein;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactRepositoryProvider extends Lambda implements Function1 {
    @Override
    public Object invoke(Object o) {
        NoArgBindingKodein receiver = (NoArgBindingKodein) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // The direct container resolves synchronously; an untagged Context binding must exist in
        // the container or the retrieval fails.
        org.kodein.di.DKodein directKodein = receiver.getDkodein();
        // The Context type is read from ContextTypeToken's generic argument.
        TypeReference contextToken = new ContextTypeToken();
        return new ContactRepositoryImpl((Context)directKodein.Instance(TypesKt.TT(contextToken.getSuperType()), null));
    }

    public static final ContactRepositoryProvider instance = new ContactRepositoryProvider();

    public ContactRepositoryProvider() {
        super(1);
    }
}
