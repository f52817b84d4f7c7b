package com.ucweb.union.base.service;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one instance per class, made on first use through the class's declared no-argument
 * constructor (which may be private or protected) and kept after.
 */
public final class ServiceLocator {

    /**
     * Guarded by the class lock that get holds; TestSdk clears it under the same lock.
     */
    private static final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

    private ServiceLocator() {
    }

    public static synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            try {
                // A type without a no-argument constructor, or whose constructor throws, ends in
                // IllegalStateException and nothing is cached, so the next call tries again.
                Constructor<T> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + type.getName(), e);
            }
            instances.put(type, instance);
        }
        // The map is keyed by the class, so this cast cannot fail.
        return type.cast(instance);
    }

}
