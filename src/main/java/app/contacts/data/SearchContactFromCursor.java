/*
 * Function reference bound to Contact.Companion that turns one row of a generic-data contact
 * cursor into a single-number Contact. It is used by ContactLookupQuery to parse each detail row.
 */
package app.contacts.data;

import android.database.Cursor;
import android.net.Uri;

import app.contacts.repository.Contact;
import app.contacts.repository.PhoneNumber;
import kotlin.collections.CollectionsKt;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SearchContactFromCursor
        extends FunctionReferenceImpl
        implements Function1 {

    public SearchContactFromCursor(Contact.Companion companion) {
        // Arity 1, with the companion kept as receiver and cast back in invoke.
        super(1, companion, Contact.Companion.class, "createSearchContactFromCursor",
                "createSearchContactFromCursor(Landroid/database/Cursor;)Lcom/orange/omnis/library/contact/domain/Contact;",
                0);
    }

    @Override
    public Object invoke(Object o) {
        Cursor phoneCursor = (Cursor) o;
        Intrinsics.checkNotNullParameter(phoneCursor, "p1");
        Contact.Companion companion = (Contact.Companion) this.receiver;
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(phoneCursor, "phoneCursor");
        String displayName = phoneCursor.getString(phoneCursor.getColumnIndex("display_name"));
        String lookupKey = phoneCursor.getString(phoneCursor.getColumnIndex("lookup"));
        String photoUri = phoneCursor.getString(phoneCursor.getColumnIndex("photo_uri"));
        Uri uri = null;
        // A null photo or thumbnail string stays a null Uri.
        Uri photo = photoUri != null ? Uri.parse(photoUri) : null;
        String photoThumbUri = phoneCursor.getString(phoneCursor.getColumnIndex("photo_thumb_uri"));
        if (photoThumbUri != null) {
            uri = Uri.parse(photoThumbUri);
        }
        long photoId = phoneCursor.getLong(phoneCursor.getColumnIndex("photo_id"));
        // The number is read from data4 and falls back to data1 when data4 is null. Type and label
        // come from data2 and data3.
        String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex("data4"));
        String number = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
        if (phoneNumber == null) {
            phoneNumber = number;
        }
        int type = phoneCursor.getInt(phoneCursor.getColumnIndex("data2"));
        String label = phoneCursor.getString(phoneCursor.getColumnIndex("data3"));
        // These checks throw when the display name is null, or when both data4 and data1 are null.
        Intrinsics.checkNotNullExpressionValue(displayName, "displayName");
        Intrinsics.checkNotNullExpressionValue(phoneNumber, "phoneNumber");
        // The full photo URI comes before the thumbnail URI, and each row yields a single-number
        // contact.
        return new Contact(lookupKey, displayName, photo, uri, photoId, CollectionsKt.listOf(new PhoneNumber(phoneNumber, label, type)));
    }
}
