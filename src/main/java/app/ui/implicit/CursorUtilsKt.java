package app.ui.implicit;

import android.database.Cursor;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CursorUtilsKt {

    // Runs the block once for every row, starting from the first one
    public static final void forEach(
            @NotNull Cursor $this$forEach,
            @NotNull Function1<? super Cursor, ?> block
    ) {
        // An empty cursor never calls the block. After a full pass the cursor sits past the last
        // row.
        if (!$this$forEach.moveToFirst()) {
            return;
        }

        do {
            block.invoke($this$forEach);
        } while ($this$forEach.moveToNext());

    }

}
