package com.ucweb.union.base.event;

import android.util.Log;

import com.ucweb.union.base.app.AppState;
import com.ucweb.union.base.component.TaskRunner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-process event bus. An event goes to every registered object's public one-argument methods
 * named onEvent (called on the posting thread) and onEventMainThread (called at once on the main
 * thread, else posted to the main looper) whose parameter type accepts it, so a handler of a
 * superclass also gets subclass events. Subscribers may be package-private classes.
 */
public final class MessageBus {

    private static final String TAG = "MessageBus";

    /**
     * Shared by all buses and keyed by the subscriber's concrete class, so each class is scanned
     * only once.
     */
    private static final Map<Class<?>, List<Method>> handlersByClass = new ConcurrentHashMap<Class<?>, List<Method>>();

    /**
     * All access is synchronized on this list.
     */
    private final List<Object> subscribers = new ArrayList<Object>();
    private final boolean logWarnings;
    private final boolean postWarnings;
    private final boolean throwSubscriberException;

    MessageBus(MessageBusBuilder builder) {
        this.logWarnings = builder.logWarnings;
        this.postWarnings = builder.postWarnings;
        this.throwSubscriberException = builder.throwSubscriberException;
    }

    public static MessageBusBuilder builder() {
        return new MessageBusBuilder();
    }

    /**
     * Registering an object twice keeps one registration.
     */
    public void register(Object subscriber) {
        synchronized (this.subscribers) {
            // contains uses equals, so two equal objects count as one subscriber.
            if (!this.subscribers.contains(subscriber)) {
                this.subscribers.add(subscriber);
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (this.subscribers) {
            this.subscribers.remove(subscriber);
        }
    }

    public boolean isRegistered(Object subscriber) {
        synchronized (this.subscribers) {
            return this.subscribers.contains(subscriber);
        }
    }

    /**
     * Delivers over a copy of the subscribers, so a handler may unregister itself or others. A
     * subscriber unregistered before its turn (or before its main-thread call runs) gets nothing.
     */
    public void post(final Object event) {
        Object[] targets;
        synchronized (this.subscribers) {
            // Copied under the lock, so handlers run without holding it.
            targets = this.subscribers.toArray();
        }
        boolean mainThread = AppState.isMainThread();
        boolean handled = false;
        for (final Object subscriber : targets) {
            for (final Method method : handlers(subscriber.getClass())) {
                // isInstance also accepts subclasses of the parameter type.
                if (!method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                handled = true;
                // onEvent always runs on the posting thread; onEventMainThread runs inline when
                // already on the main thread, else it is posted.
                if (mainThread || "onEvent".equals(method.getName())) {
                    invoke(subscriber, method, event);
                } else {
                    TaskRunner.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            invoke(subscriber, method, event);
                        }
                    });
                }
            }
        }
        // handled is true once any handler matched, even one that was only posted.
        if (!handled && this.logWarnings) {
            Log.w(TAG, "No subscriber for " + event.getClass().getName());
        }
    }

    private void invoke(Object subscriber, Method method, Object event) {
        // Checked at call time, so a posted call to a subscriber unregistered in the meantime is
        // dropped.
        if (!isRegistered(subscriber)) {
            return;
        }
        try {
            method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            // Unwraps the handler's own exception from the reflection wrapper.
            fail(subscriber, event, e.getCause());
        } catch (IllegalAccessException e) {
            fail(subscriber, event, e);
        }
    }

    private void fail(Object subscriber, Object event, Throwable cause) {
        if (this.throwSubscriberException) {
            // Unchecked failures are rethrown as they are; checked ones are wrapped with the
            // subscriber and event class names.
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(subscriber.getClass().getName() + " failed on " + event.getClass().getName(), cause);
        }
        if (this.logWarnings) {
            Log.w(TAG, subscriber.getClass().getName() + " failed on " + event.getClass().getName(), cause);
        }
        // The failure is posted as an event, but not when the event was itself a Throwable, so a
        // failing Throwable handler cannot post in a loop.
        if (this.postWarnings && !(event instanceof Throwable)) {
            post(cause);
        }
    }

    /**
     * The handler methods of a class, looked up once and kept.
     */
    private static List<Method> handlers(Class<?> type) {
        List<Method> handlers = handlersByClass.get(type);
        if (handlers == null) {
            handlers = new ArrayList<Method>();
            // getMethods returns only public methods, inherited ones included.
            for (Method method : type.getMethods()) {
                String name = method.getName();
                // Both names, one non-static parameter; synthetic bridge methods are left out so
                // one handler is not called twice.
                if (("onEvent".equals(name) || "onEventMainThread".equals(name))
                        && method.getParameterTypes().length == 1
                        && !Modifier.isStatic(method.getModifiers())
                        && !method.isSynthetic()) {
                    // Needed when the subscriber's class is not public, since its methods could
                    // not be invoked otherwise.
                    method.setAccessible(true);
                    handlers.add(method);
                }
            }
            // Two threads may both build the entry; both lists hold the same methods and the last
            // put is kept.
            handlersByClass.put(type, handlers);
        }
        return handlers;
    }

}
