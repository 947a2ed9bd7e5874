package com.quararen.data.model;

import java.util.List;

/**
 * A list reply: one page of items, the server's total, and whether it was the last page.
 */
public class HttpListData<T> {
    public List<T> list;
    private int total;
    private boolean end;

    public int getTotal() {
        return total;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
