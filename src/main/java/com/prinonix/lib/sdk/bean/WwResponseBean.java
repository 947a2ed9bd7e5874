/*
 * Wraps a given String as WwBaseBean data, with code preset to 0.
 */
package com.prinonix.lib.sdk.bean;

public class WwResponseBean extends WwBaseBean<String> {

    public WwResponseBean(String data) {
        code = 0;
        this.data = data;
    }
}
