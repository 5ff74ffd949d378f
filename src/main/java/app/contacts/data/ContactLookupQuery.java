/*
 * Callback run for each row of an outer contact cursor. It reads the row's lookup key and runs a
 * second content query for that key. It parses each returned row into a single-number contact with
 * SearchContactFromCursor and collects them through CollectRowFunction. It then hands the list to
 * Contact.Companion.flattenPhoneNumber and appends any non-null result to the shared results list.
 * The detail cursor is closed on both the normal and the failing path.
 */
package app.contacts.data;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import app.contacts.repository.Contact;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import app.ui.implicit.CursorUtilsKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactLookupQuery extends Lambda implements Function1 {
    public final Cursor cursor;
    public final ContentResolver resolver;
    public final Uri uri;
    public final List results;

    @Override
    public Object invoke(Object o) {
        this.invoke((Cursor) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Cursor it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The column index comes from the stored cursor but is applied to the row cursor it. Both
        // must therefore have the same column layout.
        String lookupKey = it.getString(this.cursor.getColumnIndex("lookup"));
        // the lookup key is bound as an argument rather than quoted into the selection
        String selection = "lookup is ?";
        Contact.Companion companion = Contact.Companion;
        // The query uses Contact.DETAIL_PROJECTION, a single selection argument and no sort order,
        // so rows come back in provider order.
        Cursor phoneCursor = this.resolver.query(this.uri, Contact.DETAIL_PROJECTION, selection,
                new String[]{String.valueOf(lookupKey)}, null);
        // If the resolver returns null, nothing is added for this row and no exception is raised.
        if (phoneCursor != null) {
            try {
                Intrinsics.checkNotNullExpressionValue(phoneCursor, "phoneCursor");
                SearchContactFromCursor parser = new SearchContactFromCursor(companion);
                ArrayList<Contact> contacts = new ArrayList<>();
                CursorUtilsKt.forEach(phoneCursor, new CollectRowFunction(contacts, phoneCursor, parser));
                // Only a non-null result from flattenPhoneNumber is appended. An empty detail
                // result may therefore add nothing.
                Contact contact = companion.flattenPhoneNumber(contacts);
                if (contact != null) {
                    this.results.add(contact);
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(phoneCursor, error);
                }
            }

            // The normal path closes with a null cause, so a close failure propagates directly.
            CloseableKt.closeFinally(phoneCursor, null);
        }
    }

    public ContactLookupQuery(Cursor cursor, ContentResolver resolver, Uri uri, List results) {
        super(1);
        this.cursor = cursor;
        this.resolver = resolver;
        this.uri = uri;
        this.results = results;
    }
}
