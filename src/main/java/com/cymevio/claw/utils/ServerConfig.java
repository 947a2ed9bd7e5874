package com.cymevio.claw.utils;

import android.app.Application;

/**
 * The servers the app talks to. initialize reads each address from a setting (a system property)
 * and, where it is not set, points at this machine.
 */
public class ServerConfig {
    /** Setting: the API server's base URL. */
    public static final String API_SETTING = "claw.api";
    /** Setting: "host:port" of the chat gateway (DANMU socket). */
    public static final String GATEWAY_SETTING = "claw.gateway";
    /** Setting: "host:port" of the claw gateway (OPERATE socket). */
    public static final String IOT_SETTING = "claw.iot";

    public static String apiBaseUrl;
    /** Base of the H5 pages. */
    public static String h5Api;
    /** JSON list of "host:port" of the chat gateways. */
    public static String socketHosts;
    public static int socketPort;
    /** JSON list of "host:port" of the claw gateways. */
    public static String iotGatewayHost;
    public static int iotGatewayPort;
    /** The IM SDK's app key. */
    public static String appKey = "YOUR_NIM_APP_KEY";

    public enum EnvType {
        RELEASE(0), TEST(1);

        private final int value;

        EnvType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** Unknown values read as RELEASE. */
        public static EnvType fromValue(int value) {
            for (EnvType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return RELEASE;
        }
    }

    public static void initialize(Application application) {
        apiBaseUrl = System.getProperty(API_SETTING, "http://127.0.0.1:8080/");
        h5Api = apiBaseUrl + (apiBaseUrl.endsWith("/") ? "h5" : "/h5");
        String gateway = System.getProperty(GATEWAY_SETTING, "127.0.0.1:8081");
        socketHosts = "[\"" + gateway + "\"]";
        socketPort = Integer.parseInt(gateway.substring(gateway.lastIndexOf(':') + 1));
        String iot = System.getProperty(IOT_SETTING, "127.0.0.1:8082");
        iotGatewayHost = "[\"" + iot + "\"]";
        iotGatewayPort = Integer.parseInt(iot.substring(iot.lastIndexOf(':') + 1));
    }
}
