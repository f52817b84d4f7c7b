package com.ucweb.union.net;

/**
 * An HTTP request: its URL, method and body (null for none).
 */
public final class LoadRequest {

    public final String url;
    public final String method;
    public final RequestBody body;

    private LoadRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        // The builder's values are copied, so changing the builder afterwards leaves this request
        // as it was.
        this.body = builder.body;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a request; the method is GET unless set.
     */
    public static final class Builder {

        private String url;
        private String method = "GET";
        private RequestBody body;

        Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Sets method and body together; a null body sends none. The URL is not checked until the
         * request runs.
         */
        public Builder method(String method, RequestBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public LoadRequest build() {
            return new LoadRequest(this);
        }

    }

}
