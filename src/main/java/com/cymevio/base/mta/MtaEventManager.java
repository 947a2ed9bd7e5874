/*
 * Process-wide registry holding one event object per event class, so one place can fill an event
 * and another can send it. get() creates the singleton lazily, using double-checked locking on a
 * volatile field. Entries are keyed by getTag on the exact class, so a subclass instance is never
 * returned for its parent class.
 */
package com.cymevio.base.mta;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MTA事件管理
 */

public class MtaEventManager {
    private volatile static MtaEventManager sMtaEventManager;

    /**
     * A later put for the same class replaces the earlier event.
     */
    private Map<String, AbsEvent> mEventMap = new ConcurrentHashMap<>();

    private MtaEventManager() {

    }

    public static MtaEventManager get() {
        if (sMtaEventManager == null) {
            synchronized (MtaEventManager.class) {
                if (sMtaEventManager == null) {
                    sMtaEventManager = new MtaEventManager();
                }
            }
        }
        return sMtaEventManager;
    }

    public Map<String, AbsEvent> getEventMap() {
        return mEventMap;
    }

    /**
     * For example, EventRoomPv gives "com.cymevio.base.mta.event.EventRoomPv-MtaEventManager".
     */
    private String getTag(Class clazz) {
        return clazz.getName() + "-" + this.getClass().getSimpleName();
    }

    public void putEvent(AbsEvent event) {
        mEventMap.put(getTag(event.getClass()), event);
    }

    public <T extends AbsEvent> T getEvent(Class<T> clazz) {
        return getEvent(clazz, false);
    }

    /**
     * On a miss with createIfMiss true, the class needs an accessible no-argument constructor. Any
     * failure is printed and null returned, as is a miss when createIfMiss is false.
     */
    public <T extends AbsEvent> T getEvent(Class<T> clazz, boolean createIfMiss) {
        T absEvent = null;
        try {
            absEvent = (T) mEventMap.get(getTag(clazz));
            if (absEvent != null) {
                return absEvent;
            }
            if (createIfMiss) {
                absEvent = clazz.newInstance();
                putEvent(absEvent);
                return absEvent;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T extends AbsEvent> void removeEvent(Class<T> clazz) {
        mEventMap.remove(getTag(clazz));
    }

    public void removeEvent(AbsEvent absEvent) {
        // Removes by the runtime class of the argument, not by the instance itself.
        removeEvent(absEvent.getClass());
    }

    @Deprecated
    public void clearEvent() {
        mEventMap.clear();
    }
}
