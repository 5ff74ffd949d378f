/*
 * Runs LogZipper.INSTANCE.zipLogs on a temporary folder and reads the archive back with
 * ZipInputStream. The folder mixes a .log file, a .txt file and a directory named like a log, so
 * one run covers both filters. A missing folder must still produce a readable archive.
 */
package app.logs.zip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Share-debug-logs job: only the *.log files of the log folder go into the archive. */
public class LogZipperTest {
    /**
     * Gives each test a new folder that JUnit deletes afterwards.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void zipsOnlyLogFilesNamedRelativeToTheFolder() throws Exception {
        File dir = tmp.newFolder("OmnisLogging");
        Files.write(new File(dir, "traces0.log").toPath(), "line one\n".getBytes());
        Files.write(new File(dir, "notes.txt").toPath(), "skip".getBytes());
        new File(dir, "old.log").mkdir(); // a folder named like a log is skipped
        // The archive is written beside the log folder, not inside it.
        File zip = new File(tmp.getRoot(), "OmnisLogs.zip");

        LogZipper.INSTANCE.zipLogs(dir.getAbsolutePath(), zip);

        List<String> names = new ArrayList<>();
        byte[] content = null;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            // content keeps the bytes of the last entry read, which is the only entry when the
            // filter holds.
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                names.add(e.getName());
                content = in.readAllBytes();
            }
        }
        // Entry names are paths relative to the folder, each starting with a slash.
        assertEquals(List.of("/traces0.log"), names);
        assertArrayEquals("line one\n".getBytes(), content);
    }

    @Test
    public void missingFolderGivesAnEmptyArchive() throws Exception {
        File zip = new File(tmp.getRoot(), "OmnisLogs.zip");
        LogZipper.INSTANCE.zipLogs(new File(tmp.getRoot(), "absent").getAbsolutePath(), zip);
        // Opening the stream requires the archive to exist, so the empty case must still create
        // the file.
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            assertNull(in.getNextEntry());
        }
    }
}
