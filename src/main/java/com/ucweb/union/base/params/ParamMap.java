package com.ucweb.union.base.params;

import java.util.HashMap;
import java.util.Map;

/**
 * Values keyed by number.
 */
public class ParamMap {

    private final Map<Integer, Object> values = new HashMap<Integer, Object>();

    public ParamMap put(int key, Object value) {
        this.values.put(key, value);
        return this;
    }

    /**
     * The value stored under the key (even null), or def when the key was never put.
     */
    public Object get(int key, Object def) {
        // containsKey tells a stored null from an absent key: after put(1, null), get(1, "x")
        // returns null.
        return this.values.containsKey(key) ? this.values.get(key) : def;
    }

    public static Object get(ParamMap map, int key, Object def) {
        // A null map gives def.
        return map != null ? map.get(key, def) : def;
    }

}
