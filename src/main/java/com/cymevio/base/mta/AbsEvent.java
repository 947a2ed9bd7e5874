/*
 * Base for analytics events reported through the Tencent StatService. Each send call first asks
 * the subclass to write its values through fillProperties, using a FillTool that writes into this
 * event's own Properties. It then passes getEventName() and those properties to StatService, with
 * the context from AppContext. sendEvent, sendBeginEvent and sendEndEvent differ only in the
 * StatService call they make. sendOneTimeEvent and sendEventInstant both wrap sendEvent.
 */
package com.cymevio.base.mta;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.quararen.util.AppContext;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Properties;

public abstract class AbsEvent {

    /**
     * All subclasses share this one formatter. It writes hour, minute and second, then
     * milliseconds after a space.
     */
    protected static SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat(
            "HH:mm:ss SSS", Locale.CHINA);
    /**
     * Never cleared between sends. If a later send passes a null value, the key keeps the value
     * written by an earlier send.
     */
    private Properties mProperties = new Properties();
    /**
     * Bound to mProperties at construction. The constructor is private, so only AbsEvent creates a
     * FillTool.
     */
    private FillTool mFillTool = new FillTool(mProperties);

    public static class FillTool {
        private Properties mProperties;

        private FillTool(Properties properties) {
            mProperties = properties;
        }

        public void fillProperty(String key, String value) {
            // A null key or value is dropped here, because Properties throws on nulls.
            if (key == null || value == null) return;
            mProperties.setProperty(key, value);
        }
    }

    public void sendEvent() {
        fillProperties(mFillTool);
        StatService.trackCustomKVEvent(
                AppContext.getContext(),
                getEventName(),
                mProperties
        );
    }

    private boolean mIsSend = false;

    public void sendOneTimeEvent() {
        // The flag is set before sending, so later calls on this instance return at once, even if
        // sendEvent throws.
        if (mIsSend) {
            return;
        }
        mIsSend = true;
        sendEvent();
    }

    public void sendEventInstant() {
        // Saves the global send strategy, forces INSTANT for this one event, then puts the saved
        // one back. If the saved strategy was null, it stays INSTANT.
        StatReportStrategy statReportStrategy = StatConfig.getStatSendStrategy();
        StatConfig.setStatSendStrategy(StatReportStrategy.INSTANT);
        sendEvent();
        if (statReportStrategy != null) {
            StatConfig.setStatSendStrategy(statReportStrategy);
        }
    }

    public void sendBeginEvent() {
        fillProperties(mFillTool);
        StatService.trackCustomBeginKVEvent(
                AppContext.getContext(),
                getEventName(),
                mProperties
        );
    }

    public void sendEndEvent() {
        fillProperties(mFillTool);
        StatService.trackCustomEndKVEvent(
                AppContext.getContext(),
                getEventName(),
                mProperties
        );
    }


    protected abstract void fillProperties(FillTool fillTool);

    protected abstract String getEventName();

}
