/*
 * Keeps a static registry of service objects keyed by class name and builds dynamic proxies over
 * interfaces. A proxy call walks the registry and invokes the interface method on the first
 * registered object whose class declares a method with the same name and parameter types. It
 * returns null when no object matches. init() must run before regist, unregist or any proxy call,
 * because classMap starts as null.
 */
package com.cymevio.base.core;

import com.quararen.util.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Creates proxies that dispatch interface calls to the registered implementations.
 */

public class ServiceClient {
    private static Map<String, Object> classMap = null;

    public static void init() {
        if(classMap != null) {
            classMap.clear();
            classMap = null;
        }
        classMap = new HashMap<>();
    }

    /**
     * The key is the class name, so registering a second object of the same class replaces the
     * first one.
     */
    public static void regist(Object service) {
        classMap.put(service.getClass().getName(), service);
    }

    public static void unregist(Object service) {
        classMap.remove(service.getClass().getName());
    }

    public static <T> T create(Class<T> service){
        return (T) Proxy.newProxyInstance(service.getClassLoader(),new Class[] { service }, new ServiceHandler());
    }
    private static class ServiceHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method,Object[] args) throws Throwable {
            // HashMap iteration order is not defined, so when several registered objects match,
            // which one answers is not fixed.
            for (String key : classMap.keySet()) {
                Object o  = classMap.get(key);
                try {
                    // getDeclaredMethod throws NoSuchMethodException when no match exists, and the
                    // catch then moves on to the next object. Methods the class only inherits are
                    // not found this way.
                    Method m = o.getClass().getDeclaredMethod(method.getName(), method.getParameterTypes());
                    if(m == null) {
                        continue;
                    } else {
                        // This calls the interface's Method on o, so o must also implement the
                        // proxied interface; otherwise invoke throws and the catch moves on.
                        return method.invoke(o, args);
                    }
                } catch (Exception e) {
                    Logger.error("ServiceHandler", "Exception");
                    continue;
                }
            }
            return null;
        }

    }
}
