/*
 * Handles the one-minute write-tick alarm. Each key waiting in pendingNames has its queue marked
 * closing and, unless the queue is busy, receives a state-8 transition. The set is then emptied,
 * so a busy queue keeps only the closing flag and gets no event.
 */
package com.ucweb.union.ads.common.cache;

import com.ucweb.union.ads.common.cache.queue.LogQueue;
import com.ucweb.union.base.event.model.TransitionEvent;
import com.ucweb.union.base.component.AbstractAlarmReceiver;

final class WriteTickReceiver extends AbstractAlarmReceiver {
    private LogBuffer logBuffer;

    WriteTickReceiver(final LogBuffer logBuffer, final String... actions) {
        super(actions);
        this.logBuffer = logBuffer;
    }

    @Override
    protected final void onTick() {
        for(String name: logBuffer.pendingNames) {
            if(logBuffer.queuesByKey.containsKey(name)) {
                LogQueue queue = logBuffer.queuesByKey.get(name);
                queue.closing = true;
                if(!queue.busy) queue.getBus().post(new TransitionEvent(queue, 8, 0));
            }
        }
        logBuffer.pendingNames.clear();
    }
}
