package com.gallania.base;

/**
 * The base library's binding variable ids, as the data-binding compiler numbers them
 * (alphabetically after _all): {@code item} carries a list row's data.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int self = 2;
}
