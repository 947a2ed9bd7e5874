package com.gallania.base;

/**
 * The base library's binding variable ids, as the app's data-binding compiler numbers them: the
 * app's row bindings read {@code item}, a list row's data, as 12.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 12;
    public static final int self = 2;
}
