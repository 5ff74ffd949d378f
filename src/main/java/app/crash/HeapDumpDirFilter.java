package app.crash;

import java.io.File;
import java.io.FileFilter;

/**
 * Java filter for {@link File#listFiles(FileFilter)}
 * Recognize heap dump directories which are named heapdump-xxxxx where xxxxx is the time in
 * milliseconds since 1970, which is the same as the time when the heap dump was saved
 */
public class HeapDumpDirFilter implements FileFilter {

    /**
     * The manager argument is not kept, so the filter has no state.
     */
    public HeapDumpDirFilter(HeapDumpManager manager) {}

    /**
     * Accept directories recognized as heap dump directories
     *
     * @param pathname directory to test
     * @return true if the pathname satisfies the heap dump directory filter, false otherwise
     */
    @Override
    public boolean accept(File pathname) {
        // Accepts only directories named heapdump-<digits>, which are the chunk directories made
        // by splitIntoChunks.
        return pathname.isDirectory() && pathname.getName().matches("heapdump-[0-9]*");
    }
}
