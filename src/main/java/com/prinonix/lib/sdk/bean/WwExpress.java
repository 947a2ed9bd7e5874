/*
 * Read-only delivery record: company, number, tel, type and deliverystatus, a list of
 * WwExpressItem entries, the related WwWawa and wawaNum. Each getter returns its field directly,
 * so list and wawa are null if they were never set.
 */
package com.prinonix.lib.sdk.bean;

import java.util.List;

/**
 * 物流信息
 */
public class WwExpress {
    private String company;
    private int deliverystatus;
    private List<WwExpressItem> list;
    private String number;
    private String tel;
    private String type;
    private WwWawa wawa;
    private int wawaNum;

    public String getCompany() {
        return company;
    }

    public int getDeliverystatus() {
        return deliverystatus;
    }

    public List<WwExpressItem> getList() {
        return list;
    }

    public String getNumber() {
        return number;
    }

    public String getTel() {
        return tel;
    }

    public String getType() {
        return type;
    }

    public WwWawa getWawa() {
        return wawa;
    }

    public int getWawaNum() {
        return wawaNum;
    }
}
