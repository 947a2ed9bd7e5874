/*
 * Activity that announces each lifecycle step as a LifecycleEvent through a lazily built dispatch
 * helper, so the activity, its views and its fragments can subscribe to group "activity_lifecycle"
 * with names such as "ON_RESUME". The activity itself is the first target tried. Because it
 * declines in onEvent and has no delegate, the event goes to its own subscribed methods.
 */
package com.braberex.nexus.eventstream.component;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.braberex.nexus.eventstream.AnnotationEventStreamHelper;
import com.braberex.nexus.eventstream.Event;
import com.braberex.nexus.eventstream.EventNode;
import com.braberex.nexus.eventstream.EventStreamHelper;

public class EventStreamActivity extends AppCompatActivity implements EventNode {
    private EventStreamHelper eventStreamHelper;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed after super.onCreate, while the other steps are pushed before their super call.
        pushEvent(new LifecycleEvent(Lifecycle.Event.ON_CREATE.name()));
    }

    @Override
    protected void onStart() {
        pushEvent(new LifecycleEvent(Lifecycle.Event.ON_START.name()));
        super.onStart();
    }

    @Override
    protected void onResume() {
        pushEvent(new LifecycleEvent(Lifecycle.Event.ON_RESUME.name()));
        super.onResume();
    }

    @Override
    protected void onStop() {
        pushEvent(new LifecycleEvent(Lifecycle.Event.ON_STOP.name()));
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        pushEvent(new LifecycleEvent(Lifecycle.Event.ON_DESTROY.name()));
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        pushEvent(new LifecycleEvent(Lifecycle.Event.ON_PAUSE.name()));
        super.onPause();
    }

    protected final void pushEvent(Event event) {
        // The helper's result is dropped; it only reports whether the activity was still alive.
        getEventStreamHelper().pushEvent(event);
    }

    private EventStreamHelper getEventStreamHelper() {
        if (eventStreamHelper == null) {
            // Subclasses choose the helper; a null result falls back to the plain helper, which
            // ignores EventGroup methods.
            eventStreamHelper = onBuildEventStreamHelper();
            if (eventStreamHelper == null) {
                eventStreamHelper = new EventStreamHelper(this);
            }
        }
        return eventStreamHelper;
    }

    protected EventStreamHelper onBuildEventStreamHelper() {
        return new AnnotationEventStreamHelper(this);
    }


    public static class LifecycleEvent extends Event {
        public static final String GROUP = "activity_lifecycle";

        public LifecycleEvent(String lifecycleEvent) {
            super(GROUP, lifecycleEvent);
        }
    }

    @Override
    public Object getDelegatedNode() {
        return null;
    }

    @Override
    public boolean onEvent(Event event) {
        return false;
    }
}
