package com.ucweb.union.base.event.model;

/**
 * Asks the state machine of its source to go to a state, carrying the result of the last step.
 */
public class TransitionEvent extends BaseEvent {

    public final int state;
    public final int result;

    public TransitionEvent(Object source, int state, int result) {
        super(source);
        this.state = state;
        this.result = result;
    }

    /**
     * Matches by identity: each machine acts only on its own events.
     */
    public boolean isFor(Object o) {
        // == rather than equals, so two equal machines never take each other's events.
        return this.source == o;
    }

}
