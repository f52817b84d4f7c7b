/*
 * Message naming a key whose upload round finished, so AdManager stores the time.
 */
package com.ucweb.union.ads.common.cache;

public final class LogKeyEvent {
    public final String key;

    public LogKeyEvent(String key){
        this.key= key;
    }
}
