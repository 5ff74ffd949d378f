package app.crash;

import java.io.File;
import java.io.FileFilter;

/**
 * Java filter for {@link File#listFiles(FileFilter)}
 * Recognize heap dump chunks which are named heapdump-xxxxx.hprof.yyy where xxxxx is the current
 * time in milliseconds since 1970 (same as the heap dump) and yyy its chunk number
 */
public class HeapDumpChunkFilter implements FileFilter {

    /**
     * The manager argument is not kept, so the filter has no state.
     */
    public HeapDumpChunkFilter(HeapDumpManager manager) {}

    /**
     * Accept files recognized as heap dump chunks
     *
     * @param pathname file to test
     * @return true if the pathname satisfies the heap dump chunk filter, false otherwise
     */
    @Override
    public boolean accept(File pathname) {
        // Accepts regular files named like heapdump-<digits>.hprof followed by a separator and a
        // chunk suffix such as 1001.
        return pathname.isFile() && pathname.getName().matches("heapdump-[0-9]*\\.hprof.[0-9]*");
    }
}
