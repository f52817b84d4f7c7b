package com.ucweb.union.base.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads a stream in chunks.
 */
public final class BufferedInput implements Closeable {

    private final InputStream source;

    /**
     * Package-private: made through Streams.buffer.
     */
    BufferedInput(InputStream source) {
        this.source = source;
    }

    /**
     * Moves everything left in the source to the sink and returns the number of bytes moved.
     */
    public long readAll(OutputStream sink) throws IOException {
        byte[] chunk = new byte[8192];
        long total = 0;
        int count;
        // read returns -1 only at the end of the stream; a short read just loops again.
        while ((count = this.source.read(chunk)) != -1) {
            sink.write(chunk, 0, count);
            total += count;
        }
        // Closes neither the source nor the sink.
        return total;
    }

    @Override
    public void close() throws IOException {
        this.source.close();
    }

}
