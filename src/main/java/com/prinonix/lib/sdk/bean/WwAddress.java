package com.prinonix.lib.sdk.bean;

/**
 * A shipping address of the user, as the SDK's address calls pass it.
 */
public class WwAddress {
}
