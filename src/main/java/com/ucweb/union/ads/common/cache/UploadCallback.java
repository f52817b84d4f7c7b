/*
 * Finishes one upload request for LogUploader. The current entry judges the outcome, and a success
 * deletes the files sent in this batch. A state-3 or state-4 transition then sends the next batch
 * or ends the entry. Both callbacks share handleResponse, and a plain response arrives as a null
 * error.
 */
package com.ucweb.union.ads.common.cache;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.base.event.model.TransitionEvent;
import com.ucweb.union.net.LoadError;
import com.ucweb.union.net.LoadRequest;
import com.ucweb.union.net.LoadResponse;
import com.ucweb.union.net.RequestListener;

import java.io.File;

final class UploadCallback implements RequestListener {
    private LogUploader uploader;

    UploadCallback(LogUploader uploader) {
        this.uploader = uploader;
    }

    private void handleResponse(LoadError error) {
        UnionSdk.log(LogUploader.tag, "Response[%d][%s]", error != null ?
            error.code : -1, error != null ?
            error.message : "null resp");

        if (uploader.currentEntry.isSuccess(error)) {
            for (File file : uploader.uploadedFiles) {
                file.delete();
            }
        }

        // The transition is posted with result 0 on success and failure alike, so state 4 still
        // posts a LogKeyEvent and the upload time is recorded; files from a failed batch stay on
        // disk.
        uploader.bus.post(new TransitionEvent(uploader, uploader.pendingFiles.isEmpty() ? 4 : 3, 0));
    }

    @Override
    public final void onResponse(LoadRequest loadRequest, LoadResponse loadResponse) {
        handleResponse(null);
    }

    @Override
    public final void onError(LoadRequest loadRequest, LoadError loadError) {
        handleResponse(loadError);
    }
}
