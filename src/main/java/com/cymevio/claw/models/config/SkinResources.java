/*
 * Skin image settings stored as strings: the main page's bottom bar icons, left and right, in
 * selected and normal states, its top bar background, and the profile page's top background.
 */
package com.cymevio.claw.models.config;

public class SkinResources {

    public MainPage mainPage;
    public ProfilePage profilePage;

    public static class ProfilePage {
        public String topBg;
    }

    public static class MainPage {
        public String bottombarLeftIconSelected;
        public String bottombarLeftIconNormal;
        public String bottombarRightIconSelected;
        public String bottombarRightIconNormal;
        public String topbarBg;

    }

}
