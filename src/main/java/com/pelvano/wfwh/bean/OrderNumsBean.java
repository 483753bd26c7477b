/*
 * Pairs an order status code with a count, exposed both as public fields and through getters and
 * setters.
 */
package com.pelvano.wfwh.bean;

public class OrderNumsBean {
    public int orderStatus = 0;
    public int orderNum = 0;

    public int getOrderNum() {
        return orderNum;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderNum(int num) {
        this.orderNum = num;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
