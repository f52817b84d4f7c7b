package com.ucweb.union.base.io;

import java.util.Arrays;

/**
 * Growable bytes in memory; size is the number of bytes held.
 */
public final class DataBuffer {

    public int size;
    /**
     * Package-private so OutputWriter can pass the array on without a copy; only the bytes below
     * size are valid.
     */
    byte[] bytes = new byte[256];

    public void write(byte[] source, int offset, int count) {
        if (this.size + count > this.bytes.length) {
            // Grows to at least double, or to exactly enough for a larger write: 256 bytes holding
            // 200 plus a 700-byte write grow to 900.
            this.bytes = Arrays.copyOf(this.bytes, Math.max(this.bytes.length * 2, this.size + count));
        }
        System.arraycopy(source, offset, this.bytes, this.size, count);
        this.size += count;
    }

    /**
     * A copy of the bytes held.
     */
    public byte[] data() {
        return Arrays.copyOf(this.bytes, this.size);
    }

}
