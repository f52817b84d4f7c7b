/*
 * Runs on the executor: it writes queued lines until the queue is empty, flushes, then posts state
 * 6 when isOverLimit accepts the file size plus buffered bytes, otherwise state 7.
 */
package com.ucweb.union.filequeue;

import com.ucweb.union.base.event.model.TransitionEvent;

import java.io.IOException;

final class FlushTask implements Runnable {

    private FileQueue owner;

    FlushTask(FileQueue owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        while (!this.owner.lines.isEmpty()) {
            try {
                // poll has already removed the line, so a failed write loses it.
                this.owner.writer.write((String) this.owner.lines.poll());
            } catch (IOException e) {
            }
        }
        try {
            this.owner.writer.flush();
        } catch (IOException e) {
        }
        boolean overLimit = this.owner.isOverLimit(this.owner.currentFile.length() + this.owner.writer.buffer().size);
        this.owner.getBus().post(new TransitionEvent(this.owner, overLimit ? 6 : 7, 0));
    }

}
