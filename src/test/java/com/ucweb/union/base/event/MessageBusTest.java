package com.ucweb.union.base.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.ucweb.union.base.event.model.BaseEvent;
import com.ucweb.union.base.event.model.TransitionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MessageBusTest {

    private static class Recorder {
        final List<Object> events = new ArrayList<Object>();
        Thread eventThread;
        Thread mainThreadCall;

        public void onEvent(BaseEvent event) {
            this.eventThread = Thread.currentThread();
            this.events.add(event);
        }

        public void onEventMainThread(TransitionEvent event) {
            this.mainThreadCall = Thread.currentThread();
        }
    }

    private static class Quitter {
        int calls;
        MessageBus bus;

        public void onEvent(BaseEvent event) {
            this.calls++;
            this.bus.unregister(this);
        }
    }

    private static class Thrower {
        public void onEvent(BaseEvent event) {
            throw new IllegalStateException("boom");
        }
    }

    @Test
    public void deliversOnPostingThreadAndMainThreadThroughLooper() throws Exception {
        final MessageBus bus = MessageBus.builder().build();
        Recorder recorder = new Recorder();
        bus.register(recorder);
        bus.register(recorder);
        final TransitionEvent event = new TransitionEvent(this, 3, 0);
        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                bus.post(event);
            }
        });
        poster.start();
        poster.join();

        // The subclass event reached the BaseEvent handler once, on the posting thread.
        assertEquals(1, recorder.events.size());
        assertSame(poster, recorder.eventThread);
        assertEquals(null, recorder.mainThreadCall);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), recorder.mainThreadCall);
    }

    @Test
    public void handlerMayUnregisterItself() {
        MessageBus bus = MessageBus.builder().build();
        Quitter quitter = new Quitter();
        quitter.bus = bus;
        Recorder recorder = new Recorder();
        bus.register(quitter);
        bus.register(recorder);

        bus.post(new BaseEvent(this));
        bus.post(new BaseEvent(this));

        assertEquals(1, quitter.calls);
        assertFalse(bus.isRegistered(quitter));
        assertEquals(2, recorder.events.size());
    }

    @Test
    public void throwingSubscriberDoesNotStopOthersWhenNotThrown() {
        MessageBusBuilder builder = MessageBus.builder();
        builder.throwSubscriberException = false;
        MessageBus bus = builder.build();
        Recorder recorder = new Recorder();
        bus.register(new Thrower());
        bus.register(recorder);

        bus.post(new BaseEvent(this));

        assertEquals(1, recorder.events.size());
        assertTrue(bus.isRegistered(recorder));
    }

}
