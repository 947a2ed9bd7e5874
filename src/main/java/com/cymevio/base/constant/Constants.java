/*
 * Holds app-wide constants; PAGE_SIZE is a page length of 20 items.
 */
package com.cymevio.base.constant;

public class Constants {
    public static final int PAGE_SIZE = 20;
}
