/*
 * Gives each subclass one lazily built MessageBus with warnings turned off, plus a post helper for
 * StateEvents.
 */
package com.ucweb.union.filequeue;

import com.ucweb.union.base.event.MessageBus;
import com.ucweb.union.base.event.MessageBusBuilder;

public abstract class BusHolder {

    private MessageBus bus;

    /**
     * Posting before getBus has created the bus drops the event.
     */
    protected final void post(StateEvent event) {
        if (this.bus != null) {
            this.bus.post(event);
        }
    }

    public final MessageBus getBus() {
        if (this.bus == null) {
            MessageBusBuilder builder = MessageBus.builder();
            builder.logWarnings = false;
            builder.postWarnings = false;
            this.bus = builder.build();
        }
        return this.bus;
    }

}
