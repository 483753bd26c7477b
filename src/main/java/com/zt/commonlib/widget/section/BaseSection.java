package com.zt.commonlib.widget.section;

/**
 * A list row that belongs to a section: rows whose heads are equal share one section header,
 * shown above the first of them.
 */
public abstract class BaseSection<H> {

    /** Whether this row is in the same section as the given row. */
    public abstract boolean isEquals(BaseSection<H> baseSection);

    /** The data of this row's section header. */
    public abstract H getHeadSection();
}
