/*
 * Extends the raw WwBaseBean type and adds no members of its own.
 */
package com.prinonix.lib.sdk.bean;

public class WwEmptyResponse extends WwBaseBean {
}
