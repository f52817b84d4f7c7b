/*
 * Sends a DataBuffer's contents as a request body and reports the buffer's size as its length.
 */
package com.ucweb.union.net;

import com.ucweb.union.base.io.DataBuffer;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A body of the bytes held in a DataBuffer.
 */
public final class BufferBody extends RequestBody {

    private final MediaType contentType;
    private final DataBuffer buffer;

    public BufferBody(MediaType contentType, DataBuffer buffer) {
        this.contentType = contentType;
        this.buffer = buffer;
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public long contentLength() {
        // RequestLoader fixes the streaming length to this value, so it must equal the number of
        // bytes writeTo writes.
        return this.buffer.size;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(this.buffer.data());
    }

}
