package com.ucweb.union.base.event.model;

/**
 * An event that names the object it is about.
 */
public class BaseEvent {

    public final Object source;

    /**
     * TransitionEvent compares this source by identity.
     */
    public BaseEvent(Object source) {
        this.source = source;
    }

}
