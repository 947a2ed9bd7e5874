package com.prinonix.lib.sdk.bean.display;

/**
 * The level statistics of a wardrobe.
 */
public class WwWardrobeLevel {
}
