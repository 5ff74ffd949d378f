/*
 * Function reference bound to Contact.Companion. It turns the current row of a phone cursor into a
 * Contact holding one PhoneNumber. It reads display name, lookup key, photo URIs, photo id,
 * number, type and label by column name.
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

public final class GetContactFromCursor
        extends FunctionReferenceImpl
        implements Function1 {

    public GetContactFromCursor(Contact.Companion companion) {
        // Arity 1, with the companion as bound receiver. invoke reads the companion back from
        // receiver.
        super(1, companion, Contact.Companion.class, "createGetContactFromCursor",
                "createGetContactFromCursor(Landroid/database/Cursor;)Lcom/orange/omnis/library/contact/domain/Contact;",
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
        // A null photo string leaves its Uri null rather than parsing it.
        Uri photo = photoUri != null ? Uri.parse(photoUri) : null;
        String photoThumbUri = phoneCursor.getString(phoneCursor.getColumnIndex("photo_thumb_uri"));
        if (photoThumbUri != null) {
            uri = Uri.parse(photoThumbUri);
        }
        long photoId = phoneCursor.getLong(phoneCursor.getColumnIndex("photo_id"));
        String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex("normalized_number"));
        String number = phoneCursor.getString(phoneCursor.getColumnIndex("number"));
        // The normalized number is preferred. When that column is null, the raw number column is
        // used instead.
        if (phoneNumber == null) {
            phoneNumber = number;
        }
        int type = phoneCursor.getInt(phoneCursor.getColumnIndex("type"));
        String label = phoneCursor.getString(phoneCursor.getColumnIndex("label"));
        // A null display name, or a row where both number columns are null, makes these checks
        // throw before any Contact is built.
        Intrinsics.checkNotNullExpressionValue(displayName, "displayName");
        Intrinsics.checkNotNullExpressionValue(phoneNumber, "phoneNumber");
        // The full photo URI is passed before the thumbnail URI, and the contact carries only this
        // row's number.
        return new Contact(lookupKey, displayName, photo, uri, photoId, CollectionsKt.listOf(new PhoneNumber(phoneNumber, label, type)));
    }
}
