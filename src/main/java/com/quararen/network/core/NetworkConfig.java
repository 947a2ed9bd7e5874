package com.quararen.network.core;

import java.util.Map;

/**
 * Supplies the headers sent with every call; read again for each call, so a new login shows at
 * once.
 */
public interface NetworkConfig {
    String getAppId();

    int getUid();

    String getToken();

    String getSid();

    String getChannel();

    String getClientType();

    Map<String, Object> getHeaderParams();
}
