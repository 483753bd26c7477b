/*
 * Summarises one cash coupon batch as a plain bean with a title and three counts, and it sends no
 * change notification. The counts are stored independently. Nothing here checks that overCount and
 * useCount fit within totalCount, and no count is derived from the others.
 */
package com.pelvano.wfwh.bean;

public class CashCouponBatch {

    private long cashCouponBatchOrderId;
    private int overCount;
    /**
     * The title starts empty rather than null.
     */
    private String title = "";
    private int totalCount;
    private int useCount;

    public long getCashCouponBatchOrderId() {
        return this.cashCouponBatchOrderId;
    }

    public int getOverCount() {
        return this.overCount;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public int getUseCount() {
        return this.useCount;
    }

    public void setCashCouponBatchOrderId(long CashCouponBatchOrderId) {
        this.cashCouponBatchOrderId = CashCouponBatchOrderId;
    }

    public void setOverCount(int OverCount) {
        this.overCount = OverCount;
    }

    public void setTitle(String Title) {
        this.title = Title;
    }

    public void setTotalCount(int TotalCount) {
        this.totalCount = TotalCount;
    }

    public void setUseCount(int UseCount) {
        this.useCount = UseCount;
    }

}
