/*
 * Routes an event to a method on one target object by reflection. On the first lookup for a
 * target's class, it scans that class's public methods once and maps the hash code of each event a
 * method subscribes to onto that method. The map goes into a static cache shared by every invoker,
 * so later lookups are a map read.
 */
package com.braberex.nexus.eventstream;

import com.braberex.nexus.eventstream.annotation.Subscribe;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class EventInvoker {

    private static final Map<Class, Map<Integer, Method>> METHOD_CACHE = new HashMap<>();
    Object target;

    EventInvoker(Object object) {
        target = object;
    }

    private Method findMethod(Event event) {
        Method method = null;
        Class<?> receiverClass = target.getClass();
        // An empty map is cached even for classes with no subscribing methods, so each class is
        // scanned only once.
        if (METHOD_CACHE.containsKey(receiverClass)) {
            method = METHOD_CACHE.get(receiverClass).get(event.hashCode());
        } else {
            METHOD_CACHE.put(receiverClass, new HashMap<Integer, Method>());
            Set<Event> events = new HashSet<>();
            for (Method m : receiverClass.getMethods()) {
                if (m.isBridge() || m.isSynthetic()) {
                    continue;
                }
                events.clear();

                Subscribe annotation = m.getAnnotation(Subscribe.class);
                if (annotation != null) {
                    events.add(new Event(annotation.group(), annotation.name()));
                }
                // Hook for subclasses to derive another event from a method; because the cache is
                // shared, the hook of whichever invoker first scans a class fixes that class's
                // entries.
                Event annotationEvent = createEvent(m);
                if (annotationEvent != null) {
                    events.add(annotationEvent);
                }

                if (events.size() != 0) {
                    for (Event e : events) {
                        // Keyed by hash code, so a later method subscribing to an equal event
                        // replaces the earlier one.
                        METHOD_CACHE.get(receiverClass).put(e.hashCode(), m);
                    }
                }
            }
            method = METHOD_CACHE.get(receiverClass).get(event.hashCode());
        }
        return method;
    }

    protected Event createEvent(Method method) {
        return null;
    }

    boolean dispatch(Event event) {
        Method foundMethod = findMethod(event);
        if (foundMethod != null) {
            try {
                Class<?>[] params = foundMethod.getParameterTypes();
                // A method with parameters gets the event as its only argument; one without is
                // called bare. Its Boolean result is what callers treat as handled.
                if (params != null && params.length != 0) {
                    return (Boolean) foundMethod.invoke(target, event);
                } else {
                    return (Boolean) foundMethod.invoke(target);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof EventInvoker)) {
            return false;
        }

        return target.equals(((EventInvoker) obj).target);
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }
}
