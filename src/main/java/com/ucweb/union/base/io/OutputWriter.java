/*
 * Encodes each string to UTF-8, collects the bytes in a DataBuffer and passes them to the sink
 * once 8192 or more are held, or on flush and close.
 */
package com.ucweb.union.base.io;

import com.ucweb.union.base.util.StringUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes text as UTF-8 to a sink through a buffer; buffer().size is the bytes not yet passed on.
 */
public final class OutputWriter implements Closeable {

    private static final int SEGMENT = 8192;

    private final OutputStream sink;
    private final DataBuffer buffer = new DataBuffer();

    OutputWriter(OutputStream sink) {
        this.sink = sink;
    }

    public void write(String text) throws IOException {
        byte[] bytes = text.getBytes(StringUtils.UTF_8);
        this.buffer.write(bytes, 0, bytes.length);
        // A write that brings the buffer to 8192 or more bytes goes out whole in one emit, not
        // split into segments.
        if (this.buffer.size >= SEGMENT) {
            emit();
        }
    }

    public void flush() throws IOException {
        emit();
        this.sink.flush();
    }

    public DataBuffer buffer() {
        return this.buffer;
    }

    @Override
    public void close() throws IOException {
        // The sink is closed even when the last emit throws.
        try {
            emit();
        } finally {
            this.sink.close();
        }
    }

    private void emit() throws IOException {
        if (this.buffer.size > 0) {
            // Reads the buffer's backing array directly, without copying; size is reset only after
            // the sink accepts the bytes, so a failed write leaves them buffered.
            this.sink.write(this.buffer.bytes, 0, this.buffer.size);
            this.buffer.size = 0;
        }
    }

}
