/*
 * Turns a LoadRequest into a Call whose enqueue runs it on the shared single-thread TaskExecutor.
 * The call goes through HttpURLConnection and reads the whole body into memory. It then reports
 * either a LoadResponse with whatever status came back, or a LoadError with code -1 for an I/O
 * failure. Requests run one at a time in enqueue order, and the listener is called on that
 * background thread.
 */
package com.ucweb.union.net;

import com.ucweb.union.ads.UnionSdk;
import com.ucweb.union.base.io.BufferSink;
import com.ucweb.union.base.io.BufferedInput;
import com.ucweb.union.base.io.DataBuffer;
import com.ucweb.union.base.io.Streams;
import com.ucweb.union.base.thread.TaskExecutor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs requests over HttpURLConnection on the background executor.
 */
public class RequestLoader {

    /**
     * Applied to both connecting and reading, so a stalled request can hold the shared thread for
     * up to 10 seconds in each phase.
     */
    private static final int TIMEOUT_MILLIS = 10 * 1000;

    public Call load(LoadRequest request) {
        return new Call(request);
    }

    /**
     * One request, run once enqueued.
     */
    public static final class Call {

        private final LoadRequest request;

        Call(LoadRequest request) {
            this.request = request;
        }

        /**
         * Runs the request on TaskExecutor.DEFAULT; the listener is called on that thread.
         */
        public void enqueue(final RequestListener listener) {
            TaskExecutor.DEFAULT.execute(new Runnable() {
                @Override
                public void run() {
                    LoadResponse response;
                    // Only an IOException becomes onError, carrying code -1 and the exception's
                    // message, which may be null.
                    try {
                        response = execute();
                    } catch (IOException e) {
                        listener.onError(Call.this.request, new LoadError(-1, e.getMessage()));
                        return;
                    }
                    // Reached for every status code, including 4xx and 5xx.
                    listener.onResponse(Call.this.request, response);
                }
            });
        }

        private LoadResponse execute() throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(this.request.url).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                // An unknown method throws ProtocolException, which is an IOException, so the
                // request ends in onError.
                connection.setRequestMethod(this.request.method);
                RequestBody body = this.request.body;
                if (body != null) {
                    connection.setDoOutput(true);
                    // The header is set only when the body names a type.
                    if (body.contentType() != null) {
                        connection.setRequestProperty("Content-Type", body.contentType().toString());
                    }
                    // This must come before getOutputStream. After it, the body has to write
                    // exactly contentLength bytes, or the connection throws an IOException.
                    connection.setFixedLengthStreamingMode(body.contentLength());
                    OutputStream out = connection.getOutputStream();
                    try {
                        body.writeTo(out);
                    } finally {
                        // Closing completes the body before the response code is read.
                        out.close();
                    }
                }
                int code = connection.getResponseCode();
                // For codes of 400 and above getInputStream throws, so the error stream is read
                // instead. That stream may be null, which leaves the body empty.
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                DataBuffer buffer = new DataBuffer();
                if (in != null) {
                    BufferedInput input = Streams.buffer(in);
                    try {
                        input.readAll(new BufferSink(buffer));
                    } finally {
                        // Closed in a finally block, so the stream is released even when reading
                        // fails.
                        UnionSdk.closeQuietly(input);
                    }
                }
                // A missing or unparseable Content-Type gives a null MediaType, and
                // ResponseBody.string then decodes as UTF-8.
                return new LoadResponse(code, new ResponseBody(MediaType.parse(connection.getContentType()), buffer.data()));
            } finally {
                // Runs on every path out of the try, including failures after the connection was
                // opened.
                connection.disconnect();
            }
        }

    }

}
