package com.cymevio.claw.models.rich;

/**
 * The banner over the recharge products: an image and the page it opens.
 */
public class RechargeBannerBean {
    private String resource;
    private String openUrl;

    public String getResource() {
        return resource;
    }

    public String getOpenUrl() {
        return openUrl;
    }
}
