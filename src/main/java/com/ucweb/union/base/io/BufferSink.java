/*
 * Adapts a DataBuffer to the OutputStream API, so stream code can fill it in memory.
 */
package com.ucweb.union.base.io;

import java.io.OutputStream;

/**
 * An output stream that appends to a DataBuffer.
 */
public final class BufferSink extends OutputStream {

    private final DataBuffer buffer;

    public BufferSink(DataBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void write(int b) {
        // The cast keeps only the low eight bits of the int.
        this.buffer.write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] source, int offset, int count) {
        this.buffer.write(source, offset, count);
    }

}
