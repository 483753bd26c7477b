/*
 * Pairs a recharge amount with the extra amount given for it, both stored as doubles.
 */
package com.pelvano.wfwh.bean;

public class RechargeItem {
    private double rechargeMoney;

    private double handselMoney;

    /**
     * This constructor leaves both amounts at 0.0. It lets code that needs an argument-free
     * constructor create instances and then fill them through the setters.
     */
    public RechargeItem() {
    }


    public double getHandselMoney() {
        return handselMoney;
    }

    public double getRechargeMoney() {
        return rechargeMoney;
    }

    public void setHandselMoney(double handselMoney) {
        this.handselMoney = handselMoney;
    }

    public void setRechargeMoney(double rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    /**
     * Sets both amounts at once; the first argument is the recharge and the second is the extra
     * amount.
     */
    public RechargeItem(double rechargeMoney, double handselMoney) {
        this.rechargeMoney = rechargeMoney;
        this.handselMoney = handselMoney;
    }


}
