/*
 * Holds one row of a goods sort request: the goods, its category and its position, with plain
 * getters and setters.
 */
package com.pelvano.wfwh.bean;

/**
 * One goods' place in its category's order, as sent when saving a sort: sortIndex starts at 1.
 */
public class GoodsSortBean {
    private int sortIndex;
    private long goodsId;
    /**
     * The empty default never survives construction, because the only constructor assigns whatever
     * categoryId it receives, null included.
     */
    private String categoryId = "";

    public GoodsSortBean(int sortIndex, long goodsId, String categoryId) {
        this.sortIndex = sortIndex;
        this.goodsId = goodsId;
        this.categoryId = categoryId;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
