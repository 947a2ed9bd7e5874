/*
 * Turns a GrantNotify gateway message into a bean with type, room id, action, extension items,
 * doll, text styling and user. Nested items go through their own converters: each Ext becomes a
 * WwExt, the styling becomes a WwTextAttribe, and the doll and user go through BeanConverter.
 * Parts absent from the notify leave the matching field null or 0.
 */
package com.prinonix.lib.sdk.bean.danmaku;

import com.prinonix.lib.util.converter.BeanConverter;
import com.cymevio.claw.proto.gateway.Ext;
import com.cymevio.claw.proto.gateway.GrantNotify;
import com.prinonix.lib.sdk.bean.WwUser;
import com.prinonix.lib.sdk.bean.WwWawa;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class WwGrantMessage extends BaseMessage<WwGrantMessage> {
    private int type;

    private int rid;

    private int action;

    private List<WwExt> ext;

    private WwWawa wawa;

    private WwTextAttribe textAttr;

    private WwUser wwUser;

    /**
     * Null or non-GrantNotify input changes nothing. Numeric fields are copied only when the boxed
     * value is non-null.
     */
    @Override
    public void convert(Message msg) {
        if (msg != null) {
            if (msg instanceof GrantNotify) {
                GrantNotify grantNotify = (GrantNotify) msg;
                if (grantNotify.type != null) {
                    type = grantNotify.type;
                }
                if (grantNotify.rid != null) {
                    rid = grantNotify.rid;
                }
                if (grantNotify.action != null) {
                    action = grantNotify.action;
                }

                WwExt wwExt;
                // ext stays null rather than empty when the notify has no items. Otherwise each
                // item gets a new WwExt, in the notify's order, so an input of three items gives a
                // list of three.
                if (grantNotify.ext != null && null != grantNotify.ext && !grantNotify.ext.isEmpty()) {
                    ext = new ArrayList<WwExt>(grantNotify.ext.size());
                    for (Ext extItem : grantNotify.ext) {
                        wwExt = new WwExt();
                        wwExt.convert(extItem);
                        ext.add(wwExt);
                    }
                }

                if (grantNotify.wawa != null) {
                    wawa = BeanConverter.convert(grantNotify.wawa);
                }

                // A fresh WwTextAttribe is created only when styling is present, so getTextAttr
                // returns null otherwise.
                if (grantNotify.textAttr != null) {
                    textAttr = new WwTextAttribe();
                    textAttr.convert(grantNotify.textAttr);
                }

                if (grantNotify.user != null) {
                    wwUser = BeanConverter.convert(grantNotify.user);
                }
            }
        }
    }

    public int getAction() {
        return action;
    }

    public List<WwExt> getExt() {
        return ext;
    }

    @Override
    public WwGrantMessage getMessage() {

        return this;
    }

    public int getRid() {
        return rid;
    }

    public WwTextAttribe getTextAttr() {
        return textAttr;
    }

    public int getType() {
        return type;
    }

    public WwWawa getWawa() {
        return wawa;
    }

    public WwUser getWwUser() {
        return wwUser;
    }
}
