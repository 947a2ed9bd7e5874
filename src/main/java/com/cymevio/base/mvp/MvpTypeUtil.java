/*
 * Finds the presenter class an MVP activity declares as a generic type argument. It walks up the
 * superclass chain, checking each level's generic superclass, and stops with null at
 * BaseMvpActivity.
 */
package com.cymevio.base.mvp;

import com.gallania.base.BaseMvpActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class MvpTypeUtil {

    /**
     * clazz must extend BaseMvpActivity; the superclass walk stops only at that class.
     */
    public static Class findParamsTypeClass(Class clazz) {
        if (clazz.equals(BaseMvpActivity.class)) {
            return null;
        }
        Class methodClass = getMethodClass(clazz);
        if (methodClass != null) {
            return methodClass;
        }
        return findParamsTypeClass(clazz.getSuperclass());
    }

    public static Class getMethodClass(Class clazz) {
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            ParameterizedType pType = (ParameterizedType) type;
            Type[] params = pType.getActualTypeArguments();
            for (Type param : params) {
                // Only plain Class arguments match, so a parameterized argument such as Foo<Bar>
                // is skipped; the first BaseMvpPresenter subtype wins.
                if (param instanceof Class && BaseMvpPresenter.class.isAssignableFrom((Class) param)) {
                    return (Class) param;
                }
            }
        }
        return null;
    }
}
