/*
 * Builds one POST body by reading whole pending files into a DataBuffer until more than 512 KB is
 * collected. It then sends the body as application/octet-stream to the current entry's URL, with
 * UploadCallback as listener. uploadedFiles records exactly the files in this body, so the
 * callback deletes only those.
 */
package com.ucweb.union.ads.common.cache;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.base.event.model.TransitionEvent;
import com.ucweb.union.base.io.BufferSink;
import com.ucweb.union.base.io.BufferedInput;
import com.ucweb.union.base.io.DataBuffer;
import com.ucweb.union.base.io.Streams;
import com.ucweb.union.net.BufferBody;
import com.ucweb.union.net.MediaType;
import com.ucweb.union.net.LoadRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

final class UploadTask implements Runnable {
    private LogUploader uploader;

    UploadTask(LogUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        DataBuffer buffer = new DataBuffer();
        BufferSink sink= new BufferSink(buffer);

        long totalLength = 0;
        // A new list is made for each batch, so files from an earlier batch are never deleted
        // again.
        uploader.uploadedFiles = new ArrayList<File>();
        while(!uploader.pendingFiles.isEmpty()) {
            final File file = uploader.pendingFiles.poll();
            // Polled files that are missing or unreadable are dropped from this round without
            // error.
            if(!file.exists() || !file.canRead()) continue;
            BufferedInput source= null;
            // This is buffer.size before the current file, so a failed read can be rolled back to
            // it.
            int mark = buffer.size;
            try {
                source = Streams.buffer(Streams.source(file));
                totalLength += source.readAll(sink);
            } catch(IOException ex) {
                // Files that fail to read are not uploaded, and their bytes read so far are dropped
                buffer.size = mark;
                continue;
            } finally {
                if(source != null) UnionSdk.closeQuietly(source);
            }
            uploader.uploadedFiles.add(file);
            // Stop collecting once more than 512 KB are buffered
            if(totalLength > 512 * 1024) break;
        }

        if(uploader.uploadedFiles.isEmpty()) {
            // State 5 unregisters the uploader directly and skips state 4, so no LogKeyEvent is
            // posted for this entry.
            uploader.bus.post(new TransitionEvent(uploader, 5, 0));
        } else {
            UnionSdk.closeQuietly(sink);
            final String url= uploader.currentEntry.getUrl();
            UnionSdk.log(LogUploader.tag, "Final logging url[%s]", url);
            MediaType type= MediaType.parse("application/octet-stream");
            BufferBody requestBody = new BufferBody(type, buffer);
            LoadRequest request = LoadRequest.builder().url(url).method("POST", requestBody).build();
            uploader.httpClient.load(request).enqueue(uploader.uploadCallback);
        }
    }
}
