package com.ucweb.union.net;

import java.util.Locale;

/**
 * A content type such as "application/json; charset=utf-8".
 */
public final class MediaType {

    private final String value;

    /** The charset parameter, or null when there is none. */
    public final String charset;

    private MediaType(String value, String charset) {
        this.value = value;
        this.charset = charset;
    }

    /**
     * Null for null or for a value without a type/subtype.
     */
    public static MediaType parse(String value) {
        if (value == null) {
            return null;
        }
        String[] parts = value.split(";");
        // Rejects a missing slash and a leading one: "json" and "/json" both give null, as does
        // "".
        if (parts[0].trim().indexOf('/') <= 0) {
            return null;
        }
        String charset = null;
        for (int i = 1; i < parts.length; i++) {
            String parameter = parts[i].trim();
            int eq = parameter.indexOf('=');
            if (eq > 0 && "charset".equals(parameter.substring(0, eq).trim().toLowerCase(Locale.US))) {
                // The name is matched case-insensitively and quotes are dropped: text/html;
                // Charset="utf-8" gives utf-8. A later charset parameter wins.
                charset = parameter.substring(eq + 1).trim().replace("\"", "");
            }
        }
        // Keeps the whole trimmed value, parameters included, for the Content-Type header.
        return new MediaType(value.trim(), charset);
    }

    @Override
    public String toString() {
        return this.value;
    }

}
