package com.ucweb.union.ads.common.status;

/**
 * The status of a server's answer; statuses are equal when their codes are.
 */
public final class ResponseStatus {

    public static final ResponseStatus SUCCESS = new ResponseStatus(0, "success");

    public final int code;
    public final String message;

    public ResponseStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        // Only the code is compared, so a parsed status equals SUCCESS whatever its message says.
        return o instanceof ResponseStatus && ((ResponseStatus) o).code == this.code;
    }

    @Override
    public int hashCode() {
        // Hashes the code alone, to agree with equals.
        return this.code;
    }

}
