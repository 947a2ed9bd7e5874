/*
 * Keeps one live event instance per exact event class in a process-wide registry. Code in
 * different places can fetch the same object, update it through setters and send it. Entries are
 * created by putEvent or by getEvent with isGenerate set, and they stay until removed.
 */
package com.gallania.base.mta;


import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MtaEventManager {
    /**
     * Volatile so the double-checked lock in get publishes a fully built instance.
     */
    private static volatile MtaEventManager sMtaEventManager;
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

    /**
     * Returns the live map itself, so changes made through it affect the registry.
     */
    public Map<String, AbsEvent> getEventMap() {
        return mEventMap;
    }

    /**
     * Keyed by exact class name, e.g. "com.gallania.base.mta.event.EventGameStream-MtaEventManager". A
     * subclass such as EventLoginFail gets its own entry.
     */
    private String getTag(Class clazz) {
        return clazz.getName() + '-' + getClass().getSimpleName();
    }

    public void putEvent(AbsEvent event) {
        mEventMap.put(getTag(event.getClass()), event);
    }

    public <T extends AbsEvent> T getEvent(Class<T> clazz) {
        return getEvent(clazz, false);
    }

    /**
     * When isGenerate is true and no entry exists, a new instance is built with the class's
     * no-argument constructor and stored. Any exception along the way is printed and null is
     * returned.
     */
    public <T extends AbsEvent> T getEvent(Class<T> clazz, boolean isGenerate) {
        try {
            AbsEvent event = mEventMap.get(getTag(clazz));
            if (event != null) {
                return (T) event;
            }
            if (isGenerate) {
                event = clazz.newInstance();
                putEvent(event);
                return (T) event;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    public <T extends AbsEvent> void removeEvent(Class<T> clazz) {
        mEventMap.remove(getTag(clazz));
    }

    public void removeEvent(AbsEvent event) {
        removeEvent(event.getClass());
    }

    /**
     * 直接清空所有event
     */
    @Deprecated
    public void clearEvent(){
        mEventMap.clear();
    }
}
