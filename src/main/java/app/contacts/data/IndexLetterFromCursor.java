/*
 * Function reference bound to Contact.Companion that maps a contact cursor row to the letter used
 * for the index.
 */
package app.contacts.data;

import android.database.Cursor;
import android.text.TextUtils;

import app.contacts.repository.Contact;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class IndexLetterFromCursor
        extends FunctionReferenceImpl
        implements Function1 {

    public IndexLetterFromCursor(Contact.Companion companion) {
        super(1, companion, Contact.Companion.class, "createIndexFromCursor",
                "createIndexFromCursor(Landroid/database/Cursor;)Ljava/lang/String;", 0);
    }

    @NotNull
    @Override
    public Object invoke(Object o) {
        Cursor phoneCursor = (Cursor) o;
        Intrinsics.checkNotNullParameter(phoneCursor, "p1");
        Contact.Companion companion = (Contact.Companion) this.receiver;
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(phoneCursor, "phoneCursor");
        String displayName = phoneCursor.getString(phoneCursor.getColumnIndex("display_name"));
        // TextUtils.isEmpty is true for both null and "", so either gives "?". Otherwise the first
        // UTF-16 char is returned unchanged: "alice" gives "a", and a name stored as "Émile" gives
        // "É".
        if (!TextUtils.isEmpty(displayName)) {
            Intrinsics.checkNotNullExpressionValue(displayName, "displayName");
            return displayName.substring(0, 1);
        }
        return "?";
    }
}
