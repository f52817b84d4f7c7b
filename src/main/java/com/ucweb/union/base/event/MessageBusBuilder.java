package com.ucweb.union.base.event;

/**
 * Settings of a MessageBus: what a bus does with a subscriber that throws and with an event that
 * no subscriber takes.
 */
public final class MessageBusBuilder {

    /** Logs a subscriber that throws and an event that no subscriber takes. */
    public boolean logWarnings = true;

    /** Posts the Throwable of a subscriber that threw (when not thrown on) on the same bus. */
    public boolean postWarnings = true;

    /** Throws a subscriber's failure on to the poster; false keeps delivering to the others. */
    public boolean throwSubscriberException = true;

    /**
     * Package-private: buses start from MessageBus.builder().
     */
    MessageBusBuilder() {
    }

    public MessageBus build() {
        // The bus copies the flags, so later changes to this builder do not reach it.
        return new MessageBus(this);
    }

}
