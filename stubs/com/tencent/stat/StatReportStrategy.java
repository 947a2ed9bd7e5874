// Stand-in for Tencent MTA statistics (not served): the report strategies.
package com.tencent.stat;

public enum StatReportStrategy {
    INSTANT,
    APP_LAUNCH,
    BATCH,
    PERIOD
}
