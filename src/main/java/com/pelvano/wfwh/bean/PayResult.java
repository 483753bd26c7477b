/*
 * Holds a payment outcome: a trade number, a creation time and the amount paid. Being
 * Serializable, it can be put in an Android Bundle or Intent extra through putSerializable.
 */
package com.pelvano.wfwh.bean;

import java.io.Serializable;

public class PayResult implements Serializable{
    private String tradeNo = "";
    private String createTime = "";
    /**
     * The amount is a double and defaults to 0.0 until it is set.
     */
    private double payMoney;

    public String getCreateTime() {
        return createTime;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
