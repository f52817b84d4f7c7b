/*
 * Buffers text lines in memory and appends them to files in cacheDir named prefix-session-time,
 * moving files into archiveDir when they are closed. A TransitionEvent state machine on the main
 * thread hands scanning, flushing and closing to a shared executor through ScanTask, FlushTask and
 * CloseTask, and each task posts the next state back. Subclasses pick an existing file to reuse
 * with chooseFile and cap file size with isOverLimit. StateEvents -100, -101 and -102 are posted
 * after opening the chosen file, after dropping the current file, and after a write that leaves no
 * lines queued.
 */
package com.ucweb.union.filequeue;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.base.app.AppState;
import com.ucweb.union.base.event.model.TransitionEvent;
import com.ucweb.union.base.io.OutputWriter;
import com.ucweb.union.base.io.Streams;
import com.ucweb.union.base.params.ParamMap;
import com.ucweb.union.base.thread.TaskExecutor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.ConcurrentLinkedQueue;

@SuppressWarnings("ResultOfMethodCallIgnored")
public abstract class FileQueue extends BusHolder {

    /**
     * One executor serves every FileQueue instance.
     */
    private static TaskExecutor executor;

    static {
        executor = TaskExecutor.DEFAULT;
    }

    /**
     * The three tasks are created once per queue and reused on each run.
     */
    private final Runnable scanTask = new ScanTask(this);
    private int state;

    private final Runnable flushTask = new FlushTask(this);
    private final Runnable closeTask = new CloseTask(this);

    /**
     * A concurrent queue, because FlushTask drains it on an executor thread while the main thread
     * checks whether it is empty.
     */
    public final ConcurrentLinkedQueue lines;
    /**
     * These flags are volatile so other threads see their updates: idle from reset until the
     * chosen file is adopted, busy while a write or close runs, closing once a close is under way.
     */
    public volatile boolean idle;
    public volatile boolean writing;
    public volatile boolean busy;
    public volatile boolean closing;

    public final String namePrefix;
    final String cacheDir;
    public final String archiveDir;
    File currentFile;
    /**
     * Set by ScanTask on the executor and adopted as currentFile in state 3.
     */
    File pendingFile;
    /**
     * A null writer means there is no open file; state 4 then creates one.
     */
    OutputWriter writer;

    public FileQueue(String namePrefix, String cacheDir, String archiveDir) {
        this.lines = new ConcurrentLinkedQueue();
        this.namePrefix = namePrefix;
        this.cacheDir = cacheDir;
        this.archiveDir = archiveDir;
        // Registering lets onEventMainThread receive the events the tasks post back.
        getBus().register(this);
    }

    /**
     * Clears currentFile and writer so the next state 4 starts a fresh file, and posts StateEvent
     * -101.
     */
    private void discardCurrent() {
        new ParamMap().put(-1000, new File(this.archiveDir, this.currentFile.getName()));
        this.currentFile = null;
        this.writer = null;
        post(new StateEvent(this, -101));
    }

    /**
     * Opens the file in append mode, so a reused file keeps its content; returns null for a null
     * file or one that cannot be opened.
     */
    private static OutputWriter openWriter(File file) {
        OutputWriter writer = null;
        if (file != null) {
            try {
                writer = Streams.buffer(Streams.sink(new FileOutputStream(file, true)));
            } catch (FileNotFoundException e) {
                // a null writer is treated as "file could not be opened"
            }
        }
        return writer;
    }

    /**
     * Receives listFiles' result for prefix-matching files, which can be null; a null choice
     * leaves no writer, so state 4 creates a new file.
     */
    public abstract File chooseFile(File[] files);

    public final void archive(File file) {
        AppState.checkThread();
        // renameTo's boolean result is ignored, as the class-level SuppressWarnings allows.
        file.renameTo(new File(this.archiveDir, file.getName()));
    }

    /**
     * Called with the file length plus the unflushed buffer size; true sends the machine to state
     * 6.
     */
    public abstract boolean isOverLimit(long size);

    /**
     * Called by CloseTask on an executor thread.
     */
    public final void closeAndArchive() {
        AppState.checkThread();
        if (this.writer != null) {
            UnionSdk.closeQuietly(this.writer);
        }
        if (this.currentFile != null) {
            archive(this.currentFile);
        }
    }

    /**
     * Drives the write state machine. The loop stops while a background task runs
     * (result 1) or when no further state is pending (state 0).
     */
    public void onEventMainThread(TransitionEvent event) {
        if (event.isFor(this)) {
            this.state = event.state;
            int result = event.result;
            do {
                int state = this.state;
                this.state = 0;
                switch (state) {
                    // A reset clears the file state and goes on to scanning in the same pass.
                    case 1:
                        this.idle = true;
                        this.writing = false;
                        this.writer = null;
                        this.currentFile = null;
                        this.pendingFile = null;
                        this.state = 2;
                        result = 0;
                        break;
                    case 2:
                        // Result 1 ends the loop until ScanTask posts state 3.
                        executor.execute(this.scanTask);
                        result = 1;
                        break;
                    case 3:
                        this.idle = false;
                        this.writing = true;
                        // No next state is set, so the loop stops here and writing waits for a
                        // state-4 event.
                        this.currentFile = this.pendingFile;
                        this.writer = openWriter(this.pendingFile);
                        post(new StateEvent(this, -100));
                        break;
                    case 4: {
                        this.busy = true;
                        if (this.writer == null) {
                            // Example: prefix "log", session "s1" and time 12345 give
                            // cacheDir/log-s1-12345.
                            this.currentFile = new File(this.cacheDir, this.namePrefix + "-" + AppState.getSessionId() + "-" + System.currentTimeMillis());
                            this.writer = openWriter(this.currentFile);
                        }
                        // An empty queue, or a file that could not be opened, goes to state 7 with
                        // -1, which clears the queued lines.
                        boolean nothingToWrite = this.writer == null || this.lines.isEmpty();
                        this.state = nothingToWrite ? 7 : 5;
                        if (nothingToWrite) {
                            result = -1;
                        } else {
                            result = 0;
                        }
                        break;
                    }
                    case 5:
                        // FlushTask posts 6 or 7 with result 0 when it finishes.
                        executor.execute(this.flushTask);
                        result = 1;
                        break;
                    case 6:
                        // An oversized file is dropped from use; result 2 passes through state 7
                        // without posting -102.
                        discardCurrent();
                        this.state = 7;
                        result = 2;
                        break;
                    case 7:
                        this.busy = false;
                        switch (result) {
                            case 0:
                            case 2:
                                // Lines added during the flush trigger another write pass with the
                                // same result.
                                if (!this.lines.isEmpty()) {
                                    this.state = 4;
                                    break;
                                }
                                if (this.closing) {
                                    this.state = 8;
                                    result = 0;
                                    break;
                                }
                                if (result == 0) {
                                    // Only a normal write (result 0) reports -102; the over-limit
                                    // path (result 2) does not.
                                    post(new StateEvent(this, -102));
                                }
                                break;
                            default:
                                // Result -1 means the lines cannot be written, so they are thrown
                                // away.
                                this.lines.clear();
                                break;
                        }
                        break;
                    case 8:
                        this.busy = true;
                        this.closing = true;
                        if (this.currentFile != null) {
                            result = 9;
                        } else {
                            result = 10;
                        }
                        // Example: with a current file the next state is 9 with result 0, and the
                        // file is closed on the executor; without one it goes straight to 10 with
                        // result -1.
                        this.state = result;
                        if (this.state == 10) {
                            result = -1;
                        } else {
                            result = 0;
                        }
                        break;
                    case 9:
                        // CloseTask posts state 10 with result 0 after archiving.
                        executor.execute(this.closeTask);
                        result = 1;
                        break;
                    case 10:
                        this.busy = false;
                        this.closing = false;
                        switch (result) {
                            case 0:
                                // Only after CloseTask (result 0) is the archived file forgotten;
                                // result -1 had no file.
                                discardCurrent();
                                break;
                            default:
                                break;
                        }
                        // Lines queued during the close restart writing into a new file.
                        if (!this.lines.isEmpty()) {
                            this.state = 4;
                        }
                        break;
                    default:
                        break;
                }
            } while (result != 1 && this.state != 0);
        }
    }

}
