package app.contacts.data;

import android.database.Cursor;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import z.Unit;
import z.u.b.Function1;
import z.u.c.Intrinsics;
import z.u.c.Lambda;

/**
 * Appends the mapper's result for each row it is given, in cursor order.
 */
public final class CollectRowFunction extends Lambda implements Function1 {

    public final List rows;
    public final Function1 mapper;

    @Override
    public Object invoke(Object o) {
        this.invoke((Cursor) o);
        return Unit.INSTANCE;
    }

    /**
     * Each call adds exactly one element, even when the mapper returns null.
     */
    public final void invoke(@NotNull Cursor it) {
        Intrinsics.f(it, "it");
        this.rows.add(this.mapper.invoke(it));
    }

    public CollectRowFunction(List list, Cursor cursor, Function1 mapper) {
        super(1);
        this.rows = list;
        this.mapper = mapper;
    }
}
