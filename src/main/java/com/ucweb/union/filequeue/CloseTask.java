/*
 * Runs on the executor: it closes and archives the current file, then resumes the FileQueue
 * machine at state 10 with result 0.
 */
package com.ucweb.union.filequeue;

import com.ucweb.union.base.event.model.TransitionEvent;

final class CloseTask implements Runnable {

    private FileQueue owner;

    CloseTask(FileQueue owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.closeAndArchive();
        this.owner.getBus().post(new TransitionEvent(this.owner, 10, 0));
    }

}
