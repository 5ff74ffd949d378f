package app.logs.zip;

import java.io.File;
import java.io.FilenameFilter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import z.a0.h;
import z.u.c.Intrinsics;

/**
 * LogZipper uses this filter to choose entries. dir is ignored and only the name is tested.
 */
public final class LogFileFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public boolean accept(@Nullable File dir, @NotNull String name) {
        Intrinsics.f(name, "name");
        return h.d(name, ".log", false, 2);
    }
}
