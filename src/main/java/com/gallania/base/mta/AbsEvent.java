/*
 * Base for analytics events. A subclass gives the event name and writes its fields into a
 * Properties object through FillTool. Every send method calls fillProperties first, then passes
 * the name and properties to StatService. sendOneTimeEvent is guarded by a per-object flag, and
 * sendEventInstant switches StatConfig to the INSTANT strategy around one send. The Properties
 * object lasts as long as the event, so a kept event can be updated through its setters and sent
 * again.
 */
package com.gallania.base.mta;

import com.quararen.util.AppContext;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Properties;

public abstract class AbsEvent {


    /**
     * Shared by all sends of this object. A key filled once stays, because FillTool skips null
     * values instead of removing the key.
     */
    private Properties  mProperties;
    private FillTool mFillTool;
    private boolean mIsSend = false;

    protected static SimpleDateFormat sSimpleDateFormat = new SimpleDateFormat("HH:mm:ss SSS", Locale.CHINA);

    public AbsEvent() {
        mProperties = new Properties();
        mFillTool = new FillTool(mProperties);
    }

    /**
     * 组装属性
     *
     * @param fillTool 填充工具
     */
    protected abstract void fillProperties(FillTool fillTool);

    /**
     * 事件名称
     *
     * @return 事件名称
     */
    protected abstract String getEventName();

    /**
     * 发送事件
     */
    public void sendEvent() {
        fillProperties(mFillTool);
        StatService.trackCustomKVEvent(AppContext.getContext(), getEventName(), mProperties);
    }

    /**
     * 只发送一次
     */
    public void sendOneTimeEvent() {
        if (!mIsSend) {
            mIsSend = true;
            sendEvent();
        }
    }

    /**
     * 以即时上报策略发送，之后恢复原策略
     */
    public void sendEventInstant() {
        StatReportStrategy lastStrategy = StatConfig.getStatSendStrategy();
        StatConfig.setStatSendStrategy(StatReportStrategy.INSTANT);
        sendEvent();
        // If no strategy was set before, INSTANT stays in effect after the send.
        if (lastStrategy != null) {
            StatConfig.setStatSendStrategy(lastStrategy);
        }
    }

    public void sendBeginEvent() {
        fillProperties(mFillTool);
        StatService.trackCustomBeginKVEvent(AppContext.getContext(), getEventName(), mProperties);
    }

    public void sendEndEvent() {
        fillProperties(mFillTool);
        StatService.trackCustomEndKVEvent(AppContext.getContext(), getEventName(), mProperties);
    }

    public static class FillTool {

        private Properties mProperties;

        private FillTool(Properties properties) {
            this.mProperties = properties;
        }

        public void fillProperty(String key, String value) {
            // Properties rejects null keys and values, so such pairs are skipped here.
            if (key != null && value != null) {
                mProperties.setProperty(key, value);
            }
        }
    }
}
