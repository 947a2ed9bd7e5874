/*
 * Reports a novice_video_guidance event whose name is a literal here rather than an MtaConstants
 * entry. The class has no setters; callers assign its twelve public fields directly, and all
 * twelve are sent on every report.
 */
package com.gallania.base.mta.event;

import com.gallania.base.mta.AbsEvent;

public class EventNoviceVideoGuidance extends AbsEvent {
    public boolean startGame;
    public boolean enterRoom;
    public boolean getAward;
    public boolean closeResultDialog;
    public boolean exitRoom;
    public boolean enterMyDoll;
    public int switchCamera;
    public int moveClaw;
    public boolean claw;
    public boolean enterPersonCenter;
    public boolean getIt;
    public boolean toGame;

    @Override
    protected String getEventName() {
        return "novice_video_guidance";
    }

    /**
     * Each value goes through + "", so booleans arrive as "true" or "false" and the two int fields
     * as decimal text. None of them can be null, so no key is ever skipped.
     */
    @Override
    protected void fillProperties(FillTool fillTool) {
        fillTool.fillProperty("getAward", getAward + "");
        fillTool.fillProperty("enterRoom", enterRoom + "");
        fillTool.fillProperty("startGame", startGame + "");
        fillTool.fillProperty("switchCamera", switchCamera + "");
        fillTool.fillProperty("moveClaw", moveClaw + "");
        fillTool.fillProperty("claw", claw + "");
        fillTool.fillProperty("closeResultDialog", closeResultDialog + "");
        fillTool.fillProperty("exitRoom", exitRoom + "");
        fillTool.fillProperty("enterPersonCenter", enterPersonCenter + "");
        fillTool.fillProperty("enterMyDoll", enterMyDoll + "");
        fillTool.fillProperty("getIt", getIt + "");
        fillTool.fillProperty("toGame", toGame + "");
    }
}
