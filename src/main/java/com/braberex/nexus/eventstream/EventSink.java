/*
 * Pairs a boolean test of whether an event is accepted with a call that handles it.
 */
package com.braberex.nexus.eventstream;

interface EventSink {
    boolean acceptEvent(Event event);

    void handleEvent(Event event);
}
