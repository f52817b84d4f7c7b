/*
 * The contract for request bodies. RequestLoader reads the type and the length before it streams
 * the bytes.
 */
package com.ucweb.union.net;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The body a request sends.
 */
public abstract class RequestBody {

    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract void writeTo(OutputStream out) throws IOException;

}
