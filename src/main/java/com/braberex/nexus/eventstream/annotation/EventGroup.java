/*
 * Marks a method that receives events of the given group named "EventGroup", as matched by
 * AnnotationEventStreamHelper; the group defaults to the global group.
 */
package com.braberex.nexus.eventstream.annotation;

import com.braberex.nexus.eventstream.Event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventGroup {
    String group() default Event.DEFAULT_GROUP;
}
