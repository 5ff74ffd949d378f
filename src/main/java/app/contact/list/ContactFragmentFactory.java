/*
 * Builds a new ContactListFragment each time the UI module's fragment binding is retrieved; the
 * container receiver is checked for null but otherwise unused.
 */
package app.contact.list;

import org.kodein.di.bindings.NoArgBindingKodein;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactFragmentFactory extends Lambda implements Function1 {
    public ContactFragmentFactory() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((NoArgBindingKodein) o, "$receiver");
        return new ContactListFragment();
    }

    public static final ContactFragmentFactory instance = new ContactFragmentFactory();
}
