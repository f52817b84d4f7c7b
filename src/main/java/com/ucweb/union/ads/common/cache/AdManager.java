/*
 * Entry point for event logging: logEvent stamps each record with a random log_id and hands it to
 * LogBuffer, which files it into the LogQueue registered for its key. When LogBuffer reports that
 * a queue has settled, the AdLoadEvent handler uses the queue's upload type and the last recorded
 * upload time to decide whether to build an UploadEntry and start LogUploader. The private bus
 * carries these events, and LogUploader posts a LogKeyEvent after each finished entry, whose
 * handler stores the time for later checks. registerQueue must run for a key before its logs are
 * kept, since LogBuffer drops lines for unregistered keys.
 */
package com.ucweb.union.ads.common.cache;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.ads.common.cache.queue.LogQueue;
import com.ucweb.union.ads.common.cache.queue.UploadTimeStore;
import com.ucweb.union.ads.common.cache.ReportParams;
import com.ucweb.union.ads.common.cache.report.UploadEntry;
import com.ucweb.union.base.event.MessageBus;
import com.ucweb.union.base.event.MessageBusBuilder;
import com.ucweb.union.base.event.model.TransitionEvent;
import com.ucweb.union.base.service.ServiceLocator;
import com.ucweb.union.base.util.StringUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.UUID;

public class AdManager {
    private final LogBuffer logBuffer;
    private final LogUploader uploader;
    private final MessageBus bus;

    private AdManager() {
        MessageBusBuilder builder = MessageBus.builder();
        builder.throwSubscriberException = false;
        bus = builder.build();
        // Registering here lets the two onEvent handlers below receive the AdLoadEvent and
        // LogKeyEvent messages that LogBuffer and LogUploader post on this bus.
        bus.register(this);
        logBuffer = new LogBuffer(bus);
        uploader= new LogUploader(bus);
    }

    public final void logEvent(String key, final ReportParams params) {
        // The caller's params object is changed in place, and the line separator appended below
        // keeps one record per line in the queue.
        params.put("log_id", UUID.randomUUID().toString());
        logBuffer.appendLog(key, params.toString() + System.getProperty("line.separator"), params.closing);
    }

    /**
     * The queue instance comes from ServiceLocator. The buffer side is set up only on the first
     * registration of a non-empty key, and repeat calls only refresh the upload URL and entry
     * class.
     */
    public final void registerQueue(String key, Class queueClass) {
        final LogQueue queue = (LogQueue) ServiceLocator.get(queueClass);
        if(!StringUtils.isEmpty(key) && !logBuffer.queuesByKey.containsKey(key)) {
            logBuffer.queuesByKey.put(key, queue);
            logBuffer.pendingLogs.put(key, new ArrayList<String>());
            // LogBuffer subscribes to the queue's own bus so it receives that queue's StateEvents.
            queue.getBus().register(logBuffer);
        }

        String url = queue.getUploadUrl();
        Class entryClass = queue.getStoreClass();
        // For an empty key, getUploadUrl and getStoreClass are still called but nothing is stored.
        if(!StringUtils.isEmpty(key)) {
            uploader.urlsByKey.put(key, url);
            uploader.classesByKey.put(key, entryClass);
        }
    }

    public void onEvent(AdLoadEvent message) {
        UploadTimeStore store = ServiceLocator.get(UploadTimeStore.class);
        String key = message.key;
        // This is the last upload time for the key, or 0 when none has been recorded, so a first
        // check finds a gap far beyond either window and uploads.
        long previous = store.preferences().getLong(key, 0);
        boolean upload = false;
        // Type 1024 uploads on every event, 2048 at most once per 24 hours (86,400,000 ms) and
        // 4096 at most once per hour (3,600,000 ms); any other type never uploads. Because of
        // Math.abs, a clock set back by more than the window also triggers an upload.
        switch(message.queue.uploadType) {
            case 1024: {
                upload = true;
                break;
            }
            case 2048: {
                upload = Math.abs(System.currentTimeMillis() - previous) > 24 * 60 * 60 * 1000;
                break;
            }
            case 4096: {
                upload = Math.abs(System.currentTimeMillis() - previous) > 60 * 60 * 1000;
                break;
            }
        }
        if(upload) {
            LogQueue queue = message.queue;
            // Without a network the event is dropped and nothing is queued; the next AdLoadEvent
            // checks again.
            if(!UnionSdk.isNetworkAvailable(UnionSdk.context)) {
                return;
            }
            if(uploader.classesByKey.containsKey(key) && uploader.urlsByKey.containsKey(key)) {
                UploadEntry entry = null;
                try {
                    // The entry class must declare a constructor taking the key, the URL and the
                    // queue. It may be non-public, since it is made accessible.
                    Constructor<?> constructor = uploader.classesByKey.get(key)
                            .getDeclaredConstructor(String.class, String.class, LogQueue.class);
                    constructor.setAccessible(true);
                    entry = (UploadEntry) constructor.newInstance(key, uploader.urlsByKey.get(key), queue);
                } catch(Throwable ignored) {
                    // An entry that cannot be created is skipped
                }
                if(entry != null) {
                    uploader.entryQueue.offer(entry);
                    // Start the uploader if it is not running yet
                    if(!uploader.bus.isRegistered(uploader)) {
                        uploader.bus.register(uploader);
                        // State 1 makes LogUploader poll this entry and start loading its files.
                        uploader.bus.post(new TransitionEvent(uploader, 1, 0));
                    }
                }
            }
        }
    }

    /**
     * Records when LogUploader finished an entry for this key, which is the time the 2048 and 4096
     * windows above are measured from.
     */
    public void onEvent(LogKeyEvent message) {
        UploadTimeStore store = ServiceLocator.get(UploadTimeStore.class);
        String key = message.key;
        store.putTime(key, System.currentTimeMillis());
    }
}
