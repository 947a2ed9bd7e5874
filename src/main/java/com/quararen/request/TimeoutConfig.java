/*
 * Holds three per-call timeouts in milliseconds. HttpClient builds a derived OkHttp client from
 * them, where a value of zero means no timeout.
 */
package com.quararen.request;

/**
 * Per-call timeouts in milliseconds, replacing the client's defaults.
 */
public class TimeoutConfig {
    public final long connectTimeout;
    public final long writeTimeout;
    public final long readTimeout;

    public TimeoutConfig(long connectTimeout, long writeTimeout, long readTimeout) {
        this.connectTimeout = connectTimeout;
        this.writeTimeout = writeTimeout;
        this.readTimeout = readTimeout;
    }
}
