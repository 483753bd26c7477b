/*
 * Pairs a recharge amount with a given extra amount. It has the same fields, accessors and
 * constructors as RechargeItem but is a separate type, so neither can be passed where the other is
 * expected.
 */
package com.pelvano.wfwh.bean;

public class RechargePresentItemBean {
    private double rechargeMoney;

    private double handselMoney;

    /**
     * Leaves both amounts at 0.0 for callers that fill them in through setters.
     */
    public RechargePresentItemBean() {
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
     * The argument order is recharge first and extra amount second. Swapping the arguments
     * silently swaps the two amounts.
     */
    public RechargePresentItemBean(double rechargeMoney, double handselMoney) {
        this.rechargeMoney = rechargeMoney;
        this.handselMoney = handselMoney;
    }


}
