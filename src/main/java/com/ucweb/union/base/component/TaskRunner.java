package com.ucweb.union.base.component;

import android.os.Handler;
import android.os.Looper;

import com.ucweb.union.base.thread.TaskExecutor;

/**
 * Hands work to the background executor or to the main thread.
 */
public final class TaskRunner {

    private TaskRunner() {
    }

    public static void execute(Runnable task) {
        TaskExecutor.DEFAULT.execute(task);
    }

    public static void postToMainThread(Runnable task) {
        // Always posts, even from the main thread, so the task runs later and never inline.
        new Handler(Looper.getMainLooper()).post(task);
    }

}
