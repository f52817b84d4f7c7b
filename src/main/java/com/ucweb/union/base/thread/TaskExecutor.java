/*
 * Runs every submitted task in submission order on a single background thread named after the
 * executor. The shared DEFAULT instance is the one RequestLoader enqueues on.
 */
package com.ucweb.union.base.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs tasks in order on one daemon background thread.
 */
public final class TaskExecutor implements Executor {

    /**
     * One process-wide queue, so a slow task delays every task submitted after it.
     */
    public static final TaskExecutor DEFAULT = new TaskExecutor("union-tasks");

    private final ExecutorService service;

    private TaskExecutor(final String name) {
        this.service = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable task) {
                Thread thread = new Thread(task, name);
                // Daemon, so this thread does not keep the JVM alive on its own.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    @Override
    public void execute(Runnable task) {
        this.service.execute(task);
    }

}
