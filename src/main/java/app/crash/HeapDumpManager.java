package app.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Debug;

import com.norlenor.NorleNor;

import api.request.ServerUploader;

import integration.check.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps at most one heap dump per device, as either a raw .hprof file or its chunk directory,
 * under <dataDir>/heapdump.
 */
public class HeapDumpManager {
    private static final String PREFERENCES_HEAP_DUMP_MANAGER = "com.norlenor.internal.crash.HeapDumpManager.preferences";
    private static final String SHOULD_CREATE_HEAP_DUMP_PREF = "ShouldCreateHeapDump";
    private static final String HEAP_DUMP_DIRNAME = "heapdump";
    private static final int HEAP_DUMP_CHUNK_SIZE_MB = 30;
    /**
     * 30 × 1024 × 1024 = 31,457,280 bytes, which is also the size of the read buffer.
     */
    private static final int HEAP_DUMP_CHUNK_SIZE_BYTES = HEAP_DUMP_CHUNK_SIZE_MB * 1024 * 1024;

    public Context context;
    public Logger logger;
    public SharedPreferences prefs;
    public HeapDumpUploadTask uploadTask;
    public ServerUploader uploader;

    /**
     * Construct an heap dump manager
     *
     * @param context  the application context
     * @param uploader uploader for requesting the server information about what it wants and
     *                 for uploading the produced heap dumps
     */
    public HeapDumpManager(Context context, ServerUploader uploader) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFERENCES_HEAP_DUMP_MANAGER, Context.MODE_PRIVATE);
        this.logger = new Logger(HeapDumpManager.class);
        this.uploader = uploader;
    }

    /**
     * Does nothing unless dumps are enabled and neither a raw dump nor chunks already exist.
     */
    public void dumpHeap() throws IOException, UnsupportedOperationException {
        if (shouldCreateDump()) {
            File[] chunks = listChunks();
            File firstDump = findFirstDump();

            if ((chunks != null && chunks.length > 0) || firstDump != null) {
                logger.debug("Will not save several heap dumps on the device");
            } else {
                File heapDir = new File(getDumpDirPath());
                // mkdirs also returns false when the directory already exists, so a failure is
                // only logged and the dump still goes ahead.
                if (!heapDir.mkdirs()) {
                    logger.log("Unable to create directory " + heapDir.getAbsolutePath(), NorleNor.Severity.Error);
                }
                // The epoch-millisecond stamp in the name is what parseDumpDate later reads back.
                String name = new StringBuilder("heapdump-").append(new Date().getTime()).append(".hprof").toString();
                File heapDump = new File(heapDir, name);
                logger.debug("Will save heap dump to " + heapDump.getAbsolutePath());
                try {
                    Debug.dumpHprofData(heapDump.getAbsolutePath());
                } catch (IOException | UnsupportedOperationException e) {
                    throw e;
                }
            }
        }
    }

    public final void deleteFiles(File[] files) {
        for (File file : files) {
            deleteFile(file);
        }
    }

    public final void deleteFile(File f) {
        if (!f.delete()) {
            logger.log("Can't delete " + f.getAbsolutePath(), NorleNor.Severity.Error);
        }
    }

    /**
     * Deletion order matters: raw dumps, then the chunks inside each chunk directory, then those
     * directories, then the root. A directory only deletes once it is empty.
     */
    public void deleteAllDumps() {
        HeapDumpFileFilter filter = new HeapDumpFileFilter(this);
        File[] heapDirs = new File(getDumpDirPath()).listFiles(filter);
        if (heapDirs != null) {
            deleteFiles(heapDirs);
        }

        HeapDumpDirFilter dirFilter = new HeapDumpDirFilter(this);

        File[] chunkDirs = new File(getDumpDirPath()).listFiles(dirFilter);
        if (chunkDirs != null) {
            for (File f : chunkDirs) {
                File[] chunks = f.listFiles(new HeapDumpChunkFilter(this));
                if (chunks != null) {
                    deleteFiles(chunks);
                }
            }
            deleteFiles(chunkDirs);
        }

        deleteFile(new File(getDumpDirPath()));
    }

    /**
     * Lists all the chunks of the first heap dump on the device
     *
     * @return an array of heap dump chunk files
     */
    public File[] listChunks() {
        HeapDumpDirFilter dirfilter = new HeapDumpDirFilter(this);

        File chunkDir = null;
        File[] chunkDirs = new File(getDumpDirPath()).listFiles(dirfilter);
        if (chunkDirs != null && chunkDirs.length > 0) {
            chunkDir = chunkDirs[0];
        }

        if (chunkDir != null) {
            return chunkDir.listFiles(new HeapDumpChunkFilter(this));
        }
        return null;
    }

    /**
     * For "heapdump-42.hprof.1001", splitting on "-" gives "42.hprof.1001", and the part before
     * the first dot gives 42 ms. Throws on names without "-" or without a numeric stamp.
     */
    public Date parseDumpDate(String filename) {
        String[] fileNameSplit = filename.split("-");
        String heapDumpBase = fileNameSplit[1];
        //separate the chunk index
        return new Date(Long.parseLong(heapDumpBase.split("\\.")[0]));
    }

    /**
     * Gets the first dump on the device.
     *
     * @return the first found heap dump file, or null if no heap dump has been retrieved
     */
    public File findFirstDump() {
        HeapDumpFileFilter filter = new HeapDumpFileFilter(this);
        File[] existingDumps = new File(getDumpDirPath()).listFiles(filter);

        //There can be only one dump
        if (existingDumps != null && existingDumps.length > 0) {
            return existingDumps[0];
        }

        return null;
    }

    public final String getDumpDirPath() {
        return context.getApplicationInfo().dataDir + File.separator + HEAP_DUMP_DIRNAME;
    }

    /**
     * Whether the SDK should create a heap dump
     *
     * @return true if the SDK should create a heap dump, false otherwise
     */
    public synchronized boolean shouldCreateDump() {
        return prefs.getBoolean(SHOULD_CREATE_HEAP_DUMP_PREF, false);
    }

    /**
     * Sets the boolean conditioning heap dump creation.
     * This can be set when getting information from the server provided by {@link ServerUploader}
     *
     * @param shouldCreate whether the heap dump creation should be authorized
     */
    public synchronized void setShouldCreateDump(boolean shouldCreate) {
        prefs.edit().putBoolean(SHOULD_CREATE_HEAP_DUMP_PREF, shouldCreate).apply();
    }

    /**
     * Clearing the task lets a new upload task be started later.
     */
    public synchronized void clearTask() {
        uploadTask = null;
    }

    /**
     * Split an heap dump into several chunks of {@value HEAP_DUMP_CHUNK_SIZE_MB}MiB and stores
     * the results in a <strong>hprof file base name</strong> directory.
     * The function creates a directory using the heap dump file's name without file extension
     * (e.g: /stuff/heapdump-1.hprof will create the /stuff/heapdump-1 directory)
     * The chunks' names follow this template: <hprof file name>.{0|1}xxx
     * The first integer element indicates whether the chunk is continued in the next one
     * For instance, if there's only one chunk and it's smaller than {@value HEAP_DUMP_CHUNK_SIZE_MB}MiB,
     * its name will be <hprof file name>.1001
     *
     * @param heapDump heap dump file to split
     * @throws Exception if something goes wrong while splitting the heap dump
     */
    public final void splitIntoChunks(File heapDump) throws Exception {
        if (heapDump.isDirectory()) {
            throw new Exception("File is a directory");
        }

        // Strips the extension, so .../heapdump-42.hprof gives the directory .../heapdump-42.
        String hprofBaseName = heapDump.getAbsolutePath().substring(0, heapDump.getAbsolutePath().lastIndexOf('.'));
        logger.debug(new StringBuilder("Splitting ").append(heapDump.getName()).append(" into chunks of ").append(HEAP_DUMP_CHUNK_SIZE_MB).append("MB in ").append(hprofBaseName).toString());

        // mkdir fails if the directory already exists, so a dump that was split before cannot be
        // split again.
        if (!new File(hprofBaseName).mkdir()) {
            throw new Exception("Unable to create chunks destination directory");
        }

        FileInputStream fis = new FileInputStream(heapDump);
        try {
        BufferedInputStream bis = new BufferedInputStream(fis);

        byte[] data = new byte[HEAP_DUMP_CHUNK_SIZE_BYTES];
        int num = bis.read(data);

        int chunkNum = 1;

        while (num > 0) {
            // "0" means the buffer was filled and another chunk may follow. "1" marks a shorter,
            // final chunk.
            String continuationFlag = (num == HEAP_DUMP_CHUNK_SIZE_BYTES ? "0" : "1");

            // Flag plus a 3-digit index, so the first short chunk of heapdump-42.hprof is named
            // heapdump-42.hprof.1001.
            File chunk = new File(new StringBuilder(hprofBaseName).append(File.separator).append(heapDump.getName()).append(".").append(String.format(Locale.US, "%s%03d", continuationFlag, chunkNum++)).toString());
            FileOutputStream fos = new FileOutputStream(chunk);
            try {
                fos.write(data, 0, num);
            } finally {
                fos.close();
            }

            // Compute checksum
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(data, 0, num);

            byte[] digest = md5.digest();
            BigInteger bigInt = new BigInteger(1, digest);
            // BigInteger drops leading zeros, so the loop below pads back to the 32 hex digits of
            // an MD5.
            String hashtext = bigInt.toString(16);

            while (hashtext.length() < 32) {
                hashtext = "0" + hashtext;
            }

            logger.debug(new StringBuilder("Chunk ").append(chunk.getName()).append(" saved, checksum = ").append(hashtext).toString());

            // The checksum is stored under the chunk's file name, which is where the upload task
            // looks it up.
            prefs.edit().putString(chunk.getName(), hashtext).apply();

            num = bis.read(data);
        }

        bis.close();
        } finally {
            fis.close();
        }
    }
}
