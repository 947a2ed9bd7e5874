/*
 * Reports the steps of the video guide as twelve public fields that callers set directly, with no
 * setters. The event name is a literal, not taken from MtaConstants.
 */
package com.cymevio.base.mta.event;

import com.cymevio.base.mta.AbsEvent;

/**
 * 新手视频引导
 */

public class EventNoviceVideoGuidance extends AbsEvent {

    public boolean toGame;  //开始游戏按钮点击
    public boolean getIt;  //算了点击
    public boolean enterRoom;  //进入房间
    public boolean enterPersonCenter;  //进入个人中心
    public boolean enterMyDoll;  //进入我的娃娃
    public boolean startGame;  //开始游戏
    /**
     * switchCamera and moveClaw are ints; the other ten fields are booleans.
     */
    public int switchCamera;  //切换摄像头
    public int moveClaw;  //抓手
    public boolean claw;  //抓取
    public boolean closeResultDialog;  //关闭结果弹框
    public boolean exitRoom;  //退出房间
    public boolean getAward;  //立即领奖

    @Override
    protected void fillProperties(FillTool fillTool) {
        // All twelve fields are written on every send. Booleans become "true" or "false" and ints
        // become decimal text, so switchCamera 3 sends "3".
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

    @Override
    protected String getEventName() {
        return "novice_video_guidance";
    }
}
