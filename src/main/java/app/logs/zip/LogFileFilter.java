/*
 * Accepts a file name only if it ends in ".log", with case compared exactly, so "app.LOG" is
 * rejected; the directory argument is ignored.
 */
package app.logs.zip;

import java.io.File;
import java.io.FilenameFilter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LogFileFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public boolean accept(@Nullable File dir, @NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return StringsKt.endsWith(name, ".log", false);
    }
}
