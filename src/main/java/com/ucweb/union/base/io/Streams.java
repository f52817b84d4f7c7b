/*
 * Opens a file as a FileInputStream, returns an output stream as given, and wraps streams in
 * OutputWriter or BufferedInput, whose constructors are package-private.
 */
package com.ucweb.union.base.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens sources and sinks and wraps them in a writer or reader.
 */
public final class Streams {

    private Streams() {
    }

    /**
     * Returns its argument unchanged.
     */
    public static OutputStream sink(OutputStream out) {
        return out;
    }

    /**
     * A file that can't be opened for reading throws FileNotFoundException, an IOException.
     */
    public static InputStream source(File file) throws IOException {
        return new FileInputStream(file);
    }

    public static OutputWriter buffer(OutputStream sink) {
        return new OutputWriter(sink);
    }

    public static BufferedInput buffer(InputStream source) {
        return new BufferedInput(source);
    }

}
