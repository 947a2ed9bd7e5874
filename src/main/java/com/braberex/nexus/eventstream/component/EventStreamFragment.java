/*
 * Fragment counterpart that pushes events through a helper bound to its host activity, so events
 * travel the whole activity tree, not only this fragment. The helper is built on first use and
 * only while attached; before then pushEvent returns false.
 */
package com.braberex.nexus.eventstream.component;

import android.support.v4.app.Fragment;

import com.braberex.nexus.eventstream.AnnotationEventStreamHelper;
import com.braberex.nexus.eventstream.Event;
import com.braberex.nexus.eventstream.EventNode;
import com.braberex.nexus.eventstream.EventStreamHelper;

public class EventStreamFragment extends Fragment implements EventNode {

    private EventStreamHelper eventStreamHelper;

    protected final boolean pushEvent(Event event) {
        return getEventStreamHelper() == null ? false : getEventStreamHelper().pushEvent(event);
    }

    private EventStreamHelper getEventStreamHelper() {
        if (getActivity() == null) {
            return null;
        }
        if (eventStreamHelper == null) {
            // Once built, the helper stays bound to the activity present at that moment.
            eventStreamHelper = onBuildEventStreamHelper();
            if (eventStreamHelper == null) {
                eventStreamHelper = new EventStreamHelper(getActivity());
            }
        }
        return eventStreamHelper;
    }

    protected EventStreamHelper onBuildEventStreamHelper() {
        return new AnnotationEventStreamHelper(getActivity());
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
