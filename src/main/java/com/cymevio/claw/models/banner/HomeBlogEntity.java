/*
 * Groups the banner, icon and message modules of one response. Each getter returns whatever was
 * set, which can be null, while the modules' own list getters never return null.
 */
package com.cymevio.claw.models.banner;

public class HomeBlogEntity {
    private BannerModel bannerModule;
    private IconModule iconModule;
    private MessageModule messageModule;

    public BannerModel getBannerModule() {
        return bannerModule;
    }

    public void setBannerModule(BannerModel bannerModule) {
        this.bannerModule = bannerModule;
    }

    public IconModule getIconModule() {
        return iconModule;
    }

    public void setIconModule(IconModule iconModule) {
        this.iconModule = iconModule;
    }

    public MessageModule getMessageModule() {
        return messageModule;
    }

    public void setMessageModule(MessageModule messageModule) {
        this.messageModule = messageModule;
    }
}
