package com.ucweb.union.ads.common.cache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields of one logged event. toString gives them as one line of JSON, which is what the log
 * files hold per event.
 */
public class ReportParams {

    /**
     * Asks the queue to close its file after this line is written.
     */
    public boolean closing;

    private final JSONObject fields = new JSONObject();

    public final void put(String key, Object value) {
        try {
            // A key put twice keeps the last value; a null value removes the key.
            this.fields.put(key, value);
        } catch (JSONException e) {
            // a value that JSON cannot hold is left out
        }
    }

    @Override
    public String toString() {
        // One line, since org.json's toString adds no line breaks.
        return this.fields.toString();
    }
}
