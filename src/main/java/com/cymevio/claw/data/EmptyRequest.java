/*
 * Field-less class with no state or behaviour of its own.
 */
package com.cymevio.claw.data;

public class EmptyRequest {
}
