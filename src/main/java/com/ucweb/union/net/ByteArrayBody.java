/*
 * Sends only the first length bytes of an array as a request body, so the array may be longer than
 * the payload.
 */
package com.ucweb.union.net;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A body of the first length bytes of an array.
 */
public final class ByteArrayBody extends RequestBody {

    private final MediaType contentType;
    private final long length;
    private final byte[] content;

    public ByteArrayBody(MediaType contentType, long length, byte[] content) {
        this.contentType = contentType;
        this.length = length;
        this.content = content;
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public long contentLength() {
        return this.length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // The array must hold at least length bytes, or write throws IndexOutOfBoundsException.
        // This length also becomes the connection's fixed streaming length.
        out.write(this.content, 0, (int) this.length);
    }

}
