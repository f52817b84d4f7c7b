/*
 * Runs in the background for LogUploader's current entry. It lists the queue's archive directory
 * for files whose names start with the queue's prefix and stores them as pendingFiles, then posts
 * state 3 to upload them, or state 4 to finish the entry when there are none.
 */
package com.ucweb.union.ads.common.cache;

import com.ucweb.union.base.app.AppState;
import com.ucweb.union.base.event.model.TransitionEvent;
import com.ucweb.union.filequeue.FileQueue;
import com.ucweb.union.filequeue.PrefixFilter;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

final class LoadFilesTask implements Runnable {
    private LogUploader uploader;

    LoadFilesTask(LogUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        FileQueue queue = uploader.currentEntry.getQueue();
        AppState.ensureInitialized();
        File[] files = new File(queue.archiveDir).listFiles(new PrefixFilter(queue.namePrefix));
        // listFiles returns null when the directory is missing or unreadable, and that case is
        // treated as no files.
        List<File> list = files != null ? Arrays.asList(files) : null;
        boolean hasFiles = list != null && !list.isEmpty();
        if (hasFiles) {
            uploader.pendingFiles = new ArrayDeque<File>(list);
        }
        uploader.bus.post(new TransitionEvent(uploader, hasFiles ? 3 : 4, 0));
    }
}
