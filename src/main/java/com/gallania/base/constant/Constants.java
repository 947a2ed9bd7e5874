/*
 * Holds one shared constant, PAGE_SIZE, with the value 20.
 */
package com.gallania.base.constant;

public class Constants {

    public static final int PAGE_SIZE = 20;
}
