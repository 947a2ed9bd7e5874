/*
 * Extends the dispatch helper so that methods annotated with EventGroup also receive events. The
 * handler factory returns an AnnotationHandler, whose event hook turns the annotation into an
 * event keyed by its group and TAG. GenericEvent uses that same TAG as its name, so
 * GenericEvent("x") reaches a method annotated EventGroup(group = "x").
 */
package com.braberex.nexus.eventstream;

import android.app.Activity;

import com.braberex.nexus.eventstream.annotation.EventGroup;

import java.lang.reflect.Method;

public class AnnotationEventStreamHelper extends EventStreamHelper {

    public static final String TAG = EventGroup.class.getSimpleName();

    public AnnotationEventStreamHelper(Activity activity) {
        super(activity);
    }

    @Override
    protected EventInvoker createHandler(Object o) {
        return new AnnotationHandler(o);
    }

    static class AnnotationHandler extends EventInvoker {

        AnnotationHandler(Object o) {
            super(o);
        }

        @Override
        protected Event createEvent(Method method) {
            EventGroup annotation = method.getAnnotation(EventGroup.class);
            if (annotation != null) {
                // Methods without the annotation get null here and are matched through Subscribe
                // alone.
                return new Event(annotation.group(), TAG);
            }
            return null;
        }
    }

    public static class GenericEvent<T> extends Event<T> {

        public GenericEvent() {
            super(TAG);
        }

        public GenericEvent(String group) {
            super(group, TAG);
        }

        public GenericEvent(String group, T data) {
            super(group, TAG, data);
        }
    }


}
