/*
 * Holds the UTF-8 charset that ResponseBody falls back to when decoding, and an emptiness check
 * that treats null like zero-length text.
 */
package com.ucweb.union.base.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * String helpers.
 */
public final class StringUtils {

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

}
