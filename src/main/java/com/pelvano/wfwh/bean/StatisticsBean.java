/*
 * Observable record of the business totals for one orderDate: counts, revenue, refunds, discounts
 * and a split of payments by channel. Getters are @Bindable, and each setter stores its value and
 * then notifies its own property. Values are kept exactly as given; the class neither derives the
 * average nor checks that the payment channels add up to money.
 */
package com.pelvano.wfwh.bean;

import com.zt.commonlib.BR;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

/**
 * 营业统计
 */
public class StatisticsBean extends BaseObservable {

    /**
     * avgPrice is stored, not worked out as money divided by orderNum. With money 300 and orderNum
     * 4 it stays at whatever was last set, not 75, until setAvgPrice is called.
     */
    private double avgPrice;//平均客单价
    /**
     * The explicit zeros on money, orderNum and refundNum match Java's defaults; orderDate starts
     * empty rather than null.
     */
    private double money = 0;//营业额
    private int newOrderNum;//新用户数量
    private int orderNum = 0;//总单数
    private String orderDate = "";//日期
    /**
     * Each payment channel is kept separately; nothing in the class adds them together.
     */
    private double payByAlipay;//支付宝支付
    private double payByCash;//现金支付
    private double payByMember;//会员支付
    private double payByWechat;//微信支付
    private int refundNum = 0;//退单数量
    private double refundMoney;//退单金额
    /**
     * The gross goods total and the discount are separate fields; any net figure is worked out
     * outside this class.
     */
    private double totalRetailPrice;//商品总价
    private double promotionPrice;//优惠金额



    @Bindable
    public double getAvgPrice() {
        return avgPrice;
    }

    @Bindable
    public double getMoney() {
        return money;
    }

    @Bindable
    public int getNewOrderNum() {
        return newOrderNum;
    }

    @Bindable
    public String getOrderDate() {
        return orderDate;
    }

    @Bindable
    public int getOrderNum() {
        return orderNum;
    }

    @Bindable
    public double getPayByAlipay() {
        return payByAlipay;
    }

    @Bindable
    public double getPayByCash() {
        return payByCash;
    }

    @Bindable
    public double getPayByMember() {
        return payByMember;
    }

    @Bindable
    public double getPayByWechat() {
        return payByWechat;
    }

    @Bindable
    public double getPromotionPrice() {
        return promotionPrice;
    }

    @Bindable
    public double getRefundMoney() {
        return refundMoney;
    }

    @Bindable
    public int getRefundNum() {
        return refundNum;
    }

    @Bindable
    public double getTotalRetailPrice() {
        return totalRetailPrice;
    }

    /**
     * Like every setter here, this stores the value and then notifies, so the binding reads the
     * new value.
     */
    public void setAvgPrice(double avgPrice) {
        this.avgPrice = avgPrice;
        notifyPropertyChanged(BR.avgPrice);
    }

    public void setMoney(double money) {
        this.money = money;
        notifyPropertyChanged(BR.money);
    }

    public void setNewOrderNum(int newOrderNum) {
        this.newOrderNum = newOrderNum;
        notifyPropertyChanged(BR.newOrderNum);
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
        notifyPropertyChanged(BR.orderDate);
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
        notifyPropertyChanged(BR.orderNum);
    }

    public void setPayByAlipay(double payByAlipay) {
        this.payByAlipay = payByAlipay;
        notifyPropertyChanged(BR.payByAlipay);
    }

    public void setPayByCash(double payByCash) {
        this.payByCash = payByCash;
        notifyPropertyChanged(BR.payByCash);
    }

    public void setPayByMember(double payByMember) {
        this.payByMember = payByMember;
        notifyPropertyChanged(BR.payByMember);
    }

    public void setPayByWechat(double payByWechat) {
        this.payByWechat = payByWechat;
        notifyPropertyChanged(BR.payByWechat);
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
        notifyPropertyChanged(BR.promotionPrice);
    }

    public void setRefundMoney(double refundMoney) {
        this.refundMoney = refundMoney;
        notifyPropertyChanged(BR.refundMoney);
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
        notifyPropertyChanged(BR.refundNum);
    }

    public void setTotalRetailPrice(double totalRetailPrice) {
        this.totalRetailPrice = totalRetailPrice;
        notifyPropertyChanged(BR.totalRetailPrice);
    }
    /**
     * Leaves every field at its default: the numbers at 0 and orderDate empty.
     */
    public StatisticsBean(){}
    /**
     * Fills only money, orderNum and orderDate, and assigns the fields directly without notifying,
     * which is harmless before anything observes the new object. Every other field stays 0; for
     * example, (300.0, 4, d) gives money 300.0, orderNum 4 and avgPrice 0.
     */
    public StatisticsBean(double money, int orderNum, String orderDate) {
        this.money = money;
        this.orderNum = orderNum;
        this.orderDate = orderDate;
    }
}
