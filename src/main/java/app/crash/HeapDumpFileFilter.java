package app.crash;

import java.io.File;
import java.io.FileFilter;

/**
 * Java filter for {@link File#listFiles(FileFilter)}
 * Recognize heap dump files which are named heapdump-xxxxx.hprof where xxxxx is the current time
 * in milliseconds since 1970
 */
public class HeapDumpFileFilter implements FileFilter {

    /**
     * The manager argument is not kept, so the filter has no state.
     */
    public HeapDumpFileFilter(HeapDumpManager manager) {}

    /**
     * Accept files recognized as heap dumps
     *
     * @param pathname file to test
     * @return true if the pathname satisfies the heap dump filter, false otherwise
     */
    @Override
    public boolean accept(File pathname) {
        // Accepts only regular files named heapdump-<digits>.hprof. The digit run may be empty.
        return pathname.isFile() && pathname.getName().matches("heapdump-[0-9]*\\.hprof");
    }
}
