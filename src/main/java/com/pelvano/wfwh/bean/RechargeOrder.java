/*
 * Holds a recharge order's id and its raw int status code, with plain accessors.
 */
package com.pelvano.wfwh.bean;

public class RechargeOrder {

    /**
     * Defaults to 0 until it is set.
     */
    private long mallOrderId;

    private int orderStatus;

    public long getMallOrderId() {
        return mallOrderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setMallOrderId(long mallOrderId) {
        this.mallOrderId = mallOrderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
