/*
 * Holds a single complaint state that stays at STATE_DEFAULT (-1001) until setState is called. The
 * other four constants match the state values documented on the field.
 */
package com.prinonix.lib.sdk.bean;

public class WwComplainResult {
    public static final int STATE_DEFAULT = -1001;
    public static final int STATE_REFUSE = -1;
    public static final int STATE_AUDITING = 1;
    public static final int STATE_AUDITED = 2;
    public static final int STATE_REFUND = 3;

    /**
     * -1:申诉驳回
     * 1:初步审核
     * 2:审核完成
     * 3:已退款
     */
    private int state = STATE_DEFAULT;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
