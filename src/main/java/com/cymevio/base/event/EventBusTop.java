/*
 * Holds one process-wide EventBus that setTopEventBus can replace; getDefault lazily falls back to
 * the library's default bus when none is set.
 */
package com.cymevio.base.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusTop {
    private static EventBus sEventBus = null;

    private EventBusTop() {
    }

    public static void setTopEventBus(EventBus eventBus){
        sEventBus = eventBus;
    }

    public static EventBus getDefault(){
        if (sEventBus==null){
            sEventBus = EventBus.getDefault();
        }
        return sEventBus;
    }

}
