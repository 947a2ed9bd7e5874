/*
 * Marks a public method that receives events whose group and name equal these values; EventInvoker
 * reads it reflectively, hence runtime retention.
 */
package com.braberex.nexus.eventstream.annotation;

import com.braberex.nexus.eventstream.Event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    String group() default Event.DEFAULT_GROUP;

    String name();
}
