/*
 * Keeps, per registered key, the LogQueue, the lines waiting while that queue is not writing, and
 * the keys waiting for a delayed write tick. appendLog hands each line to an AppendLogTask on
 * TaskRunner, and queue StateEvents arriving on the main thread drive the rest. State -102 arms a
 * one-minute alarm handled by WriteTickReceiver, -100 flushes the waiting lines back through
 * appendLog, and both -100 and -101 post an AdLoadEvent so AdManager can decide on an upload.
 */
package com.ucweb.union.ads.common.cache;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.ads.common.cache.queue.LogQueue;
import com.ucweb.union.base.event.MessageBus;
import com.ucweb.union.base.component.AbstractAlarmReceiver;
import com.ucweb.union.base.component.TaskRunner;
import com.ucweb.union.base.util.StringUtils;
import com.ucweb.union.filequeue.StateEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class LogBuffer {
    static final String tag = LogBuffer.class.getSimpleName();

    private static final String writeTickAction = LogBuffer.class.getName() + ".WriteTick";

    final Map<String, LogQueue> queuesByKey;
    final Map<String, List<String>> pendingLogs;
    /**
     * Holds the keys whose queues reported -102 and are waiting for the write tick; entries are
     * cleared by WriteTickReceiver or when the queue later reports -100 or -101.
     */
    final Set<String> pendingNames;

    private final AbstractAlarmReceiver writeTickReceiver = new WriteTickReceiver(this, writeTickAction);
    private final MessageBus bus;

    public LogBuffer(MessageBus bus) {
        this.bus = bus;
        queuesByKey = new HashMap<String, LogQueue>();
        pendingLogs = new HashMap<String, List<String>>();
        pendingNames = new HashSet<String>();
    }

    public final void appendLog(final String name, final String log, final boolean closing) {
        // Lines for keys never registered through AdManager.registerQueue are dropped silently.
        if(queuesByKey.containsKey(name)) {
            TaskRunner.execute(new AppendLogTask(this, name, log, closing));
        }
    }

    public void onEventMainThread(StateEvent message) {
        LogQueue queue = null;
        if(message.source instanceof LogQueue) {
            queue = (LogQueue)message.source;
        }
        if(queue == null) return;
        String key = null;
        // The queue is matched back to its key by identity, and a queue not registered here is
        // ignored.
        for(Map.Entry<String, LogQueue> entry: queuesByKey.entrySet()) {
            if(entry.getValue() == queue) {
                key = entry.getKey();
                break;
            }
        }
        if(StringUtils.isEmpty(key)) return;
        switch(message.state) {
            case -102: {
                pendingNames.add(key);
                final Intent intent = new Intent();
                intent.setAction(writeTickAction);
                Context context = UnionSdk.context;
                // The same request code, action and FLAG_UPDATE_CURRENT yield the same
                // PendingIntent each time. Cancelling and then setting therefore keeps a single
                // pending tick, and each new -102 pushes it one minute further out.
                final PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                context.registerReceiver(writeTickReceiver, writeTickReceiver.filter);
                AlarmManager alarmManager = (AlarmManager)UnionSdk.context.getSystemService(Context.ALARM_SERVICE);
                alarmManager.cancel(operation);
                // Fire the write tick one minute from now
                alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 60 * 1000, operation);
                return;
            }

            case -101:
                break;

            case -100: {
                if(pendingLogs.containsKey(key) && !pendingLogs.get(key).isEmpty()) {
                    List<String> list = pendingLogs.get(key);
                    StringBuilder builder = new StringBuilder();
                    for(String log: list) builder.append(log);
                    // Emptied, so a second -100 cannot append the same lines again.
                    list.clear();
                    // The waiting lines are resubmitted as one string. If the queue is now writing
                    // they go straight into its lines; otherwise they wait again.
                    appendLog(key, builder.toString(), false);
                }
                break;
            }

            default:
                return;
        }
        // The queue has moved past -102, so it no longer needs a write tick.
        pendingNames.remove(key);
        bus.post(new AdLoadEvent(key, queue));
    }
}
