package app.contact.list;

import org.kodein.di.TypeReference;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * As a subclass, it keeps ViewModelStoreOwner readable at runtime through its generic superclass.
 */
public final class ViewModelStoreOwnerTypeToken extends TypeReference<ViewModelStoreOwner> {
}
