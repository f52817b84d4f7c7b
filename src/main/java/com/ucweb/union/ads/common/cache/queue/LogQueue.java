package com.ucweb.union.ads.common.cache.queue;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.base.app.AppState;
import com.ucweb.union.filequeue.FileQueue;

import java.io.File;

/**
 * A file queue of log lines with its upload rule. Lines are written under cacheDir; closed files
 * move to archiveDir, from where they are uploaded.
 */
public abstract class LogQueue extends FileQueue {

    /**
     * Only a default; a "log" entry in SdkConfig's servers takes its place.
     */
    private static final String LOG_URL = "https://log.adnetwork.example/v1/upload";

    /**
     * 1024 uploads every time, 2048 at most once a day, 4096 at most once an hour.
     */
    public final int uploadType;

    protected LogQueue(String name, int uploadType) {
        // The dirs are union_logs/<name>/cache and union_logs/<name>/archive under the files dir,
        // so each queue name must be unique.
        super(name, dir(name, "cache"), dir(name, "archive"));
        this.uploadType = uploadType;
    }

    private static String dir(String name, String kind) {
        AppState.ensureInitialized();
        // Uses UnionSdk.context, so a queue can only be built after init.
        return new File(UnionSdk.context.getFilesDir(), "union_logs/" + name + "/" + kind).getPath();
    }

    public final String getUploadUrl() {
        // Read on every call, so a changed server setting applies to later uploads.
        return UnionSdk.config().server("log", LOG_URL);
    }

    /**
     * The upload entry class that AdManager makes for this queue.
     */
    public abstract Class getStoreClass();

    /**
     * Reopens the newest file a previous run left in cacheDir.
     */
    @Override
    public File chooseFile(File[] files) {
        File newest = null;
        if (files != null) {
            for (File file : files) {
                // On equal times the file listed first is kept. A null array gives null, and no
                // file is reopened.
                if (newest == null || file.lastModified() > newest.lastModified()) {
                    newest = file;
                }
            }
        }
        return newest;
    }
}
