/*
 * Runs on TaskRunner to place one log line. While the key's queue is writing, the line joins the
 * queue's lines and a state-4 transition is posted unless the queue is busy. Otherwise the line
 * waits in LogBuffer.pendingLogs and a state-1 transition is posted unless the queue is idle.
 */
package com.ucweb.union.ads.common.cache;

import com.ucweb.union.ads.common.cache.queue.LogQueue;
import com.ucweb.union.base.event.model.TransitionEvent;

final class AppendLogTask implements Runnable {
    private LogBuffer logBuffer;

    private String key;
    private String log;
    private boolean closing;

    AppendLogTask(final LogBuffer logBuffer, final String key, final String log, final boolean closing) {
        this.logBuffer = logBuffer;
        this.key = key;
        this.log = log;
        this.closing = closing;
    }
    @Override
    public final void run() {
        LogQueue queue = logBuffer.queuesByKey.get(key);
        if(queue.writing) {
            queue.lines.add(log);
            // The closing flag is sticky: once true on the queue, a later line with closing false
            // cannot clear it.
            if(!queue.closing) queue.closing = closing;
            if(!queue.busy) queue.getBus().post(new TransitionEvent(queue, 4, 0));
        } else {
            logBuffer.pendingLogs.get(key).add(log);
            if(!queue.idle && !queue.writing) queue.getBus().post(new TransitionEvent(queue, 1, 0));
        }
    }
}
