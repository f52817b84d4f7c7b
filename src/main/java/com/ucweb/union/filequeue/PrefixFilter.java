/*
 * Accepts file names that start with the given prefix; ScanTask uses it to find this queue's files
 * in cacheDir.
 */
package com.ucweb.union.filequeue;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {

    private final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith(this.prefix);
    }

}
