/*
 * Carries a source and an int code; FileQueue posts codes -100, -101 and -102.
 */
package com.ucweb.union.filequeue;

import com.ucweb.union.base.event.model.BaseEvent;

public final class StateEvent extends BaseEvent {

    public final int state;

    public StateEvent(Object source, int state) {
        super(source);
        this.state = state;
    }
}
