/*
 * Runs on the executor: it passes both directories to UnionSdk.ensureDir, asks chooseFile to pick
 * among cacheDir files starting with namePrefix, stores the choice and posts state 3.
 */
package com.ucweb.union.filequeue;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.base.event.model.TransitionEvent;

import java.io.File;

final class ScanTask implements Runnable {

    private FileQueue owner;

    ScanTask(FileQueue owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        UnionSdk.ensureDir(this.owner.cacheDir);
        UnionSdk.ensureDir(this.owner.archiveDir);
        PrefixFilter filter = new PrefixFilter(this.owner.namePrefix);
        // pendingFile is set before the post so that state 3 reads the new choice.
        this.owner.pendingFile = this.owner.chooseFile(new File(this.owner.cacheDir).listFiles(filter));
        this.owner.getBus().post(new TransitionEvent(this.owner, 3, 0));
    }

}
