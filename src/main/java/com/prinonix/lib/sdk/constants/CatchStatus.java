/*
 * Catch outcome enum with int codes 0 to 2 and a lookup from a code back to its constant.
 */
package com.prinonix.lib.sdk.constants;

/**
 * Catch的状态
 */
public enum CatchStatus {

    Fail(0),
    UnCatch(1),
    Catch(2);

    private int value;

    CatchStatus(int value) {
        this.value = value;
    }

    public static CatchStatus valueOf(int value) {
        // Unknown codes fall back to UnCatch instead of throwing, e.g. valueOf(7) returns UnCatch;
        // this int overload sits beside the built-in valueOf(String).
        CatchStatus status = UnCatch;
        switch (value) {
            case 0:
                status = Fail;
                break;
            case 1:
                status = UnCatch;
                break;
            case 2:
                status = Catch;
                break;
        }
        return status;
    }

    public int getValue() {
        return value;
    }
}
