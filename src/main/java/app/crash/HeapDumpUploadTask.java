/*
 * Runs in the background with params in a fixed order: HeapDumpManager, ServerUploader, Context.
 * It decides whether heap dumps are wanted, splits the first stored dump into chunks, and uploads
 * on Wi-Fi the chunks the server lacks. Permission comes from the stored preference or, failing
 * that, from the server, and is saved back. Without permission, all local dumps are deleted. Every
 * return path clears the manager's task reference and returns the manager, and onCancelled does
 * the same on cancellation.
 */
package app.crash;

import android.content.Context;
import android.os.AsyncTask;

import com.norlenor.NorleNor;

import api.request.ServerUploader;

import app.util.AppUtils;

import integration.check.Logger;

import java.io.File;
import java.util.Date;

public class HeapDumpUploadTask extends AsyncTask {

    @Override
    public Object doInBackground(Object[] params) {
        HeapDumpManager manager = (HeapDumpManager) params[0];
        ServerUploader uploader = (ServerUploader) params[1];
        Context context = (Context) params[2];
        Logger logger = new Logger(HeapDumpUploadTask.class);

        // The server is asked only when the stored flag is false. A server error ends the task
        // before the flag is rewritten.
        boolean allowed = manager.shouldCreateDump();
        if (!allowed) {
            try {
                allowed = uploader.shouldSendHeapDump();
            } catch (Exception e) {
                logger.error("Failed to get heap dump uploading authorization, stopping task", e);
                manager.clearTask();
                return manager;
            }
        }
        manager.setShouldCreateDump(allowed);

        if (allowed) {
            File firstDump = manager.findFirstDump();
            if (firstDump != null) {
                try {
                    // Splitting creates a directory named after the dump and records each chunk's
                    // MD5 in the manager prefs, keyed by chunk name. The original file is deleted
                    // only after splitting succeeds.
                    manager.splitIntoChunks(firstDump);
                    if (!firstDump.delete()) {
                        manager.logger.log("Failed to delete heap dump " + firstDump.getAbsolutePath(), NorleNor.Severity.Error);
                    }
                } catch (Exception e) {
                    manager.logger.error(new StringBuilder("Failed to split heap dump ").append(firstDump.getAbsolutePath()).toString(), e);
                }
            } else {
                manager.logger.debug("No heap dump to split");
            }

            File[] chunks = manager.listChunks();
            if (chunks != null && chunks.length > 0) {
                String[] uploadedChunks;
                try {
                    // The dump date comes from the first chunk's name. For example,
                    // "heapdump-1234.hprof.1001" splits on "-" into "1234.hprof.1001", then on "."
                    // into 1234.
                    uploadedChunks = uploader.getUploadedChunks(manager.parseDumpDate(chunks[0].getName()));
                } catch (Exception e) {
                    logger.error("Failed to get heap dump chunks uploading progress, stopping task", e);
                    manager.clearTask();
                    return manager;
                }

                // A null list from the server disables dump creation and deletes all local dumps.
                if (uploadedChunks != null) {
                    boolean possibleCompleteUpload = true;

                    // Once any chunk fails or is skipped, possibleCompleteUpload stays false.
                    // Later wanted chunks are then skipped, but chunks the server already has are
                    // still deleted.
                    for (File chf : chunks) {
                        // The network type is checked again before each chunk
                        if (AppUtils.getNetworkType(context).equals("Wifi")) {
                            boolean wantedChunk = true;
                            for (String s : uploadedChunks) {
                                if (chf.getName().equals(s)) {
                                    wantedChunk = false;
                                    break;
                                }
                            }

                            if (wantedChunk) {
                                if (possibleCompleteUpload) {
                                    try {
                                        Date time = manager.parseDumpDate(chf.getName());
                                        // A chunk without a stored checksum counts as an upload
                                        // failure.
                                        String checksum = manager.prefs.getString(chf.getName(), null);
                                        if (checksum == null) {
                                            throw new Exception("Checksum not found for chunk " + chf.getAbsolutePath());
                                        }
                                        if (manager.uploader.uploadHeapDumpChunk(time, chf, checksum)) {
                                            manager.logger.debug("Successfully uploaded chunk " + chf.getAbsolutePath());
                                            if (!chf.delete()) {
                                                manager.logger.log("Failed to delete chunk " + chf.getAbsolutePath(), NorleNor.Severity.Error);
                                            }
                                            continue;
                                        } else {
                                            throw new Exception("Error while uploading chunk " + chf.getAbsolutePath());
                                        }
                                    } catch (Exception e) {
                                        manager.logger.error("Failed to upload chunks", e);
                                        possibleCompleteUpload = false;
                                    }
                                }
                            } else {
                                if (!chf.delete()) {
                                    logger.log("Failed to delete chunk " + chf.getAbsolutePath(), NorleNor.Severity.Error);
                                }
                                continue;
                            }
                        }

                        // Reached for every chunk that neither uploaded nor was already on the
                        // server, including chunks met while off Wi-Fi.
                        possibleCompleteUpload = false;
                    }

                    // Dumps and their directory are removed only when every chunk was uploaded or
                    // already present on the server.
                    if (possibleCompleteUpload) {
                        manager.deleteAllDumps();
                    }
                } else {
                    manager.setShouldCreateDump(false);
                    manager.deleteAllDumps();
                }
            }
        } else {
            manager.deleteAllDumps();
        }

        manager.clearTask();
        return manager;
    }

    @Override
    public void onCancelled(Object _manager) {
        HeapDumpManager manager = (HeapDumpManager) _manager;
        if (manager != null) {
            manager.clearTask();
        }
        super.onCancelled(manager);
    }
}
