package com.cymevio.pick.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 65: the guide video's pause points, handed out once each in time order until it ends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideStepsTest {

    @Test
    public void stepsComeInTimeOrderOnceEachAndStartAgainOnReset() {
        GuideSteps steps = new GuideSteps();
        float last = 0;
        int count = 0;
        for (GuideStep step = steps.nextStep(); step != null; step = steps.nextStep()) {
            assertTrue(step.time > last);
            last = step.time;
            step.action.run();
            count++;
        }
        assertEquals(8, count);
        assertEquals(35.0f, last, 0f);
        assertNull(steps.nextStep());

        steps.resetSteps();
        assertEquals(2.2f, steps.nextStep().time, 0f);
    }
}
