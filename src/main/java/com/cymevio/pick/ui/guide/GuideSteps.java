/*
 * Builds a first-in-first-out queue of eight cue steps in ascending time. nextStep removes and
 * returns the head, so each instance hands out each step once and then returns null; resetSteps
 * refills the queue. Each step's action is a method reference to this class's listener callbacks:
 * start and end send analytics events, and the others are empty.
 */
package com.cymevio.pick.ui.guide;

import com.gallania.base.mta.event.EventNoviceGuidanceVideoEnd;
import com.gallania.base.mta.event.EventNoviceGuidanceVideoStart;

import java.util.LinkedList;

/**
 * 引导视频中的暂停时间点（秒）及对应的回调
 */
public class GuideSteps implements GuideListener {
    private LinkedList<GuideStep> list = new LinkedList<>();

    public GuideSteps() {
        resetSteps();
    }

    public void resetSteps() {
        list.clear();
        // Order matters: the players only check the current head step, so the times must be added
        // in ascending order.
        addStep(2.2f, this::onVideoStart);
        addStep(6.5f, this::onCue6);
        addStep(9.9f, this::onCue6);
        addStep(12.2f, this::onCue12);
        addStep(16f, this::onCue6);
        addStep(19.5f, this::onCue19);
        addStep(33.1f, this::onCue33);
        addStep(35.0f, this::onVideoEnd);
    }

    private void addStep(float timeS, Runnable runnable) {
        GuideStep guideStep = new GuideStep(timeS, runnable);
        list.add(guideStep);
    }

    public GuideStep nextStep() {
        // poll removes the head and returns null once the queue is empty, which the players treat
        // as the end of the guide.
        return list.poll();
    }

    @Override
    public void onVideoStart() {
        new EventNoviceGuidanceVideoStart().sendEventInstant();
    }

    @Override
    public void onCue12() {
    }

    @Override
    public void onCue6() {
    }

    @Override
    public void onCue19() {
    }

    @Override
    public void onCue33() {
    }

    @Override
    public void onVideoEnd() {
        new EventNoviceGuidanceVideoEnd().sendEventInstant();
    }
}
