/*
 * Mutable public row and column pair, both set together at construction.
 */
package com.cymevio.claw.data;

/**
 * 数据对
 */
public class PairValue {
    public int row;
    public int column;

    public PairValue(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
