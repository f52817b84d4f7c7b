package com.ucweb.union.net;

import com.ucweb.union.base.util.StringUtils;

import java.nio.charset.Charset;

/**
 * The whole body of a response, read in memory.
 */
public final class ResponseBody {

    private final MediaType contentType;
    private final byte[] bytes;

    public ResponseBody(MediaType contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }

    public byte[] bytes() {
        // The held array itself, not a copy.
        return this.bytes;
    }

    /**
     * Decoded with the charset of the content type, UTF-8 when it names none.
     */
    public String string() {
        // An unknown charset name throws from Charset.forName here instead of falling back to
        // UTF-8.
        Charset charset = this.contentType != null && this.contentType.charset != null
                ? Charset.forName(this.contentType.charset) : StringUtils.UTF_8;
        // Decodes the whole body on every call.
        return new String(this.bytes, charset);
    }

}
