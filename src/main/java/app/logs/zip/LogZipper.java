/*
 * Packs the log files of one directory into a single zip archive. zipLogs opens the archive
 * stream, lists the directory through LogFileFilter, keeps only non-directories and copies each
 * file into its own entry in 1024-byte chunks. Each input stream is closed right after its entry,
 * and the archive stream is closed last; on failure, closeFinally adds any close error as
 * suppressed to the original exception, which is then rethrown.
 */
package app.logs.zip;

import kotlin.io.CloseableKt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LogZipper {
    @NotNull
    public static final LogZipper INSTANCE = new LogZipper();

    // Writes every non-directory ".log" file of dirPath into zipFile, named by its path relative to dirPath.
    public final void zipLogs(String dirPath, File zipFile) throws IOException {
        File dir = new File(dirPath);
        // The archive file is opened before the directory is listed, so it is created or truncated
        // even when no log file is found.
        ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
        try {
            // listFiles returns null when dirPath is not a readable directory; then no entries are
            // written.
            File[] listFiles = dir.listFiles(new LogFileFilter());
            if (listFiles != null) {
                ArrayList<File> logFiles = new ArrayList<>();
                for (File element : listFiles) {
                    // The name filter also matches a directory such as "old.log", which cannot be
                    // opened as a stream, so directories are dropped here.
                    if (!element.isDirectory()) {
                        logFiles.add(element);
                    }
                }
                for (File file : logFiles) {
                    InputStream input = new BufferedInputStream(new FileInputStream(file));
                    try {
                        String path = file.getPath();
                        Intrinsics.checkNotNullExpressionValue(path, "file.path");
                        // Cuts the directory prefix off the path: for dirPath "/data/logs", the
                        // file "/data/logs/app.log" gets the entry name "/app.log", with its
                        // leading separator kept.
                        String substring = path.substring(dir.getAbsolutePath().length());
                        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                        ZipEntry ze = new ZipEntry(substring);
                        out.putNextEntry(ze);
                        Intrinsics.checkNotNullParameter(input, "$this$copyTo");
                        Intrinsics.checkNotNullParameter(out, "out");
                        byte[] buffer = new byte[1024];
                        for (int bytesRead = input.read(buffer); bytesRead >= 0; bytesRead = input.read(buffer)) {
                            out.write(buffer, 0, bytesRead);
                        }
                    } catch (Throwable th2) {
                        try {
                            throw th2;
                        } catch (Throwable th3) {
                            CloseableKt.closeFinally(input, th2);
                            throw th3;
                        }
                    }
                    CloseableKt.closeFinally(input, null);
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(out, th);
            }
        }
        CloseableKt.closeFinally(out, null);
    }
}
