/*
 * Exposes a shipping message, an integer amount and two lists of SpanItemModel text pieces through
 * getters only; nothing in the class sets them.
 */
package com.cymevio.claw.models.prizes;

import java.util.List;

public class ExpressTip {

    private String expressMsg;
    private int expressAmount;
    private List<SpanItemModel> msgTips;
    private List<SpanItemModel> content;


    public String getExpressMsg() {
        return expressMsg;
    }

    public int getExpressAmount() {
        return expressAmount;
    }

    public List<SpanItemModel> getMsgTips() {
        return msgTips;
    }

    public List<SpanItemModel> getContent() {
        return content;
    }
}
