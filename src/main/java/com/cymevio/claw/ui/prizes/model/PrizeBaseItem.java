/*
 * Base for section-list entries that are a header, a data item of type T, or a non-header entry
 * carrying only an enabled flag.
 */
package com.cymevio.claw.ui.prizes.model;

public abstract class PrizeBaseItem<T> extends com.chad.library.adapter.base.entity.SectionEntity<T> {
    public boolean enabled;

    public PrizeBaseItem(boolean enabled) {
        this(false, null);
        this.enabled = enabled;
    }

    public PrizeBaseItem(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public PrizeBaseItem(T t) {
        super(t);
    }

}
