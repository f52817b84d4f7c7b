/*
 * Checks that a message bus built not to rethrow subscriber exceptions still delivers an event to
 * the other subscribers after one of them throws.
 */
package com.ucweb.union.base.event;

import static org.junit.Assert.assertEquals;

import com.ucweb.union.base.event.model.BaseEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageBusTest {

    private static class Recorder {
        final List<Object> events = new ArrayList<Object>();

        public void onEvent(BaseEvent event) {
            this.events.add(event);
        }
    }

    private static class Thrower {
        public void onEvent(BaseEvent event) {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void throwingSubscriberDoesNotStopOthersWhenNotThrown() {
        MessageBusBuilder builder = MessageBus.builder();
        // With this false, the Thrower's exception must not escape post, or the test would fail
        // there.
        builder.throwSubscriberException = false;
        MessageBus bus = builder.build();
        Recorder recorder = new Recorder();
        // The thrower is registered before the recorder, so a failing subscriber that comes first
        // in registration order is covered.
        bus.register(new Thrower());
        bus.register(recorder);

        bus.post(new BaseEvent(this));

        assertEquals(1, recorder.events.size());
    }

}
