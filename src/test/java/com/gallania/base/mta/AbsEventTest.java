package com.gallania.base.mta;

import static org.junit.Assert.assertEquals;

import com.gallania.base.mta.event.EventNoviceGuidanceStart;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An event sent at once through the statistics stand-in leaves the app's report strategy as it was. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AbsEventTest {
    @Test
    public void instantEventRestoresTheReportStrategy() {
        StatConfig.setStatSendStrategy(StatReportStrategy.BATCH);
        new EventNoviceGuidanceStart().sendEventInstant();
        assertEquals(StatReportStrategy.BATCH, StatConfig.getStatSendStrategy());
    }
}
