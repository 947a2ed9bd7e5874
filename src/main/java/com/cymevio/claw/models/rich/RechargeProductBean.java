/*
 * Exposes a list of RechargeProductItem entries, a RechargeBannerBean and a second item list named
 * randomPool, through getters only. Nothing here fills or checks them, so each stays null until
 * assigned.
 */
package com.cymevio.claw.models.rich;

import java.util.List;

public class RechargeProductBean {
    private List<RechargeProductItem> list;
    private RechargeBannerBean banner;
    private List<RechargeProductItem> randomPool;

    public List<RechargeProductItem> getList() {
        return list;
    }

    public RechargeBannerBean getBanner() {
        return banner;
    }

    public List<RechargeProductItem> getRandomPool() {
        return randomPool;
    }
}
