/*
 * Read-only configuration holding two string lists, goGateway and goPush, plus firstRegCoin. The
 * getters return the stored lists themselves, which may be null.
 */
package com.prinonix.lib.sdk.bean;

import java.util.List;

public class WwAppData {
    private List<String> goGateway;
    private List<String> goPush;
    private int firstRegCoin;

    public int getFirstRegCoin() {
        return firstRegCoin;
    }

    public List<String> getGoGateway() {
        return goGateway;
    }

    public List<String> getGoPush() {
        return goPush;
    }
}
