package com.cymevio.claw.config;

/**
 * Keys of the outside SDKs the app is registered with.
 */
public class ClientConfig {
    /** The claw SDK's app key pair. */
    public static class AppKeys {
        public static final String appId = "YOUR_WAWA_APP_ID";
        public static final String appSecret = "YOUR_WAWA_APP_SECRET";
    }
}
