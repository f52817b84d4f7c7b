/*
 * Uploads queued entries one at a time through a state machine driven by TransitionEvents on the
 * main thread. State 1 takes the next entry, 2 starts LoadFilesTask, 3 starts UploadTask, 4 ends
 * the entry and 5 unregisters from the bus. The background tasks and UploadCallback post the next
 * state back and share the fields below with this class.
 */
package com.ucweb.union.ads.common.cache;

import com.ucweb.union.ads.common.cache.report.UploadEntry;
import com.ucweb.union.base.event.MessageBus;
import com.ucweb.union.base.event.model.TransitionEvent;
import com.ucweb.union.base.thread.TaskExecutor;
import com.ucweb.union.net.RequestListener;
import com.ucweb.union.net.RequestLoader;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

class LogUploader {
    static final String tag = LogUploader.class.getSimpleName();

    private final Runnable loadFilesTask;
    private final Runnable uploadTask;

    final MessageBus bus;
    final RequestLoader httpClient;
    final RequestListener uploadCallback;
    final Queue<UploadEntry> entryQueue;
    final Map<String, String> urlsByKey;
    final Map<String, Class<?>> classesByKey;

    private int state;
    /**
     * Set in state 1 and cleared in state 4; LoadFilesTask, UploadTask and UploadCallback all read
     * it in between.
     */
    UploadEntry currentEntry;
    Queue<File> pendingFiles;
    List<File> uploadedFiles;

    public LogUploader(MessageBus bus) {
        loadFilesTask = new LoadFilesTask(this);
        uploadTask = new UploadTask(this);
        uploadCallback = new UploadCallback(this);
        this.bus = bus;
        httpClient = new RequestLoader();
        entryQueue= new ConcurrentLinkedQueue<UploadEntry>();
        urlsByKey = new HashMap<String, String>();
        classesByKey = new HashMap<String, Class<?>>();
    }

    public void onEventMainThread(TransitionEvent message) {
        if(!message.isFor(this)) return;
        state = message.state;
        // The event value also stops the loop: 1 means a background task continues the work
        int event = message.result;
        // Synchronous states chain within one call, and the loop stops once a background task has
        // started (event 1) or no next state was set. For example, posting state 1 polls an entry,
        // moves to state 2, starts LoadFilesTask and returns; that task later posts state 3 or 4.
        do {
            int current = state;
            state = 0;
            switch(current) {
                case 1: {
                    currentEntry = entryQueue.poll();
                    state = 2;
                    event = 0;
                    break;
                }

                case 2: {
                    pendingFiles = null;
                    TaskExecutor.DEFAULT.execute(loadFilesTask);
                    event = 1;
                    break;
                }

                case 3: {
                    TaskExecutor.DEFAULT.execute(uploadTask);
                    event = 1;
                    break;
                }

                case 4: {
                    int next;
                    // A result of 0 posts a LogKeyEvent for the finished key and continues with
                    // the next entry, or stops when the queue is empty. Any other result stops
                    // without recording. The result matters only when state 4 was posted directly,
                    // because state 1 sets event to 0.
                    switch(event) {
                        case 0: {
                            bus.post(new LogKeyEvent(currentEntry.getKey()));
                            next = entryQueue.isEmpty() ? 5 : 1;
                            break;
                        }
                        default: {
                            next = 5;
                            break;
                        }
                    }
                    currentEntry = null;
                    state = next;
                    break;
                }

                case 5: {
                    // Once the uploader is unregistered, AdManager's isRegistered check starts the
                    // machine again for the next entry.
                    bus.unregister(this);
                    break;
                }

                default:
                    break;
            }
        } while(event != 1 && state != 0);
    }
}
