/*
 * Empty class with no fields or methods, so instances differ only by identity.
 */
package com.cymevio.claw.utils.events;

public class Marker{
}
