/*
 * Contract for contact data exposed as LiveData: index letters, paged contacts, a nullable search
 * query setter, and one contact fetched by lookup key.
 */
package app.contacts.repository;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.paging.PagedList;

public abstract interface ContactRepository {

    @NotNull
    public abstract LiveData<List<String>> getIndexLetters();

    @NotNull
    public abstract LiveData<PagedList<Contact>> getContactPages();

    /**
     * Takes null as well as text; the effect of either on the other results depends on the
     * implementation.
     */
    public abstract void setSearchQuery(@Nullable String query);

    @NotNull
    public abstract LiveData<Contact> getContact(@NotNull String lookupKey);
}
