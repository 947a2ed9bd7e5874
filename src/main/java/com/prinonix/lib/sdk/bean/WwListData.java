/*
 * Generic list wrapper with an optional total count. getTotal, isEmpty and assertEmpty all work
 * from the same derived count.
 */
package com.prinonix.lib.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据
 */
public class WwListData<T> {
    private List<T> list = new ArrayList<>();

    private Integer total;

    /**
     * 检查列表是否为空
     * @throws RuntimeException 为空
     */
    public void assertEmpty() throws RuntimeException{
        if (getTotal() <= 0) {
            throw new RuntimeException("WwListData is Empty");
        }
    }

    public List<T> getList() {
        return list;
    }

    /**
     * An explicit total takes priority over the list size, and a null list counts as 0. Example:
     * total null with three items gives 3; total 0 with three items gives 0, so isEmpty is true.
     */
    public int getTotal() {
        return total != null
                ? total
                : list == null
                ? 0
                : list.size();
    }

    /**
     * @return 是否为空
     */
    public boolean isEmpty() {
        return getTotal() <= 0;
    }
}
