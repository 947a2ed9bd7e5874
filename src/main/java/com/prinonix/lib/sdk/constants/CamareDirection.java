/*
 * Camera positions, each carrying an int code: Front is 0, Right is 1.
 */
package com.prinonix.lib.sdk.constants;

/**
 * 摄像头方位
 */
public enum CamareDirection {
    Front(0), Right(1);

    private int diretction;

    CamareDirection(int diretction) {
        this.diretction = diretction;
    }

    public int getDiretction() {
        return diretction;
    }
}
