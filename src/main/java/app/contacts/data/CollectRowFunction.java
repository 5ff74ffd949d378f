/*
 * Callback that maps one cursor row through a mapper function and appends the result to a
 * caller-owned list.
 */
package app.contacts.data;

import android.database.Cursor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectRowFunction extends Lambda implements Function1 {

    public final List rows;
    public final Function1 mapper;

    @Override
    public Object invoke(Object o) {
        this.invoke((Cursor) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Cursor it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call appends exactly one mapped value. A caller that invokes it once per row gets
        // the mapped rows in the order they were visited.
        this.rows.add(this.mapper.invoke(it));
    }

    public CollectRowFunction(List list, Cursor cursor, Function1 mapper) {
        super(1);
        this.rows = list;
        this.mapper = mapper;
    }
}
