package com.ucweb.union.base.parser;

import android.util.Pair;

import com.ucweb.union.ads.common.status.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the servers' JSON envelope {"status": int, "message": str, "data": {...}}.
 */
public class ResponseParser {

    /**
     * The status and the "data" object (empty when absent). Fails on malformed JSON or a missing
     * status.
     */
    public Pair<ResponseStatus, JSONObject> parse(String body) throws JSONException {
        JSONObject envelope = new JSONObject(body);
        // getInt throws when "status" is missing or not numeric; a missing "message" becomes "".
        ResponseStatus status = new ResponseStatus(envelope.getInt("status"), envelope.optString("message", ""));
        JSONObject data = envelope.optJSONObject("data");
        // Callers never get null data: an absent or non-object "data" yields a new empty object.
        return Pair.create(status, data != null ? data : new JSONObject());
    }

}
