/*
 * Two values selecting which camera view is shown, Front or Right.
 */
package com.quararen.player;

public enum CameraPosition {
    /** 前置为前面的摄像头 */
    Front,
    /** 前置为右边的摄像头 */
    Right
}
